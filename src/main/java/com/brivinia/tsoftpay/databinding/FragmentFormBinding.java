/*
 * Declares the views of a login form: domain, user name and password inputs inside their
 * TextInputLayouts, a password card, a forgot-password text and a login button. It also declares
 * the LoginState that setForm receives. Subclasses pass the located views to the constructor and
 * implement setForm.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivinia.tsoftpay.observable.LoginState;

public abstract class FragmentFormBinding extends ViewDataBinding {

    public final CardView passwordCard;

    public final TextInputEditText domainInput;

    public final TextView forgotPasswordText;

    public final TextInputLayout layoutDomain;

    public final TextInputLayout layoutPassword;

    public final TextInputLayout layoutUserName;

    public final Button loginButton;

    public final TextInputEditText passwordInput;

    public final TextInputEditText userNameInput;

    protected LoginState form;

    /**
     * Fields are filled by parameter position. passwordCard comes from the second CardView
     * argument and domainInput from textInput. The three TextInputLayout arguments go to
     * layoutDomain, layoutPassword and layoutUserName in that order, so callers must keep this
     * order.
     */
    protected FragmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView1
        , CardView cardView
        , CardView cardView2
        , TextInputEditText textInput
        , TextView label
        , TextInputLayout inputLayout
        , TextInputLayout inputLayout2
        , TextInputLayout inputLayout3
        , Button button
        , ImageView arrow
        , TextInputEditText editText
        , TextInputEditText editText2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordCard = cardView;
        this.domainInput = textInput;
        this.forgotPasswordText = label;
        this.layoutDomain = inputLayout;
        this.layoutPassword = inputLayout2;
        this.layoutUserName = inputLayout3;
        this.loginButton = button;
        this.passwordInput = editText;
        this.userNameInput = editText2;
    }

    public abstract void setForm(LoginState Form);

}
