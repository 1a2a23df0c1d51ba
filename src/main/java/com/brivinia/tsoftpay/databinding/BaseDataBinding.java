/*
 * Abstract base that hands the binding component, root view and count of observed fields straight
 * to ViewDataBinding.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
