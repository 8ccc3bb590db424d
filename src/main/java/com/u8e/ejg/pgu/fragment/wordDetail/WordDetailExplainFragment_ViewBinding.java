/*
 * Butter Knife binder for the explain fragment. The constructor looks up each annotated view in
 * the inflated layout by id and assigns it to the matching fragment field, throwing when a view is
 * missing or has another type. unbind clears those fields again.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.u8e.ejg.pgu.R;

public class WordDetailExplainFragment_ViewBinding implements Unbinder {
  private WordDetailExplainFragment target;

  public WordDetailExplainFragment_ViewBinding(WordDetailExplainFragment target, View source) {
    this.target = target;

    target.basic_text_view = Utils.findRequiredViewAsType(source, R.id.basic_text_view, "field 'basic_text_view'", ExpandableTextView.class);
    target.detail_text_view = Utils.findRequiredViewAsType(source, R.id.detail_text_view, "field 'detail_text_view'", ExpandableTextView.class);
    target.detail_view = Utils.findRequiredViewAsType(source, R.id.detail_bottom_view, "field 'detail_view'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WordDetailExplainFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basic_text_view = null;
    target.detail_text_view = null;
    target.detail_view = null;
  }
}
