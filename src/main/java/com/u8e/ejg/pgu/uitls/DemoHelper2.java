package com.u8e.ejg.pgu.uitls;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Asks the device's OAID provider for the id and reports it, or the failure, to the updater.
 */
public class DemoHelper2 {

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);

        void OnFaild(String msg);
    }

    private final AppIdsUpdater listener;

    public DemoHelper2(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, (isSupport, oaid) -> {
            if (isSupport && oaid != null && !oaid.isEmpty()) {
                listener.OnIdsAvalid(oaid);
            } else {
                listener.OnFaild("no oaid");
            }
        });
        // A non-zero code means the provider will not call back.
        if (code != MdidSdkHelper.INIT_OK) {
            listener.OnFaild("init error " + code);
        }
    }
}
