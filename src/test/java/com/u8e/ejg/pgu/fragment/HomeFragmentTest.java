/*
 * Robolectric tests of HomeFragment's recommended-word card inside MainActivity. The card shows
 * the word as one TextView per character in title_layout, which card joins back into a string,
 * with its pinyin and description beside it. Tapping a character opens WordDetailActivity, the
 * voice button plays audio from the test server, and the reload button steps through a paged word
 * list, fetching the next page near the end and wrapping around once paging stops. clickLater
 * waits out real time and drains the looper before every reload tap.
 */
package com.u8e.ejg.pgu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.u8e.ejg.pgu.MainActivity;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.TestSupport;
import com.u8e.ejg.pgu.activity.CenterActivity;
import com.u8e.ejg.pgu.activity.WordDetailActivity;
import com.u8e.ejg.pgu.uitls.db.CollectDB;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static String card(MainActivity activity) {
        // Joins the character views in order; it gives an empty string while no card is shown.
        ViewGroup word = activity.findViewById(R.id.title_layout);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < word.getChildCount(); i++) {
            text.append(((TextView) word.getChildAt(i)).getText());
        }
        return text.toString();
    }

    // Past HomeFragment's one-second window and ButterKnife's one-frame debounce.
    private static void clickLater(View view) throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static String pinyin(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.recommend_pinyin)).getText().toString();
    }

    // The card, tapping the word, the voice, and "next" up to the page loaded near the end.
    @Test
    public void recommendedWordCard() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup word = activity.findViewById(R.id.title_layout);
        TestSupport.idleUntil(() -> word.getChildCount() > 0);
        // One view per character: four for 山清水秀.
        assertEquals(4, word.getChildCount());
        assertEquals("山清水秀", card(activity));
        assertEquals("shān qīng shuǐ xiù", pinyin(activity));
        assertEquals("山水秀丽，形容风景优美。", ((TextView) activity.findViewById(R.id.recommend_desc)).getText().toString());

        // Tapping any one character, here the third, opens the detail screen for the whole word.
        word.getChildAt(2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("山清水秀", detail.getStringExtra("text"));

        // The URL the voice button is expected to load; registering it lets the shadow player
        // prepare it.
        String tts = System.getProperty("dict.server.url") + "audio/shan1qing1shui3xiu4.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tts), new ShadowMediaPlayer.MediaInfo(50, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        activity.findViewById(R.id.recommend_voice).performClick();
        // STARTED means the player was prepared and started, not just created.
        TestSupport.idleUntil(() -> player[0] != null && shadowOf(player[0]).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(tts), shadowOf(player[0]).getDataSource());

        clickLater(activity.findViewById(R.id.recommend_reload));
        // The first reload moves one word ahead in the loaded page.
        assertEquals("天空", card(activity));
        assertEquals("tiān kōng", pinyin(activity));
        // Index 2 of 5 is within 3 of the end: the card waits for the second page.
        clickLater(activity.findViewById(R.id.recommend_reload));
        // While the next page is loading the card holds no character views.
        assertEquals("", card(activity));
        TestSupport.idleUntil(() -> word.getChildCount() > 0);
        assertEquals("人山人海", card(activity));

        // The third page is empty: paging stops, the last words show, then "next" wraps around.
        for (String next : new String[] {"火山", "日新月异", "大人", "口是心非", "山水", "木已成舟", "日月", "山清水秀"}) {
            clickLater(activity.findViewById(R.id.recommend_reload));
            TestSupport.idleUntil(() -> word.getChildCount() > 0);
            assertEquals(next, card(activity));
        }
    }

    @Test
    public void networkErrorViewAndRetry() throws Exception {
        // A one-slot array so the lambda can hand the activity out of the server-down block.
        MainActivity[] activity = new MainActivity[1];
        TestSupport.withServerDown(() -> {
            activity[0] = Robolectric.setupActivity(MainActivity.class);
            View error = activity[0].findViewById(R.id.netword_view);
            TestSupport.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        });
        // No card is built while the first load has failed.
        assertEquals("", card(activity[0]));

        // The server is back up, so the retry fills the card and hides the error view.
        activity[0].findViewById(R.id.netword_btn).performClick();
        TestSupport.idleUntil(() -> !card(activity[0]).isEmpty());
        assertEquals(View.GONE, activity[0].findViewById(R.id.netword_view).getVisibility());
        assertFalse(pinyin(activity[0]).isEmpty());

        // "next" past the five loaded words while the next pages fail, then a tap on the card.
        TestSupport.withServerDown(() -> {
            try {
                for (int i = 0; i < 5; i++) {
                    clickLater(activity[0].findViewById(R.id.recommend_reload));
                }
                clickLater(activity[0].findViewById(R.id.recomment_view));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // Neither the reloads nor the card tap with the server down queued any Intent.
        assertNull(shadowOf(activity[0]).getNextStartedActivity());
    }

    // The home screen's new-words button shows only while CollectDB has rows.
    @Test
    public void newWordsButtonFollowsCollectRows() throws Exception {
        // The controller is kept so the activity can be paused and resumed after the row is
        // inserted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View button = controller.get().findViewById(R.id.new_words_btn);
        assertEquals(View.GONE, button.getVisibility());

        // The row is written straight into the default Realm, the same store the button checks.
        CollectDB row = new CollectDB();
        row.setType("word");
        row.setWord("山");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(row);
        realm.commitTransaction();
        // The button's visibility is checked again on resume, so pausing and resuming is enough to
        // show it.
        controller.pause().resume();
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Lets ButterKnife's click debounce (a static flag) reopen before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CenterActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
