// Stand-in for the maker's billing library com.bafenyi.zh.bafenyipaylib.PayListener (not served
// here): the payment result callback.
package com.bafenyi.zh.bafenyipaylib;

public class PayListener {

    public interface GetPayResult {
        void onSuccess();
    }
}
