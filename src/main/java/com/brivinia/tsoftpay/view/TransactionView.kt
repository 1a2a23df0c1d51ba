/*
 * Receives the transaction list items, or an error message to show.
 */
package com.brivinia.tsoftpay.view

import com.brivinia.tsoftpay.message.TransactionItem

interface TransactionView : BaseView {

    fun setItems(items: List<TransactionItem>)

    fun showError(message: String)
}
