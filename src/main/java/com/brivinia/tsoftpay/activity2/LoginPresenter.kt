/*
 * Handles the login screen's two actions: signing in and asking for a password reset email.
 * `login` first normalises the entered domain into a REST URL form and stores it without the
 * `/rest1/` suffix. It then takes one of two routes based on the `forget` flag.
 * `requestPasswordReset` reports the result through showSuccess or showFailure. `submitLogin`
 * sends the credentials with `AppState.tokenParams`, and on success it stores the login state,
 * token, customer fields and username in `UserPreferences` before telling the view to go home.
 */
package com.brivinia.tsoftpay.activity2

import android.content.Context
import com.brivinia.tsoftpay.AppState
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.UserPreferences
import com.brivinia.tsoftpay.api.ApiClient
import com.brivinia.tsoftpay.api.response.ForgotPasswordResponseItem
import com.brivinia.tsoftpay.utils2.DebugLog
import com.brivinia.tsoftpay.message.ApiResponse
import com.brivinia.tsoftpay.request.LoginRequest
import com.brivinia.tsoftpay.view.BaseView
import com.brivinia.tsoftpay.view.LoginView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginPresenter(private val view: LoginView): ExtrasReader() {

    private val tag          = "LoginPresenter"
    /**
     * The view must also be a Context, or construction fails with a ClassCastException; the
     * context is only used to read the generic error string.
     */
    private val context: Context = view as Context


    override fun getBaseView(): BaseView = view


    /**
     * Sends `emReq` (the entered user name) to the forgot-password endpoint and reports the
     * outcome asynchronously through the view.
     */
    private fun requestPasswordReset(emReq:String?){
        ApiClient.INSTANCE.service.getForgotPassword(emReq)
            .enqueue(object : Callback<ForgotPasswordResponseItem> {

                override fun onFailure(call: Call<ForgotPasswordResponseItem>?, t: Throwable?) {
                    // A network failure is treated as "no internet" only when its message exactly
                    // equals `AppState.noInternetMessage`; any other failure gets the generic
                    // error text.
                    if(t?.message == AppState.INSTANCE.noInternetMessage){
                        view.showNoInternetDialog()
                    }else{
                        view.showFailure( context.getString(R.string.an_unexpected_error_has_occurred))
                    }
                    DebugLog.log(tag , " onFailure " + t?.message)
                }

                override fun onResponse(call: Call<ForgotPasswordResponseItem>?, response: Response<ForgotPasswordResponseItem>?) {

                    // Only `status == 1` counts as success; the server's `statusText` is shown
                    // when present, otherwise a fixed fallback text.
                    if(response != null && response.body() != null && response.body()!!.status == 1){
                        view.showSuccess(response.body()?.statusText?: "Şifre değiştirme linki mail adresinize gönderildi.")
                    }else{
                        view.showFailure( response?.body()?.statusText?: "Sorun var , email sistemde kayıtlı olmayabilir.")
                    }
                }
            })
    }

    /**
     * Normalises and stores the domain first, so both the reset and login paths run after
     * `UserPreferences.userDomain` has been updated.
     */
    fun login(item: LoginRequest,forget:Boolean) {

        // Bring the entered domain into a full REST URL form
        val domain : String = item.domain?:"null"

        val urlFix : String = if(domain.startsWith("http") || domain.contains("rest1/")){
            (if(domain.endsWith("rest1") && !domain.contains("rest1/")){
                domain + "/"
            }else{
                if(!domain.contains("rest1/")){
                    domain + "/rest1/"
                }
                else{
                    if(!domain.startsWith("http")){
                        "https://$domain"
                    }
                    else{
                        domain
                    }
                }
            })
        }
        else{
            "https://$domain/rest1/"
        }

        UserPreferences.INSTANCE.userDomain = urlFix.replace("/rest1/","").replace(" ","")

        if( forget){
            requestPasswordReset(item.userName)
        }
        else{
            submitLogin(item)
        }

    }

    private fun submitLogin(item:LoginRequest){

        val params = AppState.INSTANCE.tokenParams
        val encodestring = item.password
        // Write the password back through the setter before sending it
        item.password = encodestring
        // The password goes in the token parameter map under "pass", while the user name is passed
        // as a separate argument to `login`.
        params["pass"] = item.password

        val call = ApiClient.INSTANCE.service.login(item.userName, params)

        DebugLog.log(tag, "Base Url= ${AppState.INSTANCE.baseUrl}")
        DebugLog.log(tag, "activeUserUrl= ${UserPreferences.INSTANCE.userDomain}")

        call.enqueue(object: Callback<ApiResponse> {

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {

                if(t.message == AppState.INSTANCE.noInternetMessage){
                    view.showNoInternetDialog()
                }else{
                    view.showError( context.getString(R.string.an_unexpected_error_has_occurred))
                }

                DebugLog.log(tag , " onFailure " + t.message)
            }

            override fun onResponse(
                call: Call<ApiResponse>,
                response: Response<ApiResponse>
            ) {

                val body = response.body()

                // Three failure outcomes are told apart: a non-2xx response or an empty body shows
                // the generic error, and `isSuccess == false` shows the server's own message.
                if( response.isSuccessful){

                    if(body != null){

                        if(body.isSuccess){

                            // The token falls back to "" when `data` or its first item is missing.
                            UserPreferences.INSTANCE.setLoggedIn(true)
                            UserPreferences.INSTANCE.password = item.password
                            UserPreferences.INSTANCE.token = body.data?.get(0)?.token?:""

                            // When the server omits `customerType`, the previously stored type and
                            // `isCustomer` flag stay as they were.
                            if(body.data!![0].customerType != null){
                                UserPreferences.INSTANCE.customerType = body.data!![0].customerType!!
                                UserPreferences.INSTANCE.isCustomer = UserPreferences.INSTANCE.customerType == "customer"
                            }

                            // A customer id is stored only for customer accounts; other accounts
                            // get "". When the response carries no id, the old stored value is
                            // kept.
                            if( !body.data!![0].customerId.isNullOrEmpty()){

                                if( UserPreferences.INSTANCE.isCustomer ){
                                    UserPreferences.INSTANCE.customerId = body.data!![0].customerId!!
                                }
                                else{
                                    UserPreferences.INSTANCE.customerId = ""
                                }
                            }

                            if( body.data!![0].username != null){
                                UserPreferences.INSTANCE.userName = body.data!![0].username!!
                            }

                            // The view receives the first data item before navigation, so it can
                            // use the login data before it leaves.
                            view.onLoginSuccess(body.data!![0])
                            view.navigateToHome()

                        }
                        else{
                            // Shows only the first text of the first message entry.
                            view.showError(body.message!![0].text!![0])
                        }
                    }
                    else{
                        view.showError(context.getString(R.string.an_unexpected_error_has_occurred))
                    }

                }
                else{
                    view.showError(context.getString(R.string.an_unexpected_error_has_occurred))
                }

            }
        })

    }

}
