/*
 * Butter Knife binder for the idiom header. It assigns the title and pinyin LinearLayouts from the
 * inflated layout by id, failing on a missing or mistyped view. unbind nulls both fields and can
 * run only once.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.u8e.ejg.pgu.R;

public class WordDetailHeaderIdiomFragment_ViewBinding implements Unbinder {
  private WordDetailHeaderIdiomFragment target;

  public WordDetailHeaderIdiomFragment_ViewBinding(WordDetailHeaderIdiomFragment target,
      View source) {
    this.target = target;

    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.pinyin_layout = Utils.findRequiredViewAsType(source, R.id.pinyin_layout, "field 'pinyin_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordDetailHeaderIdiomFragment target = this.target;
    // Guards against a second unbind call, which would otherwise proceed on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.pinyin_layout = null;
  }
}
