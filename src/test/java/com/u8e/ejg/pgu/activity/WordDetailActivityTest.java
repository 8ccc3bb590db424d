/*
 * Robolectric tests that open WordDetailActivity with an Intent carrying "text" and "is_search",
 * wait with TestSupport.idleUntil until the wanted page fragment is attached, and then read its
 * views by id. open builds the screen, page finds the attached fragment of a given type, text,
 * texts and grid read TextViews, and count queries the default Realm for rows of one word. setUp
 * starts the test server before each test, and tearDown idles the main looper so a click debounce
 * posted by ButterKnife cannot block the next test. The last test calls NetApi through detail
 * without any screen, checking how answers become a WordDetailModel.
 */
package com.u8e.ejg.pgu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.TestSupport;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailBoardFragment;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailDictionaryFragment;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailExplainFragment;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailHeaderIdiomFragment;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailHeaderWordFragment;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailNoDataFragment;
import com.u8e.ejg.pgu.fragment.wordDetail.WordDetailSentenceFragment;
import com.u8e.ejg.pgu.model.WordDetailModel;
import com.u8e.ejg.pgu.uitls.NetApi.NetApi;
import com.u8e.ejg.pgu.uitls.db.CollectDB;
import com.u8e.ejg.pgu.uitls.db.SearchHistoryDB;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The word detail screen, its pages and the collect star; NetApi's detail rules. */
@RunWith(RobolectricTestRunner.class)
public class WordDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every network answer in these tests comes from this server, so the expected words below
        // depend on what it serves; TestSupport.withServerDown stops it for a block.
        TestSupport.startServer();
    }

    /**
     * ButterKnife's click listener drops every click until a runnable it posts on the main looper
     * has run (a static flag, so a left-over flag blocks later tests too): idle after each click.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Also covers clicks made with plain performClick rather than click (the tab and sound
        // taps below), whose debounce runnable would otherwise still be queued.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume, but the word loads
     * asynchronously, so callers wait with TestSupport.idleUntil before reading any page.
     */
    static WordDetailActivity open(String text, boolean isSearch) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class)
                .putExtra("text", text).putExtra("is_search", isSearch);
        return Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns the first fragment of the type whose view exists and is attached to a window, or
     * null; fragments still held by the manager but off screen are skipped, so a non-null result
     * means the page is showing.
     */
    static <T extends Fragment> T page(WordDetailActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getView().isAttachedToWindow()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the
     * fragment has no view or the id is absent.
     */
    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * A child that is itself a TextView is read directly; any other child is read through its
     * R.id.title descendant, so the segment bar, the idiom header and list rows all go through
     * this one helper.
     */
    static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            out.add(((TextView) (child instanceof TextView ? child : child.findViewById(R.id.title))).getText().toString());
        }
        return out;
    }

    /**
     * A RecyclerView creates no child views until it is laid out, so a pass is forced before the
     * children are read; only rows that fit in the 1000 by 4000 box are returned.
     */
    private static List<String> grid(Fragment f, int id) {
        RecyclerView list = f.getView().findViewById(id);
        // Both specs 0 mean UNSPECIFIED with size 0, letting the list measure itself freely.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return texts(list);
    }

    /**
     * Counts rows whose "word" field equals the word, through the default Realm instance on the
     * calling thread.
     */
    private static int count(Class<? extends io.realm.RealmModel> table, String word) {
        return Realm.getDefaultInstance().where(table).equalTo("word", word).findAll().size();
    }

    // A character with is_search: word header, three tabs, idioms from search_idiom, history row.
    @Test
    public void characterShowsWordHeaderTabsIdiomsAndHistory() {
        // is_search true is what makes a history row expected at the end; the idiom test below
        // opens with false and expects none.
        WordDetailActivity a = open("山", true);
        TestSupport.idleUntil(() -> page(a, WordDetailHeaderWordFragment.class) != null);
        Fragment header = page(a, WordDetailHeaderWordFragment.class);
        assertEquals("山", text(header, R.id.word_content));
        assertEquals("部首：山", text(header, R.id.bushou));
        assertEquals("笔画3", text(header, R.id.bihua));
        ViewGroup pinyins = header.getView().findViewById(R.id.pinyin_list);
        assertEquals(1, pinyins.getChildCount());
        assertEquals("shān", ((TextView) pinyins.getChildAt(0).findViewById(R.id.pinyin)).getText().toString());
        assertEquals(Arrays.asList("释义", "词典", "练字"), texts(a.word_segment));
        assertEquals(View.GONE, a.no_data_view.getVisibility());
        // The idiom section turns visible only once its idioms have arrived, which can be after
        // the dictionary page itself is attached, so the wait checks both.
        TestSupport.idleUntil(() -> page(a, WordDetailDictionaryFragment.class) != null
                && page(a, WordDetailDictionaryFragment.class).getView().findViewById(R.id.idiom_view).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("山清水秀", "人山人海"), grid(page(a, WordDetailDictionaryFragment.class), R.id.idiom_list));
        // The history row is written asynchronously; waiting for exactly 1 also fails, by timing
        // out, if the word were stored twice.
        TestSupport.idleUntil(() -> count(SearchHistoryDB.class, "山") == 1);
    }

    // A term or idiom; its synonyms page keeps the antonyms after the sentence answer.
    @Test
    public void idiomShowsIdiomHeaderSynonymsAntonymsAndSentences() throws Exception {
        // is_search false, so the end of this test checks that no history row appears.
        WordDetailActivity a = open("人山人海", false);
        TestSupport.idleUntil(() -> page(a, WordDetailHeaderIdiomFragment.class) != null);
        // The idiom header lays out one view per character, four for this word, repeated
        // characters included.
        assertEquals(Arrays.asList("人", "山", "人", "海"), texts(page(a, WordDetailHeaderIdiomFragment.class).getView().findViewById(R.id.title_layout)));
        assertEquals(Arrays.asList("释义", "近反义词", "造句"), texts(a.word_segment));
        // wordDetailModel is private, so it is read by reflection; the wait ends once the sentence
        // list is non-empty, meaning the sentence answer has been merged.
        java.lang.reflect.Field model = WordDetailActivity.class.getDeclaredField("wordDetailModel");
        model.setAccessible(true);
        TestSupport.idleUntil(() -> {
            try {
                return ((WordDetailModel) model.get(a)).getJuzi_array().size() > 0;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // For a term the dictionary page carries the synonyms under the 近义词 title, and its idiom
        // section holds the antonyms.
        Fragment synonyms = page(a, WordDetailDictionaryFragment.class);
        assertEquals("近义词", text(synonyms, R.id.top_title));
        assertEquals(Arrays.asList("摩肩接踵", "熙熙攘攘"), grid(synonyms, R.id.dictionary_list));
        assertEquals(View.VISIBLE, synonyms.getView().findViewById(R.id.idiom_view).getVisibility());
        assertEquals(Arrays.asList("寥寥无几", "荒无人烟"), grid(synonyms, R.id.idiom_list));

        // The third segment is the sentence page for a term; its debounce runnable is cleared by
        // tearDown.
        a.word_segment.getChildAt(2).performClick();
        TestSupport.idleUntil(() -> page(a, WordDetailSentenceFragment.class) != null);
        // Each row's title joins the word and its sentence with 「；」; one sentence gives one row.
        List<String> rows = grid(page(a, WordDetailSentenceFragment.class), R.id.recycle_list);
        assertEquals(Arrays.asList("人山人海；国庆节那天，广场上人山人海，热闹极了。"), rows);
        // Gives any background history write time to land and run its posts, so the zero count
        // below is not just early.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, Realm.getDefaultInstance().where(SearchHistoryDB.class).findAll().size());
    }

    // Unknown word -> no-data view; server down -> network view, whose button retries.
    @Test
    public void unknownWordAndNetworkFailureViews() throws Exception {
        // An unknown word shows the no-data view while the network view stays hidden, so the two
        // failures stay apart.
        WordDetailActivity unknown = open("无此词", false);
        TestSupport.idleUntil(() -> unknown.no_data_view.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unknown.netword_view.getVisibility());

        // A one-slot array so the lambda can hand the activity out of the server-down block.
        WordDetailActivity[] a = new WordDetailActivity[1];
        TestSupport.withServerDown(() -> {
            a[0] = open("山", false);
            TestSupport.idleUntil(() -> a[0].netword_view.getVisibility() == View.VISIBLE);
        });
        // No header is attached while the load has failed.
        assertNull(page(a[0], WordDetailHeaderWordFragment.class));
        // The server is up again here, so the retry button's reload succeeds and the network view
        // hides.
        click(a[0].findViewById(R.id.netword_btn));
        TestSupport.idleUntil(() -> page(a[0], WordDetailHeaderWordFragment.class) != null);
        assertEquals(View.GONE, a[0].netword_view.getVisibility());
    }

    // Re-created by the system (rotation, process restore) while a header and the sentence page's
    // no-data text show: the screen loads its word again.
    @Test
    public void recreatedScreenLoadsAgain() {
        for (String word : new String[] {"山", "月光"}) {
            // No is_search extra is put on this Intent.
            ActivityController<WordDetailActivity> controller = Robolectric.buildActivity(WordDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class).putExtra("text", word)).setup();
            WordDetailActivity a = controller.get();
            // Three segment children mean the tabs for the word are built.
            TestSupport.idleUntil(() -> a.header_view.getChildCount() > 0 && a.word_segment.getChildCount() == 3);
            if (word.equals("月光")) {
                // The third tab here is sentences; the server has none for 月光, so the no-data
                // fragment shows its text.
                click(a.word_segment.getChildAt(2));
                TestSupport.idleUntil(() -> page(a, WordDetailNoDataFragment.class) != null);
                assertEquals("抱歉，暂未收录造句", text(page(a, WordDetailNoDataFragment.class), R.id.title));
            }
            // recreate destroys the activity and builds a new one from saved state;
            // controller.get() then returns the new instance, which is why the wait below uses it
            // and not a.
            controller.recreate();
            Class<? extends Fragment> header = word.equals("山") ? WordDetailHeaderWordFragment.class : WordDetailHeaderIdiomFragment.class;
            TestSupport.idleUntil(() -> page(controller.get(), header) != null && controller.get().word_segment.getChildCount() == 3);
        }
    }

    // The pages: explain (FindUtil colours), dictionary (zuci), board (pen count 1..5, clear, model
    // character), header sound button.
    @Test
    public void characterPagesAndSound() throws Exception {
        // The URL the sound button is expected to load; addMediaInfo registers it with a 50 ms
        // duration and no preparation delay so the shadow player can prepare it.
        String url = System.getProperty("dict.server.url") + "audio/shan1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(50, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every created player's shadow is collected so the last one can be checked after the tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        WordDetailActivity a = open("山", false);
        TestSupport.idleUntil(() -> page(a, WordDetailDictionaryFragment.class) != null
                && page(a, WordDetailDictionaryFragment.class).getView().findViewById(R.id.idiom_view).getVisibility() == View.VISIBLE);

        Fragment explain = page(a, WordDetailExplainFragment.class);
        // The basic text puts the pinyin in brackets, then a blank line, then one meaning per
        // line, each ending in a newline.
        assertEquals("[shān]\n\n地面上由土石构成的高耸的部分。\n形状像山的东西。\n",
                ((ExpandableTextView) explain.getView().findViewById(R.id.basic_text_view)).getText().toString());
        // Every ForegroundColorSpan in the detail text must use this colour and cover exactly one
        // bracketed 【…】 term; the spans are listed in the order getSpans returns them.
        Spanned detail = (Spanned) ((ExpandableTextView) explain.getView().findViewById(R.id.detail_text_view)).getText();
        List<String> coloured = new ArrayList<>();
        for (ForegroundColorSpan span : detail.getSpans(0, detail.length(), ForegroundColorSpan.class)) {
            assertEquals(Color.parseColor("#ff511402"), span.getForegroundColor());
            coloured.add(detail.subSequence(detail.getSpanStart(span), detail.getSpanEnd(span)).toString());
        }
        assertEquals(Arrays.asList("【大山】", "【山水】", "【火山】", "【山口】", "【火山口】"), coloured);
        // The same terms, without brackets, fill the dictionary page's list.
        assertEquals(Arrays.asList("大山", "山水", "火山", "山口", "火山口"), grid(page(a, WordDetailDictionaryFragment.class), R.id.dictionary_list));

        // For a character the third tab is the writing board.
        a.word_segment.getChildAt(2).performClick();
        TestSupport.idleUntil(() -> page(a, WordDetailBoardFragment.class) != null);
        View board = page(a, WordDetailBoardFragment.class).getView();
        TextView num = board.findViewById(R.id.num_text_view);
        // The pen count starts at 2 and is bounded: two decrements give 2→1→1, and six increments
        // from 1 stop at 5.
        assertEquals("2", num.getText().toString());
        click(board.findViewById(R.id.jian_btn));
        click(board.findViewById(R.id.jian_btn));
        assertEquals("1", num.getText().toString());
        for (int i = 0; i < 6; i++) {
            click(board.findViewById(R.id.jia_btn));
        }
        assertEquals("5", num.getText().toString());

        View pad = board.findViewById(R.id.board_view);
        long t = SystemClock.uptimeMillis();
        // Both events share one timestamp; only the down position (10,10) and up position (60,60)
        // differ.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 60, 0));
        assertTrue(inked(pad));
        // Clearing must empty the recorded strokes.
        click(board.findViewById(R.id.clear_btn));
        assertFalse(inked(pad));

        TextView model = board.findViewById(R.id.board_title_lab);
        assertEquals("山", model.getText().toString());
        // look_btn toggles the model character: one tap hides it, the next shows it again.
        click(board.findViewById(R.id.look_btn));
        assertEquals(View.GONE, model.getVisibility());
        click(board.findViewById(R.id.look_btn));
        assertEquals(View.VISIBLE, model.getVisibility());

        ViewGroup pinyins = page(a, WordDetailHeaderWordFragment.class).getView().findViewById(R.id.pinyin_list);
        // This tap starts a player from the shadow registry set up at the top of this test.
        pinyins.getChildAt(0).findViewById(R.id.sound_img).performClick();
        // The newest player, the one made by this tap, must hold the pinyin's audio URL.
        assertEquals(DataSource.toDataSource(url), players.get(players.size() - 1).getDataSource());
    }

    // The strokes FreeDrawView keeps (the default legacy graphics draw no pixels to look at).
    private static boolean inked(View pad) throws Exception {
        // getDeclaredField only sees fields declared by the pad's own class, not by its
        // superclasses, so it throws NoSuchFieldException if "paths" is not declared there.
        java.lang.reflect.Field paths = pad.getClass().getDeclaredField("paths");
        paths.setAccessible(true);
        return !((List<?>) paths.get(pad)).isEmpty();
    }

    // The star adds a CollectDB row, a second tap removes it.
    @Test
    public void collectAddsAndRemoves() throws Exception {
        WordDetailActivity a = open("山", false);
        TestSupport.idleUntil(() -> page(a, WordDetailHeaderWordFragment.class) != null);
        // Lets background work started by the load finish and its posts run before the star is
        // tapped.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(a.collect);
        assertEquals(1, count(CollectDB.class, "山"));
        assertEquals("已加入生词本", ShadowToast.getTextOfLatestToast());
        // The drawable's source resource id tells the starred state from the plain one.
        assertEquals(R.drawable.ciyu_collect_click, shadowOf(a.collect.getDrawable()).getCreatedFromResId());
        Thread.sleep(1100);
        click(a.collect);
        assertEquals(0, count(CollectDB.class, "山"));
        assertEquals("移除生字", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ciyu_collect_nomal, shadowOf(a.collect.getDrawable()).getCreatedFromResId());
    }

    /**
     * Runs a real NetApi lookup and returns the model; the callback gets the model and a success
     * flag, and got[1] stays null until it runs, which is what the wait polls.
     */
    public static WordDetailModel detail(String word) {
        Object[] got = new Object[2];
        new NetApi().get_word_detail(word, RuntimeEnvironment.getApplication(), (m, ok) -> {
            got[0] = m;
            got[1] = ok;
        });
        TestSupport.idleUntil(() -> got[1] != null);
        // An unknown word still answers with success true and a null model, which is why the
        // assertNull for it below can pass through here.
        assertEquals(true, got[1]);
        return (WordDetailModel) got[0];
    }

    /**
     * Takes the first name of each zuci entry of the first ret_array element; it throws if that
     * list is empty.
     */
    private static List<String> zuci(WordDetailModel m) {
        List<String> out = new ArrayList<>();
        for (WordDetailModel.RetArrayBeanX.ZuciArrayBean.RetArrayBean r : m.getRet_array().get(0).getZuci_array().getRet_array()) {
            out.add(r.getName().get(0));
        }
        return out;
    }

    // NetApi: zuci over 4 characters dropped for a character; synonyms/antonyms (at most 4
    // characters) for a term; idioms from excel_ret before normal_ret; "but was" answered as no hits.
    @Test
    public void netApiDetailRules() throws Exception {
        // For 日 only 日月 survives; longer zuci are dropped.
        assertEquals(Arrays.asList("日月"), zuci(detail("日")));
        WordDetailModel term = detail("木已成舟");
        // For a term the zuci list holds its synonyms.
        assertEquals(Arrays.asList("覆水难收"), zuci(term));
        // A looked-up model, lists built by NetApi included, can go in an Intent as Serializable.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(term);
        assertEquals(Arrays.asList("寥寥无几", "荒无人烟"), detail("人山人海").getIdiom_array());
        // The unknown word comes back as a null model, not a failure.
        assertNull(detail("无此词"));

        Object[] got = new Object[2];
        // get_word_idiom takes a model from detail and answers with its idiom list filled.
        new NetApi().get_word_idiom(detail("山"), RuntimeEnvironment.getApplication(), (m, ok) -> {
            got[0] = m;
            got[1] = ok;
        });
        TestSupport.idleUntil(() -> got[1] != null);
        assertEquals(Arrays.asList("山清水秀", "人山人海"), ((WordDetailModel) got[0]).getIdiom_array());
        // A model returned by the idiom call must be Serializable as well.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(got[0]);

        // An empty key is answered once, as a failure, with no request.
        List<Boolean> answers = new ArrayList<>();
        new NetApi().get_word_detail("", RuntimeEnvironment.getApplication(), (m, ok) -> answers.add(ok));
        // Gives a second, late answer time to arrive; the list must still hold exactly one false.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false), answers);
    }
}
