/*
 * Holds two service base URLs, a network cache directory under external storage, and a string
 * constant.
 */
package com.u8e.ejg.pgu.uitls.http;

import android.os.Environment;

import java.io.File;

public class AppConstant {

    public static final String Service_DOMAIN = "https://api.dictservice.example/";

    public static final String Service_DOMAIN1 = "http://app.dict.baidu.com/dictapp/";

    /**
     * Evaluated once when the class loads, so the external storage root is read on first use of
     * AppConstant.
     */
    private static final String SDCARD_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "expresscarpooling";

    public static final String NET_DATA_PATH = SDCARD_PATH + File.separator + "net_cache";

    public static String PAY_COMEBACK = "com.u8e.ejg.pgu.weixinpay";

}
