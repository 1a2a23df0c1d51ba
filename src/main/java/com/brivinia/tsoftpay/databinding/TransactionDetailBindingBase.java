/*
 * Holds the detail card's views as public final fields and the TransactionItem that subclasses
 * bind. The constructor receives all 21 mapped views in one fixed order and assigns the thirteen
 * that have fields.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.message.TransactionItem;

public abstract class TransactionDetailBindingBase extends ViewDataBinding {

    public final TextView nameText;
    public final CardView cardDetail;
    public final TextView debtText;
    public final TextView paymentTypeText;
    public final TextView timeText;
    public final ConstraintLayout extraArea;
    public final TextView receivableText;
    public final ImageView iconView;
    public final TextView installmentText;
    public final TextView descriptionText;
    public final TextView statusText;
    public final TextView bankText;
    public final TextView dateText;
    /**
     * Protected so that the subclass setter can store it and executeBindings can read it. The
     * constructor leaves it null, and executeBindings treats null as an item with empty values.
     */
    protected TransactionItem detailViewModel;

    /**
     * The argument order must match the casts in TransactionDetailBinding's private constructor.
     * Parameters are positional and many share the TextView type, so swapping two would still
     * compile and bind the wrong view.
     */
    protected TransactionDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardDetail, TextView bankText, TextView debtText, TextView descriptionText,
            TextView installmentText, TextView paymentTypeText, TextView receivableText,
            TextView timeText, ConstraintLayout extraArea, TextView guideline,
            TextView labelBank, TextView labelDebt, TextView labelDescription,
            TextView labelInstallment, TextView labelPaymentType, TextView labelReceivable,
            TextView labelTime, TextView nameText, ImageView iconView, TextView dateText,
            TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDetail = cardDetail;
        this.bankText = bankText;
        this.debtText = debtText;
        this.descriptionText = descriptionText;
        this.installmentText = installmentText;
        this.paymentTypeText = paymentTypeText;
        this.receivableText = receivableText;
        this.timeText = timeText;
        this.extraArea = extraArea;
        this.nameText = nameText;
        this.iconView = iconView;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public abstract void setDetailViewModel(TransactionItem detailViewModel);
}
