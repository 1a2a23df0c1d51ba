/*
 * Picks the start route at launch from the stored login flag. If the user is logged in, it replays
 * the saved user name and password against the login endpoint to refresh the session. Otherwise
 * the view checks for updates and then shows login. A successful check updates the token and
 * customer fields in `UserPreferences` and sends the view home.
 */
package com.brivinia.tsoftpay.activity2

import android.content.Context
import com.brivinia.tsoftpay.AppState
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.UserPreferences
import com.brivinia.tsoftpay.api.ApiClient
import com.brivinia.tsoftpay.utils2.DebugLog
import com.brivinia.tsoftpay.message.ApiResponse
import com.brivinia.tsoftpay.view.SplashView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashPresenter(private val view: SplashView){

    private val tag = "SplashPresenter"
    private val context: Context = view as Context

    /**
     * Must run after `UserPreferences` holds the login state, because the branch depends only on
     * `isLoggedIn()`.
     */
    fun start() {
        if( UserPreferences.INSTANCE.isLoggedIn() ){
            validateSession()
        }
        else{
            view.checkUpdateThenLogin()
        }
    }

    /**
     * Uses the password and user name saved by a past login; the login flag, password and user
     * name are left as they are.
     */
    fun validateSession() {

        val params = AppState.INSTANCE.tokenParams
        params["pass"] = UserPreferences.INSTANCE.password

        val call = ApiClient.INSTANCE.service.login(UserPreferences.INSTANCE.userName, params)

        call.enqueue(object: Callback<ApiResponse> {

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {

                // "No internet" is recognised by an exact match of the failure message with
                // `AppState.noInternetMessage`.
                if(t.message == AppState.INSTANCE.noInternetMessage){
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

                            // Same field updates as a fresh login: the token falls back to "", the
                            // customer type is kept when omitted, and the customer id is cleared
                            // for non-customers.
                            UserPreferences.INSTANCE.token = body.data?.get(0)?.token?:""

                            if(body.data!![0].customerType != null){
                                UserPreferences.INSTANCE.customerType = body.data!![0].customerType!!
                                UserPreferences.INSTANCE.isCustomer = UserPreferences.INSTANCE.customerType == "customer"
                            }

                            if( !body.data!![0].customerId.isNullOrEmpty()){

                                if( UserPreferences.INSTANCE.isCustomer ){
                                    UserPreferences.INSTANCE.customerId = body.data!![0].customerId!!
                                }
                                else{
                                    UserPreferences.INSTANCE.customerId = ""
                                }
                            }

                            view.onLoginSuccess(body.data!![0])
                            view.navigateHome()

                        }
                        else{
                            // The first text of the first server message explains a rejected
                            // session.
                            view.showError(body.message!![0].text!![0])
                        }
                    }
                    else{
                        view.showError(context.getString(R.string.an_unexpected_error_has_occurred))
                    }

                }
                else{
                    // A non-2xx response shows the HTTP status message of the response, not the
                    // generic error string.
                    view.showError(response.message())
                }

            }
        })

    }

}
