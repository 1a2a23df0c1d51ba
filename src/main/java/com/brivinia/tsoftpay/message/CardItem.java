/*
 * Each home menu card wraps one MenuItemType, and that type carries the string and drawable
 * resources for the card's title and icon.
 */
package com.brivinia.tsoftpay.message;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.TSoftApplication;

/**
 * One card of the home menu: the screen it opens, with its title and icon.
 */
public final class CardItem {

    public enum MenuItemType {
        getPayment(R.string.screen_label_get_payment, R.drawable.ic_credit_card_grey_24),
        customers(R.string.screen_label_customers, R.drawable.ic_customers_grey_24),
        installments(R.string.screen_label_installments, R.drawable.ic_calculator_grey_24),
        transaction(R.string.screen_label_transaction, R.drawable.ic_transaction_grey_24);

        private final int titleResId;
        private final int iconResId;

        MenuItemType(int titleResId, int iconResId) {
            this.titleResId = titleResId;
            this.iconResId = iconResId;
        }
    }

    private final MenuItemType type;

    public CardItem(MenuItemType type) {
        this.type = type;
    }

    public final MenuItemType getType() {
        return type;
    }

    public final String getTitle() {
        // Resolved through the application instance on each call, so the title follows the app's
        // current resources. For example, transaction gives the text of screen_label_transaction.
        return TSoftApplication.getInstance().getString(type.titleResId);
    }

    public final int getIconResId() {
        return type.iconResId;
    }
}
