/*
 * Shows a collapsible pick list of categories and grades above a list of detail items. The details
 * are fetched for the chosen category, grade and word/term type. On view setup the pick list
 * opens, or shuts to 1 px when a choice was saved; set_list_data then fetches the categories and
 * chains into set_data for the details. The chosen indices and type live in fields that are
 * written to PreferenceUtil whenever they change. Both request callbacks share is_show_load and
 * load_layer, so one loading layer covers the chained fetches, and net_error_for_list records
 * which request the retry button repeats.
 */
package com.u8e.ejg.pgu.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.activity.DictationDetailListActivity;
import com.u8e.ejg.pgu.adapter.CenterDetailAdapter;
import com.u8e.ejg.pgu.adapter.CenterScreenAdapter;
import com.u8e.ejg.pgu.base.BaseFragment;
import com.u8e.ejg.pgu.model.CenterDetailModel;
import com.u8e.ejg.pgu.model.CenterListModel;
import com.u8e.ejg.pgu.uitls.NetApi.NetApi;

import java.util.ArrayList;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class CenterFragment extends BaseFragment {
 
 @BindView(R.id.netword_view) ConstraintLayout netword_view;
 @BindView(R.id.no_data_view) ConstraintLayout no_data_view;
  
 @BindView(R.id.title_text) RadioButton title_text;
  
 @BindView(R.id.switch_button) FSwitchButton switch_button;
 @BindView(R.id.switch_first_text) TextView switch_first_text;
 @BindView(R.id.switch_second_text) TextView switch_second_text;
  
 @BindView(R.id.detail_list_view) RecyclerView detail_list_view;
 private CenterDetailAdapter detail_adapter;
 private LinearLayoutManager detail_layout_manager;
 private CenterDetailModel centerDetailModel;
  
 @BindView(R.id.screen_view) ConstraintLayout screen_view;
 @BindView(R.id.screen_list_view) RecyclerView screen_list_view;
 @BindView(R.id.screen_header) LinearLayout screen_header;
 private LinearLayoutManager screen_layout_manager;
 private CenterScreenAdapter screen_adapter;
 private CenterListModel centerListModel;
     
 @BindView(R.id.header_first_item)  TextView header_first_item;
 @BindView(R.id.header_second_item)  TextView header_second_item;
 @BindView(R.id.header_third_item)  TextView header_third_item;
 @BindView(R.id.header_second_ver)  TextView header_second_ver;
 
 /**
  * Saved choices are read once, when the fragment object is built; indices start at 0 and the type
  * at "word" when nothing was stored. Both indices address centerListModel's array and the chosen
  * category's items, so they must stay within the server reply.
  */
 private int cate_index = PreferenceUtil.getInt("cate", 0);
 private int grade_index = PreferenceUtil.getInt("grade", 0);
 private String type = PreferenceUtil.getString("type", "word");
 private boolean is_first = true;
 /**
  * getRealMetrics fills this in initView, and the open height of the pick list is derived from it;
  * before that heightPixels is 0.
  */
 private DisplayMetrics dm = new DisplayMetrics();
 
 /**
  * Marks a choice as saved, so the next initView starts with the pick list shut, and stores the
  * current indices and type.
  */
 private void update_for_save_dictation(){
  PreferenceUtil.put("is_save_dictation", true);
  PreferenceUtil.put("cate", cate_index);
  PreferenceUtil.put("grade", grade_index);
  PreferenceUtil.put("type", type);
 }
 
 /**
  * This only collapses, because title_text_animation toggles and would open a shut list. The check
  * reads the layout params height, which holds the animated value, and the null check covers calls
  * made while views are unbound. Example: heightPixels 2340 at density 3 gives an open height of
  * 2340 − 498 = 1842 px.
  */
 public void collapse_screen_view(){
  if(screen_view != null) if(screen_view.getLayoutParams().height == dm.heightPixels - dpToPx(getResources(), 166)){
   title_text_animation();
  }
 }
 
 @Override
 protected int getLayoutId() {
  return R.layout.fragment_center;
 }
 
 @Override
 protected void initView(Bundle savedInstanceState) {
  // Real metrics include the system bar areas, so heightPixels is the full display height.
  getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
  
  // A saved choice lets details load at once, so the list starts shut at 1 px; the switch callback
  // and the animator both treat a height of 1 as the shut state.
  if(PreferenceUtil.getBoolean("is_save_dictation", false)){
   screen_view.getLayoutParams().height = 1;
   screen_view.requestLayout();
  }
  else{
   screen_view.getLayoutParams().height = dm.heightPixels - dpToPx(getResources(), 166);
   screen_view.requestLayout();
  }
  
  // Both setup calls must run before set_list_data, since its callback fills the models and
  // adapters they create.
  set_screen_list_view();
  set_detail_list_view();
  set_list_data();
        //fswicth 监听
  switch_button.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
   @Override
   public void onCheckedChanged(boolean checked, SwitchButton view) {
    // "term" and "word" are the two type values sent with the detail request and handed to the
    // detail adapter.
    if (checked) {
     type = "term";
     switch_first_text.setTextColor(getResources().getColor(R.color.color_ff8a06_60));
     switch_second_text.setTextColor(getResources().getColor(R.color.color_ffffff_100));
    }
    else{
     type = "word";
     switch_first_text.setTextColor(getResources().getColor(R.color.color_ffffff_100));
     switch_second_text.setTextColor(getResources().getColor(R.color.color_ff8a06_60));
    }
    
    update_for_save_dictation();
    
    // Details reload at once only while the pick list is shut; while it is open, the new type is
    // used by the next grade pick.
    if(screen_view.getHeight() == 1) set_data();
   }
  });
        
  // Restores the switch to the saved type, and the label colours are set directly here as well.
  switch_button.setChecked(type.equals("term"), false, false);
  if(type.equals("term")){
   switch_first_text.setTextColor(getResources().getColor(R.color.color_ff8103_100));
   switch_second_text.setTextColor(getResources().getColor(R.color.color_ffffff_100));
  }
  else{
   switch_first_text.setTextColor(getResources().getColor(R.color.color_ffffff_100));
   switch_second_text.setTextColor(getResources().getColor(R.color.color_ff8103_100));
  }
 }
 /**
  * Each show_load call replaces this, so clear_load reaches only the most recent layer.
  */
 private AnyLayer load_layer;
 /**
  * Loads the category list; a non-empty reply fills the shared list model, titles the page from
  * the saved indices and starts set_data. An empty or null reply shows the network view with
  * net_error_for_list set, so retry calls this method again. When result is false nothing is
  * changed here.
  */
 private void set_list_data(){
  show_load();
  new NetApi().get_center_screen_list(getActivity(), new NetApi.Center_screen_block() {
   @Override
   public void get_result(CenterListModel centerListModel, boolean result) {
    // The reply can arrive after the fragment has left its activity, with its views unbound.
    if(!isAdded()) return;
    if(result){
     if(centerListModel != null && centerListModel.getRet_array() != null && centerListModel.getRet_array().size() > 0){
      netword_view.setVisibility(View.GONE);
      // The screen adapter holds this same model object, so swapping its array and notifying is
      // how the list shows the new data.
      CenterFragment.this.centerListModel.setRet_array(centerListModel.getRet_array());
      title_text.setText(CenterFragment.this.centerListModel.getRet_array().get(cate_index).getDisplay_name() +
        CenterFragment.this.centerListModel.getRet_array().get(cate_index).getItems().get(grade_index).getDisplay_name());
      screen_adapter.notifyDataSetChanged();
      // The layer opened above stays up; clearing is_show_load stops set_data opening a second
      // one, and set_data's callback dismisses it.
      is_show_load = false;
      set_data();
      
      // With two categories the middle tab and its divider are hidden and the third tab shows
      // entry 1; otherwise entries 0 to 2 label the three tabs.
      if(centerListModel.getRet_array().size() == 2){
       header_second_item.setVisibility(View.GONE);
       header_second_ver.setVisibility(View.GONE);
       header_first_item.setText(centerListModel.getRet_array().get(0).getDisplay_name());
       header_third_item.setText(centerListModel.getRet_array().get(1).getDisplay_name());
      }
      else{
       header_first_item.setText(centerListModel.getRet_array().get(0).getDisplay_name());
       header_second_item.setText(centerListModel.getRet_array().get(1).getDisplay_name());
       header_third_item.setText(centerListModel.getRet_array().get(2).getDisplay_name());
      }
      
      screen_header.setVisibility(View.VISIBLE);
     }
     else{
      // The layer is dismissed half a second later, not at once.
      new Handler().postDelayed(new Runnable() {
       @Override
       public void run() {
        clear_load();
       }
      }, 500);
      
      net_error_for_list = true;
      netword_view.setVisibility(View.VISIBLE);
     }
    }
   }
  });
 }
 
 private boolean net_error_for_list = true;
 private boolean is_show_load = true;
 /**
  * Fetches details for the current category, type and grade value, with the grade value sent as a
  * string. The callback always clears the layer and resets is_show_load, so later calls open their
  * own layer. A reply with an array, even an empty one, replaces the details and toggles the
  * no-data view. A null array shows the network view with net_error_for_list cleared, and a failed
  * request shows the no-data view.
  */
 private void set_data(){
  if(is_show_load) show_load();
  new NetApi().get_center_detail(getActivity(), centerListModel.getRet_array().get(cate_index).getCate(), type,
    Integer.toString(centerListModel.getRet_array().get(cate_index).getItems().get(grade_index).getValue()), new NetApi.Center_detail_block() {
   @Override
   public void get_result(CenterDetailModel model, boolean result) {
    if(!isAdded()) return;
    is_show_load = true;
    clear_load();
    
    if(result){
     if(model != null && model.getRet_array() != null){
      netword_view.setVisibility(View.GONE);
      centerDetailModel.setRet_array(model.getRet_array());
      // The adapter is given the type together with the data fetched for it.
      detail_adapter.setType(type);
      detail_adapter.notifyDataSetChanged();
    
      if(model.getRet_array().size() > 0){
       no_data_view.setVisibility(View.GONE);
      }
      else{
       no_data_view.setVisibility(View.VISIBLE);
      }
     }
     else{
      // clear_load has already run above, so this posted call does nothing unless a layer was
      // shown since.
      new Handler().postDelayed(new Runnable() {
       @Override
       public void run() {
        clear_load();
       }
      }, 500);
      
      net_error_for_list = false;
      netword_view.setVisibility(View.VISIBLE);
     }
    }
    else{
     no_data_view.setVisibility(View.VISIBLE);
    }
   }
  });
  
 }
 
 /**
  * The detail list gets its own model, starting with an empty array; set_data later swaps the
  * array on this same object.
  */
 private void set_detail_list_view(){
  detail_layout_manager = new LinearLayoutManager(getActivity());
  centerDetailModel = new CenterDetailModel();
  centerDetailModel.setRet_array(new ArrayList<>());
  detail_adapter = new CenterDetailAdapter(centerDetailModel, getActivity());
  detail_list_view.setLayoutManager(detail_layout_manager);
  detail_list_view.setAdapter(detail_adapter);
  
  detail_adapter.setOnItemClickListener(new CenterDetailAdapter.OnItemClickListener() {
   @Override
   public void onItemClick(int index) {
    // The detail screen opens only when the inherited isFastClick check returns false.
    if(!isFastClick()){
     // The extras carry the item's name and value plus the current category key, grade value and
     // type, with numeric values sent as strings.
     Intent intent = new Intent(getActivity(), DictationDetailListActivity.class);
     intent.putExtra("title", centerDetailModel.getRet_array().get(index).getName());
     intent.putExtra("value", Integer.toString(centerDetailModel.getRet_array().get(index).getValue()));
     intent.putExtra("cate", centerListModel.getRet_array().get(cate_index).getCate());
     intent.putExtra("grade", Integer.toString(centerListModel.getRet_array().get(cate_index).getItems().get(grade_index).getValue()));
     intent.putExtra("type", type);
     startActivity(intent);
    }
   }
  });
 }
 
 /**
  * Creates centerListModel with an empty array and gives it to the adapter. set_list_data later
  * fills this same object, so it must exist before any reply arrives.
  */
 private void set_screen_list_view(){
  screen_layout_manager = new LinearLayoutManager(getActivity());
  centerListModel = new CenterListModel();
  centerListModel.setRet_array(new ArrayList<>());
  screen_adapter = new CenterScreenAdapter(centerListModel, getActivity());
  screen_list_view.setLayoutManager(screen_layout_manager);
  screen_list_view.setAdapter(screen_adapter);
  
  screen_adapter.setOnItemClickListener(new CenterScreenAdapter.OnItemClickListener() {
   @Override
   public void onItemClick(int index) {
    // A grade pick triggers no request here. is_update_data defers set_data until the collapse
    // animation reaches 1 px. The grade belongs to the category shown in the list.
    cate_index = screen_adapter.getCurrent_index();
    grade_index = index;
    is_update_data = true;
    title_text.setText(centerListModel.getRet_array().get(cate_index).getDisplay_name() +
      centerListModel.getRet_array().get(cate_index).getItems().get(index).getDisplay_name());
    title_text_animation();
    update_for_save_dictation();
   }
  });
 }
 
 /**
  * Each tab case styles the tapped tab white at 16 sp on its own background, and resets the other
  * two to the plain 14 sp style.
  */
 @OnClick({R.id.title_text, R.id.header_first_item, R.id.header_second_item, R.id.header_third_item, R.id.netword_btn})
 void buttonClicked(View view){
  switch (view.getId()){
   case R.id.title_text:{
    title_text_animation();
   }
   break;
   case R.id.header_first_item:{
    header_first_item.setTextColor(getResources().getColor(R.color.color_ffffff_100));
    header_first_item.setTextSize(16);
    header_first_item.setBackground(getResources().getDrawable(R.drawable.center_detail_list_header_first_item));
    
    header_second_item.setTextColor(getResources().getColor(R.color.color_ff8103_100));
    header_second_item.setTextSize(14);
    header_second_item.setBackgroundColor(getResources().getColor(R.color.color_ffffff_0));
    
    header_third_item.setTextColor(getResources().getColor(R.color.color_ff8103_100));
    header_third_item.setTextSize(14);
    header_third_item.setBackgroundColor(getResources().getColor(R.color.color_ffffff_0));
    
    // Changing the category tab only moves the highlight in the grade list. No data is loaded, and
    // the title and the saved choice are unchanged until a grade is picked, which takes this
    // category with it.
    screen_adapter.setCurrent_index(0);
    screen_adapter.notifyDataSetChanged();
   }
   break;
   case R.id.header_second_item:{
    header_second_item.setTextColor(getResources().getColor(R.color.color_ffffff_100));
    header_second_item.setTextSize(16);
    header_second_item.setBackground(getResources().getDrawable(R.drawable.center_detail_list_header_second_item));
    
    header_first_item.setTextColor(getResources().getColor(R.color.color_ff8103_100));
    header_first_item.setTextSize(14);
    header_first_item.setBackgroundColor(getResources().getColor(R.color.color_ffffff_0));
    
    header_third_item.setTextColor(getResources().getColor(R.color.color_ff8103_100));
    header_third_item.setTextSize(14);
    header_third_item.setBackgroundColor(getResources().getColor(R.color.color_ffffff_0));
    
    screen_adapter.setCurrent_index(1);
    screen_adapter.notifyDataSetChanged();
   }
   break;
   case R.id.header_third_item:{
    header_third_item.setTextColor(getResources().getColor(R.color.color_ffffff_100));
    header_third_item.setTextSize(16);
    header_third_item.setBackground(getResources().getDrawable(R.drawable.center_detail_list_header_third_item));
    
    header_first_item.setTextColor(getResources().getColor(R.color.color_ff8103_100));
    header_first_item.setTextSize(14);
    header_first_item.setBackgroundColor(getResources().getColor(R.color.color_ffffff_0));
    
    header_second_item.setTextColor(getResources().getColor(R.color.color_ff8103_100));
    header_second_item.setTextSize(14);
    header_second_item.setBackgroundColor(getResources().getColor(R.color.color_ffffff_0));
    
    // When only two categories exist the second tab is hidden, so the third tab maps to index 1.
    if(centerListModel.getRet_array().size() == 2) screen_adapter.setCurrent_index(1);
    else screen_adapter.setCurrent_index(2);
    screen_adapter.notifyDataSetChanged();
   }
   break;
   case R.id.netword_btn:{
    // Repeats the request that last failed: the category list or the detail fetch.
    if(net_error_for_list) set_list_data();
    else set_data();
   }
   break;
  }
 }
 
 /**
  * A grade pick sets this, and it is consumed when the collapse reaches 1 px, so details load once
  * the list is shut.
  */
 private boolean is_update_data = false;
 private void title_text_animation(){
  ValueAnimator animator = null;
  // The measured height decides the direction. Any height other than the open one, even
  // mid-animation, opens the list from 1 px; only a fully open list collapses, from its current
  // height. The title's checked state follows the list being open.
  if(screen_view.getHeight() != dm.heightPixels - dpToPx(getResources(), 166)){
   animator = ValueAnimator.ofInt(1, dm.heightPixels - dpToPx(getResources(), 166));
   title_text.setChecked(true);
  }
  else{
   Log.i("CenterFragment", "title_text_animation: "+screen_view.getHeight());
   animator = ValueAnimator.ofInt(screen_view.getHeight(), 1);
   title_text.setChecked(false);
  }
  animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
    int currentValue = (Integer) animation.getAnimatedValue();
    screen_view.getLayoutParams().height = currentValue;
    screen_view.requestLayout();
    
    // The collapse ends at 1 and the open animation starts at 1. Clearing the flag before set_data
    // keeps the load to one call per grade pick.
    if(currentValue == 1)
    if(is_update_data){
     is_update_data = false;
     set_data();
    }
   }
  });
  animator.setDuration(300);
  animator.start();
 }
 
 /**
  * applyDimension scales by density and the cast truncates: 166 dp at density 2.75 gives 456.5,
  * returned as 456.
  */
 public int dpToPx(Resources res, int dp) {
  return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
 }
 
 /**
  * Rounds to the nearest dp: 100 px at density 3 gives 33.33 + 0.5, returned as 33.
  */
 public int pxToDp(Resources res, int px){
  float density = res.getDisplayMetrics().density;
  return (int) (px / density + 0.5F);
 }
 
 /**
  * Each call opens a new dimmed layer that fades in and out. A touch outside dismisses it, so a
  * load can finish with no layer showing.
  */
 private void show_load(){
  load_layer = AnyLayer.with(getActivity());
  
  load_layer.contentView(R.layout.dialog_word_detail_upload)
    .backgroundColorInt(ContextCompat.getColor(getActivity(), R.color.color_000000_40))
    .cancelableOnTouchOutside(true)
    .contentAnim(new LayerManager.IAnim() {
     @Override
     public Animator inAnim(View target) {
      return AnimHelper.createAlphaInAnim(target);
     }
     
     @Override
     public Animator outAnim(View target) {
      return AnimHelper.createAlphaOutAnim(target);
     }
    })
    .show();
 }
 
 /**
  * Dismisses only a layer that is still showing, so repeated or late calls have no effect.
  */
 private void clear_load(){
  if(load_layer != null) if(load_layer.isShow()) load_layer.dismiss();
 }
 
}
