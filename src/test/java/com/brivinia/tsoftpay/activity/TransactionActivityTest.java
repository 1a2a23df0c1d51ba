/*
 * Opens the transactions list as the shop admin, as a customer and without signing in, against the
 * ShopTestSupport server. The admin sees every transaction except the deleted one, with the first
 * row coloured green and the last red, and tapping a row shows its extra area. The customer sees
 * only their own two rows; with no login the list stays empty and a snackbar shows an error.
 */
package com.brivinia.tsoftpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.ShopTestSupport;
import com.brivinia.tsoftpay.adapter.TransactionAdapter;
import com.brivinia.tsoftpay.databinding.TransactionDetailBindingBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest extends ShopTestSupport {

    private static RecyclerView list(TransactionActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Returns only once the adapter's rows have been laid out as child views.
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static TransactionDetailBindingBase row(RecyclerView list, int position) {
        // A view holder is found only for positions laid out on screen; for any other position the
        // lookup gives null and the getBinding call fails.
        return ((TransactionAdapter.TransactionViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void shopUserSeesAllButDeletedAndRowExpands() throws Exception {
        signIn("admin", "admin123");
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView list = list(activity);
        // six in the shop, one of them deleted; ordered by debt
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            // A row whose description starts with İptal would be the deleted one showing through.
            assertTrue(!text(row(list, i).descriptionText).startsWith("İptal"));
        }
        TransactionDetailBindingBase paid = row(list, 0);
        assertEquals("Mehmet Yılmaz", text(paid.nameText));
        assertTrue(text(paid.dateText).startsWith("04.06.2024"));
        assertEquals(ContextCompat.getColor(activity, R.color.md_green_800), paid.statusText.getCurrentTextColor());
        // The first row owes nothing and has 1.000,00 received, in dot-thousands, comma-decimal
        // form.
        assertEquals("0,00", text(paid.debtText));
        assertEquals("1.000,00", text(paid.receivableText));
        assertEquals("Kredi Kartı", text(paid.paymentTypeText));
        assertEquals("Ay Bank 4111 11** **** 1111", text(paid.bankText));
        assertEquals("Tek Çekim", text(paid.installmentText));
        assertEquals("Kısmi ödeme", text(paid.descriptionText));
        assertEquals(ContextCompat.getColor(activity, R.color.md_red_800), row(list, 4).statusText.getCurrentTextColor());

        assertEquals(View.GONE, paid.extraArea.getVisibility());
        list.getChildAt(0).performClick();
        // The click goes to the row's root view; the wait holds until the extra area under it is
        // shown.
        waitUntil(() -> paid.extraArea.getVisibility() == View.VISIBLE);
    }

    @Test
    public void customerSeesOnlyOwnTransactions() throws Exception {
        signIn("mehmet", "mehmet123");
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Mehmet Yılmaz", text(row(list, 0).nameText));
        assertEquals("Mehmet Yılmaz", text(row(list, 1).nameText));
    }

    @Test
    public void refusedAnswerShowsError() throws Exception {
        // Opened without calling signIn first.
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.an_unexpected_error_has_occurred),
                text(activity.findViewById(R.id.snackbar_text)));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
