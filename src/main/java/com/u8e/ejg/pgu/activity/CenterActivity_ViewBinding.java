/*
 * Connects a CenterActivity to its layout. The constructor finds the tab segment, the view pager
 * and the close icon under the given root view, stores the first two in the activity's fields and
 * sends icon clicks to buttonClicked. unbind clears the fields and the listener. The fields must
 * be bound before initView, which uses both of them straight away.
 */
package com.u8e.ejg.pgu.activity;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.u8e.ejg.pgu.R;

public class CenterActivity_ViewBinding implements Unbinder {
  private CenterActivity target;

  private View viewPopIcon;

  public CenterActivity_ViewBinding(CenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterActivity_ViewBinding(final CenterActivity target, View source) {
    this.target = target;

    View view;
    target.center_segment = Utils.findRequiredViewAsType(source, R.id.center_segment, "field 'center_segment'", QMUITabSegment.class);
    target.center_view_pager = Utils.findRequiredViewAsType(source, R.id.center_view_pager, "field 'center_view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.pop_icon, "method 'buttonClicked'");
    viewPopIcon = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CenterActivity target = this.target;
    // Only the first unbind succeeds; a later one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_segment = null;
    target.center_view_pager = null;

    viewPopIcon.setOnClickListener(null);
    viewPopIcon = null;
  }
}
