/*
 * Drives the payment screen: it launches a card scanner, flips the card image, loads the customer
 * and the installment options, and submits a card payment whose result state picks one view
 * callback. sendPayment and submitPayment share the isReady flag, which stays false from
 * submission until a callback for that request runs, so taps during a pending payment are dropped.
 * Each request takes the token parameters from AppState, adds its own keys, sometimes a Gson-built
 * JSON data entry, and enqueues through ApiClient. A failure whose message matches AppState's
 * no-internet text shows a dialog; other failures pass a localized message to the view.
 */
package com.brivinia.tsoftpay.activity2

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.brivinia.tsoftpay.AppState
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.api.ApiClient
import com.brivinia.tsoftpay.api.response.BankResponseItem
import com.brivinia.tsoftpay.api.response.CustomerByIdResponseItem
import com.brivinia.tsoftpay.api.response.PosTransactionResponseItem
import com.brivinia.tsoftpay.utils2.DebugLog
import com.brivinia.tsoftpay.message.Customer
import com.brivinia.tsoftpay.observable.PaymentState
import com.brivinia.tsoftpay.view.BaseView
import com.brivinia.tsoftpay.view.PaymentView
import com.brivinia.tsoftpay.request.CardPaymentRequest
import com.brivinia.tsoftpay.request.InstallmentListRequest
import io.card.payment.CardIOActivity
import org.jetbrains.anko.toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPaymentPresenter (private val view: PaymentView) : ExtrasReader() {

    override fun getBaseView(): BaseView {
        return view
    }

    private val tag = "GetPaymentPresenter"
    private val context= view as Context
    private var isReady=true

    /**
     * Builds a card.io scan intent that asks for expiry, CVV, cardholder name and the captured
     * card image and hides the card.io logo, then lets the view start it.
     */
    fun launchCardScanner(){
        val intent=Intent(context,CardIOActivity::class.java)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY,true)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV,true)
        intent.putExtra(CardIOActivity.EXTRA_CAPTURED_CARD_IMAGE,true)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME,true)
        intent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO,true)
        // This extra is set by its raw key string rather than by a CardIOActivity constant.
        intent.putExtra("io.card.payment.intentSenderIsPayPal",false)
        view.startIntent(intent)
    }

    /**
     * Calls flipCard with true, the opposite flag from the one onFocusChange passes when a field
     * gains focus.
     */
    fun showCardFront(){
        view.flipCard(true)
    }

    /**
     * Shows the CVV hint string as a toast through Anko, with the view as the Context.
     */
    fun showCvvHint(){
        val message=context.getString(R.string.behind_credit_card_3_digit_figure)
        context.toast(message)
    }

    /**
     * Copies the card fields from the state into a CardPaymentRequest and strips spaces from the
     * card number and the expiry fields, so a formatted number such as "1234 5678" is sent as
     * "12345678".
     */
    private fun submitPayment(state: PaymentState){
        val params=AppState.INSTANCE.tokenParams

        val requestData= CardPaymentRequest()
        requestData.customerId=state.card.customerId
        requestData.price=state.card.price
        requestData.description=state.card.description
        requestData.cardHolder=state.card.cardHolder
        requestData.cardNumber=state.card.cardNumber.replace(" ","")
        requestData.cvc=state.card.cvc
        requestData.expireMonth=state.card.expireMonth.replace(" ","")
        requestData.expireYear=state.card.expireYear.replace(" ","")
        requestData.installmentId=state.card.installmentId
        requestData.secure3d=state.card.secure3d
        // Runs the request's own checks before it is serialized.
        requestData.validate()

        // The whole request travels as one JSON string under the data key, next to the token
        // parameters.
        val data=Gson().toJson(requestData,CardPaymentRequest::class.java)
        params["data"] =data
        // only the keys are logged, the payload holds card data
        DebugLog.log(tag,"GetPaymentData = ${params.keys}")

        ApiClient.INSTANCE.service.pay(params).enqueue(object : Callback<PosTransactionResponseItem> {
            override fun onResponse(call: Call<PosTransactionResponseItem>, response: Response<PosTransactionResponseItem>) {
                // An exception thrown while the reply is handled, including one from a view
                // callback, is caught below and reported as a payment failure, so isReady is still
                // reset.
                try {
                    if (response.isSuccessful){
                        val body=response.body()

                        // 179 stands for a missing transaction state
                        val transactionState=body?.data?.state?:179

                        // State 1 goes to onPaymentSuccess, 5 to onPaymentNeed3d, 99, -1 and 97 to
                        // their own callbacks, and anything else, including the fallback for a
                        // missing state, to onPaymentUnknownTransactionCode. Each branch passes
                        // the response data, or an empty TransactionStatusData when it is null,
                        // and clears the busy flag.
                        when(transactionState){
                            1->{
                                view.onPaymentSuccess(body?.data?:PosTransactionResponseItem.TransactionStatusData())
                                isReady=true
                            }
                            5->{
                                view.onPaymentNeed3d(body?.data?:PosTransactionResponseItem.TransactionStatusData())
                                isReady=true
                            }
                            99->{
                                view.onPaymentUnknownCheckoutSuccess(body?.data?:PosTransactionResponseItem.TransactionStatusData())
                                isReady=true
                            }
                            -1->{
                                view.onPaymentUnsuccess(body?.data?:PosTransactionResponseItem.TransactionStatusData())
                                isReady=true
                            }
                            97->{
                                view.onPaymentNeedSelectCampaign(body?.data?:PosTransactionResponseItem.TransactionStatusData())
                                isReady=true
                            }
                            else -> {
                                view.onPaymentUnknownTransactionCode(body?.data?:PosTransactionResponseItem.TransactionStatusData())
                                isReady=true
                            }
                        }
                    }else{
                        // A non-2xx status is reported with the generic message, and the body is
                        // not read.
                        val message=context.getString(R.string.an_unexpected_error_has_occurred)
                        view.onPaymentFailure(message)
                        isReady=true
                    }
                }catch (e: Exception){
                    // Logs the exception message, or a fixed text when the message is null.
                    DebugLog.log(tag,e.message?:"beklenmeyen hata null")
                    val message=context.getString(R.string.an_unexpected_error_has_occurred)
                    view.onPaymentFailure(message)
                    isReady=true
                }
            }

            override fun onFailure(call: Call<PosTransactionResponseItem>, throwable: Throwable) {
                if (throwable.message==AppState.INSTANCE.noInternetMessage) {
                    view.showNoInternetDialog()
                }else{
                    val message=context.getString(R.string.an_unexpected_error_has_occurred)
                    view.onPaymentFailure(message)
                }
                Log.d(tag,"on failure : ${throwable.message}")
                // Failures reset isReady too, so a network error does not block the next payment.
                isReady=true
            }

        })

    }

    /**
     * Entry point for payments. At most one submission can be pending, and a call made while
     * isReady is false is ignored without telling the view. The flag is cleared before
     * submitPayment runs, so a second tap cannot start another request while this one is in
     * flight.
     */
    fun sendPayment(data: PaymentState){
        if (isReady){
            isReady=false
            submitPayment(data)
        }

    }

    /**
     * Gaining focus turns the card to its front. Losing focus leaves it unchanged.
     */
    fun onFocusChange(v: View, hasFocus:Boolean){
        if (hasFocus){
            view.flipCard(false)
        }
    }

    /**
     * Loads one customer by id with FetchAvatar added to the parameters and passes the result to
     * onCustomerDataReady.
     */
    fun getCustomer(customer_id: String){
        val params=AppState.INSTANCE.tokenParams
        params["FetchAvatar"]=true
        ApiClient.INSTANCE.service.getCustomerById(params,customer_id).enqueue(object : Callback<CustomerByIdResponseItem> {
            override fun onResponse(call: Call<CustomerByIdResponseItem>, response: Response<CustomerByIdResponseItem>) {
                if (response.isSuccessful){
                    val responseItem=response.body()
                    if (responseItem!=null && responseItem.success){
                        // Takes the first element of data; when data is null an empty Customer is
                        // used instead.
                        val customerAvatar=response.body()?.data?.get(0)?:Customer()
                        view.onCustomerDataReady(customerAvatar)
                    }else{
                        // Every failure path here shows the user-information message rather than
                        // the generic one.
                        val message=context.getString(R.string.user_information_couldnt_loaded)
                        view.customerDataFailure(message)
                    }
                }else{
                    val message=context.getString(R.string.user_information_couldnt_loaded)
                    view.customerDataFailure(message)
                }
            }

            override fun onFailure(call: Call<CustomerByIdResponseItem>, throwable: Throwable) {
                if (throwable.message==AppState.INSTANCE.noInternetMessage) {
                    view.showNoInternetDialog()
                }else{
                    val message=context.getString(R.string.user_information_couldnt_loaded)
                    view.customerDataFailure(message)
                }
                Log.d(tag,"on failure : ${throwable.message}")
            }
        })
    }

    /**
     * Sends the given installment request as JSON under data. It passes the returned bank info to
     * onInstallmentsReceived, or an empty BankInfo when data is null. This call is not guarded by
     * isReady, so several can run at once.
     */
    fun getInstallments(rqInstallmentListItem: InstallmentListRequest){
        val params=AppState.INSTANCE.tokenParams
        val data=Gson().toJson(rqInstallmentListItem,InstallmentListRequest::class.java)
        params["data"]=data
        // Logs the whole parameter map, with the serialized request included.
        DebugLog.log(tag,"Gönderilen Datalar : ${params.toString()}")
        ApiClient.INSTANCE.service.getInstallmentListResult(params).enqueue(object : Callback<BankResponseItem> {
            override fun onResponse(call: Call<BankResponseItem>, response: Response<BankResponseItem>) {
                if (response.isSuccessful){
                    val responseItem=response.body()
                    if (responseItem!=null && responseItem.success){
                        val bankInfo=response.body()?.data?:BankResponseItem.BankInfo()
                        view.onInstallmentsReceived(bankInfo)
                    }else{
                        val message=context.getString(R.string.an_unexpected_error_has_occurred)
                        view.onInstallmentRequestFailed(message)
                    }
                }else{
                    val message=context.getString(R.string.an_unexpected_error_has_occurred)
                    view.onInstallmentRequestFailed(message)
                }
            }

            override fun onFailure(call: Call<BankResponseItem>, throwable: Throwable) {
                if (throwable.message==AppState.INSTANCE.noInternetMessage) {
                    view.showNoInternetDialog()
                }else{
                    val message=context.getString(R.string.an_unexpected_error_has_occurred)
                    view.onInstallmentRequestFailed(message)
                }
                Log.d(tag,"on failure : ${throwable.message}")
            }

        })
    }
}
