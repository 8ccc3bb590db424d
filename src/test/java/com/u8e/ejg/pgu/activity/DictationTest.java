/*
 * Tests DictationDetailListActivity for the lesson 天地人 and the DictationDetailActivity it starts
 * for a result. The list loads from the server, and switch_button swaps characters for terms.
 * tingxie_btn opens a settings layer whose btn_star starts the dictation, with the loaded model in
 * the serializable "model" extra. A ShadowMediaPlayer media-info provider records every clip and
 * gives each a 100 ms duration, so stepping the looper clock drives the dictation page by page.
 * The dictation returns RESULT_OK with is_end "true" when it runs out, and RESULT_CANCELED when it
 * is left through the confirm layer.
 */
package com.u8e.ejg.pgu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.TestSupport;
import com.u8e.ejg.pgu.model.DictationDetailModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The dictation list of a lesson and the dictation itself.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** The list of the lesson 天地人 (人教版, first grade) as CenterFragment opens it. */
    private static DictationDetailListActivity startList(String type) {
        // "value", "cate" and "grade" pick the lesson; "type" picks characters ("word") or terms.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("title", "第1课 天地人").putExtra("value", "1")
                .putExtra("cate", "renjiao").putExtra("grade", "1").putExtra("type", type);
        return Robolectric.buildActivity(DictationDetailListActivity.class, intent).setup().get();
    }

    private static String cell(RecyclerView grid, int position) {
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        // The title and pinyin are joined with no space: "天" and "[tiān]" give "天[tiān]".
        return ((TextView) cell.findViewById(R.id.title_text)).getText() + ""
                + ((TextView) cell.findViewById(R.id.pinyin_text)).getText();
    }

    /** The newest AnyLayer, laid over the activity's content. */
    private static View topLayer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on each new layer being added as the last child of the content view.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static Intent startDictation(DictationDetailListActivity list) {
        list.findViewById(R.id.tingxie_btn).performClick();
        list.findViewById(R.id.btn_star).performClick();
        // Opens the settings layer, starts the dictation and returns the intent given to
        // startActivityForResult.
        return shadowOf(list).getNextStartedActivityForResult().intent;
    }

    @Test
    public void listLoadsSwitchesAndStartsDictation() throws Exception {
        DictationDetailListActivity list = startList("word");
        RecyclerView grid = list.findViewById(R.id.list_view);
        // 地 has no meanings in the server's answer and is dropped.
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 2 && grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals("天[tiān]", cell(grid, 0));
        assertEquals("人[rén]", cell(grid, 1));

        // Switching to terms reloads the grid with three rows, the first being 天空.
        list.findViewById(R.id.switch_button).performClick();
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(0) != null
                && cell(grid, 0).equals("天空[tiān kōng]"));

        list.findViewById(R.id.tingxie_btn).performClick();
        // The settings text counts the three terms, each read twice.
        assertEquals("本次生词数3个，每个词读2遍", ((TextView) list.findViewById(R.id.desc_text)).getText().toString());
        list.findViewById(R.id.btn_star).performClick();
        Intent dictation = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(DictationDetailActivity.class.getName(), dictation.getComponent().getClassName());
        assertEquals("第1课 天地人", dictation.getStringExtra("title"));
        assertEquals(3, ((DictationDetailModel) dictation.getSerializableExtra("model")).getRet_array().size());

        // Feeds the dictation's end result back to the list, which lays the end layer over it.
        shadowOf(list).receiveResult(dictation, Activity.RESULT_OK, new Intent().putExtra("is_end", "true"));
        assertEquals("本次听写已结束", ((TextView) topLayer(list).findViewById(R.id.title_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // A cell bound again, to a word whose meaning has no pinyin, shows no pinyin.
        Field loaded = DictationDetailListActivity.class.getDeclaredField("dictationDetailModel");
        loaded.setAccessible(true);
        ((DictationDetailModel) loaded.get(list)).getRet_array().get(1).getMean_list().get(0).getPinyin().clear();
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        // Binds row 0's holder to position 1, 大人, directly, without notifying the adapter.
        grid.getAdapter().bindViewHolder(grid.getChildViewHolder(cell), 1);
        assertEquals("大人", ((TextView) cell.findViewById(R.id.title_text)).getText().toString());
        assertEquals("", ((TextView) cell.findViewById(R.id.pinyin_text)).getText().toString());
    }

    @Test
    public void failedListShowsNoData() throws Exception {
        // withServerDown stops the server, then starts it again on the same port once the lambda
        // ends, even if the lambda fails.
        TestSupport.withServerDown(() -> {
            DictationDetailListActivity list = startList("word");
            View noData = list.findViewById(R.id.no_data_view);
            TestSupport.idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        });
    }

    @Test
    public void dictationPlaysEachPageThenEnds() {
        DictationDetailListActivity list = startList("word");
        RecyclerView grid = list.findViewById(R.id.list_view);
        // Two characters, 天 and 人, once 地 is dropped.
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        Intent intent = startDictation(list);
        DictationDetailModel model = (DictationDetailModel) intent.getSerializableExtra("model");
        List<DataSource> played = new ArrayList<>();
        // Every data source the players receive is recorded in order. Each clip lasts 100 ms and
        // prepares with no delay, so the clips end quickly in looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });

        DictationDetailActivity dictation = Robolectric.buildActivity(DictationDetailActivity.class, intent).setup().get();
        TextView page = dictation.findViewById(R.id.current_identification);
        assertEquals("1/2", page.getText().toString());
        assertEquals("第1课 天地人", ((TextView) dictation.findViewById(R.id.title_text)).getText().toString());
        // 天: itself and its one term (天空), twice; 人: itself and two terms (大人, 人口), twice.
        for (int i = 0; i < 60 && page.getText().toString().equals("1/2"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(played.size() <= 4);
        }
        assertEquals("2/2", page.getText().toString());
        assertEquals(4, played.size());
        // The first clip is the first tone_py of 天's first meaning. The third clip repeats it
        // because the second round starts again from the character.
        assertEquals(DataSource.toDataSource(model.getRet_array().get(0).getMean_list().get(0).getTone_py().get(0)), played.get(0));
        assertEquals(played.get(0), played.get(2));
        for (int i = 0; i < 60 && !dictation.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Four clips from page one plus six from page two.
        assertEquals(10, played.size());
        assertEquals(DataSource.toDataSource(model.getRet_array().get(1).getMean_list().get(0).getTone_py().get(0)), played.get(4));
        // A dictation that runs to its end returns RESULT_OK with is_end "true", the result the
        // list handles.
        assertEquals(Activity.RESULT_OK, shadowOf(dictation).getResultCode());
        assertEquals("true", shadowOf(dictation).getResultIntent().getStringExtra("is_end"));
    }

    @Test
    public void leaveAsksFirst() {
        DictationDetailListActivity list = startList("word");
        RecyclerView grid = list.findViewById(R.id.list_view);
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Intent intent = startDictation(list);
        DictationDetailActivity dictation = Robolectric.buildActivity(DictationDetailActivity.class, intent).setup().get();

        // pop_icon opens a confirm layer with sure and cancle buttons.
        dictation.findViewById(R.id.pop_icon).performClick();
        assertEquals(View.VISIBLE, topLayer(dictation).findViewById(R.id.sure).getVisibility());
        dictation.findViewById(R.id.cancle).performClick();
        // One second of looper time lets the cancelled layer be removed, after which cancle is no
        // longer found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(dictation.findViewById(R.id.cancle));
        assertFalse(dictation.isFinishing());

        dictation.findViewById(R.id.pop_icon).performClick();
        dictation.findViewById(R.id.sure).performClick();
        assertTrue(dictation.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dictation).getResultCode());
        // Lets ButterKnife's click debouncer (static) re-enable clicks before the next test.
        shadowOf(Looper.getMainLooper()).idle();

        // Destroyed (a rotation, say) before its first clip: no player is made after that.
        ActivityController<DictationDetailActivity> gone = Robolectric.buildActivity(DictationDetailActivity.class, intent).setup();
        List<MediaPlayer> made = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(player));
        gone.destroy();
        // Three seconds of looper time cover any delayed start of the first clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(made.isEmpty());
    }
}
