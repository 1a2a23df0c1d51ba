package com.brivinia.tsoftpay.utils2;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * DEBUG is a compile-time false, so log and info never write anything as shipped; errors are
 * always written.
 */
public final class DebugLog {
    private static final boolean DEBUG = false;
    public static final DebugLog INSTANCE = new DebugLog();

    private DebugLog() {
    }

    public static void log(String TAG, String msg) {
        Intrinsics.checkParameterIsNotNull(TAG, "TAG");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String TAG, String msg) {
        log(TAG, msg);
    }

    public static void error(String TAG, String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String TAG, String msg) {
        error(TAG, msg);
    }
}
