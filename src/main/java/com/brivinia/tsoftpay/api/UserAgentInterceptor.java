/*
 * Sets a fixed User-Agent on each request before it continues down the chain; header() replaces
 * any existing User-Agent value instead of adding a second one.
 */
package com.brivinia.tsoftpay.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class UserAgentInterceptor implements Interceptor {

	public static final UserAgentInterceptor INSTANCE = new UserAgentInterceptor();

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

		builder.header("User-Agent", "tsoftpay-android");

		return chain.proceed(builder.build());
	}
}
