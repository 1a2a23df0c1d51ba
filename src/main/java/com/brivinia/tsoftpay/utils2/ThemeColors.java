/*
 * Supplies the app's main colour as an int for tinting, such as the active floating action button
 * in BindingAdapters.
 */
package com.brivinia.tsoftpay.utils2;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.TSoftApplication;

public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();
    /**
     * Built once when the class loads; for example, 0xFF2196F3 becomes "#ff2196f3", which
     * getMainColor parses back on each call.
     */
    private static String mainColorHex = "#" + Integer.toHexString(ContextCompat.getColor(TSoftApplication.getInstance(), R.color.main_color));

    private ThemeColors() {
    }

    public final int getMainColor() {
        return Color.parseColor(mainColorHex);
    }
}
