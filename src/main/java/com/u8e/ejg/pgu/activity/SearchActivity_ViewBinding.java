/*
 * Connects a SearchActivity to its layout. The constructor finds the search field, the list and
 * the close icon under the given root view, stores the field and the list in the activity's fields
 * and sends icon clicks to buttonClicked. unbind reverses all of this. initView adds its text
 * watcher to the bound field, so binding must come first.
 */
package com.u8e.ejg.pgu.activity;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.u8e.ejg.pgu.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewPopIcon;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    // A missing pop_icon fails here, with a message naming buttonClicked.
    view = Utils.findRequiredView(source, R.id.pop_icon, "method 'buttonClicked'");
    viewPopIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A repeated unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edit = null;
    target.list_view = null;

    viewPopIcon.setOnClickListener(null);
    viewPopIcon = null;
  }
}
