package com.brivinia.tsoftpay;

import android.app.Application;
import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.brivinia.tsoftpay.apdu.EventBus;

import g.s.d.h_2;

public final class TSoftApplication extends Application {
    public static final Companion Companion = new Companion(null);
    /**
     * Placeholder until onCreate replaces it with the framework-created application. getAppContext
     * should only be reached after that.
     */
    private static TSoftApplication instance = new TSoftApplication();
    public static FirebaseRemoteConfig remoteConfig;
    public static EventBus rxBus;

    public static final class Companion {
        private Companion() {
        }

        public final Context getAppContext() {
            Context applicationContext = TSoftApplication.getInstance().getApplicationContext();
            h_2.a((Object) applicationContext, "instance.applicationContext");
            return applicationContext;
        }

        public final FirebaseRemoteConfig getRemoteConfig() {
            // remoteConfig and rxBus are assigned only in onCreate. Before then these getters pass
            // the field name to h_2.c and then throw null, which raises NullPointerException.
            FirebaseRemoteConfig config = TSoftApplication.access$getRemoteConfig$cp();
            if (config == null) {
                h_2.c("remoteConfig");
                throw null;
            }
            return config;
        }

        public final EventBus getRxBus() {
            EventBus eventBus = TSoftApplication.access$getRxBus$cp();
            if (eventBus == null) {
                h_2.c("rxBus");
                throw null;
            }
            return eventBus;
        }

        public Companion(g.s.d.e_2 marker) {
            this();
        }
    }

    public static final TSoftApplication getInstance() {
        return instance;
    }

    public static final FirebaseRemoteConfig access$getRemoteConfig$cp() {
        return remoteConfig;
    }

    public static final EventBus access$getRxBus$cp() {
        return rxBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        androidx.appcompat.app.g_2.e(1);
        // From here on getInstance returns the framework-created application rather than the
        // placeholder.
        instance = this;
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        h_2.a((Object) config, "FirebaseRemoteConfig.getInstance()");
        remoteConfig = config;
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.a(3600L);
        FirebaseRemoteConfigSettings settings = builder.build();
        h_2.a((Object) settings, "FirebaseRemoteConfigSett…\n                .build()");
        // Re-reads the static field just assigned above, so the null branch runs only if that
        // assignment did not take effect.
        FirebaseRemoteConfig current = remoteConfig;
        if (current != null) {
            current.a(settings);
            // The event bus is created only after the config settings are applied. Until this
            // line, getRxBus throws.
            rxBus = new EventBus();
            return;
        }
        h_2.c("remoteConfig");
        throw null;
    }
}
