/*
 * Base fragment that passes its subclass's layout id to BFYBaseFragment. It gives the subclass a
 * default Realm, opened before initView and closed in onDestroyView. It also keeps its own click
 * debounce.
 */
package com.u8e.ejg.pgu.base;

import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.base.BFYBaseFragment;

import io.realm.Realm;

public abstract class BaseFragment extends BFYBaseFragment {

    public Realm realm;

    @Override
    protected int getBaseLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void initBaseView(Bundle savedInstanceState) {
        // Opened before initView so the subclass can use realm while setting up its view.
        realm = Realm.getDefaultInstance();
        initView(savedInstanceState);
    }

    /**
     * The Realm opened with the view is closed with it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Separate from BaseActivity's timestamp, so fragment and activity clicks are debounced
     * independently; shared by all fragments.
     */
    private static long lastClickTime = 0;

    /**
     * Uses the same 500 ms rule as BaseActivity.isFastClick; a rejected click leaves lastClickTime
     * unchanged.
     */
    public static synchronized boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }
}
