/*
 * Base binding for a row that shows one Customer in titleView. The concrete subclass implements
 * setCustomer and reads mCustomer when it binds.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.message.Customer;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final TextView titleView;

    /**
     * Protected so the subclass can read it during executeBindings.
     */
    protected Customer mCustomer;

    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setCustomer(Customer customer);
}
