// Stand-in for the maker's ad library com.bfy.adlibrary.BFYAdMethod (not served here): shows no ads.
package com.bfy.adlibrary;

import android.app.Activity;
import android.app.Application;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

public class BFYAdMethod {

    public static void setOAID(String oaid) {
    }

    public static void setIsRequestAndroidId(boolean isRequest) {
    }

    public static void initAd(Application app, String appName, boolean flag, String adJson, boolean flag2) {
    }

    /**
     * No ad is shown; the callback hears that none was available.
     */
    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson,
                                             FullScreenVideoAdCallback callback) {
        callback.error(false, "no ad", 0);
    }
}
