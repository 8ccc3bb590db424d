/*
 * Binds the home screen's views into a HomeFragment and routes their clicks to its buttonClicked
 * method, in the pattern ButterKnife generates. The constructor looks up each required view in the
 * inflated layout and stores it, after a type check, in the fragment's field. Clickable views also
 * get a debouncing listener that forwards to buttonClicked, and those views are kept in this
 * object's own fields so unbind can detach them later. unbind must run only once, after
 * construction; it clears the fragment's fields and every listener.
 */
package com.u8e.ejg.pgu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.uitls.ShadowRelativeLayout.ShadowRelativeLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Each View field below is kept only so unbind can remove the click listener it was given; views
   * bound without a listener are not stored here.
   */
  private View inputViewView;

  private View inputPhotoView;

  private View pinyinImgView;

  private View bushouImgView;

  private View bihuaImgView;

  private View newWordsBtnView;

  private View recommendVoiceView;

  private View recommentViewView;

  private View recommendReloadView;

  private View recommendNoDataReloadView;

  private View networdBtnView;

  /**
   * source is the root of the fragment's inflated layout; a missing id or a view of the wrong
   * class makes the lookup throw, so the layout must contain every id used here with a matching
   * view type.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.netword_view = Utils.findRequiredViewAsType(source, R.id.netword_view, "field 'netword_view'", ConstraintLayout.class);
    // The lookup and the cast are split so the same untyped view can both fill the field and
    // receive the listener; the description string only appears in the error message when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.input_view, "field 'input_view' and method 'buttonClicked'");
    target.input_view = Utils.castView(view, R.id.input_view, "field 'input_view'", ShadowRelativeLayout.class);
    inputViewView = view;
    // The anonymous listener captures target, which is why unbind has to remove it before the
    // fragment can be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_photo, "field 'input_photo' and method 'buttonClicked'");
    target.input_photo = Utils.castView(view, R.id.input_photo, "field 'input_photo'", ImageView.class);
    inputPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinyin_img, "field 'pinyin_img' and method 'buttonClicked'");
    target.pinyin_img = Utils.castView(view, R.id.pinyin_img, "field 'pinyin_img'", ImageView.class);
    pinyinImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bushou_img, "field 'bushou_img' and method 'buttonClicked'");
    target.bushou_img = Utils.castView(view, R.id.bushou_img, "field 'bushou_img'", ImageView.class);
    bushouImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bihua_img, "field 'bihua_img' and method 'buttonClicked'");
    target.bihua_img = Utils.castView(view, R.id.bihua_img, "field 'bihua_img'", ImageView.class);
    bihuaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    target.recommend_pinyin = Utils.findRequiredViewAsType(source, R.id.recommend_pinyin, "field 'recommend_pinyin'", TextView.class);
    target.recommend_desc = Utils.findRequiredViewAsType(source, R.id.recommend_desc, "field 'recommend_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_words_btn, "field 'new_words_btn' and method 'buttonClicked'");
    target.new_words_btn = Utils.castView(view, R.id.new_words_btn, "field 'new_words_btn'", ImageView.class);
    newWordsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.recommend_no_data_view = Utils.findRequiredViewAsType(source, R.id.recommend_no_data_view, "field 'recommend_no_data_view'", LinearLayout.class);
    // The next four views get a click listener but no field on the fragment; buttonClicked can
    // tell them apart only by the View it receives.
    view = Utils.findRequiredView(source, R.id.recommend_voice, "method 'buttonClicked'");
    recommendVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recomment_view, "method 'buttonClicked'");
    recommentViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_reload, "method 'buttonClicked'");
    recommendReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_no_data_reload, "method 'buttonClicked'");
    recommendNoDataReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.netword_btn, "method 'buttonClicked'");
    networdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind a second time throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields are nulled, so the check above trips on any later call.
    this.target = null;

    target.netword_view = null;
    target.input_view = null;
    target.input_photo = null;
    target.pinyin_img = null;
    target.bushou_img = null;
    target.bihua_img = null;
    target.recommend_pinyin = null;
    target.recommend_desc = null;
    target.new_words_btn = null;
    target.title_layout = null;
    target.recommend_no_data_view = null;

    // Removing each listener drops the fragment reference that the view held through it; the local
    // fields are then nulled so this binding holds no views either.
    inputViewView.setOnClickListener(null);
    inputViewView = null;
    inputPhotoView.setOnClickListener(null);
    inputPhotoView = null;
    pinyinImgView.setOnClickListener(null);
    pinyinImgView = null;
    bushouImgView.setOnClickListener(null);
    bushouImgView = null;
    bihuaImgView.setOnClickListener(null);
    bihuaImgView = null;
    newWordsBtnView.setOnClickListener(null);
    newWordsBtnView = null;
    recommendVoiceView.setOnClickListener(null);
    recommendVoiceView = null;
    recommentViewView.setOnClickListener(null);
    recommentViewView = null;
    recommendReloadView.setOnClickListener(null);
    recommendReloadView = null;
    recommendNoDataReloadView.setOnClickListener(null);
    recommendNoDataReloadView = null;
    networdBtnView.setOnClickListener(null);
    networdBtnView = null;
  }
}
