/*
 * Keeps the login form's views and a LoginState in step in both directions. setForm registers the
 * state as observed field 0, sets a dirty bit and requests a rebind. onFieldChange turns the
 * state's change notices into dirty bits, and executeBindings reads those bits and writes the
 * reminder-mode texts, the password card's visibility and the three input values. Text the user
 * types comes back through the three InverseBindingListeners, which executeBindings attaches as
 * text watchers only on a full invalidation. Changes to the shared dirtyFlags field are made while
 * the binding's own lock is held.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.utils2.BindingAdapters;
import com.brivinia.tsoftpay.observable.LoginState;
import com.brivinia.tsoftpay.request.LoginRequest;

/**
 * Binding for the login form. The three text inputs are two-way bound to the LoginRequest returned
 * by form.getLoginRequestItem(). The flag form.isRemindPasswordActive() switches the button and
 * link texts and the visibility of the password card.
 */
public class LoginBinding extends FragmentFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the six views that take no data to slots 7 to 12 of the 13-slot array that mapBindings
     * fills. Slots 0 to 6 hold the root ScrollView and the six other views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Writes the domain text back through form.getLoginRequestItem().setDomain(domain) whenever the
     * user edits domainInput. If form or form.getLoginRequestItem() is null, the edit is not stored
     * anywhere.
     */
    private androidx.databinding.InverseBindingListener domainListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.domain
            String domain = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(domainInput);
            // Reads the form field when the text changes instead of capturing it, so after setForm
            // an edit goes to the newly set LoginState without the watcher being attached again.
            LoginState form = LoginBinding.this.form;
            // form != null
            boolean formJavaLangObjectNull = (form) != (null);
            // form.domain != null
            boolean formDomainJavaLangObjectNull = false;
            // form.viewModel
            LoginRequest formDomain = null;
            if (formJavaLangObjectNull) {
                formDomain = form.getLoginRequestItem();

                formDomainJavaLangObjectNull = (formDomain) != (null);
                if (formDomainJavaLangObjectNull) {

                    formDomain.setDomain(domain);
                }
            }
        }
    };

    /**
     * Writes the password text back through form.getLoginRequestItem().setPassword(password). If
     * form or form.getLoginRequestItem() is null, the edit is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener passwordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.password
            String password = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            LoginState form = LoginBinding.this.form;
            // form != null
            boolean formJavaLangObjectNull = (form) != (null);
            // form.password != null
            boolean formPasswordJavaLangObjectNull = false;
            // form.viewModel
            LoginRequest formPassword = null;
            if (formJavaLangObjectNull) {
                // As in the domain listener, the LoginRequest is looked up on every change, so
                // replacing it inside the form sends later edits to the new request without a
                // rebind.
                formPassword = form.getLoginRequestItem();

                formPasswordJavaLangObjectNull = (formPassword) != (null);
                if (formPasswordJavaLangObjectNull) {

                    formPassword.setPassword(password);
                }
            }
        }
    };

    /**
     * Writes the user name back through form.getLoginRequestItem().setUserName(userName). If form
     * or form.getLoginRequestItem() is null, the edit is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener userNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.userName
            String userName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameInput);
            LoginState form = LoginBinding.this.form;
            // form != null
            boolean formJavaLangObjectNull = (form) != (null);
            // form.userName != null
            boolean formUserNameJavaLangObjectNull = false;
            // form.viewModel
            LoginRequest formUserName = null;
            if (formJavaLangObjectNull) {
                // Without a LoginRequest, the typed text stays only in the view. The next pass
                // that has bit 0x1 or 0x4 set overwrites it with null.
                formUserName = form.getLoginRequestItem();

                formUserNameJavaLangObjectNull = (formUserName) != (null);
                if (formUserNameJavaLangObjectNull) {

                    formUserName.setUserName(userName);
                }
            }
        }
    };

    static {
        viewIdMap.put(R.id.logo, 7);
        viewIdMap.put(R.id.card_domain, 8);
        viewIdMap.put(R.id.layout_domain, 9);
        viewIdMap.put(R.id.card_user_name, 10);
        viewIdMap.put(R.id.layout_user_name, 11);
        viewIdMap.put(R.id.layout_password, 12);
    }

    /**
     * Slot 0 of the mapped array. It is held here because the superclass constructor call is not
     * given the root, and its tag is cleared like those of the bound views.
     */
    private final ScrollView scrollView;

    /**
     * Bit 0x1 marks a new form or a change to all its properties, 0x2 a change to property 43, and
     * 0x4 a full invalidation. Starting with every bit set keeps hasPendingBindings true until the
     * first pass.
     */
    private long dirtyFlags = -1L;

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, viewIdMap));
    }

    /**
     * Registers form as observed local field 0 before storing it, so its later change notices
     * reach onFieldChange. Setting bit 0x1 without 0x4 refreshes the texts, visibility and input
     * values but keeps the text watchers already attached; those still work because they read
     * this.form when the user types.
     */
    @Override
    public void setForm(LoginState form) {
        updateRegistration(0, form);
        this.form = form;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // requestRebind schedules executeBindings instead of running it here, so the new flag is
        // read on the next pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Overwrites the flags with 0x4 instead of ORing into them. Every mask tested in
     * executeBindings (0x7, 0x5, 0x4) contains that bit, so one pass rebinds all values and
     * attaches the three watchers again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Casts each slot to the type the superclass expects, clears the tags on the seven views in
     * slots 0 to 6, and ties root to this binding with setRootTag. invalidateAll runs last, after
     * every view field is assigned, so the first pass finds all of them set.
     */
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[8], (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[10], (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (android.widget.TextView) bindings[6], (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12], (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (android.widget.Button) bindings[5], (android.widget.ImageView) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[2]
        );
        this.passwordCard.setTag(null);
        this.domainInput.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.loginButton.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.passwordInput.setTag(null);
        this.userNameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only local field 0, the LoginState registered in setForm, is observed. Returning true asks
     * for a rebind; returning false leaves the flags unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginState) object, fieldId);
        }
        return false;
    }

    /**
     * A notice for all properties sets 0x1, which reruns the texts, the visibility and the input
     * values. A notice for property 43 sets only 0x2: 0x2 & 0x7 is nonzero but 0x2 & 0x5 is 0, so
     * reminder mode is read again while text the user typed stays in the inputs. Any other id
     * returns false.
     */
    private boolean onChangeViewModel(LoginState FormViewModel, int fieldId) {
        if (fieldId == com.brivinia.tsoftpay.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the shared flags under the lock, then works only on the local copy, so a
     * notice that arrives during the pass sets bits for the next pass instead of being lost.
     * Example: with only 0x1 set, the 0x7 and 0x5 branches run and the 0x4 watcher branch is
     * skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every branch of this pass works on the same LoginState even if setForm
        // runs in the meantime.
        com.brivinia.tsoftpay.observable.LoginState form = this.form;
        java.lang.String androidStringForgotPasswordFormViewModelViewValue8SForgotPasswordRemindActiveTrueBackLoginScreen = null;
        java.lang.String formViewModelDomain = null;
        LoginRequest formViewModel = null;
        java.lang.String formViewModelUserName = null;
        java.lang.String formViewModelPassword = null;
        boolean viewModelViewFormViewModelViewValue8SVisibleFalse = false;
        java.lang.String loginViewAndroidStringLoginFormViewModelViewValue8SRemindPasswordFalseLoginRemindPassword = null;
        int viewModelViewFormViewModelViewValue8SGoneFalseVisible = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null form the flag stays false: login texts are shown and the password card
                // is visible.
                if (form != null) {
                    // read whether the form is in password reminder mode
                    viewModelViewFormViewModelViewValue8SVisibleFalse = form.isRemindPasswordActive();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelViewFormViewModelViewValue8SVisibleFalse) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
            }


                // read R.string.back_login_screen or R.string.forgot_password
                androidStringForgotPasswordFormViewModelViewValue8SForgotPasswordRemindActiveTrueBackLoginScreen = this.forgotPasswordText.getResources().getString(viewModelViewFormViewModelViewValue8SVisibleFalse ? R.string.back_login_screen: R.string.forgot_password);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelViewFormViewModelViewValue8SVisibleFalse) {
                        dirtyFlags |= 0x100L;
                    }
                else {
                        dirtyFlags |= 0x80L;
                    }
            }


                // read R.string.remind_password or R.string.login
                loginViewAndroidStringLoginFormViewModelViewValue8SRemindPasswordFalseLoginRemindPassword = this.loginButton.getResources().getString(viewModelViewFormViewModelViewValue8SVisibleFalse ? R.string.remind_password: R.string.login);
                // Flag true gives View.GONE, which hides the password card. Flag false gives
                // View.VISIBLE.
                viewModelViewFormViewModelViewValue8SGoneFalseVisible = viewModelViewFormViewModelViewValue8SVisibleFalse ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                if (form != null) {
                    // read form.viewModel
                    formViewModel = form.getLoginRequestItem();
                }


                // If form or form.getLoginRequestItem() is null, all three inputs are set to null text.
                if (formViewModel != null) {
                    // read form.viewModel.domain
                    formViewModelDomain = formViewModel.getDomain();
                    // read form.viewModel.password
                    formViewModelPassword = formViewModel.getPassword();
                    // read form.viewModel.userName
                    formViewModelUserName = formViewModel.getUserName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                BindingAdapters.bindVisibility(this.passwordCard, viewModelViewFormViewModelViewValue8SGoneFalseVisible);
                this.forgotPasswordText.setText(androidStringForgotPasswordFormViewModelViewValue8SForgotPasswordRemindActiveTrueBackLoginScreen);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, loginViewAndroidStringLoginFormViewModelViewValue8SRemindPasswordFalseLoginRemindPassword);
        }
        // TextViewBindingAdapter.setText skips the write when the text already matches. Echoing
        // back what the user typed therefore does not reset the field or fire the inverse listener
        // again.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.domainInput, formViewModelDomain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, formViewModelPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameInput, formViewModelUserName);
        }
        // Only bit 0x4 attaches the watchers, and the constructor's invalidateAll sets it, so the
        // first pass after construction attaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.domainInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, domainListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameListener);
        }
    }

}
