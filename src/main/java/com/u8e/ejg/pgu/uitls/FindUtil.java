package com.u8e.ejg.pgu.uitls;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the examples of a detailed meaning: the server marks each one, a phrase or a sentence,
 * with 【 and 】, e.g. "组词：【大山】【山水】".
 */
public class FindUtil {

    public static SpannableString findSearch(int color, String text) {
        SpannableString ss = new SpannableString(text);
        int start = text.indexOf('【');
        while (start >= 0) {
            int end = text.indexOf('】', start);
            if (end < 0) {
                break;
            }
            ss.setSpan(new ForegroundColorSpan(color), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf('【', end);
        }
        return ss;
    }
}
