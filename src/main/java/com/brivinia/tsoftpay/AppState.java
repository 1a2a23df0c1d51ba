/*
 * Holds process-wide in-memory state in static fields behind the INSTANCE singleton: an EMV card
 * record, the REST base URL with a changed flag, a customer-detail flag and id, and a fixed
 * no-internet message key. baseUrl is seeded from the stored user domain when the class is first
 * initialized. After that it changes only through setBaseUrl, which UserPreferences.setUserDomain
 * calls. These values live only in memory, while persisted values are kept by UserPreferences.
 */
package com.brivinia.tsoftpay;

import com.brivinia.tsoftpay.apdu.EmvRecord;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AppState {
    public static final AppState INSTANCE = new AppState();
    private static EmvRecord cardRecord;
    /**
     * Computed once at class initialization as "<stored domain>/rest1/". A later domain change
     * reaches this field only through setBaseUrl.
     */
    private static String baseUrl = (UserPreferences.INSTANCE.getUserDomain() + "/rest1/");
    /**
     * Set to true by UserPreferences.setUserDomain; nothing in this class sets it back.
     */
    private static boolean baseUrlChanged;
    private static String noInternetMessage = "NoInternetConnection";
    private static boolean openCustomerDetail;
    private static String customerDetailId;

    static {
        customerDetailId = "";
    }

    private AppState() {
    }

    /**
     * Clears the stored login flag, customer id, user name and password. It leaves the token,
     * customer type, user domain and the in-memory baseUrlChanged and baseUrl unchanged.
     */
    public final void clearSession() {
        UserPreferences.INSTANCE.setLoggedIn(false);
        UserPreferences.INSTANCE.setCustomerId("");
        UserPreferences.INSTANCE.setUserName("");
        UserPreferences.INSTANCE.setPassword("");
    }

    public final EmvRecord getCardRecord() {
        return cardRecord;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final String getCustomerDetailId() {
        return customerDetailId;
    }

    public final String getNoInternetMessage() {
        return noInternetMessage;
    }

    /**
     * Builds a new map on every call holding only the stored token under "token", so a caller can
     * add entries without affecting other callers.
     */
    public final HashMap<String, Object> getTokenParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", UserPreferences.INSTANCE.getToken());
        return hashMap;
    }

    public final boolean isBaseUrlChanged() {
        return baseUrlChanged;
    }

    public final boolean isOpenCustomerDetail() {
        return openCustomerDetail;
    }

    public final void setCardRecord(EmvRecord emvRecord) {
        cardRecord = emvRecord;
    }

    public final void setBaseUrl(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        baseUrl = value;
    }

    public final void setCustomerDetailId(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        customerDetailId = value;
    }

    public final void setBaseUrlChanged(boolean value) {
        baseUrlChanged = value;
    }

    public final void setOpenCustomerDetail(boolean value) {
        openCustomerDetail = value;
    }
}
