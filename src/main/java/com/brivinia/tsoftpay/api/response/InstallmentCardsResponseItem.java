/*
 * Wraps a list of CardInfo records and a success flag. CardInfo extends the data-binding
 * BaseObservable so a bound view can follow its expanded state, while the other card fields are
 * read-only through getters.
 */
package com.brivinia.tsoftpay.api.response;

import androidx.databinding.BaseObservable;

import com.brivinia.tsoftpay.message.Installment;

import java.util.List;

public final class InstallmentCardsResponseItem {

    private List<CardInfo> data;
    private boolean success;

    public final List<CardInfo> getData() {
        return this.data;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public static final class CardInfo extends BaseObservable {

        private String cardId;
        private String bankId;
        private String cardName;
        private String colorCode;
        private String colorCodeTop;
        private String colorCodeText;
        private String imageUrl;
        private String currency;
        private int colorAble;
        private int sortNumber;

        private List<Installment> installments;

        /**
         * transient excludes this flag from Java serialization; it is changed only through
         * setExpanded, which also notifies observers.
         */
        private transient boolean expanded;

        public final String getCardName() {
            return this.cardName;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final List<Installment> getInstallments() {
            return this.installments;
        }

        public final boolean getExpanded() {
            return this.expanded;
        }


        // expanded değerini ayarlar ve bağlı görünümü bilgilendirir
        public final void setExpanded(boolean expanded) {
            this.expanded = expanded;
            // Notifies observers registered on this BaseObservable with property id 21; the field
            // is assigned first so that observers read the new value.
            this.notifyPropertyChanged(21);
        }
    }
}
