/*
 * Holds typed references to the views of a customer edit form and to the AddCustomerRequest bound
 * to it, and leaves the binding logic to a subclass. The subclass passes every mapped view to the
 * constructor. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding. It keeps the six text inputs, three of the input layouts, the root layout and
 * the save button in public final fields. A subclass must implement setViewModel so that it stores
 * the request in mViewModel and schedules a rebind.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.request.AddCustomerRequest;

public abstract class CustomerEditBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText companyNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutSurname;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mobileInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText officeInput;
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText surnameInput;
    /**
     * Request whose getters fill the inputs and whose setters receive typed text. It is null until
     * setViewModel is called. While it is null, the subclass passes null text to the inputs and
     * discards edits instead of writing them back.
     */
    @Nullable
    protected AddCustomerRequest mViewModel;

    /**
     * Parameters arrive in the order the subclass casts them from its bindings array. Only the
     * email, name and surname layouts are stored, as layoutEmail, layoutName and layoutSurname.
     * The company name, mobile and office layouts and the title view are accepted but not kept in
     * fields.
     */
    protected CustomerEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText companyNameInput
        , com.google.android.material.textfield.TextInputEditText emailInput
        , android.widget.LinearLayout rootLayout
        , com.google.android.material.textfield.TextInputLayout companyNameLayout
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputLayout mobileLayout
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , com.google.android.material.textfield.TextInputLayout officeLayout
        , com.google.android.material.textfield.TextInputLayout surnameLayout
        , com.google.android.material.textfield.TextInputEditText mobileInput
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputEditText officeInput
        , android.widget.Button saveButton
        , com.google.android.material.textfield.TextInputEditText surnameInput
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyNameInput = companyNameInput;
        this.emailInput = emailInput;
        this.rootLayout = rootLayout;
        this.layoutEmail = emailLayout;
        this.layoutName = nameLayout;
        this.layoutSurname = surnameLayout;
        this.mobileInput = mobileInput;
        this.nameInput = nameInput;
        this.officeInput = officeInput;
        this.saveButton = saveButton;
        this.surnameInput = surnameInput;
    }

    /**
     * The implementation stores the request and requests a rebind. Passing null empties every
     * input on the next bind.
     */
    public abstract void setViewModel(@Nullable AddCustomerRequest ViewModel);
}
