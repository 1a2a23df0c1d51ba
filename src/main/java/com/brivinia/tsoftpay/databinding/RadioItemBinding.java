/*
 * Holds the views of one installment row: title, subtitle, value and balance texts and a radio
 * button. It also holds the Installment shown in them. Subclasses store the views passed in and
 * bind the item through setRadioItem.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.message.Installment;

public abstract class RadioItemBinding extends ViewDataBinding {

    public final TextView title;

    public final TextView subtitle;

    public final TextView value;

    public final RadioButton selectRadio;

    public final TextView balance;

    protected Installment mRadioItem;

    protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , TextView subtitle
        , TextView value
        , RadioButton selectRadio
        , TextView balance
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.selectRadio = selectRadio;
        this.balance = balance;
    }

    public abstract void setRadioItem(Installment RadioItem);

}
