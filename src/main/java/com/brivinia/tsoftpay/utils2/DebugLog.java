package com.brivinia.tsoftpay.utils2;

import android.util.Log;

import g.s.d.h_2;

/**
 * DEBUG is a compile-time false, so log never writes anything as shipped.
 */
public final class DebugLog {
    private static final boolean DEBUG = false;
    public static final DebugLog INSTANCE = new DebugLog();

    private DebugLog() {
    }

    public final void log(String TAG, String msg) {
        h_2.b(TAG, "TAG");
        h_2.b(msg, "msg");
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
