package com.brivinia.tsoftpay.custom.customView.currencyedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The amount input. Its binding adapters (BindingAdapters.bindCurrencyIcon, bindAmountInput and
 * parseAmount) put the currency icon at its start and read and write the amount.
 */
public class CurrencyEdittext extends AppCompatEditText {

    public CurrencyEdittext(Context context) {
        super(context);
    }

    public CurrencyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
