/*
 * Typed getters and setters over the key-value store reached through Share.companion, with one key
 * per value: login flag, customer flag, customer id and type, token, user name, password and user
 * domain. Each getter passes Share a fallback: an empty string or false, or a fixed default
 * address for the domain. setUserDomain also updates AppState, so the in-memory REST base URL
 * follows the stored domain.
 */
package com.brivinia.tsoftpay;

import com.brivinia.tsoftpay.utils.Share;

import kotlin.jvm.internal.Intrinsics;

public final class UserPreferences {
    public static final UserPreferences INSTANCE = new UserPreferences();

    private UserPreferences() {
    }

    /**
     * The password is kept under the key "count_base". setPassword writes the same key, and
     * AppState.clearSession blanks it.
     */
    public final String getPassword() {
        return Share.companion.getString("count_base", "");
    }

    public final String getCustomerId() {
        return Share.companion.getString("customer_id", "");
    }

    public final String getCustomerType() {
        return Share.companion.getString("customer_type", "");
    }

    public final String getToken() {
        return Share.companion.getString("token", "");
    }

    public final String getUserDomain() {
        return Share.companion.getString("user_domain", "http://shop.example");
    }

    public final String getUserName() {
        return Share.companion.getString("user_name", "");
    }

    public final boolean isCustomer() {
        return Share.companion.getBoolean("is_customer", false);
    }

    public final boolean isLoggedIn() {
        return Share.companion.getBoolean("is_login", false);
    }

    public final void setPassword(String password) {
        Intrinsics.checkParameterIsNotNull(password, "userName");
        Share.companion.setString("count_base", password);
    }

    public final void setCustomer(boolean customer) {
        Share.companion.setBoolean("is_customer", Boolean.valueOf(customer));
    }

    public final void setCustomerId(String customerId) {
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Share.companion.setString("customer_id", customerId);
    }

    public final void setCustomerType(String customerType) {
        Intrinsics.checkParameterIsNotNull(customerType, "customerType");
        Share.companion.setString("customer_type", customerType);
    }

    public final void setLoggedIn(boolean loggedIn) {
        Share.companion.setBoolean("is_login", Boolean.valueOf(loggedIn));
    }

    public final void setToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        Share.companion.setString("token", token);
    }

    /**
     * Persists the domain first, then marks the base URL as changed and rebuilds it as userUrl +
     * "/rest1/", the same form AppState computes at start-up. A null userUrl is rejected before
     * anything is written.
     */
    public final void setUserDomain(String userUrl) {
        Intrinsics.checkParameterIsNotNull(userUrl, "userUrl");
        Share.companion.setString("user_domain", userUrl);
        AppState.INSTANCE.setBaseUrlChanged(true);
        AppState appState = AppState.INSTANCE;
        appState.setBaseUrl(userUrl + "/rest1/");
    }

    public final void setUserName(String userName) {
        Intrinsics.checkParameterIsNotNull(userName, "userName");
        Share.companion.setString("user_name", userName);
    }
}
