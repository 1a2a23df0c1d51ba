/*
 * Lets Retrofit send and receive bodies typed exactly as String, as raw text/plain. For every
 * other type it returns null, so Retrofit moves on to the next factory, which is Gson in
 * ApiClient.
 */
package com.brivinia.tsoftpay.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class StringConverterFactory extends Converter.Factory {

	/**
	 * Media type that StringRequestBodyConverter stamps on outgoing String bodies.
	 */
	private static final MediaType mediaType = MediaType.parse("text/plain");

	public static final MediaType getMediaType() {
		return mediaType;
	}

	public static final class Companion {
		private Companion() {
		}
	}

	@Override
	public final Converter<ResponseBody, ?> responseBodyConverter(
			Type type, Annotation[] annotations, Retrofit retrofit) {
		// Only an exact String.class match qualifies; wrapped or generic types fall through to the
		// next factory.
		return Intrinsics.areEqual(String.class, type) ? StringResponseBodyConverter.INSTANCE : null;
	}

	@Override
	public final Converter<?, RequestBody> requestBodyConverter(
			Type type,
			Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations,
			Retrofit retrofit) {
		return Intrinsics.areEqual(String.class, type) ?
				StringRequestBodyConverter.INSTANCE :
				null;
	}
}
