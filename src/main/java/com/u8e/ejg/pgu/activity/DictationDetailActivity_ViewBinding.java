/*
 * Connects DictationDetailActivity's three annotated view fields and its pop-icon click handler to
 * the views of its layout, and disconnects them again. Each view is looked up by id, and a missing
 * one fails the binding. unbind clears the fields and the listener and may run only once.
 */
package com.u8e.ejg.pgu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.u8e.ejg.pgu.R;

public class DictationDetailActivity_ViewBinding implements Unbinder {
  private DictationDetailActivity target;

  private View popIconView;

  @UiThread
  public DictationDetailActivity_ViewBinding(DictationDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationDetailActivity_ViewBinding(final DictationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
    target.current_identification = Utils.findRequiredViewAsType(source, R.id.current_identification, "field 'current_identification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_icon, "method 'buttonClicked'");
    popIconView = view;
    // Taps are debounced before they reach buttonClicked, so quick repeated taps do not each open
    // a dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_text = null;
    target.banner_view = null;
    target.current_identification = null;

    popIconView.setOnClickListener(null);
    popIconView = null;
  }
}
