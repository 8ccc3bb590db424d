/*
 * Butter Knife binder for the single-character header. The constructor fills the word, pinyin
 * list, radical, stroke and wubi fields from the inflated view by id, failing fast if any is
 * absent or of another type. unbind nulls all five so the fragment stops referencing its destroyed
 * views, and it throws if called twice.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.u8e.ejg.pgu.R;

public class WordDetailHeaderWordFragment_ViewBinding implements Unbinder {
  private WordDetailHeaderWordFragment target;

  public WordDetailHeaderWordFragment_ViewBinding(WordDetailHeaderWordFragment target,
      View source) {
    this.target = target;

    target.word_content = Utils.findRequiredViewAsType(source, R.id.word_content, "field 'word_content'", TextView.class);
    target.pinyin_list = Utils.findRequiredViewAsType(source, R.id.pinyin_list, "field 'pinyin_list'", FlexboxLayout.class);
    target.bushou = Utils.findRequiredViewAsType(source, R.id.bushou, "field 'bushou'", TextView.class);
    target.bihua = Utils.findRequiredViewAsType(source, R.id.bihua, "field 'bihua'", TextView.class);
    target.wubi = Utils.findRequiredViewAsType(source, R.id.wubi, "field 'wubi'", TextView.class);
  }

  @Override
  public void unbind() {
    WordDetailHeaderWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.word_content = null;
    target.pinyin_list = null;
    target.bushou = null;
    target.bihua = null;
    target.wubi = null;
  }
}
