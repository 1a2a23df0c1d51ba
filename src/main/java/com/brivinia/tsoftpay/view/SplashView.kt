package com.brivinia.tsoftpay.view

import com.brivinia.tsoftpay.message.ApiResponse

/**
 * The splash screen is no BaseActivity, so this view stands alone.
 */
interface SplashView {

    fun checkUpdateThenLogin()

    fun onLoginSuccess(data: ApiResponse.UserSession)

    fun navigateHome()

    fun showError(message: String)

    fun showNoInternet()
}
