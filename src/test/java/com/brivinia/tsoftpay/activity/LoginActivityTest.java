/*
 * Drives the login form end to end against the test server kept by ShopTestSupport. A typed domain
 * is stored with https added, and a good login opens the home menu and stores the session and
 * analytics. The password-reminder mode reports both answers in a dialog, empty fields and a
 * refused login stop on the form, and a disconnected network shows an error dialog. The helpers
 * open a fresh activity with its form binding, fill and submit the form, and read dialogs through
 * the Robolectric shadows.
 */
package com.brivinia.tsoftpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.ShopTestSupport;
import com.brivinia.tsoftpay.UserPreferences;
import com.brivinia.tsoftpay.databinding.FragmentFormBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ShopTestSupport {

    private LoginActivity login;
    private FragmentFormBinding form;

    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        // The form binding is read back from the root view the activity placed under the content
        // frame rather than made anew.
        form = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void type(String domain, String user, String password) {
        form.domainInput.setText(domain);
        form.userNameInput.setText(user);
        form.passwordInput.setText(password);
        // Tapping the button sends the form with whatever the three fields hold, empty strings
        // included.
        form.loginButton.performClick();
    }

    private String dialogMessage() throws Exception {
        // A ProgressDialog is itself an AlertDialog, so the latest alert dialog may be the
        // progress one; the wait holds until a different kind is the latest.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return Shadows.shadowOf(dialog).getTitle() + ": " + Shadows.shadowOf(dialog).getMessage();
    }

    private boolean progressShowing() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    @Test
    public void loginWithTypedDomainOpensHome() throws Exception {
        UserPreferences.INSTANCE.setUserDomain("http://shop.example");
        open();
        // typed without a scheme, the domain is reached over https (here a closed port)
        type("127.0.0.1:1", "mehmet", "mehmet123");
        // Read at once after the tap, so the domain with https added is stored before any answer
        // comes back.
        assertEquals("https://127.0.0.1:1", UserPreferences.INSTANCE.getUserDomain());
        // Port 1 refuses the connection; once the progress dialog is gone the attempt has ended,
        // and no activity may have been started.
        waitUntil(() -> !progressShowing());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());

        type(server.url(), "mehmet", "mehmet123");
        waitUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeMenuActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.url(), UserPreferences.INSTANCE.getUserDomain());
        assertFalse(UserPreferences.INSTANCE.getToken().isEmpty());
        assertEquals("customer", UserPreferences.INSTANCE.getCustomerType());
        assertEquals("1", UserPreferences.INSTANCE.getCustomerId());
        assertEquals("mehmet", UserPreferences.INSTANCE.getUserName());
        String events = FirebaseAnalytics.getLoggedEvents().stream().map(FirebaseAnalytics.Event::getName).collect(Collectors.joining(" "));
        // Only the tail is checked, so events logged before do not matter; the login event must
        // come right before app_open.
        assertTrue(events, events.endsWith("login app_open"));
        assertFalse(progressShowing());
    }

    @Test
    public void passwordReminderShowsResultInDialog() throws Exception {
        open();
        form.forgotPasswordText.performClick();
        waitUntil(() -> true);
        assertEquals(login.getString(R.string.remind_password), form.loginButton.getText().toString());
        // In reminder mode the password field's parent is hidden and the button reads as the
        // reminder action.
        assertEquals(View.GONE, ((View) form.layoutPassword.getParent()).getVisibility());

        type(server.url(), "nobody", "");
        assertTrue(dialogMessage().startsWith(login.getString(R.string.failure) + ": Bu kullanıcı adı"));
        assertFalse(progressShowing());

        // Cleared so the next dialogMessage waits for the second answer instead of returning the
        // first dialog at once.
        ShadowAlertDialog.reset();
        type(server.url(), "mehmet", "");
        assertTrue(dialogMessage().startsWith(login.getString(R.string.successful) + ": Şifre yenileme bağlantısı"));
        assertFalse(progressShowing());
    }

    @Test
    public void emptyFieldsSendNothingAndRefusedLoginShowsServerMessage() throws Exception {
        open();
        type("", "", "");
        String mustFill = login.getString(R.string.error_must_fill_area);
        assertEquals(mustFill, form.layoutDomain.getError());
        assertEquals(mustFill, form.layoutUserName.getError());
        assertEquals(mustFill, form.layoutPassword.getError());
        // No dialog at all, not even the progress one, shows that the empty form was not sent.
        assertNull(ShadowDialog.getLatestDialog());

        type(server.url(), "mehmet", "yanlis");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the server's own refusal text, not a string from the app's resources.
        assertEquals("Kullanıcı adı veya şifre hatalı.", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void noInternetShowsDialog() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is made a disconnected Wi-Fi network before the activity opens.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        open();
        type(server.url(), "mehmet", "mehmet123");
        assertEquals(login.getString(R.string.error) + ": " + login.getString(R.string.no_internet_connection), dialogMessage());
    }
}
