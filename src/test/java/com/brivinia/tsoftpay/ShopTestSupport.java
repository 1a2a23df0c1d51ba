package com.brivinia.tsoftpay;

import com.brivinia.tsoftpay.api.ApiClient;
import com.brivinia.tsoftpay.message.ApiResponse;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import shopstub.ShopServer;

/**
 * Base of the job tests: a fresh shop API stand-in for each test, whose address is the domain the
 * app talks to, and a clean session.
 */
public abstract class ShopTestSupport {

    protected ShopServer server;

    @Before
    public void startShop() throws Exception {
        server = ShopServer.start(0);
        AppState.INSTANCE.clearSession();
        UserPreferences.INSTANCE.setToken("");
        UserPreferences.INSTANCE.setCustomer(false);
        UserPreferences.INSTANCE.setCustomerType("");
        UserPreferences.INSTANCE.setUserDomain(server.url());
    }

    @After
    public void stopShop() {
        server.stop();
    }

    /** Logs in through the app's own API client and stores the session as LoginPresenter does. */
    protected void signIn(String user, String password) throws Exception {
        HashMap<String, Object> params = AppState.INSTANCE.getTokenParams();
        params.put("pass", password);
        ApiResponse.UserSession session = ApiClient.INSTANCE.getService().login(user, params).execute().body().getData().get(0);
        UserPreferences.INSTANCE.setToken(session.getToken());
        UserPreferences.INSTANCE.setCustomerType(session.getCustomerType());
        UserPreferences.INSTANCE.setCustomer("customer".equals(session.getCustomerType()));
        UserPreferences.INSTANCE.setCustomerId(UserPreferences.INSTANCE.isCustomer() ? session.getCustomerId() : "");
        UserPreferences.INSTANCE.setUserName(session.getUsername());
    }

    /** Runs the main looper until the condition holds; the API answers on OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
