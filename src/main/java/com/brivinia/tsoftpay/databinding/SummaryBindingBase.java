/*
 * Declares the summary row's root ConstraintLayout and four TextViews as public final fields, plus
 * a PaymentState model that subclasses store through setSummaryViewModel.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.observable.PaymentState;

public abstract class SummaryBindingBase extends ViewDataBinding {

    public final TextView actionText;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    /**
     * Protected so that a subclass can keep the model passed to setSummaryViewModel and read it
     * when rebinding. The constructor leaves it null.
     */
    protected PaymentState mViewModel;

    protected SummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextView titleText, TextView subtitleText,
        TextView valueText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    public abstract void setSummaryViewModel(PaymentState viewModel);
}
