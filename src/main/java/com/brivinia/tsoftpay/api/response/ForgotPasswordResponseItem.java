/*
 * Holds a numeric status and its status text, with equality, hashing and a string form over both
 * fields.
 */
package com.brivinia.tsoftpay.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordResponseItem {

    private int status;
    private String statusText;

    public final int getStatus() {
        return this.status;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ForgotPasswordResponseItem) {
                ForgotPasswordResponseItem other = (ForgotPasswordResponseItem) obj;
                // The status is compared with ==, and the text through Intrinsics.areEqual, so two
                // null texts count as equal.
                if (this.status == other.status && Intrinsics.areEqual(this.statusText, other.statusText)) {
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
        // The status is scaled by 31 and the text hash is added; status 200 with a null text gives
        // 6200.
        int result = this.status * 31;


        String text = this.statusText;

        int textHash;
        if (text != null) {
            textHash = text.hashCode();
        } else {
            textHash = 0;
        }

        result += textHash;
        return result;
    }

    @Override
    public String toString() {
        return "ForgotPasswordResponseItem(status=" + this.status + ", statusText=" + this.statusText + ")";
    }
}
