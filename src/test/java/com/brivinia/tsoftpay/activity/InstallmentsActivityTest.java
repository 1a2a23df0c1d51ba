/*
 * Signs in as the shop admin, types an amount into the installment screen and checks the
 * two-installment row under each card type button. The helper taps a button and waits for the
 * expandable list to get a new adapter. It checks the three card-program groups, opens the first
 * and returns that row's binding so the test can read its commission and figures.
 */
package com.brivinia.tsoftpay.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.ShopTestSupport;
import com.brivinia.tsoftpay.databinding.ImageItemBinding;
import com.brivinia.tsoftpay.databinding.RadioItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class InstallmentsActivityTest extends ShopTestSupport {

    /** Taps the card type button and opens the first card program; its two-installment row. */
    private static RadioItemBinding twoInstallments(InstallmentsActivity activity, int button) throws Exception {
        ExpandableListView list = activity.findViewById(R.id.expandable_listview);
        // Kept so the wait ends only once the tap has put in a new adapter; without it the rows of
        // the earlier card type could be read.
        ExpandableListAdapter before = list.getExpandableListAdapter();
        activity.findViewById(button).performClick();
        waitUntil(() -> list.getExpandableListAdapter() != before && list.getChildCount() > 0);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Ay Kart", ((ImageItemBinding) list.getChildAt(0).getTag()).label.getText().toString());
        list.expandGroup(0);
        waitUntil(() -> list.getChildCount() > 3);
        assertEquals(R.drawable.ic_arrow_up_grey_24, Shadows.shadowOf(
                ((ImageItemBinding) list.getChildAt(0).getTag()).expandArrow.getDrawable()).getCreatedFromResId());
        // Visible child 0 is the opened group's header, so child 2 is the second row beneath it.
        return (RadioItemBinding) list.getChildAt(2).getTag();
    }

    @Test
    public void normalAndBusinessFiguresForTypedAmount() throws Exception {
        signIn("admin", "admin123");
        InstallmentsActivity activity = Robolectric.buildActivity(InstallmentsActivity.class).setup().get();
        waitUntil(() -> true);
        EditText amount = (EditText) ((ViewGroup) activity.findViewById(R.id.collapsing_toolbar)).getChildAt(0);
        assertEquals("1000.00", amount.getText().toString());
        // Typed with a decimal comma, which the field is expected to show back with a point.
        amount.setText("2000,00");
        waitUntil(() -> true);
        assertEquals("2000.00", amount.getText().toString());

        RadioItemBinding normal = twoInstallments(activity, R.id.credit_card_normal);
        assertEquals("2 Taksit", normal.selectRadio.getText().toString());
        // At %1.5 on 2000.00 the total is 2000 × 1.015 = 2030.00, shown with dot thousands and
        // comma decimals, and each of the two installments is 2030 / 2 = 1015.00.
        assertEquals("1.015,00", normal.subtitle.getText().toString());
        assertEquals("2.030,00", normal.balance.getText().toString());
        assertEquals("%1.5 komisyon", normal.title.getText().toString());

        RadioItemBinding business = twoInstallments(activity, R.id.credit_card_business);
        // The business rate of %2 gives 2000 × 1.02 = 2040.00 in total and 1020.00 per
        // installment.
        assertEquals("1.020,00", business.subtitle.getText().toString());
        assertEquals("2.040,00", business.balance.getText().toString());
        assertEquals("%2 komisyon", business.title.getText().toString());
    }
}
