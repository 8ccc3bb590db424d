/*
 * Starts QueryActivity with an int "type" extra (1 pinyin, 2 radical, 3 strokes), waits for the
 * assets to be parsed, and reads the two QMUIStickySectionLayout lists: left_list, the index, and
 * content_list, the grid. grid() walks the grid's adapter positions and treats a negative item
 * index as a section header. A header is written as "header:", with " | " before every header but
 * the first, and each item is added after a space. The tests check the pinyin, radical and stroke
 * modes, a cell opening WordDetailActivity, and a left entry selecting its section.
 */
package com.u8e.ejg.pgu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueryActivityTest {

    private static QueryActivity start(int type) {
        Intent intent = new Intent().putExtra("type", type);
        QueryActivity activity = Robolectric.buildActivity(QueryActivity.class, intent).setup().get();
        // The assets are parsed on a thread that posts the adapters back with runOnUiThread.
        TestSupport.idleUntil(() -> activity.content_list_adapter != null);
        // One more idle lets the lists lay out the posted adapters so that view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View cell(QueryActivity activity, int list, int position) {
        RecyclerView view = ((QMUIStickySectionLayout) activity.findViewById(list)).getRecyclerView();
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(QueryActivity activity, int list, int position, int id) {
        return ((TextView) cell(activity, list, position).findViewById(id)).getText().toString();
    }

    /** The right grid as "header: characters | header: characters". */
    private static String grid(QueryActivity activity) {
        StringBuilder out = new StringBuilder();
        RecyclerView view = ((QMUIStickySectionLayout) activity.findViewById(R.id.content_list)).getRecyclerView();
        // For example, header dā, item 搭, then header dá give "dā: 搭 | dá:", and the next item
        // adds " 答".
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            if (activity.content_list_adapter.getItemIndex(i) < 0) {
                out.append(out.length() > 0 ? " | " : "").append(text(activity, R.id.content_list, i, R.id.title)).append(":");
            } else {
                out.append(' ').append(text(activity, R.id.content_list, i, R.id.title));
            }
        }
        return out.toString();
    }

    // Pinyin query, left index and right grid; a character opens word detail.
    @Test
    public void pinyinQueryOpensCharacter() {
        QueryActivity activity = start(1);
        assertEquals("拼音查找", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("D", text(activity, R.id.left_list, 0, R.id.title));
        assertEquals("da", text(activity, R.id.left_list, 1, R.id.title));
        assertEquals("dā: 搭 | dá: 答 达 | dǎ: 打 | dà: 大", grid(activity));

        // Grid position 3 is 答: 0 is header dā, 1 is 搭, 2 is header dá.
        cell(activity, R.id.content_list, 3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("答", intent.getStringExtra("text"));
        assertFalse(intent.getBooleanExtra("is_search", true));
    }

    // Radicals: "w" strings are character + pinyin, headers get "画". Strokes: "p" is the
    // character, "z" its pinyin, and a left entry picks its own section.
    @Test
    public void radicalAndStrokeAssets() {
        QueryActivity radical = start(2);
        assertEquals("人", text(radical, R.id.left_list, 1, R.id.title));
        assertEquals("0画: 人 | 2画: 从 介 今", grid(radical));
        // Grid position 0 is the 0画 header, so position 1 is 人, with the pinyin taken from its "w"
        // string.
        assertEquals("rén", text(radical, R.id.content_list, 1, R.id.pinyin));

        QueryActivity strokes = start(3);
        assertEquals("2画 撇", text(strokes, R.id.left_list, 2, R.id.title));
        assertEquals("2画 横: 十 二 七 丁", grid(strokes));
        assertEquals("shí", text(strokes, R.id.content_list, 1, R.id.pinyin));
        // Clicking left entry 2 shows the 2画 撇 section in place of 2画 横.
        cell(strokes, R.id.left_list, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2画 撇: 人 八 入 九", grid(strokes));
    }
}
