// Stand-in for the maker's billing library com.bafenyi.zh.bafenyipaylib.PayUtil (not served here):
// there is no billing, so nothing is ever paid and onSuccess never comes from here.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class PayUtil {

    // The callback of the last pay() request, never completed by this class.
    static PayListener.GetPayResult pending;

    /**
     * No past order exists, so nothing is reported.
     */
    public static void checkOrderForHome(Application app, Activity activity, String appid, String appSecret,
                                         String goodsCode, String goodsName, String money, boolean flag,
                                         PayListener.GetPayResult callback) {
    }

    public static void pay(AppCompatActivity activity, String money, PayListener.GetPayResult callback) {
        pending = callback;
        Toast.makeText(activity, "支付暂不可用", Toast.LENGTH_SHORT).show();
    }

    public static void restorePay(AppCompatActivity activity, PayListener.GetPayResult callback) {
        Toast.makeText(activity, "没有可恢复的购买", Toast.LENGTH_SHORT).show();
    }
}
