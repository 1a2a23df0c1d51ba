/*
 * Fills the customer detail texts from a Customer and keeps them current as its observable
 * properties change. setViewModel registers the customer in observed slot 0, so each property
 * change reaches onFieldChange and then onChangeViewModel, which turns the property id into one
 * dirty bit. executeBindings then reads and sets only the views whose mask contains a set bit. Bit
 * 0x1 (customer replaced) and bit 0x800 (invalidateAll) appear in every mask, so either one
 * refreshes every view. Amounts go through BindingAdapters.bindAmount, and text goes through
 * TextViewBindingAdapter.setText.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.message.Customer;

public class PaymentDetailBindingImpl extends PaymentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 23 hold views with no bound value, located by id: the close image, the
     * guideline, the labels and the payment button. Slots 0 to 10 hold the root and the bound text
     * views, located by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_close, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.label_name, 13);
        sViewsWithIds.put(R.id.label_surname, 14);
        sViewsWithIds.put(R.id.label_customer_code, 15);
        sViewsWithIds.put(R.id.label_company_name, 16);
        sViewsWithIds.put(R.id.label_receivable, 17);
        sViewsWithIds.put(R.id.label_debt, 18);
        sViewsWithIds.put(R.id.label_phone, 19);
        sViewsWithIds.put(R.id.label_mobile, 20);
        sViewsWithIds.put(R.id.label_office, 21);
        sViewsWithIds.put(R.id.label_email, 22);
        sViewsWithIds.put(R.id.open_get_payment, 23);
    }

    /**
     * Bit layout: 0x1 means the customer was replaced. 0x2 to 0x400 are one bit per property, in
     * the order onChangeViewModel checks them. 0x800 means a full refresh. The all-ones start
     * value lasts only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 24 slots, one past the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observed-field count of 1 reserves slot 0 for the customer that setViewModel
        // registers.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[11], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[9]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[23], (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2]
        );
        this.companyNameText.setTag(null);
        this.customerCodeText.setTag(null);
        this.debtText.setTag(null);
        this.emailText.setTag(null);
        this.rootLayout.setTag(null);
        this.mobileText.setTag(null);
        this.nameText.setTag(null);
        this.officeText.setTag(null);
        this.phoneText.setTag(null);
        this.receivableText.setTag(null);
        this.surnameText.setTag(null);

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
    public void setViewModel(@Nullable com.brivinia.tsoftpay.message.Customer ViewModel) {
        // Removes the listener from the previous customer and attaches one to the new customer, or
        // to none when null, before the reference is stored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x800 is enough, because every read mask and every set mask includes it.
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so a change reported for any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((Customer) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit of the customer property that changed
    private boolean onChangeViewModel(Customer ViewModel, int fieldId) {
        // Field id 0 means the whole customer changed and sets 0x1, which every mask contains.
        // Returning true tells ViewDataBinding to schedule a rebind, while an unmatched id returns
        // false and nothing is redrawn. For example, a name change (34) sets 0x2; among the inner
        // masks only 0x803 contains it, so only nameText is read and reset.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 34) {
            // name
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 46) {
            // surname
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 14) {
            // customerCode
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 10) {
            // companyName
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 49) {
            // totalReceivable
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 48) {
            // totalDept
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 37) {
            // phone
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 33) {
            // mobile
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 35) {
            // officePhone
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 20) {
            // email
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        double viewModelTotalReceivable = 0.0;
        java.lang.String viewModelEmail = null;
        double viewModelTotalDept = 0.0;
        java.lang.String viewModelCompanyName = null;
        java.lang.String viewModelCustomerCode = null;
        com.brivinia.tsoftpay.message.Customer viewModel = null;
        java.lang.String viewModelSurname = null;
        java.lang.String viewModelOfficePhone = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelMobile = null;
        java.lang.String viewModelName = null;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a bit set by another thread during
            // this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every getter in this pass uses the same customer.
        viewModel = mViewModel;
        // 0xfff covers all twelve bits. Each inner mask is 0x801 plus one property bit. With a
        // null customer, the strings stay null and the amounts stay 0.0.
        if ((dirtyFlags & 0xfffL) != 0) {

                if ((dirtyFlags & 0x821L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTotalReceivable()
                        viewModelTotalReceivable = viewModel.getTotalReceivable();
                    }
                }
                if ((dirtyFlags & 0x811L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCompanyName()
                        viewModelCompanyName = viewModel.getCompanyName();
                    }
                }
                if ((dirtyFlags & 0x901L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getMobile()
                        viewModelMobile = viewModel.getMobile();
                    }
                }
                if ((dirtyFlags & 0x809L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCustomerCode()
                        viewModelCustomerCode = viewModel.getCustomerCode();
                    }
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
                }
                if ((dirtyFlags & 0xa01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getOfficePhone()
                        viewModelOfficePhone = viewModel.getOfficePhone();
                    }
                }
                if ((dirtyFlags & 0x881L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPhone()
                        viewModelPhone = viewModel.getPhone();
                    }
                }
                if ((dirtyFlags & 0x841L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTotalDept()
                        viewModelTotalDept = viewModel.getTotalDept();
                    }
                }
                if ((dirtyFlags & 0x805L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSurname()
                        viewModelSurname = viewModel.getSurname();
                    }
                }
                if ((dirtyFlags & 0x803L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
                }
        }
        // Each view is set under the same mask its value was read under, so a view is only touched
        // right after its value is read. For example, flags of 0x40 alone update only debtText.
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameText, viewModelCompanyName);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerCodeText, viewModelCustomerCode);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // Amounts are doubles handed to bindAmount rather than to setText. A missing customer
            // passes 0.0.
            com.brivinia.tsoftpay.utils2.BindingAdapters.bindAmount(this.debtText, viewModelTotalDept);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelEmail);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, viewModelMobile);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeText, viewModelOfficePhone);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelPhone);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            com.brivinia.tsoftpay.utils2.BindingAdapters.bindAmount(this.receivableText, viewModelTotalReceivable);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameText, viewModelSurname);
        }
    }
    }
