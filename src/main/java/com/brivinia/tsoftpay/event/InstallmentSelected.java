package com.brivinia.tsoftpay.event;

import com.brivinia.tsoftpay.message.Installment;

/**
 * Triggered when an installment is selected.
 *
 * @property installmentItem Installment that is selected.
 */
public final class InstallmentSelected {
    /**
     * Without equals or hashCode overrides, two events compare by identity even for the same
     * installment.
     */
    private final Installment installmentItem;

    public InstallmentSelected(Installment installmentItem) {
        this.installmentItem = installmentItem;
    }

    public final Installment getInstallmentItem() {
        return this.installmentItem;
    }
}
