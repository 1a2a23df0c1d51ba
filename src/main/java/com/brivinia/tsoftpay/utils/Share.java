/*
 * Provides app-wide key/value storage backed by one SecurePreferences file, reached only through
 * the static companion. The Share instance is built on the first get or set by a Kotlin Lazy whose
 * initializer calls createInstance. That call binds it to the application context from
 * TSoftApplication, and later calls reuse the same preferences object. Writes use apply, so they
 * are queued rather than finished before returning.
 */
package com.brivinia.tsoftpay.utils;

import android.content.Context;

import com.securepreferences.SecurePreferences;

import com.brivinia.tsoftpay.TSoftApplication;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Share {
    private Context context;
    private SecurePreferences preferences;
    private static String PREF_NAME = "tsoft.pref";
    public static final ShareCompanion companion;
    private static final Lazy<Share> instanceHolder;

    private Share() {
    }

    static {
        companion = new ShareCompanion();
        // The lazy instance is built only on first use, after PREF_NAME already holds its value.
        PREF_NAME = "tsoft.pref";
        instanceHolder = LazyKt.lazy(InstanceInitializer.instance);
    }

    public static final class ShareCompanion {

        private ShareCompanion() {
        }

        public final void setBoolean(String key, Boolean value) {
            SecurePreferences sharedPreferences = this.getOurInstance().preferences;
            SecurePreferences.Editor editor = sharedPreferences.edit();
            // putBoolean takes a primitive, so a null Boolean value throws a NullPointerException
            // when it is unboxed.
            editor.putBoolean(key, value);
            editor.apply();
        }

        public final void setString(String key, String val) {
            SecurePreferences sharedPreferences = this.getOurInstance().preferences;
            SecurePreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, val);
            editor.apply();
        }

        public final String getString(String key, String defaultValue) {
            SecurePreferences sharedPreferences = this.getOurInstance().preferences;
            String string = sharedPreferences.getString(key, defaultValue);
            // A null from the store is replaced by defaultValue, so the result is null only when
            // defaultValue is null.
            return string != null ? string : defaultValue;
        }

        public final boolean getBoolean(String key, boolean defaultValue) {
            SecurePreferences sharedPreferences = this.getOurInstance().preferences;
            return sharedPreferences.getBoolean(key, defaultValue);
        }

        private final Share getOurInstance() {
            return instanceHolder.getValue();
        }

        private final Share createInstance() {
            Share share = new Share();
            share.context = TSoftApplication.getInstance();
            share.preferences = new SecurePreferences(share.context, "YOUR_PREFERENCES_PASSWORD", PREF_NAME);
            return share;
        }
    }

    /**
     * Kotlin Function0 adapter handed to LazyKt.lazy; its invoke runs once, on the first getValue.
     */
    static final class InstanceInitializer extends Lambda<Share> implements Function0<Share> {
        public static final InstanceInitializer instance;

        @Override
        public final Share invoke() {
            return companion.createInstance();
        }

        static {
            instance = new InstanceInitializer();
        }

        InstanceInitializer() {
            super(0);
        }
    }
}
