/*
 * Event for a click on a home menu entry, holding the card item, its position, and the image and
 * text views. Equality, hash and toString all use these four values, and only the card item has a
 * getter.
 */
package com.brivinia.tsoftpay.event;

import android.view.View;

import com.brivinia.tsoftpay.message.CardItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Triggered when a button from menu in home screen is clicked.
 *
 * @property moduleItem       The selected module.
 * @property position         The position of module in menu.
 */
public final class HomeMenuClick {
    private final CardItem moduleItem;
    private final int position;
    private final View imageView;
    private final View textView;

    public HomeMenuClick(CardItem moduleItem, int position, View imageView, View textView
    ) {
        this.moduleItem = moduleItem;
        this.position = position;
        this.imageView = imageView;
        this.textView = textView;
    }

    public final CardItem getModuleItem() {
        return this.moduleItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HomeMenuClick) {
                HomeMenuClick other = (HomeMenuClick) o;
                // The views take part in equality, and View does not override equals, so two
                // events match only when they hold the very same view instances.
                if (Intrinsics.areEqual(this.moduleItem, other.moduleItem) && this.position == other.position
                        && Intrinsics.areEqual(this.imageView, other.imageView)
                        && Intrinsics.areEqual(this.textView, other.textView)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CardItem moduleItem = this.moduleItem;
        // Standard 31-multiplier hash; for example, a null item, position 2 and null views give
        // ((0*31+2)*31+0)*31+0 = 1922.
        int result = ((moduleItem != null ? moduleItem.hashCode() : 0) * 31 + this.position) * 31;
        View imageView = this.imageView;
        result = (result + (imageView != null ? imageView.hashCode() : 0)) * 31;
        View textView = this.textView;
        return result + (textView != null ? textView.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "homeMenuClick(moduleItem=" + this.moduleItem + ", position=" + this.position + ", imageView="
                + this.imageView + ", textView=" + this.textView + ")";
    }
}
