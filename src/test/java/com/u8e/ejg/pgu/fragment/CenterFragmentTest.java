/*
 * Robolectric tests of CenterFragment, the dictation picker MainActivity shows after its centre
 * tab button is pressed. openCentre presses the tab and returns the fragment's view, lessons waits
 * until the lesson list holds a given count with its first row bound, and lesson reads a row as
 * "title:first word". The picker saves textbook, grade and word/term type through PreferenceUtil,
 * and a new MainActivity restores them, so the tests check both the screen and those keys. animate
 * advances the main looper's clock by one second so the panel's open and close animations run to
 * their end before their results are read.
 */
package com.u8e.ejg.pgu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.u8e.ejg.pgu.MainActivity;
import com.u8e.ejg.pgu.R;
import com.u8e.ejg.pgu.TestSupport;
import com.u8e.ejg.pgu.activity.DictationDetailListActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The dictation picker in MainActivity's centre tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterFragmentTest {

    @Before
    public void setUp() throws Exception {
        // The textbooks, grades and lessons below all come from this test server.
        TestSupport.startServer();
    }

    /** Opens the centre tab of a new MainActivity and returns the picker's view. */
    private static View openCentre(MainActivity activity) {
        activity.findViewById(R.id.rl_center_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the view of the first CenterFragment found and fails the test if none is
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CenterFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no CenterFragment");
    }

    private static void animate() {
        // idleFor moves the paused main-looper clock forward and runs every post due in that
        // second, animation frames included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView lessons(View picker, int count) {
        RecyclerView list = picker.findViewById(R.id.detail_list_view);
        // The count alone can be right before RecyclerView binds any row, so the wait also needs a
        // holder at position 0, which lesson reads.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static String lesson(RecyclerView list, int position) {
        // For example a row titled "第1课 天地人" whose first word is 天 reads "第1课 天地人:天".
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        RecyclerView words = row.findViewById(R.id.word_list_view);
        return text(row, R.id.title_text) + ":" + text(words.getChildAt(0), R.id.title_text);
    }

    @Test
    public void pickTextbookGradeAndTypeThenOpenLesson() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View picker = openCentre(activity);
        // With nothing saved, the picker starts on 人教版一年级上册 with two lessons.
        RecyclerView lessons = lessons(picker, 2);
        assertEquals("人教版一年级上册", text(picker, R.id.title_text));
        assertEquals("人教版", text(picker, R.id.header_first_item));
        assertEquals("部编版", text(picker, R.id.header_second_item));
        assertEquals("北师大版", text(picker, R.id.header_third_item));
        assertEquals("第1课 天地人:天", lesson(lessons, 0));

        // Third textbook, second grade: the panel closes and the grade's lessons load.
        picker.findViewById(R.id.header_third_item).performClick();
        RecyclerView grades = picker.findViewById(R.id.screen_list_view);
        animate();
        // Grade position 1 in the third textbook is 一年级下册.
        View grade = grades.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("一年级下册", text(grade, R.id.title_text));
        grade.performClick();
        animate();
        assertEquals("北师大版一年级下册", text(picker, R.id.title_text));
        TestSupport.idleUntil(() -> lessons.getAdapter().getItemCount() == 2 && lesson(lessons, 0).equals("第1课 日月水火:日"));
        // A closed panel keeps a height of 1 pixel rather than 0.
        assertEquals(1, picker.findViewById(R.id.screen_view).getHeight());

        // The switch asks for the terms of the same lessons.
        picker.findViewById(R.id.switch_button).performClick();
        // The switch turns words into terms, so the first lesson's first entry becomes 日月.
        TestSupport.idleUntil(() -> lesson(lessons, 0).equals("第1课 日月水火:日月"));
        // The saved indexes are zero-based: cate 2 is the third textbook and grade 1 the second
        // grade.
        assertEquals(2, PreferenceUtil.getInt("cate", 0));
        assertEquals(1, PreferenceUtil.getInt("grade", 0));
        assertEquals("term", PreferenceUtil.getString("type", "word"));
        assertTrue(PreferenceUtil.getBoolean("is_save_dictation", false));

        // The second lesson opens DictationDetailListActivity with its title and lesson value.
        lessons.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(DictationDetailListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("第2课 木头人", list.getStringExtra("title"));
        assertEquals("2", list.getStringExtra("value"));
        assertEquals("beishida", list.getStringExtra("cate"));
        // Unlike the saved index 1, the grade extra is "2", and cate is sent as a name, not an
        // index.
        assertEquals("2", list.getStringExtra("grade"));
        assertEquals("term", list.getStringExtra("type"));

        // The title opens the panel; leaving the tab closes it.
        RadioButton title = picker.findViewById(R.id.title_text);
        title.performClick();
        animate();
        assertTrue(title.isChecked());
        assertTrue(picker.findViewById(R.id.screen_view).getHeight() > 1);
        activity.findViewById(R.id.rl_home_btn).performClick();
        animate();
        assertFalse(title.isChecked());
        // Layout params are read because the hidden tab's view need not be laid out again, so
        // getHeight would be stale.
        assertEquals(1, picker.findViewById(R.id.screen_view).getLayoutParams().height);

        // The next start restores the choice, with the panel closed.
        View again = openCentre(Robolectric.setupActivity(MainActivity.class));
        RecyclerView restored = lessons(again, 2);
        assertEquals("北师大版一年级下册", text(again, R.id.title_text));
        TestSupport.idleUntil(() -> lesson(restored, 0).equals("第1课 日月水火:日月"));
        assertEquals(1, again.findViewById(R.id.screen_view).getLayoutParams().height);

        // Another textbook's tab, then the panel closed with no grade picked: the switch reloads
        // the chosen textbook's lessons, and that choice stays saved.
        RadioButton againTitle = again.findViewById(R.id.title_text);
        againTitle.performClick();
        animate();
        // Only switches the header tab; no grade is picked, so the saved textbook must not change.
        again.findViewById(R.id.header_first_item).performClick();
        animate();
        againTitle.performClick();
        animate();
        again.findViewById(R.id.switch_button).performClick();
        // The switch turns terms back into words, so the first entry returns to 日.
        TestSupport.idleUntil(() -> lesson(restored, 0).equals("第1课 日月水火:日"));
        assertEquals("北师大版一年级下册", text(again, R.id.title_text));
        assertEquals(2, PreferenceUtil.getInt("cate", 0));
    }

    @Test
    public void failedTextbookListShowsNetworkViewAndRetries() throws Exception {
        // The controller is kept so the activity can be destroyed mid-request at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View[] picker = new View[1];
        TestSupport.withServerDown(() -> {
            picker[0] = openCentre(activity);
            View network = picker[0].findViewById(R.id.netword_view);
            TestSupport.idleUntil(() -> network.getVisibility() == View.VISIBLE);
        });
        // The server is up again, so the retry loads the default textbook's lessons.
        picker[0].findViewById(R.id.netword_btn).performClick();
        lessons(picker[0], 2);
        assertEquals(View.GONE, picker[0].findViewById(R.id.netword_view).getVisibility());
        assertEquals("人教版一年级上册", text(picker[0], R.id.title_text));

        // A retry answered after the screen has closed is dropped.
        picker[0].findViewById(R.id.netword_btn).performClick();
        // The activity is destroyed before the retry's answer arrives; the sleep and idle deliver
        // it late, and the test passes only if nothing throws.
        controller.destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
