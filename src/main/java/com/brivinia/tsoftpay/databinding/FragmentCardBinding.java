/*
 * Declares the view references and two bound variables for a card-payment form. The form has front
 * and back card faces in a flip view, fields for card number, expiry, CVV and holder name, an
 * amount input, a summary card and a list. A concrete subclass looks these views up in its layout,
 * passes them to the constructor, and implements the two setters that supply the presenter and
 * payment state. Screen code then reaches the views through the public final fields.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brivinia.tsoftpay.custom.customView.creditcard.EasyFlipView;
import com.brivinia.tsoftpay.custom.customView.currencyedittext.CurrencyEdittext;
import com.brivinia.tsoftpay.activity2.GetPaymentPresenter;
import com.brivinia.tsoftpay.observable.PaymentState;

public abstract class FragmentCardBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;

    public final CardView cardBackContainer;

    public final CardView cardContainer;

    public final CheckBox rememberCheckBox;

    public final EasyFlipView flipView;

    public final CardView summaryCard;

    public final TextView scanCardText;

    public final ImageView avatarImage;

    public final TextView receivableText;

    public final TextView emailText;

    public final TextView cvvHintText;

    /**
     * A plain EditText, so a TextWatcher such as CardNumberWatcher can be attached to it to group
     * digits.
     */
    public final EditText cardNumberEdit;

    public final TextView ownerLabel;

    public final TextView nfcText;

    public final EditText descriptionEdit;

    public final EditText cvvEdit;

    public final EditText expiryEdit;

    public final EditText holderNameEdit;

    /**
     * Typed as CurrencyEdittext, so it can be passed to BindingAdapters.bindCurrencyIcon as well
     * as to the EditText-based amount helpers.
     */
    public final CurrencyEdittext amountEdit;

    public final RecyclerView listView;

    public final CardView paymentCard;

    public final TextView debtText;

    public final Toolbar toolbar;

    /**
     * Protected storage that a subclass can fill from setCardSettings and read during its binding
     * pass.
     */
    protected GetPaymentPresenter cardSettings;
    protected PaymentState paymentViewModel;

    /**
     * Only the views assigned below become public fields. A view that screen code needs must get a
     * field and an assignment here, and the subclass's argument order must match this parameter
     * list exactly.
     */
    protected FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton addButton, CardView cardBackContainer, CheckBox rememberCheckBox, LinearLayout ownerContainer
        , CardView cardContainer, EasyFlipView flipView, CardView summaryCard, TextView scanCardText
        , ImageView avatarImage, TextView receivableText, TextView emailText, TextView cvvHintText
        , EditText cardNumberEdit, TextView ownerLabel, FrameLayout fragmentContainer, TextView nfcText
        , EditText descriptionEdit, EditText cvvEdit, EditText expiryEdit, EditText holderNameEdit
        , CurrencyEdittext amountEdit, CardView amountCard, CardView listCard, RecyclerView listView
        , CardView paymentCard, NestedScrollView rootLayout, TextInputLayout amountLayout, TextView debtText
        , Toolbar toolbar, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.cardBackContainer = cardBackContainer;
        this.cardContainer = cardContainer;
        this.rememberCheckBox = rememberCheckBox;
        this.flipView = flipView;
        this.summaryCard = summaryCard;
        this.scanCardText = scanCardText;
        this.avatarImage = avatarImage;
        this.receivableText = receivableText;
        this.emailText = emailText;
        this.cvvHintText = cvvHintText;
        this.cardNumberEdit = cardNumberEdit;
        this.ownerLabel = ownerLabel;
        this.nfcText = nfcText;
        this.descriptionEdit = descriptionEdit;
        this.cvvEdit = cvvEdit;
        this.expiryEdit = expiryEdit;
        this.holderNameEdit = holderNameEdit;
        this.amountEdit = amountEdit;
        this.listView = listView;
        this.paymentCard = paymentCard;
        this.debtText = debtText;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so each concrete layout decides which of its views depend on the presenter.
     */
    public abstract void setCardSettings(GetPaymentPresenter cardSettings);

    public abstract void setPaymentState(PaymentState paymentState);
}
