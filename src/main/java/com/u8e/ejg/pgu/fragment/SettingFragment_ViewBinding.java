/*
 * Binds the settings screen's rows into a SettingFragment and sends all their clicks to
 * onViewClicked, in ButterKnife's generated style. The constructor looks up each required view,
 * fills the fragment's four fields, and gives seven rows a debouncing listener. Those seven views
 * are also stored here so unbind can remove their listeners. unbind may run only once, and it
 * nulls both the fragment's fields and its own.
 */
package com.u8e.ejg.pgu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.u8e.ejg.pgu.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Views held only so unbind can detach their listeners.
   */
  private View pushMoreappView;

  private View pushProView;

  private View pushCollectView;

  private View pushFeedbackView;

  private View pushPraiseView;

  private View pushShareView;

  private View pushAboutView;

  /**
   * Every id used below must exist in source's layout; otherwise the lookup throws and binding
   * fails.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.push_moreapp, "field 'push_moreapp' and method 'onViewClicked'");
    target.push_moreapp = Utils.castView(view, R.id.push_moreapp, "field 'push_moreapp'", LinearLayout.class);
    pushMoreappView = view;
    // This debouncing sits in front of onViewClicked's own 1000 ms check, so a tap has to pass
    // both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_pro, "field 'push_pro' and method 'onViewClicked'");
    target.push_pro = Utils.castView(view, R.id.push_pro, "field 'push_pro'", LinearLayout.class);
    pushProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewTag is bound as a plain View, so no type cast is checked for it.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    // These rows have a listener but no field; onViewClicked separates them by id.
    view = Utils.findRequiredView(source, R.id.push_collect, "method 'onViewClicked'");
    pushCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_feedback, "method 'onViewClicked'");
    pushFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_praise, "method 'onViewClicked'");
    pushPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_share, "method 'onViewClicked'");
    pushShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_about, "method 'onViewClicked'");
    pushAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.push_moreapp = null;
    target.push_pro = null;
    target.viewTag = null;
    target.iv_new_update = null;

    // Detaching the listeners matters because each one captures the fragment.
    pushMoreappView.setOnClickListener(null);
    pushMoreappView = null;
    pushProView.setOnClickListener(null);
    pushProView = null;
    pushCollectView.setOnClickListener(null);
    pushCollectView = null;
    pushFeedbackView.setOnClickListener(null);
    pushFeedbackView = null;
    pushPraiseView.setOnClickListener(null);
    pushPraiseView = null;
    pushShareView.setOnClickListener(null);
    pushShareView = null;
    pushAboutView.setOnClickListener(null);
    pushAboutView = null;
  }
}
