/*
 * Holds the views of the license screen, a toolbar, a RecyclerView, a license layout and a renew
 * button, with no bound variable; the constructor stores the views it is given in final fields.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLicenseBinding extends ViewDataBinding {

    public final Button renewButton;

    public final LinearLayout licenseLayout;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Argument order matters here: renewButton comes first and toolbar last.
     */
    protected FragmentLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button renewButton
        , FrameLayout fragment
        , LinearLayout licenseLayout
        , RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.renewButton = renewButton;
        this.licenseLayout = licenseLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
