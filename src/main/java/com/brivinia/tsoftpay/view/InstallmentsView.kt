/*
 * Receives a list of installment card info, or an error message to show.
 */
package com.brivinia.tsoftpay.view

import com.brivinia.tsoftpay.api.response.InstallmentCardsResponseItem

interface InstallmentsView : BaseView {

    fun showItems(items: List<InstallmentCardsResponseItem.CardInfo>)

    fun showError(message: String)
}
