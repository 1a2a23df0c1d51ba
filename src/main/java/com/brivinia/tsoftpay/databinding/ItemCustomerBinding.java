/*
 * Base binding for a customer card. It exposes the title, subtitle and detail texts, the call,
 * fly, mail and transaction texts, the collapsible extra area with its toggle icon, and the card's
 * content layout. A subclass resolves these views, implements setCustomer and binds mCustomer into
 * them.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.message.Customer;

public abstract class ItemCustomerBinding extends ViewDataBinding {

    public final TextView callText;

    public final TextView detailText;

    public final TextView flyText;

    public final ConstraintLayout extraArea;

    public final ConstraintLayout customerView;

    public final ImageView extraAreaToggle;

    public final TextView subtitleText;

    public final TextView mailText;

    public final TextView transactionText;

    public final TextView titleText;

    protected Customer mCustomer;

    /**
     * Each view is stored once here in a final field, so a subclass can clear tags and set text on
     * these fields as soon as this call returns.
     */
    protected ItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView callText, ConstraintLayout customerView, TextView titleText, TextView subtitleText
        , ConstraintLayout extraArea, TextView flyText, TextView line, TextView detailText
        , ImageView extraAreaToggle, TextView mailText, TextView transactionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callText = callText;
        this.customerView = customerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.extraArea = extraArea;
        this.flyText = flyText;
        this.detailText = detailText;
        this.extraAreaToggle = extraAreaToggle;
        this.mailText = mailText;
        this.transactionText = transactionText;
    }

    public abstract void setCustomer(Customer customer);
}
