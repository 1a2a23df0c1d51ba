/*
 * Resolves which generated data-binding class to build for an inflated layout. LAYOUT_ID_LOOKUP
 * first turns a layout resource id into a small code from 1 to 20. getDataBinder switches on that
 * code, checks that the root view's tag is the matching "layout/<name>_0" string, and constructs
 * the binding class for that case. getLayoutId goes the other way, from such a tag string back to
 * the resource id, through the KEYS map in InnerLayoutIdLookup. Both tables and the switch list
 * the same twenty layouts with the same codes and must be kept in step; the class holds no other
 * state.
 */
package com.brivinia.tsoftpay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.databinding.ActivityCustomersBinding;
import com.brivinia.tsoftpay.databinding.CardPaymentFormBinding;
import com.brivinia.tsoftpay.databinding.CustomerEditBindingImpl;
import com.brivinia.tsoftpay.databinding.FragmentAmountBindingImpl;
import com.brivinia.tsoftpay.databinding.FragmentLicenseBindingImpl;
import com.brivinia.tsoftpay.databinding.ImageItemBindingImpl;
import com.brivinia.tsoftpay.databinding.ItemCardSimpleBinding;
import com.brivinia.tsoftpay.databinding.ItemCustomerDetailBinding;
import com.brivinia.tsoftpay.databinding.ListBinding;
import com.brivinia.tsoftpay.databinding.LoginBinding;
import com.brivinia.tsoftpay.databinding.PaymentCardBindingImpl;
import com.brivinia.tsoftpay.databinding.PaymentDetailBindingImpl;
import com.brivinia.tsoftpay.databinding.PaymentItemBinding;
import com.brivinia.tsoftpay.databinding.RadioItemBindingImpl;
import com.brivinia.tsoftpay.databinding.RecyclerScreenBinding;
import com.brivinia.tsoftpay.databinding.SingleLayoutBinding;
import com.brivinia.tsoftpay.databinding.TitleBarBinding;
import com.brivinia.tsoftpay.databinding.TransactionDetailBinding;
import com.brivinia.tsoftpay.databinding.UpdateBinding;
import com.brivinia.tsoftpay.databinding.WebViewFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Codes 16 to 20 have named constants that serve as case labels in getDataBinder. Each must
     * equal the value stored for the same layout in LAYOUT_ID_LOOKUP, or that layout would land in
     * the wrong case or in none. Codes 1 to 15 appear as plain literals instead.
     */
    private static final int LAYOUT_IHOMEMENU = 16;
    private static final int LAYOUT_IINSTALLMENTSHEADER = 18;
    private static final int LAYOUT_IINSTALLMENT = 17;
    private static final int LAYOUT_ITRANSACTION = 19;
    private static final int LAYOUT_TOOLBAR = 20;
    /**
     * Maps R.layout ids to the codes 1 to 20 and is filled once by the static block below.
     */
    private static final SparseIntArray LAYOUT_ID_LOOKUP;

    /**
     * As a nested static class, this holder is initialized only on first use, so KEYS is built
     * when getLayoutId first touches it rather than when the mapper class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Maps a tag string to an R.layout id. Every key has the form "layout/<layout name>_0",
         * the same strings getDataBinder compares against a view's tag.
         */
        static final HashMap<String, Integer> KEYS;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(20);
            KEYS = hashMap;
            // For example, getLayoutId("layout/a_customers_0") returns R.layout.a_customers
            // through this entry.
            hashMap.put("layout/a_customers_0", Integer.valueOf(R.layout.a_customers));
            KEYS.put("layout/a_get_payment_0", Integer.valueOf(R.layout.a_get_payment));
            KEYS.put("layout/a_home_menu_activity_0", Integer.valueOf(R.layout.a_home_menu_activity));
            KEYS.put("layout/a_installments_0", Integer.valueOf(R.layout.a_installments));
            KEYS.put("layout/a_login_0", Integer.valueOf(R.layout.a_login));
            KEYS.put("layout/a_splash_screen_0", Integer.valueOf(R.layout.a_splash_screen));
            KEYS.put("layout/a_transaction_0", Integer.valueOf(R.layout.a_transaction));
            KEYS.put("layout/credit_card_front_preview_0", Integer.valueOf(R.layout.credit_card_front_preview));
            KEYS.put("layout/f_3d_secure_0", Integer.valueOf(R.layout.f_3d_secure));
            KEYS.put("layout/f_add_customer_0", Integer.valueOf(R.layout.f_add_customer));
            KEYS.put("layout/f_customer_detail_0", Integer.valueOf(R.layout.f_customer_detail));
            KEYS.put("layout/f_customers_0", Integer.valueOf(R.layout.f_customers));
            KEYS.put("layout/f_first_0", Integer.valueOf(R.layout.f_first));
            KEYS.put("layout/i_customer_0", Integer.valueOf(R.layout.i_customer));
            KEYS.put("layout/i_customer_fragment_0", Integer.valueOf(R.layout.i_customer_fragment));
            KEYS.put("layout/i_home_menu_0", Integer.valueOf(R.layout.i_home_menu));
            KEYS.put("layout/i_installment_0", Integer.valueOf(R.layout.i_installment));
            KEYS.put("layout/i_installments_header_0", Integer.valueOf(R.layout.i_installments_header));
            KEYS.put("layout/i_transaction_0", Integer.valueOf(R.layout.i_transaction));
            KEYS.put("layout/toolbar_0", Integer.valueOf(R.layout.toolbar));
        }
    }

    static {
        // Codes run from 1 to 20 in the same order as KEYS. Code 0 is never assigned, because
        // SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not
        // handled".
        SparseIntArray sparseIntArray = new SparseIntArray(20);
        LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.a_customers, 1);
        sparseIntArray.put(R.layout.a_get_payment, 2);
        sparseIntArray.put(R.layout.a_home_menu_activity, 3);
        sparseIntArray.put(R.layout.a_installments, 4);
        sparseIntArray.put(R.layout.a_login, 5);
        sparseIntArray.put(R.layout.a_splash_screen, 6);
        sparseIntArray.put(R.layout.a_transaction, 7);
        sparseIntArray.put(R.layout.credit_card_front_preview, 8);
        sparseIntArray.put(R.layout.f_3d_secure, 9);
        sparseIntArray.put(R.layout.f_add_customer, 10);
        sparseIntArray.put(R.layout.f_customer_detail, 11);
        sparseIntArray.put(R.layout.f_customers, 12);
        sparseIntArray.put(R.layout.f_first, 13);
        sparseIntArray.put(R.layout.i_customer, 14);
        sparseIntArray.put(R.layout.i_customer_fragment, 15);
        sparseIntArray.put(R.layout.i_home_menu, 16);
        sparseIntArray.put(R.layout.i_installment, 17);
        sparseIntArray.put(R.layout.i_installments_header, 18);
        sparseIntArray.put(R.layout.i_transaction, 19);
        sparseIntArray.put(R.layout.toolbar, 20);
    }

    /**
     * Returns an empty list because this mapper names no other mappers to consult; the initial
     * capacity of 1 does not affect the contents.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(1);
    }

    /**
     * Builds the binding for a single root view. Example: for R.layout.i_installment the lookup
     * gives 17, the LAYOUT_IINSTALLMENT case checks that the tag equals "layout/i_installment_0",
     * and a RadioItemBindingImpl is returned. An unknown layout id returns null before the tag is
     * read. A known id with a null tag throws RuntimeException, and a known id with any other tag
     * throws IllegalArgumentException naming the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int layoutType = LAYOUT_ID_LOOKUP.get(layoutId);
        // A missing id yields 0 from SparseIntArray.get, so this test catches every layout the
        // mapper does not know.
        if (layoutType <= 0) {
            return null;
        }
        // The tag is compared with equals against a String, so a tag that is not a String never
        // matches and ends in the IllegalArgumentException of its case.
        Object tag = view.getTag();
        if (tag != null) {
            switch (layoutType) {
                // Each case pairs one tag string with one binding class. A new layout needs a
                // code, a LAYOUT_ID_LOOKUP entry, a KEYS entry and a case that all agree.
                case 1:
                    if ("layout/a_customers_0".equals(tag)) {
                        return new ActivityCustomersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_customers is invalid. Received: " + tag);
                case 2:
                    if ("layout/a_get_payment_0".equals(tag)) {
                        return new CardPaymentFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_get_payment is invalid. Received: " + tag);
                case 3:
                    if ("layout/a_home_menu_activity_0".equals(tag)) {
                        return new FragmentLicenseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_home_menu_activity is invalid. Received: " + tag);
                case 4:
                    if ("layout/a_installments_0".equals(tag)) {
                        return new FragmentAmountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_installments is invalid. Received: " + tag);
                case 5:
                    if ("layout/a_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_login is invalid. Received: " + tag);
                case 6:
                    if ("layout/a_splash_screen_0".equals(tag)) {
                        return new UpdateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_splash_screen is invalid. Received: " + tag);
                case 7:
                    if ("layout/a_transaction_0".equals(tag)) {
                        return new ListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_transaction is invalid. Received: " + tag);
                case 8:
                    if ("layout/credit_card_front_preview_0".equals(tag)) {
                        return new PaymentItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for credit_card_front_preview is invalid. Received: " + tag);
                case 9:
                    if ("layout/f_3d_secure_0".equals(tag)) {
                        return new WebViewFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for f_3d_secure is invalid. Received: " + tag);
                case 10:
                    if ("layout/f_add_customer_0".equals(tag)) {
                        return new CustomerEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for f_add_customer is invalid. Received: " + tag);
                case 11:
                    if ("layout/f_customer_detail_0".equals(tag)) {
                        return new PaymentDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for f_customer_detail is invalid. Received: " + tag);
                case 12:
                    if ("layout/f_customers_0".equals(tag)) {
                        return new RecyclerScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for f_customers is invalid. Received: " + tag);
                case 13:
                    if ("layout/f_first_0".equals(tag)) {
                        return new SingleLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for f_first is invalid. Received: " + tag);
                case 14:
                    if ("layout/i_customer_0".equals(tag)) {
                        return new ItemCustomerDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for i_customer is invalid. Received: " + tag);
                case 15:
                    if ("layout/i_customer_fragment_0".equals(tag)) {
                        return new ItemCardSimpleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for i_customer_fragment is invalid. Received: " + tag);
                case LAYOUT_IHOMEMENU:
                    if ("layout/i_home_menu_0".equals(tag)) {
                        return new PaymentCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for i_home_menu is invalid. Received: " + tag);
                case LAYOUT_IINSTALLMENT:
                    if ("layout/i_installment_0".equals(tag)) {
                        return new RadioItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for i_installment is invalid. Received: " + tag);
                case LAYOUT_IINSTALLMENTSHEADER:
                    if ("layout/i_installments_header_0".equals(tag)) {
                        return new ImageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for i_installments_header is invalid. Received: " + tag);
                case LAYOUT_ITRANSACTION:
                    if ("layout/i_transaction_0".equals(tag)) {
                        return new TransactionDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for i_transaction is invalid. Received: " + tag);
                case LAYOUT_TOOLBAR:
                    if ("layout/toolbar_0".equals(tag)) {
                        return new TitleBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            }
            // Only a positive code with no case would reach this line. Every code from 1 to 20 has
            // a case that returns or throws, so no current entry gets here.
            return null;
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    /**
     * This multi-root variant never builds a binding. It returns null for a null or empty array,
     * an unknown layout or a tagged first view, and it throws only when the layout is known but
     * views[0] has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions are evaluated left to right, so views[0] is read only after the array is
        // known to be non-null and non-empty.
        if (views == null || views.length == 0 || LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse lookup from a tag to a layout: returns 0 for a null tag or one absent from KEYS,
     * otherwise the stored R.layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer num;
        if (tag == null || (num = (Integer) InnerLayoutIdLookup.KEYS.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
