/*
 * Wraps one BankInfo record and a success flag. BankInfo carries bank, card brand and pricing
 * fields, but only the installment list, the single amount and the single PosOption are exposed
 * through getters; the other fields have no accessor in this class.
 */
package com.brivinia.tsoftpay.api.response;

import com.brivinia.tsoftpay.message.Installment;
import com.brivinia.tsoftpay.message.PosOption;

import java.util.List;

public final class BankResponseItem {

    private BankInfo data;
    private boolean success;

    public final BankInfo getData() {
        return this.data;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    /**
     * Nested static class, so a BankInfo can exist without an enclosing BankResponseItem instance.
     */
    public static final class BankInfo {

        private String bankId;
        private String bankCode;
        private String brand;
        private String issuer;
        private String imageUrl;
        private String creditdebit;
        private String singlePosId;
        private boolean isIsBusiness;
        private double singleAmount;
        private PosOption singlePosOptions;
        private List<Installment> installments;

        public final List<Installment> getInstallments() {
            return this.installments;
        }

        public final double getSingleAmount() {
            return this.singleAmount;
        }

        public final PosOption getSinglePosOptions() {
            return this.singlePosOptions;
        }
    }
}
