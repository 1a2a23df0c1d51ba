package com.brivinia.tsoftpay;

import com.brivinia.tsoftpay.utils.Share;

import g.s.d.h_2;

/**
 * Typed accessors over Share keys. Each getter passes a fallback: an empty string, false, or, for
 * user_domain, a shop address.
 */
public final class UserPreferences {
    public static final UserPreferences INSTANCE = new UserPreferences();

    private UserPreferences() {
    }

    public final String getCountBase() {
        return Share.INSTANCE.getString("count_base", "");
    }

    public final String getCustomerId() {
        return Share.INSTANCE.getString("customer_id", "");
    }

    public final String getCustomerType() {
        return Share.INSTANCE.getString("customer_type", "");
    }

    public final String getToken() {
        return Share.INSTANCE.getString("token", "");
    }

    public final String getUserDomain() {
        return Share.INSTANCE.getString("user_domain", "http://shop.example");
    }

    public final String getUserName() {
        return Share.INSTANCE.getString("user_name", "");
    }

    public final boolean isCustomer() {
        return Share.INSTANCE.getBoolean("is_customer", false);
    }

    public final boolean isLoggedIn() {
        return Share.INSTANCE.getBoolean("is_login", false);
    }

    public final void setCountBase(String countBase) {
        // The name checked here is "userName", although the stored key is count_base.
        h_2.b(countBase, "userName");
        Share.INSTANCE.putString("count_base", countBase);
    }

    public final void setCustomer(boolean customer) {
        Share.INSTANCE.put("is_customer", Boolean.valueOf(customer));
    }

    public final void setCustomerId(String customerId) {
        h_2.b(customerId, "customerId");
        Share.INSTANCE.putString("customer_id", customerId);
    }

    public final void setCustomerType(String customerType) {
        h_2.b(customerType, "customerType");
        Share.INSTANCE.putString("customer_type", customerType);
    }

    public final void setLoggedIn(boolean loggedIn) {
        Share.INSTANCE.put("is_login", Boolean.valueOf(loggedIn));
    }

    public final void setToken(String token) {
        h_2.b(token, "token");
        Share.INSTANCE.putString("token", token);
    }

    public final void setUserDomain(String userUrl) {
        h_2.b(userUrl, "userUrl");
        Share.INSTANCE.putString("user_domain", userUrl);
        // Sets only the in-memory AppState flag. The stored is_login preference is left as it was.
        AppState.INSTANCE.setLoggedIn(true);
        AppState appState = AppState.INSTANCE;
        appState.setBaseUrl(userUrl + "/rest1/");
    }

    public final void setUserName(String userName) {
        h_2.b(userName, "userName");
        Share.INSTANCE.putString("user_name", userName);
    }
}
