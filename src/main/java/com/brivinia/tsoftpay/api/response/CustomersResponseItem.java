/*
 * Carries a success flag and an ArrayList of Customer records that are compared, hashed and
 * printed by value. The getter hands out the stored list itself, so a caller that changes it also
 * changes this object's state.
 */
package com.brivinia.tsoftpay.api.response;

import com.brivinia.tsoftpay.message.Customer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CustomersResponseItem {

    private boolean success;
    private ArrayList<Customer> data;

    public final boolean getSuccess() {
        return this.success;
    }

    public final ArrayList<Customer> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CustomersResponseItem) {
                CustomersResponseItem other = (CustomersResponseItem) obj;
                // Equal when the flags match and Intrinsics.areEqual finds the lists equal, which
                // also holds when both lists are null.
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

        // The flag contributes 31 or 0; a true flag with an empty list gives 31 plus 1, the hash
        // of an empty list, so 32.
        int result = successHash * 31;

        ArrayList<Customer> list = this.data;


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
        return "CustomersResponseItem(success=" + this.success + ", data=" + this.data + ")";
    }
}
