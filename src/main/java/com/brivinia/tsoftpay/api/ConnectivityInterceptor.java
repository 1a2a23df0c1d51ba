/*
 * Stops each outgoing request when NetworkUtils reports no network, throwing
 * NoConnectivityException before the call reaches the server; otherwise it passes the request on
 * unchanged.
 */
package com.brivinia.tsoftpay.api;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ConnectivityInterceptor implements Interceptor {

	private final Context context;

	public ConnectivityInterceptor(Context context) {
		this.context = context;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
		if (!NetworkUtils.INSTANCE.isNetworkAvailable(context)) {
			throw new NoConnectivityException();
		}

		return chain.proceed(chain.request().newBuilder().build());
	}
}
