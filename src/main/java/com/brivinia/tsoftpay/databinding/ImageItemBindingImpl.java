/*
 * Binds one InstallmentCardsResponseItem.CardInfo into a card row. Its expanded state picks the up
 * or down arrow drawable, its image URL goes to cardImage and its card name to label. setImageItem
 * registers the item in observable slot 0, and change reports for expanded, imageUrl and cardName
 * each set their own dirty bit. executeBindings then rebinds only the views whose own bit, the
 * item bit or the full-invalidation bit is set.
 */
package com.brivinia.tsoftpay.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.utils2.BindingAdapters;
import com.brivinia.tsoftpay.api.response.InstallmentCardsResponseItem;

public class ImageItemBindingImpl extends ImageItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both maps are null: there are no includes and no views found by ID, so mapBindings finds
        // all four views through their layout tags.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;

    /**
     * Bits follow the flag mapping at the end of the class. The initial all-ones value is replaced
     * by 0x10 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus expandArrow, cardImage and label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: cardImage is slot 1, label slot 2 and expandArrow
        // slot 3.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.expandArrow.setTag(null);
        this.cardImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks in executeBindings, so a full invalidation
                // rebinds the arrow, the image and the label.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setImageItem(InstallmentCardsResponseItem.CardInfo ImageItem) {
        // Stops observing any previous item and observes this one, so its later changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ImageItem);
        this.mImageItem = ImageItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeImageItem((InstallmentCardsResponseItem.CardInfo) object, fieldId);
    }

    private boolean onChangeImageItem(InstallmentCardsResponseItem.CardInfo ImageItem, int fieldId) {
        // Field id 0 stands for a change of the whole item and is marked like a new item. Ids not
        // listed return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // imageItem.imageUrl
        if (fieldId == 28) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        // imageItem.cardName
        if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        // imageItem.expanded
        if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps any bits set during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            boolean imageItemExpanded = false;
            InstallmentCardsResponseItem.CardInfo imageItem = mImageItem;
            java.lang.String imageItemCardName = null;
            Drawable imageViewAndroidGraphicsDrawableDrawableImageViewIconRDrawableIcArrowUpGrey24ImageViewIconRDrawableIcArrowDownGrey24 = null;
            java.lang.String imageItemImageUrl;
            java.lang.String cardName;

        // 0x1f is the union of all five meaningful bits. When none is set, every value falls back
        // to null and nothing below is applied, since each later mask is a subset of 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The arrow depends on the item (0x1), its expanded field (0x8) and full invalidation
            // (0x10). A null item leaves expanded false, so the down arrow is chosen.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (imageItem != null) {
                        // read imageItem.expanded
                        imageItemExpanded = imageItem.getExpanded();
                    }
            if ((dirtyFlags & 0x19L) != 0) {
                if(imageItemExpanded) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    // read imageItemExpanded ? @drawable/ic_arrow_up_grey_24 : @drawable/ic_arrow_down_grey_24
                    imageViewAndroidGraphicsDrawableDrawableImageViewIconRDrawableIcArrowUpGrey24ImageViewIconRDrawableIcArrowDownGrey24 = (imageItemExpanded) ? (ViewDataBinding.getDrawableFromResource(expandArrow, R.drawable.ic_arrow_up_grey_24)) : (ViewDataBinding.getDrawableFromResource(expandArrow, R.drawable.ic_arrow_down_grey_24));
            }
            else {
                    // Without those bits the drawable is not applied below, so null here never
                    // reaches the arrow view.
                    imageViewAndroidGraphicsDrawableDrawableImageViewIconRDrawableIcArrowUpGrey24ImageViewIconRDrawableIcArrowDownGrey24 = null;
            }
            // read imageItem.imageUrl
            imageItemImageUrl = (dirtyFlags & 0x13L) != 0 && imageItem != null ? imageItem.getImageUrl() : null;
            // read imageItem.cardName
            cardName = (dirtyFlags & 0x15L) != 0 && imageItem != null ? imageItem.getCardName() : imageItemCardName;
        }
        else {
            cardName = null;
            imageItemImageUrl = null;
        }
        // Example: a change of only expanded sets 0x8, which matches 0x19 but not 0x13 or 0x15, so
        // only the arrow drawable is replaced.
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.expandArrow, imageViewAndroidGraphicsDrawableDrawableImageViewIconRDrawableIcArrowUpGrey24ImageViewIconRDrawableIcArrowDownGrey24);
        }
        // A null item passes a null URL to the adapter, and likewise a null name to label below.
        if ((dirtyFlags & 0x13L) != 0) {
            BindingAdapters.bindImageUrl(this.cardImage, imageItemImageUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.label, cardName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): imageItem
        flag 1 (0x2L): imageItem.imageUrl
        flag 2 (0x4L): imageItem.cardName
        flag 3 (0x8L): imageItem.expanded
        flag 4 (0x10L): null
        flag 5 (0x20L): imageItemExpanded ? ic_arrow_up_grey_24 : ic_arrow_down_grey_24
        flag 6 (0x40L): imageItemExpanded ? ic_arrow_up_grey_24 : ic_arrow_down_grey_24
    flag mapping end*/
}
