package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.api.response.InstallmentCardsResponseItem;

/**
 * Views for one card entry. The subclass binds the expand arrow into expandArrow, the card image
 * URL into cardImage and the card name into label.
 */
public abstract class ImageItemBinding extends ViewDataBinding {

    public final ImageView expandArrow;

    public final ImageView cardImage;

    public final TextView label;

    protected InstallmentCardsResponseItem.CardInfo mImageItem;

    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView expandArrow
        , ImageView cardImage
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandArrow = expandArrow;
        this.cardImage = cardImage;
        this.label = label;
    }

    /**
     * The item is observed. With null, the down arrow is shown and the URL and name are null.
     */
    public abstract void setImageItem(InstallmentCardsResponseItem.CardInfo ImageItem);

}
