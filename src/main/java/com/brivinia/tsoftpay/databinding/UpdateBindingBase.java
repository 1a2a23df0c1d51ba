/*
 * Keeps the update screen's Button and its LinearLayout container as public final fields, which
 * UpdateBinding fills from the mapped layout views.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class UpdateBindingBase extends ViewDataBinding {

    public final Button buttonUpdate;
    public final LinearLayout layoutUpdate;

    protected UpdateBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button buttonUpdate, LinearLayout layoutUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonUpdate = buttonUpdate;
        this.layoutUpdate = layoutUpdate;
    }
}
