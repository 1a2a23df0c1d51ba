/*
 * Finds the update screen's FrameLayout root, the LinearLayout holding the update content and its
 * Button, and passes the LinearLayout and Button to UpdateBindingBase. No variables are bound, so
 * onFieldChange never reports a change and executeBindings only clears the flags.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.R;

public class UpdateBinding extends UpdateBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives layout_update slot 1 and button_update slot 2 in the three-entry array from
     * mapBindings; slot 0 is the FrameLayout root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_update, 1);
        sViewsWithIds.put(R.id.button_update, 2);
    }

    // views
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public UpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private UpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (LinearLayout) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout put on the root view before setRootTag attaches this binding
        // to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
