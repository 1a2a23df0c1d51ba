/*
 * Exposes the back image, progress bar, list and search field of a search screen as public fields.
 * No values are bound. The constructor also receives a status TextView but keeps only these four
 * views.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final android.widget.EditText searchEdit;

    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView statusText
        , android.widget.ProgressBar loadingProgress
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.EditText searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are named by role rather than by parameter: backButton takes iconView,
        // progressBar takes loadingProgress, recyclerview takes itemList and searchEdit takes
        // searchInput.
        this.backButton = iconView;
        this.progressBar = loadingProgress;
        this.recyclerview = itemList;
        this.searchEdit = searchInput;
    }
}
