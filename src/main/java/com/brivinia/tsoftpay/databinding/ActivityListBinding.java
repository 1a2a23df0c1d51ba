/*
 * Shared base for list screens. It exposes the add button, RecyclerView and toolbar that a
 * subclass resolves from its own layout, so list activities can work against this one binding
 * type.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityListBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * The fields are final and set once here, in the argument order the subclass passes its slots.
     */
    protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton addButton, FrameLayout fragment
        , RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
