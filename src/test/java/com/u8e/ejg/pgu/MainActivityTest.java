/*
 * Robolectric tests of the main screen and of app start-up. They drive MainActivity and App
 * directly: switching tabs and exiting on a double back press, the OCR camera returning text that
 * opens word detail, and the OAID result that gets stored. Preferences can carry values from one
 * test to the next in the same JVM, and the OAID test clears its own key to deal with that.
 */
package com.u8e.ejg.pgu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.utilcode.util.SPStaticUtils;
import com.u8e.ejg.pgu.activity.WordDetailActivity;
import com.u8e.ejg.pgu.app.App;
import com.u8e.ejg.pgu.base.BaseFragment;
import com.u8e.ejg.pgu.fragment.CenterFragment;
import com.u8e.ejg.pgu.fragment.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test has the server whatever order JUnit runs them in.
        TestSupport.startServer();
    }

    /** Three tabs, no Pro dialog while unpaid, markers hidden, back twice within 1 s exits. */
    @Test
    public void launchShowsTabsAndBackTwiceExits() {
        // setup() takes the activity through create, start, resume and visible, so the fragments
        // are attached before the checks.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        List<Fragment> tabs = activity.getFragments();
        assertTrue(tabs.get(0).isVisible());
        assertTrue(activity.tabbar_home_btn.isChecked());
        assertNull(activity.findViewById(R.id.ivDismiss));
        assertFalse(PreferenceUtil.getBoolean("isPro", false));
        // The stand-in config's PrivacyPolicy is "", as is the stored one; no update is offered.
        assertEquals(View.INVISIBLE, activity.viewTag.getVisibility());
        assertEquals(View.INVISIBLE, activity.iv_new_update.getVisibility());

        activity.findViewById(R.id.rl_center_btn).performClick();
        // Idling runs the fragment change posted by the click before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.get(1) instanceof CenterFragment);
        assertTrue(tabs.get(1).isVisible());
        assertTrue(tabs.get(0).isHidden());
        assertTrue(activity.tabbar_center_btn.isChecked());

        activity.findViewById(R.id.rl_setting_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.get(2) instanceof SettingFragment);
        assertTrue(tabs.get(2).isVisible());
        assertTrue(tabs.get(1).isHidden());
        assertTrue(activity.tabbar_setting_btn.isChecked());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast's text is read through the platform's standard message id.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.toast_exist_app), toast.getText().toString());
        assertFalse(activity.isFinishing());
        // No time passes between the two presses, so the second one falls inside the exit window.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The Realm instances of the screen and of its tabs are closed with them.
        controller.destroy();
        assertTrue(activity.realm.isClosed());
        for (Fragment tab : tabs) {
            // Each tab is cast to BaseFragment to reach its realm; a tab of another type would
            // fail the test here.
            assertTrue(((BaseFragment) tab).realm.isClosed());
        }
    }

    /** The camera button opens the OCR camera; its RESULT_OK text opens word detail. */
    @Test
    public void cameraTextOpensWordDetail() {
        // CAMERA is granted in advance, so the click needs no permission request before starting
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.input_photo).performClick();
        // The camera has to be started for a result, or receiveResult below would have nothing to
        // answer.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());

        CameraActivity cameraActivity = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup().get();
        // The camera activity's first content child is a form: a text field at index 0 and a
        // confirm button at index 1. The test depends on that order.
        ViewGroup form = (ViewGroup) ((ViewGroup) cameraActivity.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("山");
        form.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cameraActivity).getResultCode());

        // Delivers the camera's result intent back to the activity under the request it started
        // with.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(cameraActivity).getResultIntent());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("山", detail.getStringExtra("text"));
        assertTrue(detail.getBooleanExtra("is_search", false));
    }

    /** App.onCreate looks up the OAID once: "error" is stored when none is offered, a stored id is kept. */
    @Test
    public void startupStoresOaidOrError() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Idling runs the work App.onCreate posted. With no OAID on offer, that work stores
        // "error".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.isInit);
        assertEquals("error", SPStaticUtils.getString("oaid_", ""));

        // SPStaticUtils keeps its values between tests in one JVM, so the lookup is run again here.
        SPStaticUtils.remove("oaid_");
        // isInit is cleared so the test can watch it being set again.
        app.isInit = false;
        app.initOaidAndDaHangHai();
        // "error" is already stored before idling, but isInit only becomes true after the looper
        // runs.
        assertEquals("error", SPStaticUtils.getString("oaid_", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.isInit);

        // With an id already stored, the lookup keeps it, and isInit is true without any idling.
        SPStaticUtils.put("oaid_", "id-1");
        app.isInit = false;
        app.initOaidAndDaHangHai();
        assertTrue(app.isInit);
        assertEquals("id-1", SPStaticUtils.getString("oaid_", ""));
    }
}
