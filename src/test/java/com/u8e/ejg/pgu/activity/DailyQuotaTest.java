/*
 * Opens WordDetailActivity through WordDetailActivityTest.open and watches for the quota dialog,
 * found by its close button and a title starting with "今日". Three distinct words load without a
 * dialog. The fourth shows the last-chance dialog and loads once it is closed. The fifth shows the
 * exhausted dialog, whose Pro sheet has four pages, and closing that dialog finishes the activity.
 * The quota lives in the preferences "date", "current_word" (the words of the day,
 * comma-separated) and "isPro". tearDown runs the looper so that work posted by the last clicks
 * ends before the next test.
 */
package com.u8e.ejg.pgu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.TestSupport;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailHeaderWordFragment;
import com.u8e.ejg.pgu.uitls.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Three free words a day for non-Pro users, the last-chance dialog, then the Pro dialog. */
@RunWith(RobolectricTestRunner.class)
public class DailyQuotaTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that no dialog came up, then waits, failing after ten seconds, until the header word
     * fragment is shown.
     */
    private static WordDetailActivity openLoaded(String word) {
        WordDetailActivity a = WordDetailActivityTest.open(word, false);
        assertNull(dialog(a));
        TestSupport.idleUntil(() -> WordDetailActivityTest.page(a, WordDetailHeaderWordFragment.class) != null);
        return a;
    }

    /** The title of the quota dialog shown, or null. */
    private static String dialog(WordDetailActivity a) {
        // No close button means no dialog, so null is returned; a dialog without a "今日" title
        // returns "".
        View close = a.findViewById(R.id.iv_data_error_close);
        if (close == null) {
            return null;
        }
        ViewGroup content = (ViewGroup) close.getParent();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TextView && ((TextView) content.getChildAt(i)).getText().toString().startsWith("今日")) {
                return ((TextView) content.getChildAt(i)).getText().toString();
            }
        }
        return "";
    }

    @Test
    public void threeFreeWordsThenLastChanceThenBlocked() {
        openLoaded("山");
        openLoaded("水");
        openLoaded("大");

        // 人 is the fourth distinct word of the day, so the last-chance dialog appears, and closing
        // it lets the page load.
        WordDetailActivity fourth = WordDetailActivityTest.open("人", false);
        assertEquals("今日最后一次免费查询", dialog(fourth));
        fourth.findViewById(R.id.iv_data_error_close).performClick();
        TestSupport.idleUntil(() -> WordDetailActivityTest.page(fourth, WordDetailHeaderWordFragment.class) != null);

        WordDetailActivity fifth = WordDetailActivityTest.open("天", false);
        assertEquals("今日免费次数已用完", dialog(fifth));
        // The exhausted dialog's button opens the Pro sheet, whose pager has four pages and one
        // dot per page.
        fifth.findViewById(R.id.btn_get_pro).performClick();
        ViewPager sheet = fifth.findViewById(R.id.vp_pro);
        assertNotNull(sheet);
        assertEquals(4, sheet.getAdapter().getCount());
        assertEquals(4, ((ViewGroup) fifth.findViewById(R.id.ll_point_group)).getChildCount());
        sheet.setCurrentItem(3);
        // With payment unavailable, the bottom button only shows a toast, and isPro stays false.
        fifth.findViewById(R.id.ll_pro_bottom).performClick();
        assertEquals("支付暂不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtil.getBoolean("isPro", false));
        // Opened again after page 4, the new sheet's dots follow its own pages from the first.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        fifth.findViewById(R.id.btn_get_pro).performClick();
        ((ViewPager) fifth.findViewById(R.id.vp_pro)).setCurrentItem(1);
        ViewGroup dots = fifth.findViewById(R.id.ll_point_group);
        // Only the dot of the current page, 1, is enabled.
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 1, dots.getChildAt(i).isEnabled());
        }
        // Back from the sheet returns to the exhausted dialog. Closing that dialog finishes the
        // activity without loading the header.
        fifth.findViewById(R.id.iv_pro_back).performClick();
        assertEquals("今日免费次数已用完", dialog(fifth));
        fifth.findViewById(R.id.iv_data_error_close).performClick();
        assertTrue(fifth.isFinishing());
        assertNull(WordDetailActivityTest.page(fifth, WordDetailHeaderWordFragment.class));

        // 山 is already among today's words, so opening it again loads with no dialog although the
        // quota is spent.
        openLoaded("山");
    }

    @Test
    public void proSkipsTheQuotaAndANewDayStartsAgain() {
        // Today's date in the format CommonUtil writes, with four words already used today.
        String today = CommonUtil.getDateToString(System.currentTimeMillis());
        PreferenceUtil.put("date", today);
        PreferenceUtil.put("current_word", "山,水,大,人");
        PreferenceUtil.put("isPro", true);
        // With isPro set, 天 loads, and current_word is left unchanged.
        openLoaded("天");
        assertEquals("山,水,大,人", PreferenceUtil.getString("current_word", ""));

        PreferenceUtil.put("isPro", false);
        // A stored date other than today starts a new day: current_word becomes just the new word,
        // and date becomes today.
        PreferenceUtil.put("date", "2000-01-01");
        openLoaded("日");
        assertEquals("日", PreferenceUtil.getString("current_word", ""));
        assertEquals(today, PreferenceUtil.getString("date", ""));
    }
}
