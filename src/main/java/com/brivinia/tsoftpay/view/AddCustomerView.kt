/*
 * Outcome callbacks, each carrying a message; CustomersActivity implements them.
 */
package com.brivinia.tsoftpay.view

interface AddCustomerView : BaseView {

    fun showSuccess(message: String)

    fun showFailure(message: String)

    fun showError(message: String)
}
