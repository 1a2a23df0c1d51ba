/*
 * Collects static helpers for adding a disposable to a composite, pulling form field names and
 * values out of HTML with regular expressions, and formatting amounts in the default locale's
 * currency format.
 */
package com.brivinia.tsoftpay.utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class UtilsKt {

    /**
     * Returns the same disposable so the call can wrap a subscribe expression inline.
     */
    public static final Disposable addToCompositeDisposable(Disposable disposable, CompositeDisposable compositeDisposable) {
        compositeDisposable.add(disposable);
        return disposable;
    }

    public static final ThreeDSecureData parseFormFields(String html) {
        Regex nameRegex = new Regex("(name=\\\")(\\w+)(\\\")");
        // The lazy .*? ends each value at the next quote; for example, value="abc" gives abc.
        Regex valueRegex = new Regex("(value=\\\")(.*?)(\\\")");
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        // Names and values come from two independent passes, so their i-th entries pair up only
        // when the HTML has matching attributes in the same order.
        Iterator<MatchResult> nameMatches = nameRegex.findAll(html, 0).iterator();
        while (nameMatches.hasNext()) {
            // second group holds the field name; missing groups become ""
            MatchGroup group = nameMatches.next().getGroups().get(2);
            String name = "";
            if (group != null && group.getValue() != null) {
                name = group.getValue();
            }
            names.add(name);
        }
        Iterator<MatchResult> valueMatches = valueRegex.findAll(html, 0).iterator();
        while (valueMatches.hasNext()) {
            MatchGroup group = valueMatches.next().getGroups().get(2);
            String value = "";
            if (group != null && group.getValue() != null) {
                value = group.getValue();
            }
            values.add(value);
        }
        return new ThreeDSecureData(names, values);
    }

    public static final String formatCurrency(double amount, boolean stripSymbol) {
        String str = NumberFormat.getCurrencyInstance().format(amount);
        String result;
        if (!stripSymbol) {
            // The symbol is kept.
            result = str;
        } else {
            String symbol = NumberFormat.getCurrencyInstance().getCurrency().getSymbol();
            // Removes every occurrence of the default currency's symbol; for example, $1,234.50
            // becomes 1,234.50 in a US locale.
            result = StringsKt.replace(str, symbol, "", false);
        }
        return result;
    }
}
