/*
 * Connects DictationDetailListActivity's annotated fields and click handler to views in its
 * layout, and undoes that link on unbind. The constructor looks up each view by id, assigns six
 * fields and routes clicks on pop_icon and tingxie_btn to buttonClicked through debouncing
 * listeners. The two clickable views are kept so unbind can detach their listeners; unbind may run
 * only once, after which the activity's view fields are null.
 */
package com.u8e.ejg.pgu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.lib.switchbutton.FSwitchButton;
import com.u8e.ejg.pgu.R;

public class DictationDetailListActivity_ViewBinding implements Unbinder {
  private DictationDetailListActivity target;

  private View viewe1a;

  private View viewcb5;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public DictationDetailListActivity_ViewBinding(DictationDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DictationDetailListActivity_ViewBinding(final DictationDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", ConstraintLayout.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", FSwitchButton.class);
    target.switch_first_text = Utils.findRequiredViewAsType(source, R.id.switch_first_text, "field 'switch_first_text'", TextView.class);
    target.switch_second_text = Utils.findRequiredViewAsType(source, R.id.switch_second_text, "field 'switch_second_text'", TextView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pop_icon, "method 'buttonClicked'");
    viewe1a = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, then
    // forwards the rest to buttonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tingxie_btn, "method 'buttonClicked'");
    viewcb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DictationDetailListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_data_view = null;
    target.switch_button = null;
    target.switch_first_text = null;
    target.switch_second_text = null;
    target.title_text = null;
    target.list_view = null;

    // Removing the listeners stops these views from holding references to the activity.
    viewe1a.setOnClickListener(null);
    viewe1a = null;
    viewcb5.setOnClickListener(null);
    viewcb5 = null;
  }
}
