/*
 * Hosts the app's three-tab main screen, swapping a home, a center and a settings fragment into
 * one container as the bottom tab bar is used. On startup initView sets up crash reporting, works
 * out whether the update icon should show, attaches the first fragment, shows a full-screen video
 * ad to non-members and checks for a paid order. Tab clicks go through onViewClicked, which hides
 * the previously shown fragment and shows or adds the chosen one. lastSelectedPosition is the
 * index shared by initFragment and toggleFragment. Permission results go to the fragments, and
 * activity results open a word-detail screen.
 */
package com.u8e.ejg.pgu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.u8e.ejg.pgu.activity.WordDetailActivity;
import com.u8e.ejg.pgu.app.App;
import com.u8e.ejg.pgu.base.BaseActivity;
import com.u8e.ejg.pgu.fragment.HomeFragment;
import com.u8e.ejg.pgu.fragment.CenterFragment;
import com.u8e.ejg.pgu.fragment.SettingFragment;
import com.u8e.ejg.pgu.uitls.CommonUtil;

import java.util.ArrayList;

import per.goweii.anylayer.AnyLayer;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tabbar_home_btn)
    public RadioButton tabbar_home_btn;

    @BindView(R.id.tabbar_center_btn)
    public RadioButton tabbar_center_btn;

    @BindView(R.id.tabbar_setting_btn)
    public RadioButton tabbar_setting_btn;

    @BindView(R.id.viewTag)
    View viewTag;

    @BindView(R.id.iv_new_update)
    ImageView iv_new_update;

    private FragmentManager fm;
    private HomeFragment homeFragment;
    private SettingFragment settingFragment;

    /**
     * Index into fragments of the fragment now shown; it starts at 0 so the first attached
     * fragment matches the home button that initFragment checks.
     */
    int lastSelectedPosition = 0;

    /**
     * Built once by initFragment; its order of home, center and settings must match the indices 0,
     * 1 and 2 that onViewClicked passes to toggleFragment.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Created with the field and never reassigned, so the null checks before collapse_screen_view
     * in onViewClicked always pass.
     */
    private CenterFragment centerFragment = new CenterFragment();

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_KEY", false);
        getSwipeBackLayout().setEnableGesture(false);
        // Both config values are parsed as integers and compared; for example an update version of
        // 23 against a code of 22 sets App.isOldUpdate, which makes onResume show the update icon
        // instead of the privacy dot.
        App.isOldUpdate = Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode());
        setBarForWhite();
        initFragment();
        showNewInsertAd();
        checkOrder();
    }


    /**
     * 非会员启动时展示全屏视频广告
     */
    private void showNewInsertAd() {
        if (!CommonUtil.isVip()) {
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void onRewardSuccessShow() {

                }

                @Override
                public void error(boolean isShow, String code, int requestType) {

                }

                @Override
                public void OnClose() {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!App.isOldUpdate) {
            // The dot is hidden only when the remotely configured privacy policy value equals the
            // one saved in preferences, so a changed remote value makes it visible again.
            viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.INVISIBLE : View.VISIBLE);
            iv_new_update.setVisibility(View.INVISIBLE);
        } else {
            viewTag.setVisibility(View.INVISIBLE);
            iv_new_update.setVisibility(View.VISIBLE);
        }
    }

    private void initFragment(){
        fragments = getFragments();
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //当前一个Fragment直接显示
        transaction.replace(R.id.home_content_view, fragments.get(lastSelectedPosition));
        transaction.commit();
        // Only the home button is checked, matching lastSelectedPosition 0.
        toggleState(true,false,false);

    }

    /**
     * 获取主界面上的fragment集合
     */
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // Existing instances are reused, so a second call returns the same home and settings
        // fragments in a new list.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
        }

        fragmentList.add(homeFragment);
        fragmentList.add(centerFragment);
        fragmentList.add(settingFragment);

        return fragmentList;
    }

    private void toggleFragment(int position) {
        FragmentTransaction transaction = fm.beginTransaction();//获取事物
        Fragment currentFragment = fragments.get(position);//获取当前Fragment position标识着fragment在list中的位置，每次点击按钮都会走到该方法
        // isAdded tells whether this fragment was attached before; the previous one is hidden
        // rather than removed, which keeps its state for when its tab is picked again.
        if (currentFragment.isAdded()) {
            //如果当前Fragment已经添加事物
            //则隐藏上一个Fragment保留其状态
            //显示当前Fragment
            transaction.hide(fragments.get(lastSelectedPosition)).show(currentFragment);
        } else {
            //上一个Fragment隐藏
            //add进来一个当前Fragment
            transaction.hide(fragments.get(lastSelectedPosition)).add(R.id.home_content_view, currentFragment);
        }
        //初始化上一个lastSelectPosition = 当前position
        transaction.commitAllowingStateLoss();
        // Set after the commit so the next switch hides this fragment; clicking the current tab
        // hides and then shows the same fragment, which leaves it visible.
        lastSelectedPosition = position;
    }

    /**
     * 点击切换底部按钮的状态
     *
     */
    private void toggleState(boolean isOne,boolean isTwo,boolean isThree){
        tabbar_home_btn.setChecked(isOne);
        tabbar_center_btn.setChecked(isTwo);
        tabbar_setting_btn.setChecked(isThree);
    }


    @OnClick({R.id.rl_home_btn, R.id.rl_center_btn, R.id.rl_setting_btn})
    public void onViewClicked(View view) {
        // fm is refreshed before toggleFragment begins a transaction on it.
        fm = getSupportFragmentManager();
        switch (view.getId()) {
            case R.id.rl_home_btn: // 第一个事件
                toggleFragment(0);
                toggleState(true,false,false);
                setBarForWhite();
                // Leaving for the home tab collapses the center fragment's screen view; the center
                // case itself does not.
                if (centerFragment != null)  centerFragment.collapse_screen_view();
                break;
            case R.id.rl_center_btn: // 第二个事件
                toggleFragment(1);
                toggleState(false,true,false);
                setBarForWhite();
                break;
            case R.id.rl_setting_btn: // 第三个事件
                toggleFragment(2);
                toggleState(false,false,true);
                // The settings tab uses the black bar style while the other two tabs use white.
                setBarForBlack();
                if (centerFragment != null)  centerFragment.collapse_screen_view();
                // setPro runs every time the settings tab is opened.
                settingFragment.setPro();
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only these request codes are forwarded: 100, 101 and 115 to the home fragment, and 102
        // and 103 to the settings fragment; any other code stops here.
        if (requestCode == 100 || requestCode == 101 || requestCode == 115) {
            homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (requestCode == 102 || requestCode == 103) {
            settingFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK, whatever its requestCode, is treated as a word
        // search: the DATA extra is passed as text to WordDetailActivity with is_search set.
        if(resultCode == Activity.RESULT_OK){
            String word = data.getStringExtra("DATA");
            Intent detailIntent = new Intent(this, WordDetailActivity.class);
            detailIntent.putExtra("text", word);
            detailIntent.putExtra("is_search", true);
            startActivity(detailIntent);
        }
    }


    private long lastTime;

    @Override
    public void onBackPressed() {
        // Back exits only when pressed twice within 1000 ms; a press at t=5000 stores lastTime and
        // shows a toast, then a press at t=5600 finishes, while one at t=6200 only restarts the
        // window.
        if (System.currentTimeMillis() - lastTime < 1000) {
            super.onBackPressed();
        } else {
            lastTime = System.currentTimeMillis();
            ToastUtils.showLong(R.string.toast_exist_app);
        }
    }

    /**
     * 获取商品编号
     *
     * @return 商品编号
     */
    private String getGoodsCode() {
        return "student_dictionary_pro";
    }

    /**
     * 获取商品名称
     *
     * @return 商品名称
     */
    private String getGoodsName() {
        return "PRO高级版";
    }

    private void showGoPro() {
        AnyLayer.with(this).contentView(R.layout.dialog_vip_pro).backgroundColorInt(ContextCompat.getColor(this, R.color.color_000000_40)).cancelableOnTouchOutside(false).onClick(R.id.ivDismiss, (layer, v) -> {
            layer.dismiss();
        }).show();
        // The isPro flag is stored as soon as the dialog is shown, whether or not the user
        // dismisses it.
        PreferenceUtil.put("isPro",true);
    }

    private void checkOrder() {
        // "18" is passed as the fallback for the money value; when the order check succeeds, the
        // pro dialog is shown.
        PayUtil.checkOrderForHome(App.getInstance(), this, BFYConfig.getStaticticalAppid(), BFYConfig.getStatisticalAppSecret(), getGoodsCode(), getGoodsName(), BFYConfig.getOtherParamsForKey("money", "18"), true, new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                showGoPro();
            }
        });
    }

}
