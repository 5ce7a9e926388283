package com.tencent.android.tpush;

/** Stand-in for the Tencent push SDK's XGPushRegisterResult: the device token. */
public class XGPushRegisterResult {
    /**
     * Unlike the SDK's class, this one has no getToken; only its own package reads token.
     */
    final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }
}
