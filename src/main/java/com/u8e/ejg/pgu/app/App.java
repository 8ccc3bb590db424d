/*
 * Sets up the application process: it keeps a static reference to itself, initializes Realm,
 * configures BFYConfig, obtains a device OAID, and starts OCR and ad initialization. onCreate runs
 * these steps in a fixed order. BFYConfig is first initialized without an OAID, then again with
 * one. That second init comes either at once from the value cached in SPStaticUtils under "oaid_",
 * or later on the main thread once DemoHelper2 reports ids or a failure. isInit turns true only
 * when that OAID-bearing init runs.
 */
package com.u8e.ejg.pgu.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.u8e.ejg.pgu.uitls.CommonUtil;
import com.u8e.ejg.pgu.uitls.DemoHelper2;

import io.realm.Realm;

public class App extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static App instance;

    public static boolean isOldUpdate = false;

    private String oaid = "";

    public boolean isInit = false;

    public boolean isApplyInitPermission = false;

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init call because initDaHangHai and the OAID callbacks pass instance
        // to BFYConfig.
        instance = this;
        BFYConfig.setApp(App.this);
        Realm.init(this);
        initDaHangHai();
        initOaidAndDaHangHai();
        initAllSdk();
    }

    private void initDaHangHai() {
        BFYConfig.init(
                AppUtils.getAppName(),
                AppUtils.getAppPackageName(),
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                AppUtils.getAppVersionName(),
                String.valueOf(AppUtils.getAppVersionCode()),
                "baidu",
                instance
        );
    }

    public void initOaidAndDaHangHai() {
        // An empty cache means no lookup has ever finished. The "error" marker left by a failed
        // lookup is non-empty, so a failed lookup is not retried on later launches.
        if (SPStaticUtils.getString("oaid_", "").equals("")) {
            DemoHelper2 demoHelper2 = new DemoHelper2(new DemoHelper2.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(String ids) {
                    // Cached before the main-thread post, so the next launch takes the else branch
                    // even if the posted init has not yet run.
                    SPStaticUtils.put("oaid_", ids);
                    oaid = ids;
                    // The re-init and the isInit flag are posted to the main looper so they run on
                    // the main thread whichever thread delivers the callback.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(
                                AppUtils.getAppName(),
                                AppUtils.getAppPackageName(),
                                "YOUR_APP_ID",
                                "YOUR_APP_SECRET",
                                AppUtils.getAppVersionName(),
                                String.valueOf(AppUtils.getAppVersionCode()),
                                "baidu",
                                oaid,
                                instance
                        );
                        isInit = true;
                    });
                }

                @Override
                public void OnFaild(String msg) {
                    // On failure the marker "error" is both cached and passed to BFYConfig as the
                    // OAID.
                    oaid = "error";
                    SPStaticUtils.put("oaid_", oaid);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(
                                AppUtils.getAppName(),
                                AppUtils.getAppPackageName(),
                                "YOUR_APP_ID",
                                "YOUR_APP_SECRET",
                                AppUtils.getAppVersionName(),
                                String.valueOf(AppUtils.getAppVersionCode()),
                                "baidu",
                                oaid,
                                instance
                        );
                        isInit = true;
                    });
                }
            });
            demoHelper2.getDeviceIds(this);
        } else {
            // A cached value, including "error", is used directly, and isInit is set synchronously
            // within onCreate.
            BFYConfig.init(
                    AppUtils.getAppName(),
                    AppUtils.getAppPackageName(),
                    "YOUR_APP_ID",
                    "YOUR_APP_SECRET",
                    AppUtils.getAppVersionName(),
                    String.valueOf(AppUtils.getAppVersionCode()),
                    "baidu",
                    SPStaticUtils.getString("oaid_", ""),
                    instance
            );
            isInit = true;
        }
    }


    public void initAllSdk() {
        OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {

            }
        }, getApplicationContext());


        String oaid = SPStaticUtils.getString("oaid_", "");
        // Both an empty value and the "error" marker are withheld, so the ad library only receives
        // an id that a lookup actually returned.
        if (!TextUtils.isEmpty(oaid) && !oaid.equals("error")) {
            BFYAdMethod.setOAID(oaid);
        }

        // Enabled only when BFYConfig's "reportUserData" parameter is exactly "true"; a missing
        // key yields "" and so false.
        boolean isRequestAndroidId = BFYConfig.getOtherParamsForKey("reportUserData", "").equals("true");
        BFYAdMethod.setIsRequestAndroidId(isRequestAndroidId);

        // Runs after the OAID and Android ID settings above have been set; the app key is the app
        // name plus "_android".
        BFYAdMethod.initAd(instance, AppUtils.getAppName() + "_android", true, CommonUtil.getLocalAdJson(), true);
    }
}
