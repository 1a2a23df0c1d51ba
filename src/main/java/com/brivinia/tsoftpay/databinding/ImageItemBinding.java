package com.brivinia.tsoftpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivinia.tsoftpay.api.response.InstallmentCardsResponseItem;

/**
 * Views for one card entry. The subclass binds the expand arrow into icon, the card image URL into
 * arrow and the card name into label.
 */
public abstract class ImageItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final ImageView arrow;

    public final TextView label;

    protected InstallmentCardsResponseItem.CardInfo mImageItem;

    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , ImageView arrow
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.arrow = arrow;
        this.label = label;
    }

    /**
     * The item is observed. With null, the down arrow is shown and the URL and name are null.
     */
    public abstract void setImageItem(InstallmentCardsResponseItem.CardInfo ImageItem);

}
