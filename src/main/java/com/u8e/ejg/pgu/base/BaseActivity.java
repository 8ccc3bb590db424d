/*
 * Base activity that passes its subclass's layout to BFYBaseActivity. It opens a default Realm
 * before the subclass's initView runs and closes it in onDestroy, and it offers a debounce check
 * shared by all activities.
 */
package com.u8e.ejg.pgu.base;

import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import io.realm.Realm;

public abstract class BaseActivity extends BFYBaseActivity {

    public Realm realm;

    @Override
    protected int getBaseLayout() {
        return getLayout();
    }

    @Override
    protected void onPrepareCreate() {

    }

    @Override
    protected void initBaseView(Bundle savedInstanceState) {
        // Opened before initView so subclasses can already query realm while building their views.
        realm = Realm.getDefaultInstance();
        initView(savedInstanceState);
    }

    @Override
    protected void initAnylayerShow() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the getDefaultInstance call in initBaseView, releasing this activity's Realm
        // reference.
        realm.close();
    }


    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInstanceState);



    /**
     * Static, so one timestamp is shared by every activity.
     */
    private static long lastClickTime = 0L;

    /**
     * A rejected click does not move the timestamp: clicks at T, T+300 and T+600 ms return false,
     * true, false.
     */
    public static synchronized boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }
}
