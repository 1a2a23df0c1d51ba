/*
 * Gives card item layouts a shared data-binding base: the image, card and title views come in
 * through the constructor and stay fixed as public final fields, while setMenuItem is left
 * abstract for the CardItem they show.
 */
package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.message.CardItem;

/**
 * Base binding for a card item view. Subclasses supply the binding logic and react to
 * setMenuItem.
 */
public abstract class CardPaymentBaseBinding extends ViewDataBinding {
    public final ImageView cardImageView;
    public final CardView cardBackView;
    public final TextView cardTitleView;
    /**
     * Not assigned in this class, so it is null until other code stores a CardItem here.
     */
    protected CardItem menuItem;

    protected CardPaymentBaseBinding(Object o, View root, int localFieldCount
            , android.widget.ImageView cardImageView
            , androidx.cardview.widget.CardView cardBackView
            , android.widget.TextView cardTitleView
    ) {
        super(o, root, localFieldCount);
        this.cardImageView = cardImageView;
        this.cardBackView = cardBackView;
        this.cardTitleView = cardTitleView;
    }

    public abstract void setMenuItem(CardItem menuItem);
}
