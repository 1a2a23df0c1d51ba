/*
 * Holds shared format objects and static helpers for screens. The formats are reached through
 * INSTANCE and are the same objects on every call.
 */
package com.brivinia.tsoftpay.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.TSoftApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Device and input helpers: formats for dates and amounts, field checks, keyboard and fragments.
 */
public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    /**
     * The pattern and the Turkish locale are fixed, so the output does not change with the device
     * locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr"));
    /**
     * Turkish symbols use a dot for grouping and a comma for decimals, so 1234.5 formats as
     * 1.234,50.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("tr")));
    // Written back into an input that Double.parseDouble reads, so it keeps a dot and no grouping.
    private final DecimalFormat amountInputFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    private DeviceInfo() {
    }

    public final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public final DecimalFormat getAmountFormat() {
        return amountFormat;
    }

    public final DecimalFormat getAmountInputFormat() {
        return amountInputFormat;
    }

    public final boolean isFilled(String text) {
        // Whitespace-only text counts as empty: "  " gives false, " a " gives true.
        return text != null && text.trim().length() > 0;
    }

    public final boolean isValidEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isTablet() {
        // smallestScreenWidthDp does not change with rotation, so a device counts the same in both
        // orientations.
        return TSoftApplication.getInstance().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Shows the fragment in the screen's fragment container; back removes it. */
    public static void addFragment(FragmentManager manager, Fragment fragment, String tag) {
        // The activity's layout needs a view with id fragment. The tag serves as both the fragment
        // tag and the back stack name, and commit runs the transaction later on the main thread.
        manager.beginTransaction().add(R.id.fragment, fragment, tag).addToBackStack(tag).commit();
    }
}
