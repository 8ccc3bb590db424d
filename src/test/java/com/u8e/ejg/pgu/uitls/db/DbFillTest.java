/*
 * Checks that CollectDB and SearchHistoryDB fill_data take the same type, word and pinyin from a
 * WordDetailModel. It also checks that they set radical and stroke count for a single character
 * but leave both null for a multi-character term. The two models come from
 * WordDetailActivityTest.detail, fetched once and shared by both tables.
 */
package com.u8e.ejg.pgu.uitls.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.u8e.ejg.pgu.TestSupport;
import com.u8e.ejg.pgu.activity.WordDetailActivityTest;
import com.u8e.ejg.pgu.model.WordDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CollectDB / SearchHistoryDB fill_data: radical and strokes only for a character. */
@RunWith(RobolectricTestRunner.class)
public class DbFillTest {

    @Test
    public void fillDataForCharacterAndTerm() throws Exception {
        // Started before the two detail lookups, as NetApiSearchTest does in setUp before its
        // queries.
        TestSupport.startServer();
        WordDetailModel character = WordDetailActivityTest.detail("天");
        WordDetailModel term = WordDetailActivityTest.detail("大人");

        CollectDB collect = new CollectDB();
        collect.fill_data(character);
        SearchHistoryDB history = new SearchHistoryDB();
        history.fill_data(character);
        // Both tables are held to one expected row, the five fields joined by commas, so a
        // mismatch in either shows the whole row at once.
        for (String[] row : new String[][]{
                {collect.getType(), collect.getWord(), collect.getPinyins(), collect.getBushou(), collect.getBihua()},
                {history.getType(), history.getWord(), history.getPinyins(), history.getBushou(), history.getBihua()}}) {
            assertEquals("word,天,tiān,大,4", String.join(",", row));
        }

        // Fresh objects, so a radical or stroke count left over from the character fill cannot
        // hide whether a term fill sets them.
        collect = new CollectDB();
        collect.fill_data(term);
        history = new SearchHistoryDB();
        history.fill_data(term);
        assertEquals("term,大人,dà rén", collect.getType() + "," + collect.getWord() + "," + collect.getPinyins());
        assertEquals("term,大人,dà rén", history.getType() + "," + history.getWord() + "," + history.getPinyins());
        assertNull(collect.getBushou());
        assertNull(collect.getBihua());
        assertNull(history.getBushou());
        assertNull(history.getBihua());
    }
}
