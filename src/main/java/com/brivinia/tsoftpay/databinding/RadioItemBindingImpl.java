/*
 * Binds an Installment into a selectable row. setRadioItem registers the item in observable slot
 * 0. Reports for its selected and total-amount fields set their own bits, so only the radio check
 * or the balance amount is redone. A new item or a full invalidation rebinds everything:
 * commission text and visibility on title, the effective amount on subtitle, the description as
 * the radio label, balance visibility, checked state and total amount.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.utils2.BindingAdapters;
import com.brivinia.tsoftpay.message.Installment;

public class RadioItemBindingImpl extends RadioItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only value, slot 5, is found by ID. The root and slots 1 to 4 come from layout tags,
        // which is why value alone is not cleared below.
        sViewsWithIds.put(R.id.line_txt, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RadioItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is selectRadio 1, subtitle 2, balance 3, title 4, value 5.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (RadioButton) bindings[1]
            , (TextView) bindings[3]
            );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectRadio.setTag(null);
        this.balance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is the full-invalidation bit, which all three masks in executeBindings
                // include.
                mDirtyFlags = 8L;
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
    public void setRadioItem(Installment RadioItem) {
        // Drops observation of the previous item and observes this one, so its field changes reach
        // onFieldChange.
        updateRegistration(0, RadioItem);
        this.mRadioItem = RadioItem;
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
        return onChangeRadioItem((Installment) object, fieldId);
    }

    private boolean onChangeRadioItem(Installment RadioItem, int fieldId) {
        // Field id 0 is a whole-object change and is treated like a new item. Unknown ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // radioItem.selected
        if (fieldId == 45) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        // radioItem.totalAmountAsTLCurrency
        if (fieldId == 47) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a field change during this pass sets fresh
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            Installment radioItem = mRadioItem;
            java.lang.String radioItemCommissionText = null;
            double radioItemTotalAmountAsTLCurrency = 0.0;
            boolean radioItemSelected = false;
            double radioItemEffectiveAmountAsTLCurrency;
            double totalAmount;
            boolean selected;
            int radioItemHasCommissionViewVISIBLEViewGONE;
            java.lang.String radioItemDescription;

        // 0xf covers all four bits. If none is set, nothing below is applied, since each later
        // mask is a subset of it.
        if ((dirtyFlags & 0xfL) != 0) {
            // Only a new item or a full invalidation (0x9) reads the commission text, description
            // and effective amount.
            long itemFlags = dirtyFlags & 0x9L;
            if (itemFlags != 0) {
                    boolean radioItemHasCommission;
                    if (radioItem != null) {
                        // read radioItem.effectiveAmountAsTLCurrency
                        radioItemEffectiveAmountAsTLCurrency = radioItem.getEffectiveAmount();
                        // read radioItem.commissionText
                        radioItemCommissionText = radioItem.getCommissionText();
                        // read radioItem.description
                        radioItemDescription = radioItem.getDescription();
                        // read radioItem.hasCommission
                        radioItemHasCommission = radioItem.hasCommission();
                    } else {
                        // A null item gives null texts, 0.0 and no commission, which hides title
                        // and balance below.
                        radioItemDescription = null;
                        radioItemEffectiveAmountAsTLCurrency = 0.0;
                        radioItemHasCommission = false;
                    }
                    if (itemFlags != 0) {
                        dirtyFlags |= radioItemHasCommission ? 0x20L : 0x10L;
                    }
                    // read radioItem.hasCommission ? View.VISIBLE : View.GONE
                    if (!radioItemHasCommission) {
                        radioItemHasCommissionViewVISIBLEViewGONE = View.GONE;
                    } else {
                        radioItemHasCommissionViewVISIBLEViewGONE = View.VISIBLE;
                    }
            } else {
                radioItemDescription = null;
                radioItemEffectiveAmountAsTLCurrency = 0.0;
                radioItemHasCommissionViewVISIBLEViewGONE = 0;
            }
            // read radioItem.isSelected()
            selected = (dirtyFlags & 0xbL) != 0 && radioItem != null ? radioItem.isSelected() : radioItemSelected;
            // read radioItem.totalAmountAsTLCurrency
            totalAmount = (dirtyFlags & 0xdL) != 0 && radioItem != null ? radioItem.getTotalAmount() : radioItemTotalAmountAsTLCurrency;
        } else {
            radioItemDescription = null;
            radioItemEffectiveAmountAsTLCurrency = 0.0;
            totalAmount = 0.0;
            selected = false;
            radioItemHasCommissionViewVISIBLEViewGONE = 0;
        }
        // title and balance share one visibility value, VISIBLE only when hasCommission is true.
        // Example: an item without commission hides both, while its total is still written into
        // balance when 0xd matches.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.title, radioItemCommissionText);
            this.title.setVisibility(radioItemHasCommissionViewVISIBLEViewGONE);
            BindingAdapters.bindAmount(this.subtitle, radioItemEffectiveAmountAsTLCurrency);
            TextViewBindingAdapter.setText(this.selectRadio, radioItemDescription);
            this.balance.setVisibility(radioItemHasCommissionViewVISIBLEViewGONE);
        }
        // A change of only selected sets 0x2, which matches 0xb but neither 0x9 nor 0xd, so only
        // the checked state changes.
        if ((dirtyFlags & 0xbL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectRadio, selected);
        }
        // balance gets its text from totalAmount here but its visibility from the 0x9 block, so
        // the two can be updated in separate passes.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindAmount(this.balance, totalAmount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): radioItem
        flag 1 (0x2L): radioItem.selected
        flag 2 (0x4L): radioItem.totalAmountAsTLCurrency
        flag 3 (0x8L): null
        flag 4 (0x10L): radioItem.hasCommission ? View.VISIBLE : View.GONE
        flag 5 (0x20L): radioItem.hasCommission ? View.VISIBLE : View.GONE
    flag mapping end*/
}
