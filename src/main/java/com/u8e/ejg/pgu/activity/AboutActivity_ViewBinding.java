/*
 * Connects an AboutActivity to its layout. The constructor finds the two text views and the close
 * icon under the given root view, stores the text views in the activity's fields and sends icon
 * clicks to buttonClicked. unbind undoes all of this. Binding has to happen before initView reads
 * the fields.
 */
package com.u8e.ejg.pgu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.u8e.ejg.pgu.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewPopIcon;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The activity form uses the window's decor view as the root, so the whole content tree is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.app_name_text = Utils.findRequiredViewAsType(source, R.id.app_name_text, "field 'app_name_text'", TextView.class);
    target.version_text = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'version_text'", TextView.class);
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
    AboutActivity target = this.target;
    // A second unbind fails here rather than on a null icon further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_name_text = null;
    target.version_text = null;

    viewPopIcon.setOnClickListener(null);
    viewPopIcon = null;
  }
}
