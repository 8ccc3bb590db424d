/*
 * Robolectric tests of SettingFragment, the third page of MainActivity, reached by its settings
 * tab button. openSettings builds the activity, presses that button and keeps the fragment in
 * fields the tests then read. The first test covers the privacy-policy marker and the collect row;
 * the second covers the Pro sheet, where the buy button only leaves a payment callback in
 * PendingPayment and Pro state changes only when that callback reports success.
 */
package com.u8e.ejg.pgu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PendingPayment;
import com.u8e.ejg.pgu.MainActivity;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.TestSupport;
import com.u8e.ejg.pgu.activity.AboutActivity;
import com.u8e.ejg.pgu.activity.CenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Set only by openSettings, so each test must call it before using these fields.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SettingFragment setting;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private void openSettings() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.rl_setting_btn).performClick();
        idle();
        // Takes index 2 of the activity's fragment list as the settings page; the cast fails if
        // that order changes.
        setting = (SettingFragment) activity.getFragments().get(2);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** About records the privacy-policy version, collect opens the new-words book. */
    @Test
    public void aboutClearsPrivacyMarkerAndCollectOpensBook() throws Exception {
        // A stored value that does not match the current policy makes both marker dots show.
        PreferenceUtil.put("PrivacyPolicy", "old");
        openSettings();
        // The marker inside MainActivity's settings tab button, checked along with the fragment's
        // own.
        View mainTag = activity.findViewById(R.id.rl_setting_btn).findViewById(R.id.viewTag);
        assertEquals(View.VISIBLE, mainTag.getVisibility());
        assertEquals(View.VISIBLE, setting.viewTag.getVisibility());

        setting.getView().findViewById(R.id.push_about).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Runs AboutActivity through setup, which stores the current privacy-policy value; the
        // pause and resume then make both markers invisible.
        Robolectric.buildActivity(AboutActivity.class, about).setup();
        controller.pause().resume();
        assertEquals(View.INVISIBLE, mainTag.getVisibility());
        assertEquals(View.INVISIBLE, setting.viewTag.getVisibility());

        idle();
        // Waits out more than a second so the collect tap is not dropped after the about tap.
        Thread.sleep(1100);
        setting.getView().findViewById(R.id.push_collect).performClick();
        assertEquals(CenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The Pro row and sheet, and the rule that the Pro purchase stays unpaid: only a completed payment makes Pro. */
    @Test
    public void proPurchaseStaysUnpaidUntilCompleted() throws Exception {
        // Removes any payment left pending by an earlier test, so the take below sees only this
        // test's.
        PendingPayment.take();
        openSettings();
        assertEquals(View.VISIBLE, setting.push_pro.getVisibility());

        setting.push_pro.performClick();
        idle();
        assertNotNull(activity.findViewById(R.id.vp_pro));
        // The Pro sheet's pager comes with four indicator dots.
        assertEquals(4, ((LinearLayout) activity.findViewById(R.id.ll_point_group)).getChildCount());

        // Waits before tapping the buy button so the tap is not dropped after the sheet opened.
        Thread.sleep(800);
        activity.findViewById(R.id.ll_pro_bottom).performClick();
        idle();
        // Payment is unavailable here: a toast shows, no dismiss view appears and isPro stays
        // false.
        assertEquals("支付暂不可用", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(R.id.ivDismiss));
        assertFalse(PreferenceUtil.getBoolean("isPro", false));
        assertEquals(View.VISIBLE, setting.push_pro.getVisibility());

        // The buy tap left its result callback pending; calling onSuccess stands for a completed
        // payment.
        PayListener.GetPayResult pending = PendingPayment.take();
        assertNotNull(pending);
        pending.onSuccess();
        idle();
        // Only now is Pro stored, the dismiss view shown and the Pro row hidden.
        assertTrue(PreferenceUtil.getBoolean("isPro", false));
        assertNotNull(activity.findViewById(R.id.ivDismiss));
        assertEquals(View.GONE, setting.push_pro.getVisibility());

        // A later visit to the tab keeps the row hidden.
        activity.findViewById(R.id.rl_home_btn).performClick();
        idle();
        activity.findViewById(R.id.rl_setting_btn).performClick();
        idle();
        assertEquals(View.GONE, setting.push_pro.getVisibility());
    }
}
