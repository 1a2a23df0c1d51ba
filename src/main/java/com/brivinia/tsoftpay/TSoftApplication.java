/*
 * Application subclass that sets up process-wide services when the app starts. It forces non-night
 * mode, records itself as the shared instance, initializes Firebase, keeps the Remote Config
 * client with a one-hour minimum fetch interval, and creates the shared EventBus. The Companion
 * exposes the application context, the config client and the bus to other code. Its getters for
 * the config client and the bus throw until onCreate has assigned those fields.
 */
package com.brivinia.tsoftpay;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.brivinia.tsoftpay.apdu.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class TSoftApplication extends Application {
    public static final Companion Companion = new Companion();
    /**
     * Holds a separately constructed object until onCreate replaces it with the instance the
     * system created.
     */
    private static TSoftApplication instance = new TSoftApplication();
    public static FirebaseRemoteConfig remoteConfig;
    public static EventBus rxBus;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads the context of whatever getInstance returns, so it reaches the system-created
         * application only after onCreate has stored it.
         */
        public final Context getAppContext() {
            Context applicationContext = TSoftApplication.getInstance().getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "instance.applicationContext");
            return applicationContext;
        }

        public final FirebaseRemoteConfig getRemoteConfig() {
            // remoteConfig and rxBus are assigned only in onCreate. Before then these getters pass
            // the field name to Intrinsics.throwUninitializedPropertyAccessException and then throw null, which raises NullPointerException.
            FirebaseRemoteConfig config = TSoftApplication.remoteConfig;
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            return config;
        }

        public final EventBus getRxBus() {
            EventBus eventBus = TSoftApplication.rxBus;
            if (eventBus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rxBus");
                throw null;
            }
            return eventBus;
        }
    }

    public static final TSoftApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // From here on, getInstance and Companion.getAppContext use the system-created
        // application.
        instance = this;
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(config, "FirebaseRemoteConfig.getInstance()");
        remoteConfig = config;
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds: fetched Remote Config values are reused for at least one hour before a new
        // fetch is made.
        builder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(settings, "FirebaseRemoteConfigSett…\n                .build()");
        // remoteConfig was just given a value that was checked to be non-null, so this branch is
        // always taken and rxBus is always created after the config settings are applied.
        FirebaseRemoteConfig current = remoteConfig;
        if (current != null) {
            current.setConfigSettingsAsync(settings);
            rxBus = new EventBus();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
        throw null;
    }
}
