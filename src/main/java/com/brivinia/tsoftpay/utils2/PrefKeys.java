/*
 * Holds the key strings for the screen name, URL, user id and user type values. Readers get them
 * through getters on the single INSTANCE, so every caller uses the same spelling.
 */
package com.brivinia.tsoftpay.utils2;

public final class PrefKeys {
    public static final PrefKeys INSTANCE = new PrefKeys();
    private static String screenNameKey = "screen_name";
    private static String urlKey = "url";
    private static String userIdKey = "user_id";
    private static String userTypeKey = "user_type";

    private PrefKeys() {
    }

    public final String getScreenNameKey() {
        return screenNameKey;
    }

    public final String getUrlKey() {
        return urlKey;
    }

    public final String getUserIdKey() {
        return userIdKey;
    }

    public final String getUserTypeKey() {
        return userTypeKey;
    }
}
