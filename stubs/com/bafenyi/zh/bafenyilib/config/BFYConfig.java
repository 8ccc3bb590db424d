// Stand-in for the maker SDK's com.bafenyi.zh.bafenyilib.config.BFYConfig (not served here): keeps
// what init is given; there is no remote configuration, so every remote value is its default.
package com.bafenyi.zh.bafenyilib.config;

import android.app.Application;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class BFYConfig {

    private static Application app;
    private static String appName;
    private static String packageName;
    private static String appId;
    private static String appSecret;
    private static String versionName;
    private static String versionCode;
    private static String channel;
    private static String oaid;

    public static void setApp(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, Application app) {
        init(appName, packageName, appId, appSecret, versionName, versionCode, channel, "", app);
    }

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, String oaid,
                            Application app) {
        BFYConfig.appName = appName;
        BFYConfig.packageName = packageName;
        BFYConfig.appId = appId;
        BFYConfig.appSecret = appSecret;
        BFYConfig.versionName = versionName;
        BFYConfig.versionCode = versionCode;
        BFYConfig.channel = channel;
        BFYConfig.oaid = oaid;
        BFYConfig.app = app;
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return defValue;
    }

    /**
     * The app's own version code, so no update is ever offered.
     */
    public static String getUpdateVersion() {
        return getAppVersionCode();
    }

    public static String getAppVersionCode() {
        if (versionCode != null) {
            return versionCode;
        }
        try {
            return String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /**
     * No ad server here.
     */
    public static String getAdServer() {
        return "";
    }

    public static String getStaticticalAppid() {
        return appId;
    }

    public static String getStatisticalAppSecret() {
        return appSecret;
    }

    public static ArrayList<String> getMoreAppPics() {
        return new ArrayList<>();
    }
}
