/*
 * Connects CenterFragment to its inflated views. The constructor finds each view by id in source,
 * casts it to its field type and stores it on the fragment. It also wires the title, the three
 * category tabs and the retry button to buttonClicked, and keeps those clickable views so unbind
 * can detach their listeners. unbind nulls every bound field, so it may run only once, and the
 * fragment's views must not be used afterwards.
 */
package com.u8e.ejg.pgu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.lib.switchbutton.FSwitchButton;
import com.u8e.ejg.pgu.R;

public class CenterFragment_ViewBinding implements Unbinder {
 /**
  * The constructor sets this and unbind nulls it; a null value marks the bindings as cleared.
  */
 private CenterFragment target;
 
 private View titleTextView;
 private View headerFirstItemView;
 private View headerSecondItemView;
 private View headerThirdItemView;
 private View networdBtnView;
 
 public CenterFragment_ViewBinding(final CenterFragment target, View source) {
  this.target = target;
  
  View view;
  // A required lookup throws when the id is missing from source or the view has another type, and
  // the message names the field.
  target.netword_view = Utils.findRequiredViewAsType(source, R.id.netword_view, "field 'netword_view'", ConstraintLayout.class);
  target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", ConstraintLayout.class);
  view = Utils.findRequiredView(source, R.id.title_text, "field 'title_text' and method 'buttonClicked'");
  target.title_text = Utils.castView(view, R.id.title_text, "field 'title_text'", RadioButton.class);
  titleTextView = view;
  // Clicks reach buttonClicked through a DebouncingOnClickListener, which drops clicks that arrive
  // in quick succession.
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View clicked) {
    target.buttonClicked(clicked);
   }
  });
  target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", FSwitchButton.class);
  target.switch_first_text = Utils.findRequiredViewAsType(source, R.id.switch_first_text, "field 'switch_first_text'", TextView.class);
  target.switch_second_text = Utils.findRequiredViewAsType(source, R.id.switch_second_text, "field 'switch_second_text'", TextView.class);
  target.detail_list_view = Utils.findRequiredViewAsType(source, R.id.detail_list_view, "field 'detail_list_view'", RecyclerView.class);
  target.screen_view = Utils.findRequiredViewAsType(source, R.id.screen_view, "field 'screen_view'", ConstraintLayout.class);
  target.screen_list_view = Utils.findRequiredViewAsType(source, R.id.screen_list_view, "field 'screen_list_view'", RecyclerView.class);
  target.screen_header = Utils.findRequiredViewAsType(source, R.id.screen_header, "field 'screen_header'", LinearLayout.class);
  view = Utils.findRequiredView(source, R.id.header_first_item, "field 'header_first_item' and method 'buttonClicked'");
  target.header_first_item = Utils.castView(view, R.id.header_first_item, "field 'header_first_item'", TextView.class);
  headerFirstItemView = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View clicked) {
    target.buttonClicked(clicked);
   }
  });
  view = Utils.findRequiredView(source, R.id.header_second_item, "field 'header_second_item' and method 'buttonClicked'");
  target.header_second_item = Utils.castView(view, R.id.header_second_item, "field 'header_second_item'", TextView.class);
  headerSecondItemView = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View clicked) {
    target.buttonClicked(clicked);
   }
  });
  view = Utils.findRequiredView(source, R.id.header_third_item, "field 'header_third_item' and method 'buttonClicked'");
  target.header_third_item = Utils.castView(view, R.id.header_third_item, "field 'header_third_item'", TextView.class);
  headerThirdItemView = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View clicked) {
    target.buttonClicked(clicked);
   }
  });
  target.header_second_ver = Utils.findRequiredViewAsType(source, R.id.header_second_ver, "field 'header_second_ver'", TextView.class);
  // The retry button has no field; only its listener is bound, and the view is kept so unbind can
  // remove it.
  view = Utils.findRequiredView(source, R.id.netword_btn, "method 'buttonClicked'");
  networdBtnView = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View clicked) {
    target.buttonClicked(clicked);
   }
  });
 }
 
 @Override
 public void unbind() {
  CenterFragment target = this.target;
  // A second unbind call throws rather than passing silently.
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;
  
  // Nulling these leaves the fragment with no references to the released views, so any later use
  // of them in the fragment meets null.
  target.netword_view = null;
  target.no_data_view = null;
  target.title_text = null;
  target.switch_button = null;
  target.switch_first_text = null;
  target.switch_second_text = null;
  target.detail_list_view = null;
  target.screen_view = null;
  target.screen_list_view = null;
  target.screen_header = null;
  target.header_first_item = null;
  target.header_second_item = null;
  target.header_third_item = null;
  target.header_second_ver = null;
  
  // The kept views also lose their listeners, so they stop calling back into the fragment.
  titleTextView.setOnClickListener(null);
  titleTextView = null;
  headerFirstItemView.setOnClickListener(null);
  headerFirstItemView = null;
  headerSecondItemView.setOnClickListener(null);
  headerSecondItemView = null;
  headerThirdItemView.setOnClickListener(null);
  headerThirdItemView = null;
  networdBtnView.setOnClickListener(null);
  networdBtnView = null;
 }
}
