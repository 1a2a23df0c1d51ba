/*
 * Pairs a success flag with a list of Customer records in the Kotlin data-class pattern: a primary
 * constructor, a mask-based constructor that fills in defaults, and a no-argument constructor
 * built on it. equals, hashCode and toString all cover both fields.
 */
package com.brivinia.tsoftpay.api.response;

import com.brivinia.tsoftpay.message.Customer;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerByIdResponseItem {

    private boolean success;
    private List<Customer> data;

    public CustomerByIdResponseItem(boolean success, List<Customer> data) {
        super();
        this.success = success;
        this.data = data;
    }

    // The mask bits select default values for omitted arguments
    public CustomerByIdResponseItem(boolean success, List data, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces success with false and bit 2 replaces data with null; mask 2 keeps the
        // passed flag but drops the list, and mask 0 passes both values through unchanged.
        this((mask & 1) != 0 ? false : success, (mask & 2) != 0 ? null : data);
    }

    public final List<Customer> getData() {
        return this.data;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public CustomerByIdResponseItem() {
        // Passes mask 3, so both defaults apply and the new item has success false and a null
        // list.
        this(false, (List) null, 3, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CustomerByIdResponseItem) {
                CustomerByIdResponseItem other = (CustomerByIdResponseItem) obj;
                // Null-safe comparison of the two lists; two null lists count as equal.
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

        // Gives 31 when success is true and 0 otherwise; the list hash, or 0 for a null list, is
        // then added.
        int result = successHash * 31;


        List<Customer> list = this.data;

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
        return "CustomerByIdResponseItem(success=" + this.success + ", data=" + this.data + ")";
    }
}
