/*
 * Results of a customer list load, an empty result, or an error message.
 */
package com.brivinia.tsoftpay.view

import com.brivinia.tsoftpay.message.Customer

interface CustomersView : BaseView {

    fun showCustomers(customers: List<Customer>)

    fun showNoCustomers()

    fun showCustomersError(message: String)
}
