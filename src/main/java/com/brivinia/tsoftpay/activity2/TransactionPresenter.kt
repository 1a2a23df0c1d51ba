/*
 * Loads the fund movement list and hands it to the view. For customer accounts it adds a filter on
 * the stored customer id. Every request asks for at most 100 rows ordered by "Debt". Any failure,
 * whether network, HTTP or `success == false`, shows an error; only a network failure whose
 * message matches `AppState.noInternetMessage` shows the no-internet dialog instead.
 */
package com.brivinia.tsoftpay.activity2

import android.content.Context
import android.util.Log
import com.brivinia.tsoftpay.AppState
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.UserPreferences
import com.brivinia.tsoftpay.api.ApiClient
import com.brivinia.tsoftpay.api.response.TransactionResponseItem
import com.brivinia.tsoftpay.utils2.DebugLog
import com.brivinia.tsoftpay.message.TransactionItem
import com.brivinia.tsoftpay.view.BaseView
import com.brivinia.tsoftpay.view.TransactionView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionPresenter(private val view: TransactionView) : ExtrasReader() {

    private val tag = "TransactionPresenter"
    private val context: Context = view as Context

    override fun getBaseView(): BaseView = view

    /**
     * Relies on `UserPreferences.isCustomer` and `customerId` having been set by a login or
     * session check.
     */
    fun loadTransactions() {

        val params = AppState.INSTANCE.tokenParams

        if(UserPreferences.INSTANCE.isCustomer){
            // The filter uses the form "field | value | operator"; for customer id 42 it reads
            // "CustomerId | 42 | equal ".
            params["f"] = "CustomerId | " + UserPreferences.INSTANCE.customerId + " | equal "
        }

        params["limit"] = 100
        params["orderby"] = "Debt"

        val call = ApiClient.INSTANCE.service.getFundMovements(params)

        DebugLog.log(tag,"sending data : " + params.toString())

        call.enqueue(object : Callback<TransactionResponseItem> {

            override fun onFailure(call: Call<TransactionResponseItem>?, t: Throwable) {

                if(t.message == AppState.INSTANCE.noInternetMessage){
                    view.showNoInternetDialog()
                }else{
                    view.showError( context.getString(R.string.an_unexpected_error_has_occurred))
                }

                Log.d(tag , "on failure : ${t.message}")
            }

            override fun onResponse(
                call: Call<TransactionResponseItem>?,
                response: Response<TransactionResponseItem>?
            ) {

                // Success needs a non-null, 2xx response whose body has `success` set.
                if (response != null && response.isSuccessful && response.body() != null && response.body()!!.success){

                    // A missing `data` list becomes an empty list, so the view is still given a
                    // list and not null.
                    val items : List<TransactionItem> = response.body()?.data?: ArrayList()
                    view.setItems(items)
                    DebugLog.log(tag,"Transaction list load success")
                }
                else {
                    view.showError( context.getString(R.string.an_unexpected_error_has_occurred))
                    DebugLog.log(tag,"transaction list load failed")
                }
            }
        })

    }
}
