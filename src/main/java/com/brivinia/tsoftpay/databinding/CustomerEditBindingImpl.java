/*
 * Binds an AddCustomerRequest two ways to six text inputs of the customer edit form. The
 * constructor maps the inflated views into an array, hands them to CustomerEditBinding, clears
 * their tags and calls invalidateAll. As a result, the first executeBindings both fills every
 * input from the request and attaches text watchers. After that, setViewModel sets bit 0x1 to
 * refill the text, and each watcher's InverseBindingListener copies edited text into the matching
 * request setter. mDirtyFlags is the shared state: setViewModel and invalidateAll write it under
 * the object's lock, and executeBindings takes and clears it before touching any view.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.R;

public class CustomerEditBindingImpl extends CustomerEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have no bound value to slots 7 to 14 of the bindings
     * array. The root and the six bound inputs take slots 0 to 6 and are located by their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.layout_name, 8);
        sViewsWithIds.put(R.id.layout_surname, 9);
        sViewsWithIds.put(R.id.layout_email, 10);
        sViewsWithIds.put(R.id.layout_company_name, 11);
        sViewsWithIds.put(R.id.layout_mobile, 12);
        sViewsWithIds.put(R.id.layout_office, 13);
        sViewsWithIds.put(R.id.save_customer, 14);
    }

    /**
     * Bit 0x1 means the request was replaced. Bit 0x2 means a full refresh, and it is the only bit
     * that also installs the watchers. The all-ones start value is replaced with 0x2 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Asks mapBindings for 15 slots, which is the highest slot, 14, plus one.
     */
    public CustomerEditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CustomerEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because the request is never registered for change
        // notifications. Changes made to the request elsewhere therefore reach the inputs only
        // through setViewModel or invalidateAll. Slots 1 to 6 hold the name, surname, email,
        // company name, mobile and office inputs.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.LinearLayout) bindings[0], (com.google.android.material.textfield.TextInputLayout) bindings[11], (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12], (com.google.android.material.textfield.TextInputLayout) bindings[8], (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9], (com.google.android.material.textfield.TextInputEditText) bindings[5], (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6], (android.widget.Button) bindings[14], (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.TextView) bindings[7]
        );
        // The bound views carried the layout tags that mapBindings used to find them. Once mapped,
        // those tags are reset to null.
        this.companyNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout.setTag(null);
        this.mobileInput.setTag(null);
        this.nameInput.setTag(null);
        this.officeInput.setTag(null);
        this.surnameInput.setTag(null);

        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The listener fields below are already assigned at this point, because Java runs field
        // initializers before the constructor body.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is still set, that is, between setViewModel or
        // invalidateAll and the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.brivinia.tsoftpay.request.AddCustomerRequest ViewModel) {
        // The request is stored before bit 0x1 is set, so the rebind reads the new reference. A
        // null request empties all six inputs on the next pass and stops write-back until a
        // request is set again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2 rather than OR-ing it in. Because 0x2 lies inside the 0x3
        // text mask, a full refresh also refills every input as well as reattaching the watchers.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable object is registered by this binding.
        return false;
    }

    /**
     * Each listener below follows the same path: it reads the input's current text as a String,
     * then passes it to the matching setter only if a request is set. With no request, the typed
     * text stays in the view only. For example, typing "abc" into the company name input calls
     * setCompanyName("abc").
     */
    private InverseBindingListener companyNameListener =new InverseBindingListener() {
        @Override
        public void onChange()
        {
            // Inverse of AddCustomerRequest.getCompanyName()
            //         is AddCustomerRequest.setCompanyName((String) value)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // Reads mViewModel once, so the null check and the setter call act on the same
            // reference even if setViewModel runs between them.
            com.brivinia.tsoftpay.request.AddCustomerRequest viewModel = mViewModel;
            com.google.android.material.textfield.TextInputEditText companyNameInput = CustomerEditBindingImpl.this.companyNameInput;
            java.lang.String companyNameInputGetCompanyName = null;



            companyNameInputGetCompanyName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyNameInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCompanyName(((java.lang.String) (companyNameInputGetCompanyName)));
            }
        }
    };
    private InverseBindingListener emailListener =new InverseBindingListener() {
        @Override
        public void onChange()
        {
            // Inverse of AddCustomerRequest.getEmail()
            //         is AddCustomerRequest.setEmail((String) value)
            com.google.android.material.textfield.TextInputEditText emailInput = CustomerEditBindingImpl.this.emailInput;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.brivinia.tsoftpay.request.AddCustomerRequest viewModel = mViewModel;
            java.lang.String emailInputGetEmail = null;



            emailInputGetEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) (emailInputGetEmail)));
            }
        }
    };
    private InverseBindingListener mobileListener =new InverseBindingListener() {
        @Override
        public void onChange()
        {
            // Inverse of AddCustomerRequest.getMobile()
            //         is AddCustomerRequest.setMobile((String) value)
            com.google.android.material.textfield.TextInputEditText mobileInput = CustomerEditBindingImpl.this.mobileInput;
            java.lang.String mobileInputGetMobile = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.brivinia.tsoftpay.request.AddCustomerRequest viewModel = mViewModel;



            mobileInputGetMobile = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setMobile(((java.lang.String) (mobileInputGetMobile)));
            }
        }
    };
    private InverseBindingListener nameListener =new InverseBindingListener() {
        @Override
        public void onChange()
        {
            // Inverse of AddCustomerRequest.getName()
            //         is AddCustomerRequest.setName((String) value)
            com.google.android.material.textfield.TextInputEditText nameInput = CustomerEditBindingImpl.this.nameInput;
            java.lang.String nameInputGetName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.brivinia.tsoftpay.request.AddCustomerRequest viewModel = mViewModel;



            nameInputGetName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setName(((java.lang.String) (nameInputGetName)));
            }
        }
    };
    /**
     * The office input feeds the request's office phone field, so its text goes to setOfficePhone.
     */
    private InverseBindingListener officeListener =new InverseBindingListener() {
        @Override
        public void onChange()
        {
            // Inverse of AddCustomerRequest.getOfficePhone()
            //         is AddCustomerRequest.setOfficePhone((String) value)
            com.google.android.material.textfield.TextInputEditText officeInput = CustomerEditBindingImpl.this.officeInput;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.brivinia.tsoftpay.request.AddCustomerRequest viewModel = mViewModel;
            java.lang.String officeInputGetOfficePhone = null;



            officeInputGetOfficePhone = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(officeInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setOfficePhone(((java.lang.String) (officeInputGetOfficePhone)));
            }
        }
    };
    private InverseBindingListener surnameListener =new InverseBindingListener() {
        @Override
        public void onChange()
        {
            // Inverse of AddCustomerRequest.getSurname()
            //         is AddCustomerRequest.setSurname((String) value)
            com.google.android.material.textfield.TextInputEditText surnameInput = CustomerEditBindingImpl.this.surnameInput;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.brivinia.tsoftpay.request.AddCustomerRequest viewModel = mViewModel;
            java.lang.String surnameInputGetSurname = null;



            surnameInputGetSurname = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(surnameInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSurname(((java.lang.String) (surnameInputGetSurname)));
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A bit set by another thread while the views
        // are being updated then stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCompanyName = null;
        java.lang.String viewModelMobile = null;
        java.lang.String viewModelEmail = null;
        com.brivinia.tsoftpay.request.AddCustomerRequest viewModel = mViewModel;
        java.lang.String viewModelOfficePhone = null;
        java.lang.String viewModelSurname = null;
        java.lang.String viewModelName = null;

        // Both 0x1 and 0x2 mean any value may be stale, so all six getters are read together. A
        // null request yields null for each one, which empties the inputs.
        if ((dirtyFlags & 0x3L) != 0) {





            // read viewModel.getCompanyName()
            viewModelCompanyName = (viewModel != null) ? viewModel.getCompanyName() : null;
            // read viewModel.getMobile()
            viewModelMobile = (viewModel != null) ? viewModel.getMobile() : null;
            // read viewModel.getEmail()
            viewModelEmail = (viewModel != null) ? viewModel.getEmail() : null;
            // read viewModel.getOfficePhone()
            viewModelOfficePhone = (viewModel != null) ? viewModel.getOfficePhone() : null;
            // read viewModel.getSurname()
            viewModelSurname = (viewModel != null) ? viewModel.getSurname() : null;
            // read viewModel.getName()
            viewModelName = (viewModel != null) ? viewModel.getName() : null;
        }
        // TextViewBindingAdapter.setText leaves a view alone when its content already matches.
        // Refilling an input with the value it just wrote back therefore does not fire its watcher
        // again.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameInput, viewModelCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileInput, viewModelMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeInput, viewModelOfficePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameInput, viewModelSurname);
        }
        // Only a full refresh (0x2) attaches the watchers, so setViewModel never adds a second
        // set. The listeners read mViewModel at the moment of each change, so they keep writing to
        // whichever request is current after a swap.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyNameInput, null, null, null, companyNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileInput, null, null, null, mobileListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.officeInput, null, null, null, officeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surnameInput, null, null, null, surnameListener);
        }
    }
}
