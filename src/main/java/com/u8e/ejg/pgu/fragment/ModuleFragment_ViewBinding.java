/*
 * Binds ModuleFragment's single hot-words view from its layout and clears it again on unbind, in
 * ButterKnife's generated style.
 */
package com.u8e.ejg.pgu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bafenyi.hot_words.ui.MyHotWordsView;
import com.u8e.ejg.pgu.R;

public class ModuleFragment_ViewBinding implements Unbinder {
  private ModuleFragment target;

  public ModuleFragment_ViewBinding(ModuleFragment target, View source) {
    this.target = target;

    target.myHotWordsView = Utils.findRequiredViewAsType(source, R.id.myHotWordsView, "field 'myHotWordsView'", MyHotWordsView.class);
  }

  @Override
  public void unbind() {
    ModuleFragment target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHotWordsView = null;
  }
}
