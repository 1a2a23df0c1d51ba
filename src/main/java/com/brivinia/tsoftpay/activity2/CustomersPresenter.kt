/*
 * Requests the customer list sorted by TotalDept and routes the outcome to the CustomersView: a
 * non-empty list goes to showCustomers, an empty one to showNoCustomers, and every other outcome
 * to an error path. The view also serves as the Context for reading the error string, so the
 * presenter must be built with a view that is an Android Context. The call runs asynchronously
 * through Retrofit's enqueue, and all view updates happen in its callbacks.
 */
package com.brivinia.tsoftpay.activity2

import android.content.Context
import android.util.Log
import com.brivinia.tsoftpay.AppState
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.api.ApiClient
import com.brivinia.tsoftpay.api.response.CustomersResponseItem
import com.brivinia.tsoftpay.view.BaseView
import com.brivinia.tsoftpay.view.CustomersView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomersPresenter (private val view: CustomersView):ExtrasReader(){
    override fun getBaseView(): BaseView {
        return view
    }

    private val tag="CustomersPresenter"
    /**
     * The cast throws ClassCastException while the presenter is being built if the view is not a
     * Context.
     */
    private val context=view as Context

    fun loadCustomers(){
        val params=AppState.INSTANCE.tokenParams
        params["orderby"]="TotalDept"
        ApiClient.INSTANCE.service.getCustomers(params).enqueue(object : Callback<CustomersResponseItem> {
            override fun onResponse(call: Call<CustomersResponseItem>, response: Response<CustomersResponseItem>) {
                // Only a 2xx reply with a present body flagged success reaches the data; a null
                // body counts as an error.
                if (response.isSuccessful){
                    val responseItem=response.body()
                    if (responseItem!=null && responseItem.success){
                        if (responseItem.data.isEmpty()){
                            view.showNoCustomers()
                        }else{
                            view.showCustomers(responseItem.data)
                        }
                    }else{
                        val message=context.getString(R.string.an_unexpected_error_has_occurred)
                        view.showCustomersError(message)
                    }
                }else{
                    val message=context.getString(R.string.an_unexpected_error_has_occurred)
                    view.showCustomersError(message)
                }
            }

            override fun onFailure(call: Call<CustomersResponseItem>, throwable: Throwable) {
                // A failure whose message equals the stored no-internet text opens a dialog; any
                // other failure shows the generic error.
                if (throwable.message==AppState.INSTANCE.noInternetMessage){
                    view.showNoInternetDialog()
                }else{
                    val message=context.getString(R.string.an_unexpected_error_has_occurred)
                    view.showCustomersError(message)
                }
                Log.d(tag, "on failure : ${throwable.message}")
            }

        })
    }
}
