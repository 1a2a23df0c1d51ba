/*
 * Reports connectivity from the active network alone.
 */
package com.brivinia.tsoftpay.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, for ConnectivityInterceptor.
 */
public final class NetworkUtils {
	public static final NetworkUtils INSTANCE = new NetworkUtils();

	private NetworkUtils() {
	}

	public final boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service or no active network gives false; a network that is only
		// connecting also counts as unavailable.
		NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
		return info != null && info.isConnected();
	}
}
