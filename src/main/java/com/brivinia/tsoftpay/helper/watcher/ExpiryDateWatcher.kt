/*
 * Keeps an expiry date field in MM/YY form as the user types. After each edit it takes month and
 * year from the text, removes extra slashes, clamps months over 12 and inserts a slash after the
 * second character. Changing the Editable here fires the watcher again until an edit makes no
 * change. onTextChanged clears year at three characters and both fields when the text is empty.
 */
package com.brivinia.tsoftpay.helper.watcher

import android.text.Editable
import android.text.TextWatcher
import com.brivinia.tsoftpay.utils2.DebugLog

open class ExpiryDateWatcher: TextWatcher {

    private val TAG = "CreditCardExpiryDate"

    var month = ""
        private set
    var year = ""
        private set

    override fun afterTextChanged(s: Editable) {
        if (s.length > 2) {
            // month is the first two characters even when one is a slash, e.g. "1/2" gives "1/".
            month = s.toString().substring(0, 2)
            var slashCount = 0
            for (i in 0 until s.length) {
                if (s[i] == '/')
                    slashCount++
            }
            if (slashCount > 1) {
                // Because month is a prefix of s, its index is also the index in s. With no slash
                // in month, the extra slash is the last one.
                val position = month.indexOf("/").takeIf { it >= 0 } ?: s.lastIndexOf('/')
                s.delete(position, position + 1)
            }

            // Months above 12 are clamped to 12
            if (month.length == 2 && !month.contains("/") && (month.toIntOrNull() ?: 0) > 12) {
                // e.g. "157" gives month "15", the text becomes "127", and the slash step below
                // makes it "12/7".
                month = "12"
                s.delete(0, 2)
                s.insert(0, month)
            }
        }

        if (s.length == 5) {
            // Characters 3 and 4 of MM/YY, e.g. "04/27" gives year "27".
            year = s.toString().substring(3, 5)
            var slashCount = 0
            for (i in 0 until s.length) {
                if (s[i] == '/')
                    slashCount++
            }
            if (slashCount > 1) {
                val position = year.indexOf("/")
                s.delete(position + 3, position + 1 + 3)
            }
        }

        if (s.length > 2 && !s.contains('/'))
            // e.g. "042" becomes "04/2".
            s.insert(2, "/")
        else if (s.contains('/') && s.length == 5) {
            val l = s.toString()
            val position = l.indexOf("/")
            if (position != 2) {
                s.delete(position, position + 1)
                s.insert(2, "")
            }
        }
        DebugLog.log(TAG, " month : $month year : $year")
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length == 3)
            year = ""
        if (s.isEmpty()) {
            year = ""
            month = ""
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }
}
