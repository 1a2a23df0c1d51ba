/*
 * Shows the card details of a PaymentState in a four-text item view, and follows both the state
 * and the card request it holds. Slot 1 observes the PaymentState set through setSummaryViewModel.
 * Slot 0 observes the card that executeBindings last read from that state, and it is re-registered
 * on every pass so the listener follows a replaced card. Change callbacks become dirty bits.
 * executeBindings then writes the holder, number, CVC and expiry into the title, subtitle, action
 * and value texts, each gated by its own mask.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaymentItemBinding extends SummaryBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so all five views in slots 0 to 4 are located by their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public PaymentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots are used: slot 0 for the card and slot 1 for the PaymentState.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSummaryViewModel(@Nullable com.brivinia.tsoftpay.observable.PaymentState ViewModel) {
        // Registers the new state in slot 1 and sets bit 0x2. Every text mask includes 0x2, so all
        // four texts are re-read from the new state's card.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, so a full refresh re-reads the card and all four texts.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.brivinia.tsoftpay.request.CardPaymentRequest) object, fieldId);
            case 1:
                return onChangeViewModel((com.brivinia.tsoftpay.observable.PaymentState) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit of the card property that changed
    private boolean onChangeItem(com.brivinia.tsoftpay.request.CardPaymentRequest Item, int fieldId) {
        // Field id 0 means the whole card changed and sets 0x1. Each other id sets one bit that
        // only one text mask tests: 8 sets 0x4 (subtitle, card number), 6 sets 0x8 (title,
        // holder), 24 sets 0x10 (value, expiry) and 16 sets 0x20 (action, CVC).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.brivinia.tsoftpay.observable.PaymentState ViewModel, int fieldId) {
        // A whole-state change sets 0x2. Field id 5 sets 0x1, the same bit as a replaced card, so
        // the card is fetched again, re-registered, and all four texts are re-read.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by another thread during this
        // pass wait for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivinia.tsoftpay.observable.PaymentState viewModel = this.mViewModel;
        java.lang.String viewModelCardCardHolder = null;
        java.lang.String viewModelCardCvc = null;
        java.lang.String viewModelCardExpiryDate = null;
        java.lang.String viewModelCardCardNumber = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel.getCard()
            com.brivinia.tsoftpay.request.CardPaymentRequest viewModelCard = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCard = viewModel.getCard();
            }

            // Runs on every pass that enters this block and moves the slot 0 listener to the card
            // just read. A null state or a null card leaves slot 0 unregistered and all four texts
            // null.
            updateRegistration(0, viewModelCard);


            // Each inner mask is 0x43 plus one card-field bit: 0x4b for holder, 0x47 for number,
            // 0x63 for CVC and 0x53 for expiry. For example, after field id 6 sets 0x8, only 0x4b
            // matches, so only titleText is updated.
            if ((dirtyFlags & 0x4bL) != 0) {


                // read viewModel.getCard().getCardHolder()
                viewModelCardCardHolder = ((viewModelCard) != (null) ? viewModelCard.getCardHolder() : null);
            }
            if ((dirtyFlags & 0x63L) != 0) {


                // read viewModel.getCard().getCvc()
                viewModelCardCvc = ((viewModelCard) != (null) ? viewModelCard.getCvc() : null);
            }
            if ((dirtyFlags & 0x47L) != 0) {


                // read viewModel.getCard().getCardNumber()
                viewModelCardCardNumber = ((viewModelCard) != (null) ? viewModelCard.getCardNumber() : null);
            }
            if ((dirtyFlags & 0x53L) != 0) {


                // read viewModel.getCard().getExpiryDate()
                viewModelCardExpiryDate = ((viewModelCard) != (null) ? viewModelCard.getExpiryDate() : null);
            }
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCardCardHolder);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelCardCardNumber);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelCardCvc);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelCardExpiryDate);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
