/*
 * Holds a success flag and a list of MessageItem values, with value-based equality, hashing and a
 * readable string form. Both fields are read only through getters.
 */
package com.brivinia.tsoftpay.api.response;

import com.brivinia.tsoftpay.message.MessageItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddCustomerResponseItem {

    private boolean success;
    private List<MessageItem> message;

    public final boolean getSuccess() {
        return success;
    }

    public final List<MessageItem> getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AddCustomerResponseItem) {
                AddCustomerResponseItem other = (AddCustomerResponseItem) obj;
                // Intrinsics.areEqual treats two null lists as equal and otherwise defers to
                // List.equals, so two items with the same flag and element-wise equal messages
                // compare equal.
                if (this.success == other.success && Intrinsics.areEqual(this.message, other.message)) {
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
        // The flag becomes 0 or 1 and is multiplied by 31 before the list hash is added; success
        // true with a null list gives 31, and false with a null list gives 0.
        int successHash = this.success ? 1 : 0;
        if (successHash != 0) {
            successHash = 1;
        }

        int result = successHash * 31;


        List<MessageItem> list = this.message;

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
        return "AddCustomerResponseItem(success=" + this.success + ", message=" + this.message + ")";
    }
}
