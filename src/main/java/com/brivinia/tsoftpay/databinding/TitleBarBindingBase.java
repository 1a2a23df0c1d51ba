/*
 * Exposes the title bar's logo, title text and Toolbar as public final fields, assigned once by
 * the constructor from the views TitleBarBinding found in the layout.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBindingBase extends ViewDataBinding {

    public final ImageView logo;
    public final TextView titleText;
    public final Toolbar toolbar;

    protected TitleBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView logo, TextView titleText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
