/*
 * Signals missing network; its message is read from AppState on each getMessage call.
 */
package com.brivinia.tsoftpay.api;

import com.brivinia.tsoftpay.AppState;

import java.io.IOException;

public final class NoConnectivityException extends IOException {

	@Override
	public final String getMessage() {
		return AppState.INSTANCE.getNoInternetMessage();
	}
}
