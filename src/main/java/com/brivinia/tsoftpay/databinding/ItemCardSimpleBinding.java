/*
 * Fills a simple row's title with the customer's surname and name. setCustomer stores the
 * Customer, registers to observe it as local field 0 and schedules a rebind. A later property
 * change on that Customer returns through onFieldChange, which sets a dirty bit and schedules
 * another rebind. executeBindings takes and clears the bits under the lock, then rebuilds the
 * title if any bit in 0xf is set.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.message.Customer;

public class ItemCardSimpleBinding extends ItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * With no id map, mapBindings finds the two views by their binding tags: slot 0 is the root
     * LinearLayout and slot 1 is the title.
     */
    public ItemCardSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCardSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
              , (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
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
                // 0x8 is the bit that only invalidateAll sets. It lies inside the 0xf mask, so a
                // full pass rewrites the title even when no customer is set.
                mDirtyFlags = 0x8L;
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
        // Field id 0 means the whole object changed. Each of the two other recognised ids gets its
        // own bit, and any other id returns false, so no rebind is requested for it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerSurname = null;
        java.lang.String customerName = null;
        Customer customer = mCustomer;
        java.lang.String customerDetail = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // For example, surname "Doe" and name "Jane" give "Doe Jane". With a null
                // customer, both parts stay null and string concatenation writes "null null".
                if (customer != null) {
                    // read customer.getName()
                    customerName = customer.getName();
                    // read customer.getSurname()
                    customerSurname = customer.getSurname();
                }


                    // read customer.getSurname() + " " + customer.getName()
                    customerDetail = customerSurname + " " + customerName;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, customerDetail);
        }
    }
}
