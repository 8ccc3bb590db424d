/*
 * Seeds collected rows in the default Realm, opens CenterActivity and inspects its two ViewPager
 * pages, which are looked up by the tags FragmentPagerAdapter gives them. Rows of type "word" go
 * to page 0, and "term" and "idiom" rows share page 1. Helpers read a row's text and search a
 * row's view tree for the swipe menu. The tests check listing, opening WordDetailActivity from a
 * row, deleting through the menu's first button, recreation of the pages, and the empty-page
 * texts.
 */
package com.u8e.ejg.pgu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.uitls.db.CollectDB;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The new-words book lists collected rows on two pages, opens a row, deletes by swipe menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterActivityTest {

    /**
     * Each row is written in its own transaction, with a fixed radical and stroke count, which is
     * why word rows show "部首：山".
     */
    private static void collect(Realm realm, String type, String word, String pinyins) {
        CollectDB row = new CollectDB();
        row.setType(type);
        row.setWord(word);
        row.setPinyins(pinyins);
        row.setBushou("山");
        row.setBihua("3");
        realm.beginTransaction();
        realm.insertOrUpdate(row);
        realm.commitTransaction();
    }

    /**
     * If no fragment carries the tag for that position, page is null and getView throws a
     * NullPointerException.
     */
    private static View page(CenterActivity activity, int position) {
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.center_view_pager + ":" + position);
        return page.getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order: the view itself counts only if it is a SwipeMenuView with
     * at least one child, so an empty menu side is skipped. Otherwise the first match among its
     * descendants is returned, or null.
     */
    private static SwipeMenuView deleteMenu(View view) {
        if (view instanceof SwipeMenuView && ((ViewGroup) view).getChildCount() > 0) {
            return (SwipeMenuView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwipeMenuView found = deleteMenu(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page's empty-book text lies under the list, which hides it with an opaque background. */
    private static void assertListHidesText(RecyclerView list) {
        // Finds the empty text by id among the list's siblings; if several match, the last index
        // is kept, and -1 means none.
        ViewGroup page = (ViewGroup) list.getParent();
        int textIndex = -1;
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.title) {
                textIndex = i;
            }
        }
        // A lower child index is drawn first, so the text sits beneath the list; the opaque
        // background then covers it while the list is visible.
        assertTrue(textIndex >= 0 && textIndex < page.indexOfChild(list));
        assertEquals(PixelFormat.OPAQUE, list.getBackground().getOpacity());
    }

    @Test
    public void pagesListOpenAndDeleteRows() {
        Realm realm = Realm.getDefaultInstance();
        // One "word" row for page 0, and a "term" and an "idiom" row that both land on page 1.
        collect(realm, "word", "山", "shān");
        collect(realm, "term", "大山", "dà shān");
        collect(realm, "idiom", "人山人海", "rén shān rén hǎi");
        CenterActivity activity = Robolectric.setupActivity(CenterActivity.class);

        RecyclerView words = page(activity, 0).findViewById(R.id.recycle_list);
        RecyclerView terms = page(activity, 1).findViewById(R.id.recycle_list);
        assertEquals(1, words.getAdapter().getItemCount());
        View word = words.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("山", text(word, R.id.title));
        assertEquals("shān", text(word, R.id.pinyin));
        // The word row's radical line prefixes "部首：" to the stored bushou.
        assertEquals("部首：山", text(word, R.id.bushou));
        assertEquals(2, terms.getAdapter().getItemCount());
        assertEquals("大山", text(terms.findViewHolderForAdapterPosition(0).itemView, R.id.title));
        // Term and idiom rows show their pinyin in square brackets in desc.
        assertEquals("[dà shān]", text(terms.findViewHolderForAdapterPosition(0).itemView, R.id.desc));
        assertEquals("人山人海", text(terms.findViewHolderForAdapterPosition(1).itemView, R.id.title));
        assertListHidesText(words);
        assertListHidesText(terms);

        // Tapping a word row starts WordDetailActivity with the word as "text" and is_search
        // false; the default true makes the check fail if the extra is absent.
        word.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("山", opened.getStringExtra("text"));
        assertFalse(opened.getBooleanExtra("is_search", true));

        // The delete button of the swipe menu, as a swipe and a tap reach it.
        SwipeMenuView menu = deleteMenu(words.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull(menu);
        // The menu's first child is the delete button; the Realm row is gone at once. Page 0 is
        // left with no rows, so its list turns GONE, and the two page-1 rows remain.
        menu.getChildAt(0).performClick();
        assertEquals(0, realm.where(CollectDB.class).equalTo("type", "word").findAll().size());
        assertEquals(2, realm.where(CollectDB.class).findAll().size());
        assertEquals(View.GONE, words.getVisibility());

        // Deleting the term moves the idiom up to its position, where it gets the idiom's layout.
        deleteMenu(terms.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        // Running the looper lets the adapter rebind position 0 with the idiom, which shows its
        // pinyin in brackets.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("人山人海", text(terms.findViewHolderForAdapterPosition(0).itemView, R.id.title));
        assertEquals("[rén shān rén hǎi]", text(terms.findViewHolderForAdapterPosition(0).itemView, R.id.desc));
    }

    // The system re-creates the pages (rotation, process restore): each lists its rows again.
    @Test
    public void recreatedPagesListTheirRows() {
        Realm realm = Realm.getDefaultInstance();
        collect(realm, "word", "山", "shān");
        collect(realm, "term", "大山", "dà shān");
        // recreate() destroys and rebuilds the activity after setup, so the pages come back under
        // the same tags and must list their rows again.
        ActivityController<CenterActivity> controller = Robolectric.buildActivity(CenterActivity.class).setup().recreate();
        for (int i = 0; i < 2; i++) {
            RecyclerView list = page(controller.get(), i).findViewById(R.id.recycle_list);
            // Row 0 is 山 on page 0 and 大山 on page 1.
            assertEquals(i == 0 ? "山" : "大山", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.title));
        }
    }

    @Test
    public void emptyPagesShowTheirText() {
        // No rows are collected here, so each page hides its list and shows its own text:
        // characters on page 0, terms on page 1.
        CenterActivity activity = Robolectric.setupActivity(CenterActivity.class);
        for (int i = 0; i < 2; i++) {
            View page = page(activity, i);
            assertEquals(View.GONE, page.findViewById(R.id.recycle_list).getVisibility());
            assertEquals(i == 0 ? "暂无添加生字" : "暂无添加生词", text(page, R.id.title));
        }
    }
}
