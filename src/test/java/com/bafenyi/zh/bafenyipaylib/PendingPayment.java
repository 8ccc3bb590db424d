package com.bafenyi.zh.bafenyipaylib;

/**
 * Test-only: hands the tests the callback of the last PayUtil.pay request, so a test can complete a
 * payment that the billing stand-in leaves pending.
 */
public final class PendingPayment {

    /**
     * Returns the pending callback, or null when none, and clears it.
     */
    public static PayListener.GetPayResult take() {
        PayListener.GetPayResult callback = PayUtil.pending;
        PayUtil.pending = null;
        return callback;
    }
}
