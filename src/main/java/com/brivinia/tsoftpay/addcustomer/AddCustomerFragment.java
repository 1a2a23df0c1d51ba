/*
 * Shows a form for a new customer, checks it and sends it to the server. onCreateView inflates the
 * layout, puts a generated password into the request object, binds that object as the view model
 * and attaches listeners. A save click clears the invalid flag and runs validateAndSubmit. That
 * method reads the request's fields, marks inputs that fail, and then either focuses one of them
 * or calls submitCustomer. submitCustomer posts the request as JSON with the token parameters and
 * reports progress, success, failure or error to the static AddCustomerView stored by
 * Companion.newInstance or setViewInterface, which must be set before a save reaches it.
 */
package com.brivinia.tsoftpay.addcustomer;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.brivinia.tsoftpay.AppState;
import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.api.ApiClient;
import com.brivinia.tsoftpay.databinding.CustomerEditBinding;
import com.brivinia.tsoftpay.utils2.DebugLog;
import com.brivinia.tsoftpay.message.MessageItem;
import com.brivinia.tsoftpay.request.AddCustomerRequest;
import com.brivinia.tsoftpay.api.response.AddCustomerResponseItem;
import com.brivinia.tsoftpay.utils.DeviceInfo;
import com.brivinia.tsoftpay.view.AddCustomerView;
import com.brivinia.tsoftpay.view.BaseView;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddCustomerFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private CustomerEditBinding binding;
    /**
     * Log tag for the line of parameter names written in submitCustomer.
     */
    private final String tag = "AddCustomerFragment";
    /**
     * Set by any failed check in validateAndSubmit and cleared only by the save click or
     * setHasInvalidField, so it must be reset before each validation pass.
     */
    private boolean hasInvalidField;
    /**
     * Input layout that gets focus after a failed validation; when several checks fail, the last
     * one wins.
     */
    private View focusView;
    /**
     * One request per fragment instance, kept across submits and view recreation; the layout is
     * bound to it, and validation and submission read their values from this object, not from the
     * EditTexts.
     */
    private final AddCustomerRequest customerRequest = new AddCustomerRequest(null, null, null, null, null, null, null, null, 255, null);
    /**
     * Static, so shared by every instance of the fragment; the latest newInstance or
     * setViewInterface call replaces it for all of them, including callbacks that are still
     * pending.
     */
    private static AddCustomerView viewInterface;
    /**
     * One generator shared by all instances, used only for the password number.
     */
    private static final SecureRandom passwordRandom = new SecureRandom();
    private HashMap viewCache;

    /**
     * Returns a value in [min, max), since nextInt yields 0 to max-min-1. With 100000 and 1111111
     * the result runs from 100000 to 1111110, so it has six or seven digits. max must exceed min,
     * or nextInt throws IllegalArgumentException.
     */
    private static int randomPasswordNumber(int min, int max) {
        return min + passwordRandom.nextInt(max - min);
    }

    private final void setListeners() {
        this.binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cleared before each pass because validateAndSubmit only ever sets the flag;
                // without this step, one failed attempt would block every later save.
                AddCustomerFragment.this.hasInvalidField = false;
                AddCustomerFragment.this.validateAndSubmit();
            }
        });
        this.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getActivity returns null once the fragment is detached, and then the click does
                // nothing.
                ComponentActivity activity = AddCustomerFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        this.binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the error only if one is showing and the text is now filled; it never
                // sets an error, so errors appear only through validateAndSubmit.
                TextInputLayout layout = AddCustomerFragment.this.binding.layoutName;
                if (layout.isErrorEnabled() && DeviceInfo.INSTANCE.isFilled(String.valueOf(editable))) {
                    AddCustomerFragment.this.binding.layoutName.setError(null);
                }
            }
        });
        this.binding.surnameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                TextInputLayout layout = AddCustomerFragment.this.binding.layoutSurname;
                if (layout.isErrorEnabled() && DeviceInfo.INSTANCE.isFilled(String.valueOf(editable))) {
                    AddCustomerFragment.this.binding.layoutSurname.setError(null);
                }
            }
        });
        this.binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern as the name and surname watchers, but the error clears only when
                // the text is a valid email, not merely non-empty.
                TextInputLayout layout = AddCustomerFragment.this.binding.layoutEmail;
                if (layout.isErrorEnabled() && DeviceInfo.INSTANCE.isValidEmail(String.valueOf(editable))) {
                    AddCustomerFragment.this.binding.layoutEmail.setError(null);
                }
            }
        });
    }

    public final void validateAndSubmit() {
        // All three errors are cleared first, so fields fixed since the last attempt stop showing
        // their old message.
        this.binding.layoutName.setError(null);
        this.binding.layoutSurname.setError(null);
        this.binding.layoutEmail.setError(null);
        // Checks run in the order name, surname, email, and each failure overwrites focusView, so
        // focus goes to the last failing field: with name and email both wrong, email gets focus.
        if (!DeviceInfo.INSTANCE.isFilled(this.customerRequest.getName())) {
            this.binding.layoutName.setError(this.getString(R.string.error_must_fill_area));
            this.focusView = this.binding.layoutName;
            this.hasInvalidField = true;
        }

        if (!DeviceInfo.INSTANCE.isFilled(this.customerRequest.getSurname())) {
            this.binding.layoutSurname.setError(this.getString(R.string.error_must_fill_area));
            this.focusView = this.binding.layoutSurname;
            this.hasInvalidField = true;
        }

        if (!DeviceInfo.INSTANCE.isValidEmail(this.customerRequest.getEmail())) {
            this.binding.layoutEmail.setError(this.getString(R.string.error_must_enter_valid_email));
            this.focusView = this.binding.layoutEmail;
            this.hasInvalidField = true;
        }

        // Any failed check stops the submit; the errors stay visible and focus moves to focusView.
        if (this.hasInvalidField) {
            this.focusView.requestFocus();
        } else {
            this.submitCustomer();
        }
    }

    public final void submitCustomer() {
        // viewInterface must already be set here; showProgress runs before the request so the view
        // shows progress while the call is in flight.
        BaseView baseView = viewInterface;
        baseView.showProgress();
        // The request is added to the token parameters under data as a JSON array holding one
        // object, e.g. [{...}]; put replaces any earlier data entry in that map.
        HashMap map = AppState.INSTANCE.getTokenParams();
        map.put("data", "[" + new Gson().toJson(this.customerRequest, AddCustomerRequest.class) + "]");
        DebugLog debugLog = DebugLog.INSTANCE;
        // Only the parameter names are logged; the values carry the token and the generated password.
        debugLog.log(this.tag, map.keySet().toString());
        // The answer may come after the fragment has left its activity: texts come from this context.
        final Context context = requireContext();
        // enqueue runs the call asynchronously and later delivers either onFailure or onResponse,
        // so nothing after it waits for the result.
        ApiClient.INSTANCE.getService().addCustomers(map).enqueue(new Callback<AddCustomerResponseItem>() {
            @Override
            public void onFailure(Call<AddCustomerResponseItem> call, Throwable throwable) {
                // Network or parsing failures show the generic error text; the throwable itself is
                // not shown.
                AddCustomerView view = AddCustomerFragment.getViewInterface();
                String message = context.getString(R.string.an_unexpected_error_has_occurred);
                view.showError(message);
            }

            @Override
            public void onResponse(Call<AddCustomerResponseItem> call, Response<AddCustomerResponseItem> response) {
                // Success needs both an HTTP 2xx code and a body whose success flag is true; a
                // null body or a false flag falls through to the failure path below.
                if (response.isSuccessful()) {
                    AddCustomerResponseItem body = response.body();
                    if (body != null ? body.getSuccess() : false) {
                        AddCustomerView view = AddCustomerFragment.getViewInterface();
                        AddCustomerResponseItem successBody = response.body();
                        List<MessageItem> items;
                        MessageItem item;
                        List<String> messages;
                        String message;
                        // Shows the first message of the first item. If any step yields null or an
                        // empty list, the generic success text is used.
                        if (successBody == null || (items = successBody.getMessage()) == null || items.isEmpty()
                                || (item = items.get(0)) == null || (messages = item.getText()) == null
                                || messages.isEmpty() || (message = messages.get(0)) == null) {
                            message = context.getString(R.string.successful);
                        }
                        view.showSuccess(message);
                        return;
                    }
                }

                // Reached for non-2xx codes as well as for unsuccessful bodies; Retrofit's body()
                // is null for non-2xx responses, so those show the generic failure text.
                AddCustomerView view = AddCustomerFragment.getViewInterface();
                AddCustomerResponseItem failureBody = response.body();
                List<MessageItem> items;
                MessageItem item;
                List<String> messages;
                String message;
                // Same null-safe chain as the success branch: the first text of the first message
                // item, or else the generic failure text.
                if (failureBody == null || (items = failureBody.getMessage()) == null || items.isEmpty()
                        || (item = items.get(0)) == null || (messages = item.getText()) == null
                        || messages.isEmpty() || (message = messages.get(0)) == null) {
                    message = context.getString(R.string.failure);
                }
                view.showFailure(message);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate returns the generic binding type; the cast assumes f_add_customer yields a
        // CustomerEditBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.f_add_customer, container, false);
        this.binding = (CustomerEditBinding) inflated;
        // Generates an initial password for the new customer.
        this.customerRequest.setPassword(randomPasswordNumber(100000, 1111111) + ":bD?");
        // The password is set before the request is bound, so the form starts with it;
        // onCreateView runs again whenever the view is recreated, and each run replaces the
        // password on the same request.
        this.binding.setViewModel(this.customerRequest);
        // Listeners read this.binding, so they can only be attached after the inflate above.
        this.setListeners();
        ViewDataBinding root = this.binding;
        return root.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Static accessors that let code outside the class reach the private binding and flag of a
     * given instance.
     */
    public static final CustomerEditBinding getBinding(AddCustomerFragment fragment) {
        return fragment.binding;
    }

    public static final void setHasInvalidField(AddCustomerFragment fragment, boolean hasInvalidField) {
        fragment.hasInvalidField = hasInvalidField;
    }

    public static final AddCustomerView getViewInterface() {
        return viewInterface;
    }

    public static final void setViewInterface(AddCustomerView p) {
        viewInterface = p;
    }

    public static final class Companion {
        /**
         * Stores viewI in the shared static field and then creates the fragment, so every
         * instance, including older ones, reports to this newest view.
         */
        public final AddCustomerFragment newInstance(AddCustomerView viewI) {
            AddCustomerFragment.setViewInterface(viewI);
            return new AddCustomerFragment();
        }

        private Companion() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor; the Companion
         * field is created through it with null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
