/*
 * Holds a TransactionResult made of a transaction message and a successCheckout value, both plain
 * strings here, plus a success flag that has no getter.
 */
package com.brivinia.tsoftpay.api.response;

public final class TransactionCheckoutResponseItem {

    private TransactionResult data;
    private boolean success;

    public final TransactionResult getData() {
        return this.data;
    }

    public static final class TransactionResult {
        private String transactionMessage;
        private String successCheckout;

        public final String getTransactionMessage() {
            return this.transactionMessage;
        }

        public final String getSuccessCheckout() {
            return this.successCheckout;
        }
    }
}
