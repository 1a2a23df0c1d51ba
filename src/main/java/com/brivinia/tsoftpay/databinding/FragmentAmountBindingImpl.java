/*
 * Connects an InstallmentAmountState to the currency input in both directions. setAmount, and
 * change reports from the registered state, set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and writes the amount into
 * amountInput. Text typed into amountInput flows back through mCallback, which parses it and
 * stores it into the current state. The currency icon and the text watcher are installed only on a
 * full invalidation, which the constructor triggers.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.utils2.BindingAdapters;
import com.brivinia.tsoftpay.custom.customView.currencyedittext.CurrencyEdittext;
import com.brivinia.tsoftpay.observable.InstallmentAmountState;

public class FragmentAmountBindingImpl extends FragmentAmountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here are found by ID and take slots 2 to 7 of the bindings array. Slot
        // 0 (the root) and slot 1 (amountInput) are not listed, so mapBindings finds them through
        // their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.expandable_listview, 5);
        sViewsWithIds.put(R.id.credit_card_business, 6);
        sViewsWithIds.put(R.id.credit_card_normal, 7);
    }
    // views
    private final CoordinatorLayout mboundView0;

        /**
         * Once setTextWatcher has installed it, this runs on each text change of amountInput. The
         * parsed value is written back only when a state is bound; with mAmount null the text
         * stays in the view and no state is updated.
         */
        private InverseBindingListener mCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of amount.amount
                //         is amount.setAmount((double) callbackArg_0)
                double callbackArg_0 = BindingAdapters.parseAmount(amountInput);
                // amount != null
                boolean amountJavaLangObjectNull = false;
                InstallmentAmountState amount = mAmount;

                amountJavaLangObjectNull = (amount) != (null);
                if (amountJavaLangObjectNull) {
                    amount.setAmount(callbackArg_0);
                }
            }
        };
    /**
     * Bit 0x1 marks a new state object, 0x2 a change of its amount field and 0x4 a full
     * invalidation. The initial all-ones value is replaced by 0x4 in the constructor's
     * invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentAmountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setAmount fills with the state.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (CollapsingToolbarLayout) bindings[3]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (ExpandableListView) bindings[5]
            , (CurrencyEdittext) bindings[1]
            , (Toolbar) bindings[4]
            );
        // The tag was needed only for mapBindings to find this view, so it is cleared; the root is
        // handled the same way.
        this.amountInput.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAmount(InstallmentAmountState Amount) {
        // Stops observing any earlier state and observes this one in slot 0, so its later changes
        // reach onFieldChange.
        updateRegistration(0, Amount);
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeAmount((InstallmentAmountState) object, fieldId);
    }

    private boolean onChangeAmount(InstallmentAmountState Amount, int fieldId) {
        // Field id 0 reports a change of the whole object, so it is treated like a new state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // amount.amount
        if (fieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            InstallmentAmountState amount = mAmount;
            double amountAmount = 0;
            // Any of the three bits means the amount must be rebound. Example: a change of only
            // the amount field gives 0x2, so amountFlags is 0x2 and the input is updated, while
            // the icon and watcher block is skipped.
            long amountFlags = dirtyFlags & 0x7L;

        // With no state bound the amount stays 0, and the input is still bound with 0.
        if (amountFlags != 0 && amount != null) {
            // read amount.amount
            amountAmount = amount.getAmount();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindCurrencyIcon(this.amountInput, "TL");
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, mCallback);
        }
        if (amountFlags != 0) {
            BindingAdapters.bindAmountInput(this.amountInput, amountAmount);
        }
    }
}
