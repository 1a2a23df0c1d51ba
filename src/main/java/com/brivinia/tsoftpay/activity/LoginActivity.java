/*
 * Drives the login screen. The layout is bound to a LoginState, and the login button checks the
 * user name, domain and password held in its login request. Only when every checked field passes
 * DeviceInfo.isFilled is a progress indicator shown and the request passed to LoginPresenter,
 * along with the remind-password flag. The presenter answers through the LoginView callbacks, most
 * of which dismiss the progress and then open the home menu, show a toast, or show a failure or
 * success alert. hasError and focusView are shared between the click listener and validateInput.
 */
package com.brivinia.tsoftpay.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.UserPreferences;
import com.brivinia.tsoftpay.utils2.PrefKeys;
import com.brivinia.tsoftpay.databinding.FragmentFormBinding;
import com.brivinia.tsoftpay.message.ApiResponse;
import com.brivinia.tsoftpay.observable.LoginState;
import com.brivinia.tsoftpay.request.LoginRequest;
import com.brivinia.tsoftpay.activity2.LoginPresenter;
import com.brivinia.tsoftpay.utils.DeviceInfo;
import com.brivinia.tsoftpay.view.LoginView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AndroidDialogsKt;
import org.jetbrains.anko.ToastsKt;
import org.jetbrains.anko.internals.AnkoInternals;

public final class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Created with this activity as its view; results come back through the LoginView methods
     * below.
     */
    private final LoginPresenter presenter=new LoginPresenter(this);

    private final String TAG=LoginActivity.class.getSimpleName();

    /**
     * Assigned in onCreate; every listener and callback dereferences it, so none may run before
     * setContentView.
     */
    private FragmentFormBinding binding;

    // All three request fields take their default values
    private LoginState viewModel = new LoginState(new LoginRequest(null,null,null,7,null));

    /**
     * validateInput only ever sets this to true, so the login button clears it before each check.
     */
    private boolean hasError;

    /**
     * Holds the last empty field found by validateInput, which checks user name, domain, then
     * password, so focus lands on the last of those that is empty.
     */
    private View focusView;

    /**
     * Uses the bound layout's root, so this only works once onCreate has set binding.
     */
    @Override
    protected View getSnackbarAnchor() {
        View view=binding.getRoot();
        return view;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both inflates the layout into the activity and returns its binding, which
        // is cast to the generated type used by every field access below.
        ViewDataBinding viewDataBinding =
                DataBindingUtil.setContentView(this, R.layout.a_login);
        binding = (FragmentFormBinding) viewDataBinding;
        // Gives the layout the shared LoginState; validateInput reads the user name, domain and
        // password from that state's login request, not from the views.
        binding.setForm(viewModel);
        // Runs after binding is assigned.
        setupListeners();
    }


    private final void setupListeners() {
        binding.forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Flips remind-password mode; the login button passes the current flag to
                // validateInput, which then skips the password check and hands the flag to the
                // presenter.
                LoginActivity.this.viewModel.setRemindPasswordActive(!LoginActivity.this.viewModel.isRemindPasswordActive());
            }
        });
      binding.loginButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Without this reset, one failed attempt would leave hasError true and block every
                // later attempt.
                LoginActivity.this.hasError = false;
                LoginActivity loginActivity = LoginActivity.this;
                loginActivity.validateInput(loginActivity.viewModel.isRemindPasswordActive());
            }
        });
        this.binding.userNameInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence text, int i, int i2, int i3) {
            }

            // Clears the user name error once isFilled accepts the new text, but only while an
            // error is enabled, so a layout without an error is left alone.
            public void afterTextChanged(Editable s) {
                TextInputLayout textInputLayout = LoginActivity.this.binding.layoutUserName;
                if (textInputLayout.isErrorEnabled() && DeviceInfo.INSTANCE.isFilled(String.valueOf(s))) {
                    textInputLayout = LoginActivity.this.binding.layoutUserName;
                    textInputLayout.setError(null);
                }
            }
        });
        this.binding.passwordInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence text, int i, int i2, int i3) {
            }

            // Same rule for the password field.
            public void afterTextChanged(Editable s) {
                TextInputLayout textInputLayout = LoginActivity.this.binding.layoutPassword;
                if (textInputLayout.isErrorEnabled() && DeviceInfo.INSTANCE.isFilled(String.valueOf(s))) {
                    textInputLayout = LoginActivity.this.binding.layoutPassword;
                    textInputLayout.setError(null);
                }
            }
        });

    }

    private final void validateInput(boolean remindPassword) {
        // Earlier errors are wiped first, so only fields still empty in this pass show one.
        this.binding.layoutUserName.setError(null);
        this.binding.layoutDomain.setError(null);
        // In remind mode the password error is left as it is, since that field is not checked.
        if (!remindPassword) {
            this.binding.layoutPassword.setError(null);
        }
        // Example: empty user name, filled domain, empty password and remind mode off give errors
        // on user name and password, and focus goes to password because it is set last.
        if (!DeviceInfo.INSTANCE.isFilled(this.viewModel.getLoginRequestItem().getUserName())) {
            this.binding.layoutUserName.setError(getString(R.string.error_must_fill_area));
            TextInputLayout textInputLayout = this.binding.layoutUserName;
            this.focusView = textInputLayout;
            this.hasError = true;
        }
        if (!DeviceInfo.INSTANCE.isFilled(this.viewModel.getLoginRequestItem().getDomain())) {
            this.binding.layoutDomain.setError(getString(R.string.error_must_fill_area));
            TextInputLayout textInputLayout = this.binding.layoutDomain;
            this.focusView = textInputLayout;
            this.hasError = true;
        }
        // The password is not needed when only a password reminder is requested
        if (!DeviceInfo.INSTANCE.isFilled(this.viewModel.getLoginRequestItem().getPassword()) && !remindPassword) {
            this.binding.layoutPassword.setError(getString(R.string.error_must_fill_area));
            TextInputLayout textInputLayout = this.binding.layoutPassword;
            this.focusView = textInputLayout;
            this.hasError = true;
        }
        // focusView is non-null here, since every branch that sets hasError also sets focusView.
        if (this.hasError) {
            View view = this.focusView;
            view.requestFocus();
        } else {
            // This progress is dismissed in showError, showFailure, showSuccess and
            // navigateToHome; onLoginSuccess leaves it showing.
            showProgress();
            this.presenter.login(this.viewModel.getLoginRequestItem(), remindPassword);
        }
    }

    @Override
    public String getItemName() {
        return "Login";
    }

    /**
     * Only records a login analytics event with the domain, customer id and customer type; opening
     * the next screen happens in navigateToHome.
     */
    @Override
    public void onLoginSuccess(ApiResponse.UserSession data) {
        Log.d(this.TAG, "Login success");
        Bundle params = new Bundle();
        params.putString(PrefKeys.INSTANCE.getUrlKey(), UserPreferences.INSTANCE.getUserDomain());
        String customerId = data.getCustomerId();
        // A null id or type is replaced by a fixed placeholder string, so the event always carries
        // all three keys.
        if (customerId == null) {
            customerId = "belirsiz";
        }
        params.putString(PrefKeys.INSTANCE.getUserIdKey(), customerId);
        String customerType = data.getCustomerType();
        if (customerType == null) {
            customerType = "belirsiz";
        }
        params.putString(PrefKeys.INSTANCE.getUserTypeKey(), customerType);
        getAnalytics().logEvent("login", params);
    }

    @Override
    public void showError(String message) {
        dismissProgress();
        ToastsKt.toast(this, message);
    }

    @Override
    public void navigateToHome() {
        dismissProgress();
        Bundle params = new Bundle();
        params.putString(PrefKeys.INSTANCE.getUrlKey(), UserPreferences.INSTANCE.getUserDomain());
        params.putString(PrefKeys.INSTANCE.getUserTypeKey(), UserPreferences.INSTANCE.getCustomerType());
        params.putString(PrefKeys.INSTANCE.getUserIdKey(), UserPreferences.INSTANCE.getCustomerId());
        getAnalytics().logEvent("app_open", params);
        Intent intent = AnkoInternals.createIntent(this, HomeMenuActivity.class, new Pair[0]);
        // CLEAR_TOP removes any activities above an existing HomeMenuActivity in the task, so the
        // task does not end up holding it twice.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void showFailure(String message) {
        dismissProgress();
        // Configures the alert with a title and an OK button whose handler does nothing itself.
        final class FailureDialog extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
            FailureDialog() {
                super(1);
            }

            @Override
            public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
                builder.setTitle(LoginActivity.this.getString(R.string.failure));
                builder.positiveButton(LoginActivity.this.getString(R.string.ok), DismissClickHandler.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        // The message is parsed as HTML and flattened to plain text; the title argument is null
        // because the builder lambda sets the title.
        AndroidDialogsKt.alert(this, Html.fromHtml(message).toString(), null, new FailureDialog()).show();
    }

    @Override
    public void showSuccess(String message) {
        dismissProgress();
        // Builds the same kind of alert as showFailure, but its OK button runs onBackPressed.
        final class SuccessDialog extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
            SuccessDialog() {
                super(1);
            }

            @Override
            public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
                builder.setTitle(LoginActivity.this.getString(R.string.successful));
                // Leaves the login screen once the user confirms
                final class BackOnClick extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
                    BackOnClick() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(DialogInterface it) {
                        LoginActivity.this.onBackPressed();
                        return Unit.INSTANCE;
                    }
                }
                builder.positiveButton(LoginActivity.this.getString(R.string.ok), new BackOnClick());
                return Unit.INSTANCE;
            }
        }
        // As in showFailure, HTML in the message is reduced to plain text before it is shown.
        AndroidDialogsKt.alert(this, Html.fromHtml(message).toString(), null, new SuccessDialog()).show();
    }
}
