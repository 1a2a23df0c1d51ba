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

/**
 * Views of the form card screen. mForm is the LoginState the layout reads from.
 */
public abstract class FragmentFormBinding extends ViewDataBinding {

    public final CardView cardView;

    public final TextInputEditText textInput;

    public final TextView label;

    public final TextInputLayout inputLayout;

    public final TextInputLayout inputLayout2;

    public final TextInputLayout inputLayout3;

    public final Button button;

    public final TextInputEditText editText;

    public final TextInputEditText editText2;

    protected LoginState mForm;

    /**
     * The argument order must match the slot casts in the concrete binding. Only the views kept in
     * fields are reachable afterwards.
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
        this.cardView = cardView;
        this.textInput = textInput;
        this.label = label;
        this.inputLayout = inputLayout;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.button = button;
        this.editText = editText;
        this.editText2 = editText2;
    }

    /**
     * Sets the LoginState for this form and schedules a rebind.
     */
    public abstract void setForm(LoginState Form);

}
