package com.brivinia.tsoftpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.ShopTestSupport;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AddCustomerTest extends ShopTestSupport {

    private ActivityController<CustomersActivity> screen;
    private CustomersActivity activity;
    private RecyclerView list;

    private void openForm() throws Exception {
        signIn("admin", "admin123");
        screen = Robolectric.buildActivity(CustomersActivity.class).setup();
        activity = screen.get();
        list = activity.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        activity.findViewById(R.id.button_add_customer).performClick();
        // Running the main looper commits the fragment transaction that the click posted, so the
        // form's fields can be found afterwards.
        ShadowLooper.idleMainLooper();
    }

    private TextInputLayout field(int id) {
        return activity.findViewById(id);
    }

    private void type(int id, String text) {
        field(id).getEditText().setText(text);
    }

    private void fillForm(String email) {
        type(R.id.layout_name, "Zeynep");
        type(R.id.layout_surname, "Çelik");
        type(R.id.layout_email, email);
    }

    private void save() {
        activity.findViewById(R.id.save_customer).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each error is turned into a string, or null when the field shows none, so passing null
     * asserts that the field is clear.
     */
    private void assertErrors(String name, String surname, String email) {
        assertEquals(name, field(R.id.layout_name).getError() == null ? null : field(R.id.layout_name).getError().toString());
        assertEquals(surname, field(R.id.layout_surname).getError() == null ? null : field(R.id.layout_surname).getError().toString());
        assertEquals(email, field(R.id.layout_email).getError() == null ? null : field(R.id.layout_email).getError().toString());
    }

    private String snackbar() {
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @After
    public void closeScreen() {
        // This relies on openForm having set screen; a test that never opens the form would fail
        // here with a NullPointerException.
        screen.pause().stop().destroy(); // off the event bus
    }

    @Test
    public void missingFieldsAndBadEmailAreMarkedOnTheirOwnFields() throws Exception {
        openForm();
        String fill = activity.getString(R.string.error_must_fill_area);
        String email = activity.getString(R.string.error_must_enter_valid_email);
        save();
        // An empty form flags all three fields in one save, and the email field gets the
        // valid-email text rather than the must-fill text.
        assertErrors(fill, fill, email);
        type(R.id.layout_name, "Zeynep");
        // Errors clear as the user types, without another save, and only on the field that was
        // edited.
        assertErrors(null, fill, email);
        type(R.id.layout_surname, "Çelik");
        assertErrors(null, null, email);
        type(R.id.layout_email, "zeynep@");
        save();
        // An address ending in "@" is still rejected, so the email error stays after saving again.
        assertErrors(null, null, email);
        type(R.id.layout_email, "zeynep@example.com");
        assertErrors(null, null, null);
        type(R.id.layout_surname, "");
        save();
        assertErrors(null, fill, null);
        // None of the rejected saves reached the server, which still holds its three customers.
        assertEquals(3, server.customers().size());
    }

    @Test
    public void saveShowsTheServersMessageAndTheNewCustomerIsListed() throws Exception {
        openForm();
        fillForm("ali.kaya@example.com");
        save();
        waitUntil(() -> activity.findViewById(R.id.snackbar_text) != null);
        // This address already exists, and the server's reply text is shown word for word in the
        // snackbar.
        assertEquals("Bu e-posta adresi zaten kayıtlı: ali.kaya@example.com", snackbar());
        // Letting the first bar time out means the snackbar read after the second save carries the
        // second reply.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the bar goes away

        type(R.id.layout_email, "zeynep@example.com");
        save();
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Müşteri eklendi: Zeynep Çelik", snackbar());
        // A successful add closes the form, so no fragment with this tag is left.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("addCustomerFragment"));
        // The new customer is appended on the server as the fourth entry, at index 3.
        assertEquals("zeynep@example.com", server.customers().get(3).Email);
    }

    @Test
    public void answerAfterTheFormIsClosedIsStillShown() throws Exception {
        openForm();
        fillForm("zeynep@example.com");
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reporting a disconnected Wi-Fi network sends the save down the path that ends in the
        // generic error asserted below.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        activity.findViewById(R.id.save_customer).performClick();
        // The form is popped at once, without idling, so the answer is handled after the fragment
        // has gone and the activity must still show it.
        activity.getSupportFragmentManager().popBackStackImmediate(); // closed before the answer
        waitUntil(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.an_unexpected_error_has_occurred), snackbar());
    }
}
