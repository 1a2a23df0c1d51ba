/*
 * Holds the list screen's RecyclerView and Toolbar as public final fields, so callers can reach
 * them after ListBinding has found them in the layout.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerview, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerview;
        this.toolbar = toolbar;
    }
}
