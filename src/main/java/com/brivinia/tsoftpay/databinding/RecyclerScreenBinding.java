/*
 * Binds a LinearLayout root that holds a back arrow, a search field, a line text, a recycler view
 * and a progress bar. The public constructor has mapBindings fill six slots: slot 0 is the root
 * and slots 1 to 5 come from the ids in VIEW_IDS. The private constructor then hands those views
 * to SearchListBinding. No variables are bound, so a rebind only resets the dirty flag.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.R;

public class RecyclerScreenBinding extends SearchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding reports pending work until the first
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;
    static {
        // Slot numbers here must match the indexes read in the private constructor; for example,
        // search is slot 2 and is cast to EditText there.
        VIEW_IDS.put(R.id.back_arrow, 1);
        VIEW_IDS.put(R.id.search, 2);
        VIEW_IDS.put(R.id.line, 3);
        VIEW_IDS.put(R.id.recyclerview, 4);
        VIEW_IDS.put(R.id.progress, 5);
    }

    public RecyclerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending; requestRebind then schedules executeBindings,
            // which sets the flag back to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private RecyclerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1] // backArrow
                , (TextView) bindings[3] // line
                , (ProgressBar) bindings[5] // progress
                , (RecyclerView) bindings[4] // recyclerview
                , (EditText) bindings[2] // search
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
}
