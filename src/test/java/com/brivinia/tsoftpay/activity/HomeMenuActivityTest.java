/*
 * Checks the home menu for each kind of account. The shop admin gets four cards and six drawer
 * items, with Customers on the second card. A customer user gets three cards and five drawer
 * items, with Installments in that place. open() builds the activity and idles once, and title()
 * reads a card's label. The drawer test opens the drawer through the menu, starts the transactions
 * screen from item 4 and logs out through item 5.
 */
package com.brivinia.tsoftpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.ShopTestSupport;
import com.brivinia.tsoftpay.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuActivityTest extends ShopTestSupport {

    private static HomeMenuActivity open() throws Exception {
        HomeMenuActivity home = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
        waitUntil(() -> true);
        return home;
    }

    private static String title(RecyclerView list, int position) {
        // This relies on the card layout: the label is the container's second child.
        return ((TextView) ((ViewGroup) list.getChildAt(position)).getChildAt(1)).getText().toString();
    }

    @Test
    public void shopUserSeesCustomersCardAndTapOpensIt() throws Exception {
        signIn("admin", "admin123");
        HomeMenuActivity home = open();
        RecyclerView cards = home.findViewById(R.id.recyclerview);
        assertEquals(4, cards.getChildCount());
        assertEquals(6, home.getNavigationDrawer().getDrawerItems().size());
        // The license area is hidden for the admin account.
        assertEquals(View.GONE, home.findViewById(R.id.layout_license).getVisibility());
        assertEquals(home.getString(R.string.screen_label_customers), title(cards, 1));
        cards.getChildAt(1).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CustomersActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void customerUserHasNoCustomersCard() throws Exception {
        signIn("mehmet", "mehmet123");
        HomeMenuActivity home = open();
        RecyclerView cards = home.findViewById(R.id.recyclerview);
        assertEquals(3, cards.getChildCount());
        assertEquals(5, home.getNavigationDrawer().getDrawerItems().size());
        assertEquals(home.getString(R.string.screen_label_installments), title(cards, 1));
        cards.getChildAt(1).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(InstallmentsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void drawerFromMenuStartsScreenAndExitOpensLogin() throws Exception {
        signIn("admin", "admin123");
        HomeMenuActivity home = open();
        Shadows.shadowOf(home).clickMenuItem(R.id.menu);
        // the drawer slides on draw frames, which Robolectric does not run: give it one a second on
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // computeScroll moves the drawer's scroller forward after each simulated second, until
            // the drawer reports itself open.
            home.getNavigationDrawer().getDrawerLayout().computeScroll();
            return home.getNavigationDrawer().isDrawerOpen();
        });
        RecyclerView items = home.getNavigationDrawer().getRecyclerView();
        // Items are reached by child index, which works only once the drawer is open and its list
        // has been laid out.
        items.getChildAt(4).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), next.getComponent().getClassName());
        items.getChildAt(5).performClick();
        next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Login is started with NEW_TASK and CLEAR_TASK so the earlier screens are dropped, and
        // the stored session no longer counts as logged in.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertFalse(UserPreferences.INSTANCE.isLoggedIn());
    }
}
