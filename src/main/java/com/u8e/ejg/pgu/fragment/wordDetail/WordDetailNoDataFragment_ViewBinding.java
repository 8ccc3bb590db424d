/*
 * Butter Knife binder that assigns the no-data fragment's title TextView by id and clears it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.u8e.ejg.pgu.R;

public class WordDetailNoDataFragment_ViewBinding implements Unbinder {
  private WordDetailNoDataFragment target;

  public WordDetailNoDataFragment_ViewBinding(WordDetailNoDataFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    WordDetailNoDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
