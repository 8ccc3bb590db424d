/*
 * Tests SearchActivity's two lists. Typed text swaps in a SearchListAdapter filled with the
 * server's suggestions. An empty field shows a SearchHistoryAdapter built from the SearchHistoryDB
 * rows in Realm. Rows in either list open WordDetailActivity with the row's text and is_search
 * true. Clearing the field swaps the history back without waiting on the looper.
 */
package com.u8e.ejg.pgu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.TestSupport;
import com.u8e.ejg.pgu.adapter.SearchHistoryAdapter;
import com.u8e.ejg.pgu.adapter.SearchListAdapter;
import com.u8e.ejg.pgu.model.WordDetailModel;
import com.u8e.ejg.pgu.uitls.db.SearchHistoryDB;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static TextView row(RecyclerView list, int position, int id) {
        // Runs the looper first so that pending binds finish before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void assertOpens(SearchActivity activity, String text) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(text, intent.getStringExtra("text"));
        // The default false makes the check fail if the extra is absent.
        assertTrue(intent.getBooleanExtra("is_search", false));
    }

    // Typed text lists the sug_all2 rows, the first one "搜索：…", which opens the word.
    @Test
    public void typingListsSuggestions() {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        RecyclerView list = activity.findViewById(R.id.list_view);
        ((EditText) activity.findViewById(R.id.search_edit)).setText("山");
        // Waits for both the adapter swap and the arrival of server rows; eight rows in all, with
        // the "搜索：" row first.
        TestSupport.idleUntil(() -> list.getAdapter() instanceof SearchListAdapter && list.getAdapter().getItemCount() > 0);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("搜索：山", row(list, 0, R.id.name).getText().toString());
        assertEquals("山水", row(list, 1, R.id.name).getText().toString());
        assertEquals("shān shuǐ", row(list, 1, R.id.pinyin).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpens(activity, "山");
    }

    // The history of searched words is listed while the field is empty, and again once it is cleared.
    @Test
    public void emptyFieldListsHistory() {
        // A one-entry "word" model parsed from JSON; fill_data copies it into the history row,
        // which is then stored in Realm.
        WordDetailModel model = new Gson().fromJson("{\"ret_array\":[{\"type\":[\"word\"],\"name\":[\"山\"],"
                + "\"pinyin\":[\"shān\"],\"word_radicals\":[\"山\"],\"word_stroke_count\":[\"3\"]}]}", WordDetailModel.class);
        SearchHistoryDB history = new SearchHistoryDB();
        history.fill_data(model);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(history);
        realm.commitTransaction();

        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        RecyclerView list = activity.findViewById(R.id.list_view);
        // The field starts empty, so the history adapter is shown at once.
        assertTrue(list.getAdapter() instanceof SearchHistoryAdapter);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("山", row(list, 0, R.id.title).getText().toString());
        assertEquals("部首：山", row(list, 0, R.id.bushou).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpens(activity, "山");

        EditText field = activity.findViewById(R.id.search_edit);
        field.setText("山水");
        TestSupport.idleUntil(() -> list.getAdapter() instanceof SearchListAdapter);
        // Clearing the field brings the history adapter back synchronously.
        field.setText("");
        assertTrue(list.getAdapter() instanceof SearchHistoryAdapter);
    }
}
