/*
 * Builds one Retrofit-backed ApiService and caches it for the whole app, shared through the
 * INSTANCE singleton. createService sets up an OkHttp client with a 12-second connect, write and
 * read timeout. It adds three interceptors, which run in the order added: a connectivity check,
 * HTTP logging, then a User-Agent header. getService hands back the cached service until AppState
 * reports that the base URL changed, and then rebuilds it against the new URL.
 */
package com.brivinia.tsoftpay.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivinia.tsoftpay.TSoftApplication;
import com.brivinia.tsoftpay.AppState;

import okhttp3.logging.HttpLoggingInterceptor;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

	private ApiClient() {  }
	/**
	 * Cached service; it stays null until the first getService call builds it.
	 */
	private static ApiService service;
	private static int timeoutSeconds = 12;

	private final OkHttpClient.Builder createClientBuilder() {
		return new OkHttpClient.Builder();
	}

	private final ApiService createService() {
		// Installs a process-wide default cookie handler that accepts all cookies; each rebuild
		// replaces it with a fresh manager.
		CookieManager cookieManager = new CookieManager();
		CookieHandler.setDefault(cookieManager);
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

		OkHttpClient.Builder builder = this.createClientBuilder();
		builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
		builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
		builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
		// The connectivity check comes first, so an offline request fails before logging or header
		// changes run.
		builder.addInterceptor(new ConnectivityInterceptor(TSoftApplication.getInstance()));
		builder.addInterceptor(new HttpLoggingInterceptor());
		builder.addInterceptor(UserAgentInterceptor.INSTANCE);

		OkHttpClient client = builder.build();

		Gson gson = (new GsonBuilder()).create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
		// The base URL is read only at build time, so a new URL takes effect only after getService
		// sees the changed flag and rebuilds.
		retrofitBuilder.baseUrl(AppState.INSTANCE.getBaseUrl());
		retrofitBuilder.client(client);
		// Retrofit asks converter factories in order, so exact String bodies are taken here and
		// every other type falls through to Gson.
		retrofitBuilder.addConverterFactory(new StringConverterFactory());
		retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
		// Lets service methods return an RxJava Observable instead of a Call.
		retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        Retrofit retrofit = retrofitBuilder.build();

		return retrofit.create(ApiService.class);
	}

	public final ApiService getService() {
		// Rebuilds when no service exists or the base URL has changed, and clears that flag.
		if(!AppState.INSTANCE.isBaseUrlChanged() && service != null) {
			return service;
		} else {
            AppState.INSTANCE.setBaseUrlChanged(false);
			service = createService();

			return service;
		}
	}

	public static final ApiClient INSTANCE;

	static {
		INSTANCE = new ApiClient();
	}
}
