package com.brivinia.tsoftpay.view

import com.brivinia.tsoftpay.message.ApiResponse

interface LoginView : BaseView {

    fun onLoginSuccess(data: ApiResponse.UserSession)

    fun navigateToHome()

    fun showError(message: String)

    /**
     * The password reminder failed.
     */
    fun showFailure(message: String)

    /**
     * The password reminder was sent.
     */
    fun showSuccess(message: String)
}
