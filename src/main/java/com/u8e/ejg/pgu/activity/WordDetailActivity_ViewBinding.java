/*
 * Looks up the views of a WordDetailActivity by resource id, stores them in the activity's fields,
 * and sends clicks on five views to the activity's buttonClicked method through debounced
 * listeners. Every lookup is required, so the layout must already be set when the constructor
 * runs; a missing id throws instead of leaving a field null. unbind reverses the work: it nulls
 * the activity fields and detaches every listener, and it may run only once per binding.
 */
package com.u8e.ejg.pgu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.uitls.ShadowRelativeLayout.ShadowRelativeLayout;

public class WordDetailActivity_ViewBinding implements Unbinder {
  private WordDetailActivity target;

  /**
   * These view references are kept only so unbind can detach their click listeners; of the five,
   * only collect_icon is also stored in an activity field.
   */
  private View collectIconView;

  private View popIconView;

  private View networdBtnView;

  private View noDataPopIconView;

  private View shareIconView;

  @UiThread
  public WordDetailActivity_ViewBinding(WordDetailActivity target) {
    // Searches the window's decor view, so any id in the whole window content can be found; if
    // setContentView has not run yet, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordDetailActivity_ViewBinding(final WordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.input_view = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'input_view'", ShadowRelativeLayout.class);
    target.word_segment = Utils.findRequiredViewAsType(source, R.id.word_segment, "field 'word_segment'", QMUITabSegment.class);
    target.word_view_page = Utils.findRequiredViewAsType(source, R.id.word_view_page, "field 'word_view_page'", ViewPager.class);
    target.netword_view = Utils.findRequiredViewAsType(source, R.id.netword_view, "field 'netword_view'", ConstraintLayout.class);
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", ConstraintLayout.class);
    // One lookup serves both the collect field and a click handler, so the view is found once and
    // then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.collect_icon, "field 'collect' and method 'buttonClicked'");
    target.collect = Utils.castView(view, R.id.collect_icon, "field 'collect'", ImageView.class);
    collectIconView = view;
    // A debounced listener drops a second click that arrives before the main thread's next pass,
    // so a quick double tap does not call buttonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five click sources share this handler, so the view passed in is the only thing that
        // tells them apart.
        target.buttonClicked(v);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.header_view = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'header_view'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.pop_icon, "method 'buttonClicked'");
    popIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.netword_btn, "method 'buttonClicked'");
    networdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_data_pop_icon, "method 'buttonClicked'");
    noDataPopIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "method 'buttonClicked'");
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.input_view = null;
    target.word_segment = null;
    target.word_view_page = null;
    target.netword_view = null;
    target.no_data_view = null;
    target.collect = null;
    target.webview = null;
    target.header_view = null;

    // Listeners are removed before the references are dropped, so views that outlive this binding
    // no longer hold listeners that capture the activity.
    collectIconView.setOnClickListener(null);
    collectIconView = null;
    popIconView.setOnClickListener(null);
    popIconView = null;
    networdBtnView.setOnClickListener(null);
    networdBtnView = null;
    noDataPopIconView.setOnClickListener(null);
    noDataPopIconView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
  }
}
