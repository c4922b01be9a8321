package com.jalnezo.jni;

/**
 * Told by {@link RaccoonComm#validVip(ValidVipCallback)} when the user is not VIP.
 */
public interface ValidVipCallback {
    /**
     * vip holds the result of the VIP check.
     */
    void callback(boolean vip);
}
