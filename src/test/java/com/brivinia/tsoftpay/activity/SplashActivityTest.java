/*
 * Starts the app the way the launcher does and checks where the splash screen leads. Without a
 * stored login it goes to login, and a remote config version code of 6 brings an update prompt.
 * Credentials passed as launch extras lead to the home menu after a fresh login, and a refused
 * stored password or a downed network ends in a snackbar.
 */
package com.brivinia.tsoftpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowNetworkInfo;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ShopTestSupport {

    private SplashActivity launch(String... extras) throws Exception {
        // The activity class is taken from the launch intent, so the test also fails if the
        // package's launcher entry is not a SplashActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Extras come as key, value pairs; an odd count leaves the last key without a value and
        // throws.
        for (int i = 0; i < extras.length; i += 2) {
            launcher.putExtra(extras[i], extras[i + 1]);
        }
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
        // A remote version_code of 6 is enough to hold the app on the update layout before any
        // activity is started.
        TSoftApplication.Companion.getRemoteConfig().setRemoteValue("version_code", "6");
        SplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_update).getVisibility());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launchExtrasLogInAgainAndOpenHome() throws Exception {
        // A stored domain that differs from the extra shows that the extra replaces it.
        UserPreferences.INSTANCE.setUserDomain("http://shop.example");
        SplashActivity splash = launch("domain", server.url(), "username", "ayse", "password", "ayse123");
        waitUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeMenuActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.url(), UserPreferences.INSTANCE.getUserDomain());
        assertEquals("ayse123", UserPreferences.INSTANCE.getPassword());
        assertFalse(UserPreferences.INSTANCE.getToken().isEmpty());
        assertEquals("2", UserPreferences.INSTANCE.getCustomerId());
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getLoggedEvents();
        // Only the last logged event is checked: app_open must come after the login.
        assertEquals("app_open", events.get(events.size() - 1).getName());
    }

    @Test
    public void refusedReloginOrNoInternetShowsSnackbar() throws Exception {
        UserPreferences.INSTANCE.setLoggedIn(true);
        UserPreferences.INSTANCE.setUserName("mehmet");
        // The old password makes the stored login fail against the test server, which the splash
        // reports as an unexpected error instead of opening a screen.
        UserPreferences.INSTANCE.setPassword("eski-sifre");
        SplashActivity splash = launch();
        waitUntil(() -> splash.findViewById(R.id.snackbar_text) != null);
        assertEquals(splash.getString(R.string.an_unexpected_error_has_occurred), ((TextView) splash.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // A second, fresh splash activity, now with a disconnected Wi-Fi network active, reports
        // the missing connection instead.
        SplashActivity offline = launch();
        waitUntil(() -> offline.findViewById(R.id.snackbar_text) != null);
        assertEquals(offline.getString(R.string.no_internet_connection), ((TextView) offline.findViewById(R.id.snackbar_text)).getText().toString());
    }
}
