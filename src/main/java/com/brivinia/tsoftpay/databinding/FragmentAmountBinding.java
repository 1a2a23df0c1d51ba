/*
 * Declares the amount screen's views that callers can reach directly: a collapsing toolbar, two
 * credit-card buttons, an expandable list, a currency input and a toolbar. It also declares the
 * InstallmentAmountState variable these views display. The constructor receives views that have
 * already been located and stores them in final fields. The concrete subclass implements
 * setAmount, which keeps mAmount and schedules a rebind.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brivinia.tsoftpay.custom.customView.currencyedittext.CurrencyEdittext;
import com.brivinia.tsoftpay.observable.InstallmentAmountState;

public abstract class FragmentAmountBinding extends ViewDataBinding {

    public final CollapsingToolbarLayout collapsingToolbar;

    public final Button creditCardBusiness;

    public final Button creditCardNormal;

    public final ExpandableListView expandableListView;

    public final CurrencyEdittext amountInput;

    public final Toolbar toolbar;

    /**
     * Holds the state last passed to setAmount. It stays null until that call, and the subclass
     * then skips reading it.
     */
    protected InstallmentAmountState mAmount;

    protected FragmentAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CollapsingToolbarLayout collapsingToolbar
        , Button creditCardBusiness
        , Button creditCardNormal
        , ExpandableListView expandableListView
        , CurrencyEdittext amountInput
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.creditCardBusiness = creditCardBusiness;
        this.creditCardNormal = creditCardNormal;
        this.expandableListView = expandableListView;
        this.amountInput = amountInput;
        this.toolbar = toolbar;
    }

    public abstract void setAmount(InstallmentAmountState Amount);

}
