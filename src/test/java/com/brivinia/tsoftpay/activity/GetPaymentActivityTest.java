package com.brivinia.tsoftpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.AppState;
import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.ShopTestSupport;
import com.brivinia.tsoftpay.TSoftApplication;
import com.brivinia.tsoftpay.apdu.EmvRecord;
import com.brivinia.tsoftpay.apdu.HexUtil;
import com.brivinia.tsoftpay.apdu.Placeholder;
import com.brivinia.tsoftpay.api.response.PosTransactionResponseItem;
import com.brivinia.tsoftpay.databinding.CardPaymentFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import shopstub.Shop;

@RunWith(RobolectricTestRunner.class)
public class GetPaymentActivityTest extends ShopTestSupport {

    /** A WebView that keeps what the page posted: under Robolectric it loads nothing. */
    @Implements(WebView.class)
    public static class PostedWebView extends ShadowWebView {
        /**
         * Static fields outlive a test, so a test that waits for a new post first sets url back to
         * null.
         */
        static String url;
        static byte[] data;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            PostedWebView.url = url;
            data = postData;
        }
    }

    private ActivityController<GetPaymentActivity> screen;
    private GetPaymentActivity activity;
    private CardPaymentFormBinding form;

    private void open(String user, String password, Intent intent) throws Exception {
        signIn(user, password);
        screen = Robolectric.buildActivity(GetPaymentActivity.class, intent).setup();
        activity = screen.get();
        // The binding is private and is read by its field name, so renaming the field breaks every
        // test here.
        form = ReflectionHelpers.getField(activity, "binding");
        // An always-true condition simply idles the main looper once, running the work that setup
        // posted.
        waitUntil(() -> true);
    }

    /** Types key by key: the amount, then (the amount losing focus) number, expiry, CVV and holder. */
    private void typeCard(String number, String expiry, String cvv) {
        form.amountEdit.requestFocus();
        type(form.amountEdit, "150.00");
        form.cardNumberEdit.requestFocus();
        type(form.cardNumberEdit, number);
        type(form.expiryEdit, expiry);
        type(form.cvvEdit, cvv);
        type(form.holderNameEdit, "MEHMET YILMAZ");
    }

    private static void type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            // Appending one character at a time, rather than calling setText, lets the field's
            // watchers see each keystroke. That way they can insert spaces and the slash and move
            // the focus on once a field is full.
            field.append(String.valueOf(key));
        }
    }

    private String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Anything other than a showing AlertDialog gives "", so the startsWith waits keep
        // polling. Otherwise the result is "title: message".
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? Shadows.shadowOf((AlertDialog) dialog).getTitle() + ": " + Shadows.shadowOf((AlertDialog) dialog).getMessage() : "";
    }

    private Shop.Transaction lastTransaction() {
        List<Shop.Transaction> transactions = server.transactions();
        return transactions.get(transactions.size() - 1);
    }

    @Test
    public void paymentInInstallmentsShowsSuccessAndIsRecorded() throws Exception {
        open("mehmet", "mehmet123", null);
        typeCard("4111111111111111", "1230", "123");
        // Spaces are inserted after every four digits, and the expiry digits "1230" become
        // "12/30".
        assertEquals("4111 1111 1111 1111", form.cardNumberEdit.getText().toString());
        assertEquals("12/30", form.expiryEdit.getText().toString());
        assertTrue(form.holderNameEdit.hasFocus()); // each complete field handed the focus on
        // the BIN 411111 with the amount brings Ay Kart's options: single payment, 2, 3, 6, 9
        waitUntil(() -> form.listView.getAdapter() != null);
        // Five options: single payment plus 2, 3, 6 and 9 installments.
        assertEquals(5, form.listView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, form.listView.getVisibility());
        waitUntil(() -> form.listView.findViewHolderForAdapterPosition(2) != null);
        // Position 2 is the third option, 3 installments, which the recorded transaction shows as
        // "3 Taksit".
        form.listView.findViewHolderForAdapterPosition(2).itemView.performClick();
        form.addButton.performClick();
        waitUntil(() -> dialog().startsWith(activity.getString(R.string.payment_successful)));
        assertEquals(Shop.STATE_DONE, lastTransaction().State);
        assertEquals("1", lastTransaction().CustomerId);
        assertEquals("3 Taksit", lastTransaction().Installment);
        // The receivable equals the amount typed in typeCard, 150.00.
        assertEquals(150.0, lastTransaction().Receivable, 0.001);

        // a success answer without a checkout message shows the transaction message
        PosTransactionResponseItem.TransactionStatusData plain = new PosTransactionResponseItem.TransactionStatusData();
        ReflectionHelpers.setField(plain, "transactionMessage", "Ödeme alındı.");
        // Called directly with a status whose only field set is transactionMessage; the dialog
        // then shows that message.
        activity.onPaymentSuccess(plain);
        assertEquals(activity.getString(R.string.payment_successful) + ": Ödeme alındı.", dialog());
    }

    @Test
    public void anotherBanksCardAfterAnInstallmentChoicePaysInOne() throws Exception {
        open("mehmet", "mehmet123", null);
        typeCard("4111111111111111", "1230", "123");
        waitUntil(() -> form.listView.findViewHolderForAdapterPosition(2) != null);
        form.listView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Clearing the number and typing another card replaces the options, and the earlier choice
        // of 3 installments is not kept.
        form.cardNumberEdit.setText("");
        type(form.cardNumberEdit, "5555555555554444");
        // Güneş Kart's options replace Ay Kart's, single payment chosen
        waitUntil(() -> form.listView.getAdapter().getItemCount() == 4);
        form.addButton.performClick();
        waitUntil(() -> dialog().startsWith(activity.getString(R.string.payment_successful)));
        assertEquals("Tek Çekim", lastTransaction().Installment);
        assertTrue(lastTransaction().CustomerBankCard.startsWith("Güneş Bankası"));
    }

    @Test
    public void launchExtrasWithoutCustomerIdLeaveNoProgress() throws Exception {
        open("admin", "admin123", new Intent().putExtra("amount", "150"));
        // With an amount but no customer_id, the card stays hidden and no progress dialog is left
        // showing.
        assertEquals(View.GONE, form.paymentCard.getVisibility());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void incompleteOrInvalidCardIsNotPaidAndResetClearsTheCard() throws Exception {
        open("mehmet", "mehmet123", null);
        typeCard("4111111111111112", "1230", "12");
        form.addButton.performClick();
        // With only two CVV digits the form is incomplete, so pay only shows a toast and sends
        // nothing.
        assertEquals(activity.getString(R.string.button_will_be_active), ShadowToast.getTextOfLatestToast());
        type(form.cvvEdit, "3");
        form.addButton.performClick();
        // The third CVV digit completes the form, but the number differs from the valid one in its
        // last digit and the server refuses it.
        waitUntil(() -> dialog().startsWith(activity.getString(R.string.payment_failed)));
        assertTrue(dialog().endsWith("Kart numarası geçersiz."));
        assertEquals(Shop.STATE_REFUSED, lastTransaction().State);
        Shadows.shadowOf(activity).clickMenuItem(R.id.reset);
        // Reset clears the fields on the looper, so the test waits for the number to empty before
        // it checks the rest.
        waitUntil(() -> form.cardNumberEdit.length() == 0);
        assertEquals("", form.expiryEdit.getText() + "" + form.cvvEdit.getText() + form.holderNameEdit.getText());
        // a slash typed after the one put in is dropped
        type(form.expiryEdit, "12//");
        // The slash is inserted automatically after the month digits, so a slash the user types is
        // dropped.
        assertEquals("12/", form.expiryEdit.getText().toString());
    }

    @Test
    public void launchCustomerThenPickedCustomerFillsProfileAndPays() throws Exception {
        open("admin", "admin123", new Intent().putExtra("customer_id", "2"));
        // The customer named by the launch id "2" is loaded and shown as the owner.
        waitUntil(() -> form.ownerLabel.getText().toString().equals("Ayşe Demir"));
        form.addPersonButton.performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("searchCustomerFragment") != null);
        View list = activity.getSupportFragmentManager().findFragmentByTag("searchCustomerFragment").getView();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        type(list.findViewById(R.id.search), "kay");
        // The child count is checked because the filter changes the rows that are shown.
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        waitUntil(() -> form.ownerLabel.getText().toString().equals("Ali Kaya"));
        assertEquals("ali.kaya@example.com", form.emailText.getText().toString());
        assertEquals(View.VISIBLE, form.paymentCard.getVisibility());
        // Picking a row closes the search fragment and leaves the back stack empty.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        typeCard("5555555555554444", "1230", "123");
        form.addButton.performClick();
        waitUntil(() -> dialog().startsWith(activity.getString(R.string.payment_successful)));
        // The payment goes to the customer picked later, id "3", not to the launch customer "2".
        assertEquals("3", lastTransaction().CustomerId);
    }

    @Test
    @Config(instrumentedPackages = "io.card.payment") // card.io's classes lack stack map frames: rewritten, they load
    public void scannedCardFillsTheFormAndEnablesPay() throws Exception {
        open("mehmet", "mehmet123", null);
        type(form.amountEdit, "150.00");
        form.scanCardText.performClick();
        Intent scan = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
        // Month 5 and year 2030 must come out as "05/30", with the month padded to two digits.
        CreditCard card = new CreditCard("4111111111111111", 5, 2030, "123", null, "MEHMET YILMAZ");
        // The scan result reaches the activity's onActivityResult as if card.io had returned it.
        Shadows.shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, card));
        waitUntil(() -> true);
        assertEquals("4111 1111 1111 1111", form.cardNumberEdit.getText().toString());
        assertEquals("05/30", form.expiryEdit.getText().toString());
        assertEquals("MEHMET YILMAZ", form.holderNameEdit.getText().toString());
        form.addButton.performClick();
        waitUntil(() -> dialog().startsWith(activity.getString(R.string.payment_successful)));
    }

    @Test
    @Config(shadows = PostedWebView.class)
    public void threeDSecureEndsInTransactionDialog() throws Exception {
        open("mehmet", "mehmet123", null);
        typeCard("4111111111111111", "1230", "123");
        waitUntil(() -> form.listView.getAdapter() != null);
        // The 3D Secure checkbox sits in a parent view that is visible once the options have
        // arrived.
        assertEquals(View.VISIBLE, ((View) form.rememberCheckBox.getParent()).getVisibility());
        form.rememberCheckBox.setChecked(true);
        form.addButton.performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("threeDSecureFragment") != null);
        Fragment secure = activity.getSupportFragmentManager().findFragmentByTag("threeDSecureFragment");
        waitUntil(() -> PostedWebView.url != null);
        // the ACS page, as the WebView would post to it; it answers with the return URL
        HttpURLConnection acs = (HttpURLConnection) new URL(PostedWebView.url).openConnection();
        acs.setInstanceFollowRedirects(false);
        acs.setDoOutput(true);
        try (OutputStream out = acs.getOutputStream()) {
            out.write(PostedWebView.data);
        }
        assertEquals(302, acs.getResponseCode());
        String back = acs.getHeaderField("Location");
        assertTrue(back.contains("mobilekey=Android_TSoft_Close"));
        WebView web = secure.getView().findViewById(R.id.webview);
        // Passing the return URL to the fragment's WebViewClient, as a page load would, lets it
        // close the form and ask for the result.
        Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, back, null);
        waitUntil(() -> dialog().startsWith(activity.getString(R.string.information)));
        assertTrue(dialog().contains("Ödeme alındı"));
        assertEquals(Shop.STATE_DONE, lastTransaction().State);
        // Once the result is shown, the 3D Secure fragment is gone from the back stack.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    @Config(shadows = PostedWebView.class)
    public void threeDBoxTickedBeforeAnInstallmentIsChosenStillOpensTheAcsForm() throws Exception {
        open("mehmet", "mehmet123", null);
        typeCard("4111111111111111", "1230", "123");
        waitUntil(() -> form.listView.findViewHolderForAdapterPosition(2) != null);
        form.rememberCheckBox.setChecked(true);
        form.listView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Cleared so the wait below can only be satisfied by this payment's post.
        PostedWebView.url = null;
        form.addButton.performClick();
        waitUntil(() -> PostedWebView.url != null);
        assertEquals(server.url() + "/acs", PostedWebView.url);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("threeDSecureFragment") != null);
        // Ticking the box before choosing an installment still posts the chosen 3 installments.
        assertEquals("3 Taksit", lastTransaction().Installment);

        // back goes one page back in the form, for the key's down and up together
        WebView web = activity.getSupportFragmentManager().findFragmentByTag("threeDSecureFragment").getView().findViewById(R.id.webview);
        ((View) web.getParent()).findViewById(R.id.progress).setVisibility(View.GONE);
        Shadows.shadowOf(web).setCanGoBack(true);
        // Robolectric's WebView passes no keys to its listener: the listener is called as the view would
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        // Both the down and the up event are consumed, but goBack runs only once for the pair.
        assertEquals(1, Shadows.shadowOf(web).getGoBackInvocations());

        // recreated by the system, the form reports its close to the new screen
        activity = screen.recreate().get();
        Fragment secure = activity.getSupportFragmentManager().findFragmentByTag("threeDSecureFragment");
        web = secure.getView().findViewById(R.id.webview);
        // The close URL is given straight to the restored fragment's client, which must report to
        // the new activity rather than the destroyed one.
        Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, server.url() + "/acs/return?mobilekey=Android_TSoft_Close", null);
        waitUntil(() -> dialog().startsWith(activity.getString(R.string.information)));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void nfcCardRecordFillsNumberAndExpiry() throws Exception {
        open("mehmet", "mehmet123", null);
        EmvRecord record = new EmvRecord();
        record.setApplicationPan(HexUtil.hexToBytes("4111111111111111"));
        // Both values are passed as hex digit strings; the expiry is year, month, day, so "301231"
        // is shown as "12/30".
        record.setExpiry(HexUtil.hexToBytes("301231"));
        AppState.INSTANCE.setCardRecord(record);
        // the screen subscribes on an io thread: post until it listens
        waitUntil(() -> {
            // The event carries nothing: the screen reads the card record from AppState when the
            // event arrives. Posting again on each poll covers the time before the subscription
            // exists.
            TSoftApplication.rxBus.post(new Placeholder());
            return form.cardNumberEdit.length() > 0;
        });
        assertEquals("4111 1111 1111 1111", form.cardNumberEdit.getText().toString());
        assertEquals("12/30", form.expiryEdit.getText().toString());

        // a record without an expiry still gives its number
        EmvRecord noExpiry = new EmvRecord();
        noExpiry.setApplicationPan(HexUtil.hexToBytes("5555555555554444"));
        AppState.INSTANCE.setCardRecord(noExpiry);
        TSoftApplication.rxBus.post(new Placeholder());
        waitUntil(() -> form.cardNumberEdit.getText().toString().startsWith("5555"));
        // A record without an expiry replaces the number and leaves the expiry field empty.
        assertEquals("", form.expiryEdit.getText().toString());
    }
}
