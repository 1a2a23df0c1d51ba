/*
 * Inserts a space after every fourth digit of a card number while the user types.
 */
package com.brivinia.tsoftpay.helper.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public class CardNumberWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        // separate the digits into groups of four
        int i = 4;
        // Checks positions 4, 9, 14 and so on; for example, "12345" becomes "1234 5". Each insert
        // re-enters this method through the Editable, and on re-entry the spaces are already in
        // place.
        while (i < s.length()) {
            if (s.toString().charAt(i) != ' ') {
                s.insert(i, " ");
            }
            i += 5;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkParameterIsNotNull(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        s.length();
    }
}
