/*
 * Connects QueryActivity's annotated fields to views found by id under a root view, and sends
 * pop_icon clicks to buttonClicked through a debouncing listener. unbind reverses this by nulling
 * every field and the listener, and it may run only once.
 */
package com.u8e.ejg.pgu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.u8e.ejg.pgu.R;

public class QueryActivity_ViewBinding implements Unbinder {
  private QueryActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the target's own pop_icon field
   * has been cleared.
   */
  private View popIconView;

  public QueryActivity_ViewBinding(QueryActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QueryActivity_ViewBinding(final QueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.left_list_view = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'left_list_view'", QMUIStickySectionLayout.class);
    target.content_list_view = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'content_list_view'", QMUIStickySectionLayout.class);
    view = Utils.findRequiredView(source, R.id.pop_icon, "field 'pop_icon' and method 'buttonClicked'");
    target.pop_icon = Utils.castView(view, R.id.pop_icon, "field 'pop_icon'", ImageView.class);
    popIconView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling buttonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClicked(clicked);
      }
    });
    target.title_img = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'title_img'", ImageView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    QueryActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_list_view = null;
    target.content_list_view = null;
    target.pop_icon = null;
    target.title_img = null;
    target.title_text = null;
    target.tv_tips = null;

    popIconView.setOnClickListener(null);
    popIconView = null;
  }
}
