/*
 * Connects the dictionary fragment's eleven view fields to views found in the source view. It
 * attaches ButterKnife debouncing click listeners to the two expand images, and both forward to
 * buttonClicked. The two image views are kept so that unbind can detach those listeners after
 * nulling every field. Unbind may run only once; a second call throws.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.u8e.ejg.pgu.R;

public class WordDetailDictionaryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private WordDetailDictionaryFragment target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View dictionaryExpandImgView;
  private View idiomExpandImgView;

  public WordDetailDictionaryFragment_ViewBinding(final WordDetailDictionaryFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent from the layout or the view has
    // a different type.
    target.dictionary_view = Utils.findRequiredViewAsType(source, R.id.dictionary_view, "field 'dictionary_view'", ConstraintLayout.class);
    target.dictionary_list = Utils.findRequiredViewAsType(source, R.id.dictionary_list, "field 'dictionary_list'", RecyclerView.class);
    // Looked up once as a View, so the same instance becomes the field after the cast and also
    // serves as the click source.
    view = Utils.findRequiredView(source, R.id.dictionary_expand_img, "field 'dictionary_expand_img' and method 'buttonClicked'");
    target.dictionary_expand_img = Utils.castView(view, R.id.dictionary_expand_img, "field 'dictionary_expand_img'", ImageView.class);
    dictionaryExpandImgView = view;
    // The debouncing listener passes the clicked view on, and buttonClicked tells the two images
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    target.idiom_view = Utils.findRequiredViewAsType(source, R.id.idiom_view, "field 'idiom_view'", ConstraintLayout.class);
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", FrameLayout.class);
    // This field is the empty-state message that update_ui fills with one of its two texts.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idiom_list = Utils.findRequiredViewAsType(source, R.id.idiom_list, "field 'idiom_list'", RecyclerView.class);
    // Same single lookup for the idiom image, serving both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.idiom_expand_img, "field 'idiom_expand_img' and method 'buttonClicked'");
    target.idiom_expand_img = Utils.castView(view, R.id.idiom_expand_img, "field 'idiom_expand_img'", ImageView.class);
    idiomExpandImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    target.hor_img = Utils.findRequiredViewAsType(source, R.id.hor_img, "field 'hor_img'", ImageView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.bottom_title = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottom_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WordDetailDictionaryFragment target = this.target;
    // Throws on a second call rather than touching listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, update_ui skips its section updates, because it tests
    // dictionary_view for null first.
    target.dictionary_view = null;
    target.dictionary_list = null;
    target.dictionary_expand_img = null;
    target.idiom_view = null;
    target.no_data_view = null;
    target.title = null;
    target.idiom_list = null;
    target.idiom_expand_img = null;
    target.hor_img = null;
    target.top_title = null;
    target.bottom_title = null;

    // Removing the listeners drops the anonymous classes, which still reference the captured
    // target fragment.
    dictionaryExpandImgView.setOnClickListener(null);
    dictionaryExpandImgView = null;
    idiomExpandImgView.setOnClickListener(null);
    idiomExpandImgView = null;
  }
}
