// Stand-in for the maker's ad library com.bfy.adlibrary.impl.FullScreenVideoAdCallback (not served
// here): the full-screen ad callback.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void error(boolean isShow, String code, int requestType);

    void OnClose();
}
