package com.brivinia.tsoftpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.ShopTestSupport;
import com.brivinia.tsoftpay.UserPreferences;
import com.brivinia.tsoftpay.adapter.CustomerAdapter;
import com.brivinia.tsoftpay.databinding.ItemCustomerBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomersActivityTest extends ShopTestSupport {

    private ActivityController<CustomersActivity> screen;
    private CustomersActivity activity;

    /** Opens the screen as the admin and returns the first row (the presenter orders by TotalDept: Ali, Ayşe, Mehmet). */
    private ItemCustomerBinding rows() throws Exception {
        signIn("admin", "admin123");
        screen = Robolectric.buildActivity(CustomersActivity.class).setup();
        activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The adapter count alone is not enough: findViewHolderForAdapterPosition returns null
        // until the RecyclerView has laid out child views for those positions.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        return ((CustomerAdapter.CustomerViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
    }

    private String started(String extra) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // An implicit intent has no component and is described by its action and data URI, such as
        // "android.intent.action.VIEW tel:…". An explicit intent is described by its short class
        // name and the named string extra, such as ".activity.GetPaymentActivity 3".
        return next.getComponent() == null ? next.getAction() + " " + next.getData()
                : next.getComponent().getShortClassName() + " " + next.getStringExtra(extra);
    }

    /** The value shown under a label of the detail. */
    private static String under(View detail, int label) {
        View view = detail.findViewById(label);
        ViewGroup parent = (ViewGroup) view.getParent();
        // This depends on layout order: the value must be the sibling directly after the label
        // view in the same parent, so reordering the detail layout breaks these reads.
        return ((TextView) parent.getChildAt(parent.indexOfChild(view) + 1)).getText().toString();
    }

    @After
    public void closeScreen() {
        screen.pause().stop().destroy(); // off the event bus
    }

    @Test
    public void listShowsCustomersAndRowActionsStartDialerMailAndPayment() throws Exception {
        ItemCustomerBinding row = rows();
        assertEquals("Kaya Ali", row.detailText.getText().toString());
        assertEquals("ali.kaya@example.com", row.subtitleText.getText().toString());
        // The list shows the balance with two decimals and no grouping, while the detail uses
        // grouped amounts such as "1.000,00".
        assertEquals("420.00", row.titleText.getText().toString());
        assertEquals(activity.getColor(R.color.md_red_800), row.titleText.getCurrentTextColor());

        assertEquals(View.GONE, row.extraArea.getVisibility());
        // Each click on the toggle flips the area, and the second click hides it again.
        row.extraAreaToggle.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row.extraArea.getVisibility());
        row.extraAreaToggle.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, row.extraArea.getVisibility());

        row.callText.performClick();
        // Calling and mailing use ACTION_VIEW with tel: and mailto: URIs built from the row's
        // phone number and email address.
        assertEquals(Intent.ACTION_VIEW + " tel:05441112233", started(null));
        row.mailText.performClick();
        assertEquals(Intent.ACTION_VIEW + " mailto:ali.kaya@example.com", started(null));
        row.flyText.performClick();
        // The payment action passes this customer's id, "3", as the customer_id extra.
        assertEquals(".activity.GetPaymentActivity 3", started("customer_id"));
    }

    @Test
    public void selectingRowShowsLoadedDetailWhosePaymentButtonOpensPayment() throws Exception {
        rows();
        RecyclerView list = activity.findViewById(R.id.recyclerview); // row 2: Mehmet Yılmaz
        ((CustomerAdapter.CustomerViewHolder) list.findViewHolderForAdapterPosition(2)).getBinding().customerView.performClick();
        // Running the looper commits the detail fragment so that it can be found by its tag.
        ShadowLooper.idleMainLooper();
        View detail = activity.getSupportFragmentManager().findFragmentByTag("customerDetailFragment").getView();
        // The detail fills in only after its own request answers, so the test waits for the
        // customer code before reading the other fields.
        waitUntil(() -> "C0001".equals(under(detail, R.id.label_customer_code)));
        assertEquals("Mehmet", under(detail, R.id.label_name));
        assertEquals("Yılmaz", under(detail, R.id.label_surname));
        assertEquals("Yılmaz Ticaret", under(detail, R.id.label_company_name));
        // Detail amounts use a dot to group thousands and a comma before the decimals.
        assertEquals("1.000,00", under(detail, R.id.label_receivable));
        assertEquals("2.500,00", under(detail, R.id.label_debt));
        assertEquals("02121234567", under(detail, R.id.label_phone));
        assertEquals("05321234567", under(detail, R.id.label_mobile));
        assertEquals("02121234568", under(detail, R.id.label_office));
        assertEquals("mehmet.yilmaz@example.com", under(detail, R.id.label_email));

        detail.findViewById(R.id.open_get_payment).performClick();
        ShadowLooper.idleMainLooper();
        // The payment button first removes the detail fragment, then starts payment with this
        // customer's id, "1".
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("customerDetailFragment"));
        assertEquals(".activity.GetPaymentActivity 1", started("customer_id"));
    }

    @Test
    public void refusedRequestShowsTheGenericError() throws Exception {
        UserPreferences.INSTANCE.setToken("expired");
        screen = Robolectric.buildActivity(CustomersActivity.class).setup();
        activity = screen.get();
        waitUntil(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.an_unexpected_error_has_occurred),
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        // After the failure the adapter stays empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
