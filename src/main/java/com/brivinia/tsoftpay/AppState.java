package com.brivinia.tsoftpay;

import com.brivinia.tsoftpay.apdu.EmvRecord;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AppState {
    public static final AppState INSTANCE = new AppState();
    private static EmvRecord apiClient;
    private static String baseUrl = (UserPreferences.INSTANCE.getUserDomain() + "/rest1/");
    private static boolean loggedIn;
    private static String noInternetMessage = "NoInternetConnection";
    private static boolean online;
    private static String lastError;

    static {
        lastError = "";
    }

    private AppState() {
    }

    /**
     * Clears the stored login flag, customer id, user name and count base. It leaves the token,
     * customer type, user domain and the in-memory loggedIn and baseUrl unchanged.
     */
    public final void clearSession() {
        UserPreferences.INSTANCE.setLoggedIn(false);
        UserPreferences.INSTANCE.setCustomerId("");
        UserPreferences.INSTANCE.setUserName("");
        UserPreferences.INSTANCE.setCountBase("");
    }

    public final EmvRecord getApiClient() {
        return apiClient;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final String getLastError() {
        return lastError;
    }

    public final String getNoInternetMessage() {
        return noInternetMessage;
    }

    /**
     * A new map on each call, holding the token stored at that moment. Callers may modify it
     * without affecting others.
     */
    public final HashMap<String, Object> getTokenParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", UserPreferences.INSTANCE.getToken());
        return hashMap;
    }

    public final boolean isLoggedIn() {
        return loggedIn;
    }

    public final boolean isOnline() {
        return online;
    }

    public final void setApiClient(EmvRecord emvRecord) {
        apiClient = emvRecord;
    }

    public final void setBaseUrl(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        baseUrl = value;
    }

    public final void setLastError(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        lastError = value;
    }

    public final void setLoggedIn(boolean value) {
        loggedIn = value;
    }

    public final void setOnline(boolean value) {
        online = value;
    }
}
