/*
 * Calls a payment presenter makes on its screen: starting the card scanner, flipping the card,
 * resetting the form, customer data and bank installment info. The payment outcome arrives either
 * through onPaymentFailure with a message only, or through one of the state callbacks with its
 * TransactionStatusData.
 */
package com.brivinia.tsoftpay.view

import android.content.Intent
import com.brivinia.tsoftpay.api.response.BankResponseItem
import com.brivinia.tsoftpay.api.response.PosTransactionResponseItem.TransactionStatusData
import com.brivinia.tsoftpay.message.Customer

interface PaymentView : BaseView {

    /**
     * Starts the card scanner for a result.
     */
    fun startIntent(intent: Intent)

    fun flipCard(focusCardNumber: Boolean)

    fun resetForm()

    fun onCustomerDataReady(customerData: Customer)

    fun customerDataFailure(message: String)

    fun onInstallmentsReceived(items: BankResponseItem.BankInfo)

    fun onInstallmentRequestFailed(message: String)

    fun onPaymentFailure(message: String)

    /** state 1 */
    fun onPaymentSuccess(item: TransactionStatusData)

    /** state 5 */
    fun onPaymentNeed3d(item: TransactionStatusData)

    /** state 99 */
    fun onPaymentUnknownCheckoutSuccess(item: TransactionStatusData)

    /** state -1 */
    fun onPaymentUnsuccess(item: TransactionStatusData)

    /** state 97 */
    fun onPaymentNeedSelectCampaign(item: TransactionStatusData)

    /** any other state */
    fun onPaymentUnknownTransactionCode(item: TransactionStatusData)
}
