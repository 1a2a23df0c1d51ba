/*
 * Wraps a String as a request body carrying the shared text/plain media type; a single stateless
 * instance serves all calls.
 */
package com.brivinia.tsoftpay.api;

import okhttp3.RequestBody;
import retrofit2.Converter;

final class StringRequestBodyConverter<F, T> implements Converter<String, RequestBody> {

	public static final StringRequestBodyConverter INSTANCE = new StringRequestBodyConverter();

	@Override
	public final RequestBody convert(String value) {
		return RequestBody.create(StringConverterFactory.getMediaType(), value);
	}
}
