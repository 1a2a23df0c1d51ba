package com.brivinia.tsoftpay.view

import android.os.Bundle
import com.brivinia.tsoftpay.message.MessageType

/**
 * What every presenter may ask of its screen. BaseActivity implements all of it.
 */
interface BaseView {

    fun showProgress()

    fun showMessage(message: String)

    fun showSnackbarWithAction(message: String, type: MessageType, action: () -> Unit, length: Int)

    fun showNoInternetDialog()

    /**
     * Receives the launch intent's extras, when there are any.
     */
    fun onBundleReady(bundle: Bundle)
}
