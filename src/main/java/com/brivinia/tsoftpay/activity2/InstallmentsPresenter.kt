/*
 * Fetches the installment options for a price and a business flag and shows them in an
 * InstallmentsView. loadInstallments builds an InstallmentListRequest, serializes it with Gson
 * into the data entry of the token parameters and enqueues the call. The callbacks either pass the
 * returned data to showItems or show an error message. A network failure whose message matches
 * AppState's no-internet text opens a dialog instead of showing that message.
 */
package com.brivinia.tsoftpay.activity2

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.brivinia.tsoftpay.AppState
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.api.ApiClient
import com.brivinia.tsoftpay.api.response.InstallmentCardsResponseItem
import com.brivinia.tsoftpay.utils2.DebugLog
import com.brivinia.tsoftpay.view.BaseView
import com.brivinia.tsoftpay.view.InstallmentsView
import com.brivinia.tsoftpay.request.InstallmentListRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InstallmentsPresenter(private val view: InstallmentsView) : ExtrasReader() {

    override fun getBaseView(): BaseView {
        return view
    }

    private val context=view as Context
    private val tag="InstallmentsPresenter"
    fun loadInstallments(price:Double, IsBusiness:String){
        // Only price and IsBusiness come from the caller; the other two constructor arguments are
        // fixed here.
        val requestData=InstallmentListRequest(price,"",1,IsBusiness)

        val params=AppState.INSTANCE.tokenParams
        val data= Gson().toJson(requestData,InstallmentListRequest::class.java)
        params["data"]=data
        // Logs the whole parameter map, with the serialized request included.
        DebugLog.log(tag,"Gönderilen Datalar : ${params.toString()}")
        ApiClient.INSTANCE.service.getInstallmentList(params).enqueue(object : Callback<InstallmentCardsResponseItem> {
            override fun onResponse(call: Call<InstallmentCardsResponseItem>, response: Response<InstallmentCardsResponseItem>) {
                if (response.isSuccessful){
                    val responseItem=response.body()!!
                    // A reply flagged unsuccessful shows the generic error even if it carries
                    // data, and so does a successful one without data.
                    if (responseItem.success && responseItem.data != null){
                        view.showItems(response.body()?.data!!)
                    }else{
                        val message=context.getString(R.string.an_unexpected_error_has_occurred)
                        view.showError(message)
                    }
                }else{
                    // A non-2xx status gets the same generic message as a reply flagged
                    // unsuccessful.
                    val message=context.getString(R.string.an_unexpected_error_has_occurred)
                    view.showError(message)
                }
            }

            override fun onFailure(call: Call<InstallmentCardsResponseItem>, throwable: Throwable) {
                if (throwable.message==AppState.INSTANCE.noInternetMessage) {
                    view.showNoInternetDialog()
                }else{
                    val message=context.getString(R.string.an_unexpected_error_has_occurred)
                    view.showError(message)
                }
                Log.d(tag,"on failure : ${throwable.message}")
            }
        })
    }
}
