// Stand-in for com.github.zj565061763:switchbutton (com.sd.lib.switchbutton.SwitchButton, not served
// here): the two-state switch interface the app uses.
package com.sd.lib.switchbutton;

public interface SwitchButton {

    boolean isChecked();

    /**
     * Returns whether the state changed; the callback is told only when notifyCallback is true.
     */
    boolean setChecked(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangeCallback(OnCheckedChangeCallback callback);

    interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean checked, SwitchButton view);
    }
}
