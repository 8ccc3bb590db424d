package com.u8e.ejg.pgu.uitls;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Asks for permissions and answers through the callback. utilcode's PermissionUtils asks from an
 * activity of its own and gets the user's choice itself, since no host routes the request code
 * back.
 */
public class NotifyUtil {

    public interface IHomePermissionCallback {
        void onResult(boolean isPass);
    }

    public static void permissionRequest(Context context, String key, int requestCode, String rationale,
                                         String[] permissions, IHomePermissionCallback callback) {
        if (PermissionUtils.isGranted(permissions)) {
            callback.onResult(true);
            return;
        }
        CommonUtil.showToast(context, rationale);
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onResult(true);
            }

            @Override
            public void onDenied() {
                callback.onResult(false);
            }
        }).request();
    }
}
