/*
 * Starts the local dictionary server, launches MainActivity under Robolectric, runs the main
 * looper until the recommended word is shown, then prints the server URL, the word's characters,
 * its pinyin and definition, and the three tab labels; nothing is asserted.
 */
package com.u8e.ejg.pgu;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app in Robolectric against the stand-in server and
 * prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup word = activity.findViewById(R.id.title_layout);
        // The word comes from the server asynchronously; the looper is run until title_layout has
        // a child, and the test fails after ten seconds.
        TestSupport.idleUntil(() -> word.getChildCount() > 0);
        StringBuilder characters = new StringBuilder();
        for (int i = 0; i < word.getChildCount(); i++) {
            // Each child is read as a TextView holding one character; the characters are joined
            // with spaces, and the last space is trimmed when printed.
            characters.append(((TextView) word.getChildAt(i)).getText()).append(' ');
        }
        System.out.println("server: " + System.getProperty("dict.server.url"));
        System.out.println("recommended word: " + characters.toString().trim());
        System.out.println("pinyin: " + ((TextView) activity.findViewById(R.id.recommend_pinyin)).getText());
        System.out.println("definition: " + ((TextView) activity.findViewById(R.id.recommend_desc)).getText());
        System.out.println("tabs: " + activity.tabbar_home_btn.getText() + " | " + activity.tabbar_center_btn.getText()
                + " | " + activity.tabbar_setting_btn.getText());
    }
}
