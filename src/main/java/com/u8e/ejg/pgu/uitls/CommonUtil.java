package com.u8e.ejg.pgu.uitls;

import android.content.Context;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtil {

    /**
     * Membership is the same "isPro" preference that the purchase writes.
     */
    public static boolean isVip() {
        return PreferenceUtil.getBoolean("isPro", false);
    }

    /**
     * Ads, and with them the Pro upsell and the daily quota, are on unless the remote config sets
     * "isShowAd" to "false".
     */
    public static boolean isShowAd() {
        return !BFYConfig.getOtherParamsForKey("isShowAd", "true").equals("false");
    }

    /**
     * The calendar day of the time, e.g. "2026-12-17", so equal strings mean the same day.
     */
    public static String getDateToString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The ad config used until the remote one arrives: no ad slots.
     */
    public static String getLocalAdJson() {
        return "{}";
    }
}
