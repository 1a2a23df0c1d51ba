package com.brivinia.tsoftpay.activity2

import android.content.Context
import com.brivinia.tsoftpay.AppState
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.UserPreferences
import com.brivinia.tsoftpay.api.ApiClient
import com.brivinia.tsoftpay.util.DebugLog
import com.brivinia.tsoftpay.message.ApiResponse
import com.brivinia.tsoftpay.view.SplashView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashPresenter(private val view: SplashView){

    private val tag = "SplashPresenter"
    private val context: Context = view as Context

    fun start() {
        if( UserPreferences.isLoggedIn() ){
            validateSession()
        }
        else{
            view.navigateToLogin()
        }
    }

    fun validateSession() {

        val params = AppState.getTokenParams()
        params["pass"] = UserPreferences.countBase

        val call = ApiClient.service.login(UserPreferences.userName, params)

        call.enqueue(object: Callback<ApiResponse> {

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {

                if(t.message == AppState.noInternetMessage){
                    view.showNoInternet()
                }else{
                    view.showError( context.getString(R.string.an_unexpected_error_has_occurred))
                }

                DebugLog.log(tag, " onFailure " + t.message)
            }

            override fun onResponse(call: Call<ApiResponse>,response: Response<ApiResponse>) {

                val body = response.body()

                if( response.isSuccessful){

                    if(body != null){

                        if(body.isSuccess){

                            UserPreferences.token = body.data?.get(0)?.token?:""

                            if(body.data!![0].customerType != null){
                                UserPreferences.customerType = body.data!![0].customerType!!
                                UserPreferences.isCustomer = UserPreferences.customerType == "customer"
                            }

                            if( !body.data!![0].customerId.isNullOrEmpty()){

                                if( UserPreferences.isCustomer ){
                                    UserPreferences.customerId = body.data!![0].customerId!!
                                }
                                else{
                                    UserPreferences.customerId = ""
                                }
                            }

                            view.onSessionLoaded(body.data!![0])
                            view.navigateToHome()

                        }
                        else{
                            view.showError(body.message!![0].text!![0])
                        }
                    }
                    else{
                        view.showError(context.getString(R.string.an_unexpected_error_has_occurred))
                    }

                }
                else{
                    view.showError(response.message())
                }

            }
        })

    }

}
