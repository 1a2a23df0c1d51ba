/*
 * Turns a response body into a String; ResponseBody.string() buffers the whole body in memory and
 * closes it.
 */
package com.brivinia.tsoftpay.api;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class StringResponseBodyConverter<F, T> implements Converter<ResponseBody, String> {

	public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

	@Override
	public final String convert(ResponseBody value) throws IOException {
		return value.string();
	}
}
