/*
 * Bindable row model for one fund movement, holding a name, receivable and debt amounts, payment
 * details and a creation timestamp. Like Customer, it derives an unsigned balance from Receivable
 * minus Debt. The balance is green only when that difference is positive, and it is formatted with
 * UtilsKt.formatCurrency. Equality, hash and toString cover the nine constructor fields but leave
 * out extraArea, a UI toggle that notifies bound views when set. Through the mask constructor, the
 * no-arg constructor yields empty strings, zero amounts, false and the current time.
 */
package com.brivinia.tsoftpay.message;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.TSoftApplication;
import com.brivinia.tsoftpay.utils.UtilsKt;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionItem extends BaseObservable {
    private String Name;
    private double Receivable;
    private double Debt;
    private boolean IsDeleted;
    private String PaymentType;
    private String CustomerBankCard;
    private String Description;
    private String Installment;
    /**
     * Boxed, so it can be null through the main constructor; equals and hashCode both handle null.
     */
    private Long CreateDateTimeStamp;
    /**
     * Not part of equals or hashCode, so toggling it leaves an item's identity in sets and maps
     * unchanged.
     */
    private boolean extraArea;

    public final String getFormattedBalance() {
        return UtilsKt.formatCurrency(this.getBalance(), true);
    }

    public final int getBalanceColor() {
        int colorRes;

        // A zero difference falls to red, since only a strictly positive difference is green.
        if((this.Receivable - this.Debt) > 0.0D) {
            colorRes = R.color.md_green_800;
        } else {
            colorRes = R.color.md_red_800;
        }

        return ContextCompat.getColor(TSoftApplication.getInstance(), colorRes);
    }

    public final Long getCreateDateTimeStamp() {
        return this.CreateDateTimeStamp;
    }

    public final String getCustomerBankCard() {
        return this.CustomerBankCard;
    }

    public final double getDebt() {
        return this.Debt;
    }

    public final String getDescription() {
        return this.Description;
    }

    public final boolean isExtraArea() {
        return this.extraArea;
    }

    public final String getInstallment() {
        return this.Installment;
    }

    public final boolean isDeleted() {
        return this.IsDeleted;
    }

    public final String getName() {
        return this.Name;
    }

    public final String getPaymentType() {
        return this.PaymentType;
    }

    public final double getReceivable() {
        return this.Receivable;
    }

    public final double getBalance() {
        // Gives the size of the difference: receivable 120 and debt 45 give 75, while 0 and 20
        // give -20, which is flipped to 20.
        double balance = this.Receivable - this.Debt;
        double zero = 0;

        if (!(balance > zero)) {
            balance *= (double) -1;
        }

        // Equal amounts give 0, which returns 0.0.
        return !(balance > zero) ? 0.0D : balance;
    }

    public TransactionItem(String name, double receivable, double debt,
                            boolean isDeleted, String paymentType, String customerBankCard,
                            String description, String installment, Long createDateTimeStamp) {
        super();

        this.Name = name;
        this.Receivable = receivable;
        this.Debt = debt;
        this.IsDeleted = isDeleted;
        this.PaymentType = paymentType;
        this.CustomerBankCard = customerBankCard;
        this.Description = description;
        this.Installment = installment;
        this.CreateDateTimeStamp = createDateTimeStamp;
    }

    // Bits in mask select which arguments fall back to their defaults; the timestamp defaults to now.
    public TransactionItem(String name, double receivable, double debt, boolean isDeleted, String paymentType,
                           String customerBankCard, String description, String installment, Long createDateTimeStamp,
                           int mask, DefaultConstructorMarker marker) {
        // For example, mask 257 (bits 1 and 256) replaces only the name with "" and the timestamp
        // with now, and keeps the other arguments.
        this((mask & 1) != 0 ? "" : name,
                (mask & 2) != 0 ? 0.0D : receivable,
                (mask & 4) != 0 ? 0.0D : debt,
                (mask & 8) != 0 ? false : isDeleted,
                (mask & 16) != 0 ? "" : paymentType,
                (mask & 32) != 0 ? "" : customerBankCard,
                (mask & 64) != 0 ? "" : description,
                (mask & 128) != 0 ? "" : installment,
                (mask & 256) != 0 ? Long.valueOf(Calendar.getInstance().getTimeInMillis()) : createDateTimeStamp);
    }

    public final void setExtraArea(boolean value) {
        this.extraArea = value;
        notifyPropertyChanged(25);
    }

    @Override
    public String toString() {
        return "TransactionItem(Name=" + this.Name
                + ", Receivable=" + this.Receivable
                + ", Debt=" + this.Debt
                + ", IsDeleted=" + this.IsDeleted
                + ", PaymentType=" + this.PaymentType
                + ", CustomerBankCard=" + this.CustomerBankCard
                + ", Description=" + this.Description
                + ", Installment=" + this.Installment
                + ", CreateDateTimeStamp=" + this.CreateDateTimeStamp
                + ")";
    }

    @Override
    public int hashCode() {
        int result = (this.Name != null ? this.Name.hashCode() : 0) * 31;
        // Folding the long bits matches Double.hashCode and agrees with equals using
        // Double.compare, where NaN equals NaN and 0.0 differs from -0.0.
        long receivableBits = Double.doubleToLongBits(this.Receivable);
        long debtBits = Double.doubleToLongBits(this.Debt);
        result = (((result + (int) (receivableBits ^ receivableBits >>> 32)) * 31
                + (int) (debtBits ^ debtBits >>> 32)) * 31 + (this.IsDeleted ? 1 : 0)) * 31;
        result = (result + (this.PaymentType != null ? this.PaymentType.hashCode() : 0)) * 31;
        result = (result + (this.CustomerBankCard != null ? this.CustomerBankCard.hashCode() : 0)) * 31;
        result = (result + (this.Description != null ? this.Description.hashCode() : 0)) * 31;
        result = (result + (this.Installment != null ? this.Installment.hashCode() : 0)) * 31;
        return result + (this.CreateDateTimeStamp != null ? this.CreateDateTimeStamp.hashCode() : 0);
    }

    public TransactionItem()
    {
        // Mask 511 sets all nine low bits, so every argument is replaced by its default and the
        // nulls passed in are never used.
        this(null, 0.0D, 0.0D, false, null, null, null, null, null, 511, null);
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject instanceof TransactionItem))
        {
            TransactionItem other = (TransactionItem)paramObject;
            // Amounts are compared with Double.compare rather than ==, keeping equals consistent
            // with hashCode.
            if ((Intrinsics.areEqual(Name, other.Name)) && (Double.compare(Receivable, other.Receivable) == 0) && (Double.compare(Debt, other.Debt) == 0) && (IsDeleted == other.IsDeleted) && (Intrinsics.areEqual(PaymentType, other.PaymentType)) && (Intrinsics.areEqual(CustomerBankCard, other.CustomerBankCard)) && (Intrinsics.areEqual(Description, other.Description)) && (Intrinsics.areEqual(Installment, other.Installment)) && (Intrinsics.areEqual(CreateDateTimeStamp, other.CreateDateTimeStamp))) {
                return true;
            }
            return false;
        }
        return false;
    }

}
