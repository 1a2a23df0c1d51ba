package com.brivinia.tsoftpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.ShopTestSupport;
import com.brivinia.tsoftpay.TSoftApplication;
import com.brivinia.tsoftpay.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ShopTestSupport {

    private SplashActivity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(SplashActivity.class), launcher).setup().get();
        waitUntil(() -> true);
        return splash;
    }

    @Test
    public void withoutStoredLoginStartOpensLogin() throws Exception {
        UserPreferences.INSTANCE.setLoggedIn(false);
        SplashActivity splash = launch();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerRemoteVersionShowsUpdateAndStartsNothing() throws Exception {
        UserPreferences.INSTANCE.setLoggedIn(false);
        TSoftApplication.Companion.getRemoteConfig().setRemoteValue("version_code", "6");
        SplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_update).getVisibility());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }
}
