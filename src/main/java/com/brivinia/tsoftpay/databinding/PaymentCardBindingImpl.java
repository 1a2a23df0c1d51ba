/*
 * Fills a card view with an icon resource and a title taken from a CardItem. setMenuItem stores
 * the item and marks bit 0x1, and invalidateAll marks 0x2. executeBindings reads both values and
 * applies them whenever either bit is set.
 */
package com.brivinia.tsoftpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivinia.tsoftpay.utils2.BindingAdapters;
import com.brivinia.tsoftpay.message.CardItem;

/**
 * Binds one CardItem's icon and title onto the card views. The item is not observed, so later
 * changes inside it show up only after setMenuItem is called again.
 */
public class PaymentCardBindingImpl extends CardPaymentBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public PaymentCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the card root and its two children, all found through layout tags since no
        // ID map is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CardView is slot 0 and is passed on as cardBackView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CardView) bindings[0]
            , (TextView) bindings[2]
            );
        this.cardImageView.setTag(null);
        this.cardBackView.setTag(null);
        this.cardTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the full-invalidation bit, so the first pass binds even before any item is
                // set.
                mDirtyFlags = 2;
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
    public void setMenuItem(CardItem menuItem) {
        this.menuItem = menuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setMenuItem call during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String menuItemTitle = null;
            CardItem menuItem = this.menuItem;

            int androidxDatabindingViewDataBindingSafeUnboxMenuItemIconResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the title stays null and the icon id 0, and both are still
                // passed to the adapters below.
                if (menuItem != null) {
                    // read menuItem.title
                    menuItemTitle = menuItem.getTitle();
                    // read menuItem.iconResId
                    androidxDatabindingViewDataBindingSafeUnboxMenuItemIconResId = menuItem.getIconResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are set together, since no finer bit exists per property.
            BindingAdapters.bindImageResource(this.cardImageView, androidxDatabindingViewDataBindingSafeUnboxMenuItemIconResId);
            TextViewBindingAdapter.setText(this.cardTitleView, menuItemTitle);
        }
    }
}
