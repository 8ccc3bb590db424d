package com.u8e.ejg.pgu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.AppUtils;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.base.BaseActivity;

/**
 * Shows the app's name and version. Opening it counts as having seen the current privacy policy,
 * which clears the marker on the main and setting screens.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.app_name_text)
    TextView app_name_text;
    @BindView(R.id.version_text)
    TextView version_text;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_name_text.setText(AppUtils.getAppName());
        version_text.setText("版本 " + AppUtils.getAppVersionName());
        PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
    }

    @OnClick(R.id.pop_icon)
    void buttonClicked(View view) {
        finish();
    }
}
