/*
 * Connects MainActivity's annotated fields and its click handler to views found under a given
 * root, and undoes that in unbind. The constructor looks up each required view by id and assigns
 * the five fields. It then puts a debouncing click listener on each of the three tab containers,
 * forwarding to onViewClicked, and keeps those containers so unbind can clear their listeners.
 * unbind can run only once, because it nulls target and throws on a second call.
 */
package com.u8e.ejg.pgu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rlHomeBtnView;
  private View rlCenterBtnView;
  private View rlSettingBtnView;

  public MainActivity_ViewBinding(MainActivity target) {
    // This form searches the activity's whole window decor view, so the layout must already be
    // inflated for the lookups to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has a
    // different type.
    target.tabbar_home_btn = Utils.findRequiredViewAsType(source, R.id.tabbar_home_btn, "field 'tabbar_home_btn'", RadioButton.class);
    target.tabbar_setting_btn = Utils.findRequiredViewAsType(source, R.id.tabbar_setting_btn, "field 'tabbar_setting_btn'", RadioButton.class);
    target.tabbar_center_btn = Utils.findRequiredViewAsType(source, R.id.tabbar_center_btn, "field 'tabbar_center_btn'", RadioButton.class);
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_btn, "method 'onViewClicked'");
    rlHomeBtnView = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps on a
    // tab do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_center_btn, "method 'onViewClicked'");
    rlCenterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_btn, "method 'onViewClicked'");
    rlSettingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call reach the exception above.
    this.target = null;

    target.tabbar_home_btn = null;
    target.tabbar_setting_btn = null;
    target.tabbar_center_btn = null;
    target.viewTag = null;
    target.iv_new_update = null;

    // Removing the listeners drops their references to the activity.
    rlHomeBtnView.setOnClickListener(null);
    rlHomeBtnView = null;
    rlCenterBtnView.setOnClickListener(null);
    rlCenterBtnView = null;
    rlSettingBtnView.setOnClickListener(null);
    rlSettingBtnView = null;
  }
}
