/*
 * Gives typed access to a read-only customer detail panel and to the Customer bound to it. A
 * subclass fills the text views from that customer. The constructor receives every view in the
 * layout, including the labels and the guideline, and forwards the component, root and
 * observed-field count to ViewDataBinding. It keeps as fields only the value texts, the close
 * image, the root and the payment button. setViewModel is left to the subclass, which stores the
 * customer in mViewModel and schedules a rebind.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.message.Customer;

public abstract class PaymentDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView companyNameText;
    @NonNull
    public final android.widget.TextView customerCodeText;
    @NonNull
    public final android.widget.TextView debtText;
    @NonNull
    public final android.widget.TextView emailText;
    /**
     * Neither the close image nor openPaymentButton is filled by the binding. They are exposed so
     * code outside the binding can reach them.
     */
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView mobileText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView officeText;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton openPaymentButton;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView receivableText;
    @NonNull
    public final android.widget.TextView surnameText;
    /**
     * Customer whose values appear in the text views. It is null until set. A null customer shows
     * empty text and amounts of 0.0 once the subclass binds.
     */
    @Nullable
    protected Customer mViewModel;

    /**
     * The guideline and the label parameters, all typed as TextView, are accepted in slot order
     * but are not stored.
     */
    protected PaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView companyNameText
        , android.widget.TextView customerCodeText
        , android.widget.TextView debtText
        , android.widget.TextView emailText
        , android.widget.TextView guideline
        , android.widget.ImageView closeImage
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView label3
        , android.widget.TextView label4
        , android.widget.TextView label5
        , android.widget.TextView label6
        , android.widget.TextView label10
        , android.widget.TextView label2
        , android.widget.TextView label9
        , android.widget.TextView label8
        , android.widget.TextView label7
        , android.widget.TextView label1
        , android.widget.TextView mobileText
        , android.widget.TextView nameText
        , android.widget.TextView officeText
        , com.google.android.material.floatingactionbutton.FloatingActionButton openPaymentButton
        , android.widget.TextView phoneText
        , android.widget.TextView receivableText
        , android.widget.TextView surnameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyNameText = companyNameText;
        this.customerCodeText = customerCodeText;
        this.debtText = debtText;
        this.emailText = emailText;
        this.closeImage = closeImage;
        this.rootLayout = rootLayout;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.officeText = officeText;
        this.openPaymentButton = openPaymentButton;
        this.phoneText = phoneText;
        this.receivableText = receivableText;
        this.surnameText = surnameText;
    }

    /**
     * The implementation in this package also registers the customer for property change events,
     * in addition to storing it.
     */
    public abstract void setViewModel(@Nullable com.brivinia.tsoftpay.message.Customer ViewModel);
}
