/*
 * Carries a success flag and a list of TransactionItem records, with equals, hashCode and toString
 * derived from both fields.
 */
package com.brivinia.tsoftpay.api.response;

import com.brivinia.tsoftpay.message.TransactionItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionResponseItem {

    private boolean success;
    private List<TransactionItem> data;

    public final boolean getSuccess() {
        return this.success;
    }

    public final List<TransactionItem> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransactionResponseItem) {
                TransactionResponseItem other = (TransactionResponseItem) obj;
                // The lists are compared with Intrinsics.areEqual, so null equals null and two
                // non-null lists must be equal element by element, in order.
                if (this.success == other.success && Intrinsics.areEqual(this.data, other.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int successHash = this.success ? 1 : 0;
        if (successHash != 0) {
            successHash = 1;
        }

        // The flag gives 31 or 0 before the list hash is added; false with a one-element list
        // whose element hashes to 5 yields 0 + (31 + 5) = 36.
        int result = successHash * 31;


        List<TransactionItem> list = this.data;

        int listHash;
        if (list != null) {
            listHash = list.hashCode();

        } else {
            listHash = 0;
        }

        return result + listHash;
    }

    @Override
    public String toString() {
        return "TransactionResponseItem(success=" + this.success + ", data=" + this.data + ")";
    }
}
