/*
 * Shows one TransactionItem in a detail card and shows or hides its extra area. setDetailViewModel
 * registers the item as observed field 0, marks it dirty and requests a rebind, and onFieldChange
 * turns the item's change notices into dirty bits. executeBindings reads the item once, formats
 * amounts, times and status through BindingAdapters or plain setText, and toggles extraArea.
 * Nothing flows back from the views to the item.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.utils2.BindingAdapters;
import com.brivinia.tsoftpay.message.TransactionItem;

/**
 * Binds a TransactionItem to the detail card. Amounts go through bindAmount, the creation time
 * through bindRelativeTime and bindTimestamp, and the status color from getBalanceColor() goes
 * straight to setTextColor.
 */
public class TransactionDetailBinding extends TransactionDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 12 to 20 of the 21-slot array hold the icon, the guideline and the seven label views,
     * which receive no data. Slots 0 to 11 hold the root card and the other views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.open_extra_area, 12);
        viewIdMap.put(R.id.label_detail_time, 13);
        viewIdMap.put(R.id.guideline, 14);
        viewIdMap.put(R.id.label_detail_debt, 15);
        viewIdMap.put(R.id.label_detail_receivable, 16);
        viewIdMap.put(R.id.label_detail_payment_type, 17);
        viewIdMap.put(R.id.label_detail_bank, 18);
        viewIdMap.put(R.id.label_detail_installment, 19);
        viewIdMap.put(R.id.label_detail_description, 20);
    }

    /**
     * Bit 0x1 marks an item that was replaced or had all its properties changed, 0x2 a change to
     * property 25, and 0x4 a full invalidation. Starting with every bit set keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1L;

    public TransactionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, viewIdMap));
    }

    /**
     * Registers the item as local field 0 before storing it, so its change notices come back
     * through onFieldChange. Bit 0x1 is in both masks that executeBindings tests, 0x5 and 0x7, so
     * a new item reruns every binding.
     */
    @Override
    public void setDetailViewModel(TransactionItem viewModel) {
        updateRegistration(0, viewModel);
        this.detailViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Bit 0x4 is in both masks that executeBindings uses, so it rebinds everything just as bit 0x1
     * does.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private TransactionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order. For example,
        // the root card is bindings[0] and bankText is bindings[9].
        super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[0], (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[12], (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
        // Clears the tags on the twelve views in slots 0 to 11. invalidateAll comes last, so the
        // first pass finds every view field set.
        this.cardDetail.setTag(null);
        this.bankText.setTag(null);
        this.debtText.setTag(null);
        this.descriptionText.setTag(null);
        this.installmentText.setTag(null);
        this.paymentTypeText.setTag(null);
        this.receivableText.setTag(null);
        this.timeText.setTag(null);
        this.extraArea.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only local field 0, the registered TransactionItem, can trigger a rebind; any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailViewModel((TransactionItem) object, fieldId);
        }
        return false;
    }

    /**
     * Property 25 sets only 0x2. That matches mask 0x7 but not 0x5, so only isExtraArea is read
     * again and only extraArea's visibility changes, while texts, amounts and times stay as they
     * were. Example: 0x2 & 0x5 is 0, so the block of getters is skipped.
     */
    private boolean onChangeDetailViewModel(TransactionItem DetailViewModel, int fieldId) {
        if (fieldId == com.brivinia.tsoftpay.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the shared flags under the lock and then uses the local copy, so a notice
     * that arrives during the pass is kept for a later pass. Reading this.detailViewModel once
     * into a local keeps every branch on the same item.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double detailViewModelAmountLongDetailViewModelOpenBool0 = 0.0;
        java.lang.String detailViewModelBank = null;
        java.lang.Long detailViewModelCreateDate = null;
        java.lang.String detailViewModelDescription = null;
        java.lang.String detailViewModelInstallment = null;
        java.lang.String detailViewModelName = null;
        java.lang.String detailViewModelPaymentType = null;
        double detailViewModelReceivableLongDetailViewModelOpenBool = 0.0;
        java.lang.String detailViewModelStatus = null;
        com.brivinia.tsoftpay.message.TransactionItem detailViewModel = this.detailViewModel;
        boolean detailViewModelOpenBool = false;
        int detailViewModelStatusColor = 0;
        int viewModelViewDetailViewModelOpenValue8SGoneFalseVisible = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Bit 0x1 or 0x4 reloads every getter. A pass with only 0x2 skips this block and
            // leaves these locals at their defaults; that does no harm, because the block that
            // writes them to the views is skipped as well.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null item the amounts stay 0.0, the strings null and the color 0,
                    // which as an ARGB int is fully transparent. Those values are then written to
                    // the views.
                    if (detailViewModel != null) {
                        // read detailViewModel.amount
                        detailViewModelAmountLongDetailViewModelOpenBool0 = detailViewModel.getDebt();
                        // read detailViewModel.bank
                        detailViewModelBank = detailViewModel.getCustomerBankCard();
                        // read detailViewModel.createDate
                        detailViewModelCreateDate = detailViewModel.getCreateDateTimeStamp();
                        // read detailViewModel.description
                        detailViewModelDescription = detailViewModel.getDescription();
                        // read detailViewModel.installment
                        detailViewModelInstallment = detailViewModel.getInstallment();
                        // read detailViewModel.name
                        detailViewModelName = detailViewModel.getName();
                        // read detailViewModel.paymentType
                        detailViewModelPaymentType = detailViewModel.getPaymentType();
                        // read detailViewModel.receivable
                        detailViewModelReceivableLongDetailViewModelOpenBool = detailViewModel.getReceivable();
                        // read detailViewModel.status
                        detailViewModelStatus = detailViewModel.getFormattedBalance();
                        // read detailViewModel.statusColor
                        detailViewModelStatusColor = detailViewModel.getBalanceColor();
                    }

                    // read detailViewModel.createDate, 0 when missing
                    detailViewModelCreateDate = ViewDataBinding.safeUnbox(detailViewModelCreateDate);
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    // isExtraArea is read on every pass, because any dirty bit can change the
                    // extra area's visibility.
                    if (detailViewModel != null) {
                        // read detailViewModel.open
                        detailViewModelOpenBool = detailViewModel.isExtraArea();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(detailViewModelOpenBool) {
                            dirtyFlags |= 0x10L;
                        }
                    else {
                            dirtyFlags |= 0x8L;
                        }
                }


                // read detailViewModel.open ? View.VISIBLE : View.GONE
                viewModelViewDetailViewModelOpenValue8SGoneFalseVisible = detailViewModelOpenBool ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // bindRelativeTime and bindTimestamp both receive the same unboxed createDate, so a null
        // item formats epoch 0 in both views.
        if ((dirtyFlags & 0x5L) != 0) {

                // TextViewBindingAdapter.setText skips a write whose text equals what the view
                // already shows. bindAmount receives the raw double from getDebt or getReceivable.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankText, detailViewModelBank);
                BindingAdapters.bindAmount(this.debtText, detailViewModelAmountLongDetailViewModelOpenBool0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, detailViewModelDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installmentText, detailViewModelInstallment);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTypeText, detailViewModelPaymentType);
                BindingAdapters.bindAmount(this.receivableText, detailViewModelReceivableLongDetailViewModelOpenBool);
                BindingAdapters.bindRelativeTime(this.timeText, detailViewModelCreateDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, detailViewModelName);
                BindingAdapters.bindTimestamp(this.dateText, detailViewModelCreateDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, detailViewModelStatus);
                // Runs after the status text is set. A color of 0 from a null item is applied as
                // it is.
                this.statusText.setTextColor(detailViewModelStatusColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // isExtraArea() true gives View.VISIBLE. isExtraArea() false, or a null item, gives
                // View.GONE.
                BindingAdapters.bindVisibility(this.extraArea, viewModelViewDetailViewModelOpenValue8SGoneFalseVisible);
        }
    }

}
