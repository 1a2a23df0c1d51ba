/*
 * Static helpers that set view state from bound values: visibility, dates from second-based
 * timestamps, floating action button tint and icon, images through Glide, currency icons, and
 * amounts. Dates and amounts are formatted with DeviceInfo's shared formats, and the active button
 * tint comes from ThemeColors. bindAmountInput writes a value into an amount field, and
 * parseAmount reads one back from its digits.
 */
package com.brivinia.tsoftpay.utils2;

import android.content.res.ColorStateList;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.TSoftApplication;
import com.brivinia.tsoftpay.custom.customView.currencyedittext.CurrencyEdittext;
import com.brivinia.tsoftpay.utils.DeviceInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.Calendar;

public final class BindingAdapters {
    private static String TAG;

    static {
        TAG = "DataBindingAdatpers";
        new BindingAdapters();
        TAG = "DataBindingAdatpers";
    }

    private BindingAdapters() {
    }

    /**
     * The value goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or GONE
     * rather than a boolean.
     */
    public static final void bindVisibility(View view, int visible) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.setVisibility(visible);
    }

    public static final void bindTimestamp(TextView view, long timeStamp) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Timestamps are in seconds, and multiplying by 1000 gives milliseconds; for example,
        // 1,700,000,000 becomes 1,700,000,000,000 before formatting.
        view.setText(DeviceInfo.INSTANCE.getDateFormat().format(Long.valueOf(timeStamp * ((long) 1000))));
    }

    public static final void bindRelativeTime(TextView view, long timeStamp) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Calendar now = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(now, "Calendar.getInstance()");
        // Shows the span between the timestamp and now in the platform's relative style, such as
        // "5 minutes ago", with whole minutes as the finest unit.
        view.setText(DateUtils.getRelativeTimeSpanString(timeStamp * ((long) 1000), now.getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS));
    }

    public static final void bindFabTint(FloatingActionButton fab, boolean activated) {
        Intrinsics.checkParameterIsNotNull(fab, "fab");
        // Active uses the main theme colour; inactive uses the grey colour resource looked up
        // through the button's own context.
        if (activated) {
            fab.setBackgroundTintList(ColorStateList.valueOf(ThemeColors.INSTANCE.getMainColor()));
        } else {
            fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fab.getContext(), R.color.fly_back_grey)));
        }
    }

    public static final void bindFabIcon(FloatingActionButton fab, boolean isActive) {
        Intrinsics.checkParameterIsNotNull(fab, "fab");
        if (isActive) {
            fab.setImageDrawable(ContextCompat.getDrawable(fab.getContext(), R.drawable.ic_fly_white_48));
        } else {
            fab.setImageDrawable(ContextCompat.getDrawable(fab.getContext(), R.drawable.ic_fly_green_48));
        }
    }

    public static final void bindBase64Image(ImageView view, String source) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Decodes the Base64 text to bytes, and Glide loads them as a bitmap cropped to a circle,
        // showing the launcher icon as a placeholder while it loads. Flag 0 is Base64.DEFAULT.
        Glide.with(TSoftApplication.getInstance()).asBitmap().load(Base64.decode(source == null ? "" : source, 0)).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_launcher)).into(view);
    }

    public static final void bindImageUrl(ImageView view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A null URL clears the image directly. Otherwise Glide loads the URL, using the
        // application instance as its context.
        if (url == null) {
            view.setImageURI(null);
        } else {
            Glide.with(TSoftApplication.getInstance()).load(url).into(view);
        }
    }

    public static final void bindImageResource(ImageView view, int resource) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.setImageResource(resource);
    }

    public static final void bindCurrencyIcon(CurrencyEdittext view, String currency) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(currency, "currencyCode");
        // Matching ignores case, so "USD", "usd" and "Usd" all pick the dollar icon. A null code
        // throws at the parameter check above.
        String lowerCase = currency.toLowerCase();
        Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
        switch (lowerCase) {
            case "tl":
            case "try":
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_currency_try, 0, 0, 0);
                return;
            case "dolar":
            case "usd":
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_currency_usd, 0, 0, 0);
                return;
            case "euro":
            case "eur":
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_currency_eur, 0, 0, 0);
                return;
            default:
                // Unrecognised codes clear all four compound drawables.
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return;
        }
    }

    public static final void bindAmount(TextView view, double amount) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.setText(DeviceInfo.INSTANCE.getAmountFormat().format(amount));
    }

    /**
     * The text is rewritten only when it is empty, unreadable or parses to a different number. This
     * keeps a matching value the user is typing from being replaced, which would also reset the
     * caret.
     */
    public static final void bindAmountInput(EditText view, double bindAmountInput) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        CharSequence text = view.getText();
        Intrinsics.checkExpressionValueIsNotNull(text, "view.text");
        // For example, text "12.5" against 12.5 leaves the field alone, while text "12" against
        // 12.5 is rewritten.
        boolean needUpdateText = text.length() == 0;
        if (!needUpdateText) {
            try {
                if (Double.parseDouble(view.getText().toString()) != bindAmountInput) {
                    needUpdateText = true;
                } else {
                    needUpdateText = false;
                }
            } catch (NumberFormatException e) {
                // Text that doesn't read as a number, such as "12,50", is replaced by the amount.
                needUpdateText = true;
                DebugLog debugLog = DebugLog.INSTANCE;
                String str = TAG;
                String message = e.getMessage();
                if (message != null) {
                    debugLog.log(str, message);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        if (needUpdateText) {
            // Writes with DeviceInfo's input format, not the display format that bindAmount uses.
            view.setText(DeviceInfo.INSTANCE.getAmountInputFormat().format(bindAmountInput));
        }
    }

    public static final double parseAmount(EditText view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        String text = view.getText().toString();
        // For example, "1.234,56" keeps "123456" and returns 1234.56. Text with no digits fails to
        // parse and returns 0.0.
        try {
            // keep digits only; the last two digits are the fraction
            return Double.parseDouble(new Regex("[^0123456789]").replace(text, "")) / ((double) 100);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
