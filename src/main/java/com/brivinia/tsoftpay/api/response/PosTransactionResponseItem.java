/*
 * Describes the result of a POS transaction as nested read-only records. The status data block
 * holds a state code, messages, transaction numbers, a checkout message and an ACS block. AcsData
 * groups the form URL, the hidden fields and the form text with an IframeSize of nullable Integer
 * dimensions. Some fields have no getter here: the success flag, posTransactionNo,
 * completedCampaigns, the iframe reference and the IframeSize values.
 */
package com.brivinia.tsoftpay.api.response;

public final class PosTransactionResponseItem {

    private TransactionStatusData data;
    private boolean success;

    public final TransactionStatusData getData() {
        return this.data;
    }

    public static final class TransactionStatusData {

        private SuccessCheckout successCheckout;
        private AcsData data;
        private String transactionMessage;
        private String posTransactionNo;
        /**
         * Plain int, so it reads 0 when never assigned; getState returns it unchanged.
         */
        private int state;
        private String transactionNo;
        private String completedCampaigns;

        // ACS data yardımcı sınıfı
        public static final class AcsData {

            private String formUrl;
            private String hiddenFields;
            private String acsForm;

            // iframe boyut bilgisi
            private IframeSize iframe;

            public final String getFormUrl() {
                return this.formUrl;
            }

            public final String getHiddenFields() {
                return this.hiddenFields;
            }

            public final String getAcsForm() {
                return this.acsForm;
            }

            // iframe boyut bilgisi için yardımcı sınıf
            public static final class IframeSize {

                /**
                 * Integer rather than int, so each value can be null when absent.
                 */
                private Integer width;
                private Integer height;
                private Integer open;
            }
        }

        // successCheckout yardımcı sınıfı
        public static final class SuccessCheckout {

            private String message;

            public final String getMessage() {
                return this.message;
            }
        }

        public final AcsData getData() {
            return this.data;
        }

        public final int getState() {
            return this.state;
        }

        public final SuccessCheckout getSuccessCheckout() {
            return this.successCheckout;
        }

        public final String getTransactionMessage() {
            return this.transactionMessage;
        }

        public final String getTransactionNo() {
            return this.transactionNo;
        }
    }
}
