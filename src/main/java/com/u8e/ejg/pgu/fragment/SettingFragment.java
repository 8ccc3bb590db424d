/*
 * Runs the settings screen. It keeps the upgrade row's visibility in step with the stored pro flag
 * and the ad switch, flags changed privacy terms and updates, and handles taps on the settings
 * rows. Tapping the upgrade row opens a bottom sheet with a four-page feature pager and price
 * text. The sheet's buy and restore buttons start a payment, and a success stores the pro flag,
 * hides the row and shows a confirmation dialog. The views come from SettingFragment_ViewBinding,
 * which also calls onViewClicked, and lastTime and prePosition are state shared across these
 * callbacks.
 */
package com.u8e.ejg.pgu.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.activity.AboutActivity;
import com.u8e.ejg.pgu.activity.CenterActivity;
import com.u8e.ejg.pgu.adapter.ProAdapter;
import com.u8e.ejg.pgu.app.App;
import com.u8e.ejg.pgu.base.BaseFragment;
import com.u8e.ejg.pgu.model.ProBean;
import com.u8e.ejg.pgu.uitls.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class SettingFragment extends BaseFragment {


    /**
     * Bound by SettingFragment_ViewBinding and set to null again by its unbind.
     */
    @BindView(R.id.push_moreapp)
    LinearLayout push_moreapp;
    @BindView(R.id.push_pro)
    LinearLayout push_pro;
    @BindView(R.id.viewTag)
    View viewTag;
    @BindView(R.id.iv_new_update)
    ImageView iv_new_update;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The upgrade row is hidden when the stored isPro flag is true, and also whenever
        // CommonUtil.isShowAd returns false, because that second check overrides the first; for
        // example, isPro false with ads off still gives GONE.
        push_pro.setVisibility(PreferenceUtil.getBoolean("isPro", false) ? View.GONE : View.VISIBLE);
        if (!CommonUtil.isShowAd()) {
            push_pro.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag shows only while the remote PrivacyPolicy value differs from the one saved in
        // preferences, so a changed policy stays flagged until the saved value is updated to match
        // it.
        viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.INVISIBLE : View.VISIBLE);

        // App.isOldUpdate is read on each resume, so a change made elsewhere shows the next time
        // this screen returns.
        iv_new_update.setVisibility(App.isOldUpdate ? View.VISIBLE : View.INVISIBLE);

        // Uses the cached more-app pictures when there are any; otherwise it requests them, and
        // the callback checks the cache again instead of reading morePics, so a failed or empty
        // result leaves the banner alone.
        if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0) {
            set_more_app();
        } else {
            BFYRequest.getMoreAppPic(new BFYRequestListener.getMoreAppPicResult() {
                @Override
                public void onResult(boolean isSuccess, ArrayList<String> morePics) {
                    if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0) {
                        set_more_app();
                    }
                }
            });
        }
        // Repeats the initView rule on every resume, so a purchase made on another screen hides
        // the row when the user comes back.
        push_pro.setVisibility(PreferenceUtil.getBoolean("isPro", false) ? View.GONE : View.VISIBLE);
        if (!CommonUtil.isShowAd()) {
            push_pro.setVisibility(View.GONE);
        }
    }


    private void set_more_app() {
        new MoreAppBannerHolder();
    }

    /**
     * Public way for other code to refresh the upgrade row; the null check covers calls made
     * before binding or after unbind has cleared the field.
     */
    public void setPro() {
        if (push_pro != null) {
            push_pro.setVisibility(PreferenceUtil.getBoolean("isPro", false) ? View.GONE : View.VISIBLE);
            if (!CommonUtil.isShowAd()) {
                push_pro.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Time in milliseconds of the last accepted tap, shared by onViewClicked and buy for their
     * debounce windows.
     */
    private long lastTime;

    @OnClick({R.id.push_praise, R.id.push_pro, R.id.push_share, R.id.push_about, R.id.push_collect, R.id.push_feedback, R.id.push_moreapp})
    public void onViewClicked(View view) {
        // Taps within 1000 ms of the previous accepted tap are ignored; for example, taps at 0 ms
        // and 600 ms run once, and a third tap at 1200 ms runs again.
        if (System.currentTimeMillis() - lastTime < 1000) return;
        lastTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.push_praise:
                //点击评论
                BFYMethod.score(requireActivity());
                break;
            case R.id.push_pro:
                showProDialogFirst();
                break;
            case R.id.push_share:
                //点击分享
                BFYMethod.share(requireActivity());
                break;
            case R.id.push_about:
                startActivity(new Intent(requireActivity(), AboutActivity.class));
                break;
            case R.id.push_collect:
                startActivity(new Intent(requireActivity(), CenterActivity.class));
                break;
            case R.id.push_feedback:
                //点击反馈
                BFYMethod.openUrl((BFYBaseActivity) requireActivity(), com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack);
                break;

        }
    }

    /**
     * Index of the dot that is currently enabled in the pro dialog's indicator row.
     */
    private int prePosition = 0;

    private void showProDialogFirst() {
        // Must be reset here: a previous dialog may have left it at 3, and the first
        // onPageSelected would then disable dot 3 instead of dot 0, leaving two dots lit.
        prePosition = 0;
        // Filled inside bind, which runs once the layer's views exist; the list starts empty on
        // each open, so the pager gets exactly four pages.
        List<ProBean> proBeans = new ArrayList<>();
        AnyLayer.with(requireActivity())
                .contentView(R.layout.dialog_pro_vip)
                .backgroundColorInt(ContextCompat.getColor(requireActivity(), R.color.color_000000_40))
                .cancelableOnTouchOutside(true)
                .gravity(Gravity.BOTTOM)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        ViewPager vpPro = anyLayer.getView(R.id.vp_pro);
                        LinearLayout llPointGroup = anyLayer.getView(R.id.ll_point_group);
                        TextView tv_price = anyLayer.getView(R.id.tv_price);
                        TextView tv_original_price = anyLayer.getView(R.id.tv_original_price);
                        //设置删除线
                        tv_original_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        // The price text is the limited-time label followed by the money
                        // parameter, which is 18 when the config lacks it; the struck-through
                        // original price defaults to 66 and shows as ¥66.
                        tv_price.setText(getActivity().getString(R.string.limited_time) + BFYConfig.getOtherParamsForKey("money", "18"));
                        tv_original_price.setText("¥" + BFYConfig.getOtherParamsForKey("original_price", "66"));

                        ProBean proBean1 = new ProBean();
                        proBean1.setSrc(R.drawable.icon_pro_one);
                        proBean1.setTitle(getResources().getString(R.string.pro_one));
                        proBean1.setContent(getResources().getString(R.string.pro_one_tip));
                        proBeans.add(proBean1);

                        ProBean proBean2 = new ProBean();
                        proBean2.setSrc(R.drawable.icon_pro_two);
                        proBean2.setTitle(getResources().getString(R.string.pro_two));
                        proBean2.setContent(getResources().getString(R.string.pro_two_tip));
                        proBeans.add(proBean2);

                        ProBean proBean3 = new ProBean();
                        proBean3.setSrc(R.drawable.icon_pro_three);
                        proBean3.setTitle(getResources().getString(R.string.pro_three));
                        proBean3.setContent(getResources().getString(R.string.pro_three_tip));
                        proBeans.add(proBean3);

                        ProBean proBean4 = new ProBean();
                        proBean4.setSrc(R.drawable.icon_pro_four);
                        proBean4.setTitle(getResources().getString(R.string.pro_four));
                        proBean4.setContent(getResources().getString(R.string.pro_four_tip));
                        proBeans.add(proBean4);

                        // The pager shows the four beans in the order they were added.
                        ProAdapter proAdapter = new ProAdapter(proBeans, getActivity());
                        vpPro.setAdapter(proAdapter);

                        //设置指示点
                        for (int i = 0; i < proBeans.size(); i++) {
                            // 给llPointGroup添加指示点
                            ImageView point = new ImageView(getActivity());
                            // 配置背景
                            point.setBackgroundResource(R.drawable.point_selector);
                            // 初始化布局参数
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
                            // There is one dot per page, 15 by 15 pixels because LayoutParams take
                            // pixels; dots after the first get a 30 px left gap, every dot gets a
                            // 10 px bottom gap, and only the first starts enabled to match page 0.
                            if (i == 0) {
                                point.setEnabled(true);
                            } else {
                                point.setEnabled(false);
                                // 从第二个点开始设置左边距
                                params.leftMargin = 30;
                            }
                            params.bottomMargin = 10;
                            point.setLayoutParams(params);
                            // 给线性布局添加子控件
                            llPointGroup.addView(point);
                        }

                        vpPro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Moves the highlight by disabling the old dot and enabling the
                                // new one; for example, swiping from page 1 to page 2 disables
                                // child 1, enables child 2 and stores 2.
                                llPointGroup.getChildAt(prePosition).setEnabled(false);
                                llPointGroup.getChildAt(position).setEnabled(true);
                                prePosition = position;
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                    }
                })
                .onClick(R.id.ll_pro_bottom, (anyLayer, v) -> {
                    // The sheet is dismissed before payment starts, so a failed or cancelled
                    // payment leaves the user on the settings screen.
                    anyLayer.dismiss();
                    buy();
                })
                .onClick(R.id.iv_pro_back, (anyLayer, v) -> anyLayer.dismiss())
                .onClick(R.id.tv_pro_restore, ((layer, v) -> restoreSkin()))
                .show();
    }

    private void buy() {
        // Shares lastTime with onViewClicked, so a buy tap within 700 ms of the tap that opened
        // the sheet is ignored.
        if (System.currentTimeMillis() - lastTime < 700) return;
        lastTime = System.currentTimeMillis();
        // Charges the amount from the money parameter, the same value shown as the price; only
        // success is handled here.
        PayUtil.pay((AppCompatActivity) requireActivity(), BFYConfig.getOtherParamsForKey("money", "18"), new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                showGoPro();
            }
        });
    }

    private void restoreSkin() {
        // Restores an earlier purchase through the pay library; success takes the same path as a
        // new purchase.
        PayUtil.restorePay((AppCompatActivity) requireActivity(), new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                showGoPro();
            }
        });
    }

    

    private void showGoPro() {
        // Saves isPro first, so setPro, initView and onResume all keep the row hidden from now on.
        PreferenceUtil.put("isPro", true);
        push_pro.setVisibility(View.GONE);
        AnyLayer.with(requireActivity())
                .contentView(R.layout.dialog_vip_pro)
                .cancelableOnTouchOutside(true)
                .backgroundColorInt(getResources().getColor(R.color.color_000000_40))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000L)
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
                .onClickToDismiss(R.id.ivDismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                    }
                })
                .show();
    }

   

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Banner holder for the more-app pictures: Glide loads each data string into a freshly
     * inflated item view.
     */
    public class MoreAppBannerHolder implements BannerViewHolder<String> {

        @Override
        public View createView(Context context, int position, String data) {
            // Inflated with no parent, so the item root's layout attributes are not turned into
            // LayoutParams at this point.
            View view = LayoutInflater.from(context).inflate(R.layout.item_setting_moreapp, null);
            ImageView ivBanner = view.findViewById(R.id.iv_banner);
            Glide.with(context).load(data).into(ivBanner);
            return view;
        }
    }

}
