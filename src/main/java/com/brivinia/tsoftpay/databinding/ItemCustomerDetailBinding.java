/*
 * Binds a Customer into a detail card: balance text and colour go in the title, email in the
 * subtitle, surname plus name in the detail line, and the customer's flag sets the extra area's
 * visibility. Each input has its own dirty bit: 0x1 for a new or wholly changed customer, 0x2 to
 * 0x10 for the four property ids handled in onChangeCustomer, and 0x20 for invalidateAll.
 * executeBindings snapshots and clears the bits under the lock, calls only the getters whose mask
 * is touched, then writes only the views whose mask is touched.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.message.Customer;
import com.brivinia.tsoftpay.utils2.BindingAdapters;

public class ItemCustomerDetailBinding extends ItemCustomerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id rather than by binding tag and take slots 9 to 11. Slots 1
        // to 8 come from tags, and slot 0 is the root CardView.
        sViewsWithIds.put(R.id.customer_view, 9);
        sViewsWithIds.put(R.id.open_extra_area, 10);
        sViewsWithIds.put(R.id.line, 11);
    }

    public ItemCustomerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemCustomerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base-class parameters by position; for example, slot 6 is callText and
        // slot 3 is titleText. The two orders must be kept in step whenever the layout changes.
        super(bindingComponent, root, 1
              , (TextView) bindings[6], (ConstraintLayout) bindings[9], (TextView) bindings[3]
              , (TextView) bindings[2], (ConstraintLayout) bindings[4], (TextView) bindings[5]
              , (TextView) bindings[11], (TextView) bindings[1], (ImageView) bindings[10]
              , (TextView) bindings[7], (TextView) bindings[8]);
        // -1 marks everything dirty. invalidateAll() then replaces it with 0x20.
        this.mDirtyFlags = -1;
        this.callText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.extraArea.setTag(null);
        this.flyText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.detailText.setTag(null);
        this.mailText.setTag(null);
        this.transactionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCustomer(Customer customer) {
        updateRegistration(0, customer);
        this.mCustomer = customer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is part of every mask in executeBindings, so a full pass rebinds each view.
                // A full pass is also the only case that sets the four start icons.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((Customer) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomer(Customer customer, int fieldId) {
        // Each recognised field id sets one bit, so a change to one property rewrites only the
        // views that depend on it. An unknown id returns false, and nothing is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the bits under the lock means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Customer customer = mCustomer;
        String customerFormattedBalance = null;
        int customerBalanceColor = 0;
        String customerEmail = null;
        String customerDetail = null;
        int customerVisibilityGoneCustomerIsExtraAreaGone = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x21 is the customer bit plus the full-pass bit, with no property bit. So
                // balance text and colour are reread only for a new customer or a full pass.
                if ((dirtyFlags & 0x21L) != 0 && customer != null) {
                    // read customer.getFormattedBalance()
                    customerFormattedBalance = customer.getFormattedBalance();
                    // read customer.getBalanceColor()
                    customerBalanceColor = customer.getBalanceColor();
                }
                // 0x29 adds bit 0x8 (field id 20) to the same pair, so a change reported with that
                // id rereads the email.
                if ((dirtyFlags & 0x29L) != 0 && customer != null) {
                    // read customer.getEmail()
                    customerEmail = customer.getEmail();
                }
                // 0x31 adds bit 0x10 (field id 25). A null customer leaves the flag false, so the
                // extra area is set to GONE.
                if ((dirtyFlags & 0x31L) != 0) {
                    boolean customerIsExtraArea = false;
                    if (customer != null) {
                        // read customer.isExtraArea()
                        customerIsExtraArea = customer.isExtraArea();
                    }
                    if ((dirtyFlags & 0x31L) != 0) {
                        if (customerIsExtraArea) {
                                dirtyFlags |= 0x80L;
                        } else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read customer.isExtraArea() ? View.VISIBLE : View.GONE
                        customerVisibilityGoneCustomerIsExtraAreaGone = customerIsExtraArea ? View.VISIBLE : View.GONE;
                }
                // 0x27 covers bits 0x2 and 0x4 (field ids 34 and 46) as well as the pair. For
                // example, a change reported with id 34 leaves dirtyFlags at 0x2, which matches
                // only this mask, so only detailText is rewritten.
                if ((dirtyFlags & 0x27L) != 0) {
                        String customerSurname = null;
                        String customerName = null;
                        if (customer != null) {
                            // read customer.getName()
                            customerName = customer.getName();
                            // read customer.getSurname()
                            customerSurname = customer.getSurname();
                        }
                        // read customer.getSurname() + " " + customer.getName()
                        customerDetail = customerSurname + " " + customerName;
                }
        }

        // The icons are fixed resources, so they are set only on a full pass and never when the
        // customer changes.
        if ((dirtyFlags & 0x20L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.callText, ViewDataBinding.getDrawableFromResource(callText, R.drawable.ic_call_grey_24));
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.flyText, ViewDataBinding.getDrawableFromResource(flyText, R.drawable.ic_fly_grey_24));
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mailText, ViewDataBinding.getDrawableFromResource(mailText, R.drawable.ic_mail_outline_grey_24));
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.transactionText, ViewDataBinding.getDrawableFromResource(transactionText, R.drawable.ic_transaction_grey_24));
        }
        if ((dirtyFlags & 0x27L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, customerDetail);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.bindVisibility(this.extraArea, customerVisibilityGoneCustomerIsExtraAreaGone);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, customerEmail);
        }
        // With a null customer the title text is cleared and its colour is set to 0, which as an
        // ARGB value is fully transparent.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, customerFormattedBalance);
            this.titleText.setTextColor(customerBalanceColor);
        }
    }
}
