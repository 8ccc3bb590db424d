// Stand-in for the maker SDK's com.bafenyi.zh.bafenyilib.BFYMethod (not served here): rating, sharing
// and feedback pages are not available, so each only says so.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.Enum;

public class BFYMethod {

    private static final String NOT_AVAILABLE = "暂不可用";

    public static void score(Activity activity) {
        Toast.makeText(activity, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
    }

    public static void share(Activity activity) {
        Toast.makeText(activity, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
    }

    public static void openUrl(BFYBaseActivity activity, Enum.UrlType urlType) {
        Toast.makeText(activity, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
    }
}
