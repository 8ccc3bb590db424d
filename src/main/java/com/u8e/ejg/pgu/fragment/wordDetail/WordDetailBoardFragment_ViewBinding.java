/*
 * Connects the board fragment's four view fields to views found in the source view. It forwards
 * clicks from look_btn, jian_btn, jia_btn and clear_btn to the fragment's buttonClicked through
 * ButterKnife debouncing listeners. The four button views are kept so that unbind can detach those
 * listeners after nulling the fields, and unbind may run only once.
 */
package com.u8e.ejg.pgu.fragment.wordDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rm.freedrawview.FreeDrawView;
import com.u8e.ejg.pgu.R;

public class WordDetailBoardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so a repeated call can be
   * detected.
   */
  private WordDetailBoardFragment target;

  /**
   * Held only so unbind can remove the listeners; jian, jia and clear have no matching field in
   * the fragment.
   */
  private View lookBtnView;
  private View jianBtnView;
  private View jiaBtnView;
  private View clearBtnView;

  public WordDetailBoardFragment_ViewBinding(final WordDetailBoardFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups fail at bind time if the id is absent from the layout or the
    // view has a different type.
    target.board_title_lab = Utils.findRequiredViewAsType(source, R.id.board_title_lab, "field 'board_title_lab'", TextView.class);
    target.num_text_view = Utils.findRequiredViewAsType(source, R.id.num_text_view, "field 'num_text_view'", TextView.class);
    target.board_view = Utils.findRequiredViewAsType(source, R.id.board_view, "field 'board_view'", FreeDrawView.class);
    // look_btn is looked up once as a View, then cast for the field and reused as the click
    // source.
    view = Utils.findRequiredView(source, R.id.look_btn, "field 'look_btn' and method 'buttonClicked'");
    target.look_btn = Utils.castView(view, R.id.look_btn, "field 'look_btn'", ImageView.class);
    lookBtnView = view;
    // Each debouncing listener hands the clicked view to buttonClicked, which then switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    // These three buttons are bound for clicks only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.jian_btn, "method 'buttonClicked'");
    jianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_btn, "method 'buttonClicked'");
    jiaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_btn, "method 'buttonClicked'");
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordDetailBoardFragment target = this.target;
    // A second unbind throws instead of touching listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the views after unbinding.
    target.board_title_lab = null;
    target.num_text_view = null;
    target.board_view = null;
    target.look_btn = null;

    // Removing the listeners drops the anonymous classes, which hold the captured target fragment.
    lookBtnView.setOnClickListener(null);
    lookBtnView = null;
    jianBtnView.setOnClickListener(null);
    jianBtnView = null;
    jiaBtnView.setOnClickListener(null);
    jiaBtnView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
  }
}
