// Stand-in for the maker SDK's com.bafenyi.zh.bafenyilib.base.BFYBaseActivity (not served here): an
// AppCompatActivity that sets the subclass layout, binds ButterKnife and calls the subclass hooks.
package com.bafenyi.zh.bafenyilib.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BFYBaseActivity extends AppCompatActivity {

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        setContentView(getBaseLayout());
        ButterKnife.bind(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    protected abstract int getBaseLayout();

    protected void onPrepareCreate() {
    }

    protected abstract void initBaseView(Bundle savedInstanceState);

    protected void initAnylayerShow() {
    }

    /**
     * There is no swipe-to-close gesture here; the switch is only kept.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    /**
     * White status bar with dark icons.
     */
    public void setBarForWhite() {
        getWindow().setStatusBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Black status bar with light icons.
     */
    public void setBarForBlack() {
        getWindow().setStatusBarColor(Color.BLACK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static class SwipeBackLayout {
        private boolean enableGesture = true;

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }

        public boolean isEnableGesture() {
            return enableGesture;
        }
    }
}
