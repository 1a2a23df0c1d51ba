/*
 * Declares the HTTP endpoints as Retrofit method signatures, which ApiClient turns into a working
 * implementation. Most endpoints are form-encoded POSTs whose body fields come from the caller's
 * map. Path segments such as the user, transaction number or customer id are filled from String
 * arguments. Results come back as a Call to execute or enqueue, except getCustomersObservable,
 * which returns an Observable through the RxJava adapter ApiClient registers. Relative paths
 * resolve against the base URL that was current when the service was built.
 */
package com.brivinia.tsoftpay.api;

import com.brivinia.tsoftpay.message.ApiResponse;
import com.brivinia.tsoftpay.api.response.AddCustomerResponseItem;
import com.brivinia.tsoftpay.api.response.BankResponseItem;
import com.brivinia.tsoftpay.api.response.CustomerByIdResponseItem;
import com.brivinia.tsoftpay.api.response.CustomersResponseItem;
import com.brivinia.tsoftpay.api.response.ForgotPasswordResponseItem;
import com.brivinia.tsoftpay.api.response.InstallmentCardsResponseItem;
import com.brivinia.tsoftpay.api.response.PosTransactionResponseItem;
import com.brivinia.tsoftpay.api.response.TransactionCheckoutResponseItem;
import com.brivinia.tsoftpay.api.response.TransactionResponseItem;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

	@FormUrlEncoded
	@POST("auth/login/{user}")
	 Call<ApiResponse> login(@Path(value = "user") String user,
                                         @FieldMap HashMap<String, Object> parameters);

	@FormUrlEncoded
	@POST("fundMovement/getFundMovements")
	 Call<TransactionResponseItem> getFundMovements(
            @FieldMap HashMap<String, Object> parameters);

	@FormUrlEncoded
	@POST("payment/getInstallmentList")
	 Call<InstallmentCardsResponseItem> getInstallmentList(
            @FieldMap HashMap<String, Object> parameters);

	@FormUrlEncoded
	@POST("fundMovement/getTransaction/{transactionNo}")
	 Call<TransactionCheckoutResponseItem> getTransaction(
            @FieldMap HashMap<String, Object> parameters,
			@Path(value = "transactionNo") String transactionNo);

	@FormUrlEncoded
	@POST("customer/getCustomerById/{customer_id}")
	 Call<CustomerByIdResponseItem> getCustomerById(
            @FieldMap HashMap<String, Object> parameters, @Path(value = "customer_id") String customerId);

	@FormUrlEncoded
	@POST("customer/getCustomers")
	io.reactivex.Observable<CustomersResponseItem> getCustomersObservable(@FieldMap HashMap<String, Object> parameters);

	@FormUrlEncoded
	@POST("customer/addCustomers")
	 Call<AddCustomerResponseItem> addCustomers(@FieldMap HashMap<String, Object> parameters);

	@FormUrlEncoded
	@POST("customer/getCustomers")
	 Call<CustomersResponseItem> getCustomers(@FieldMap HashMap<String, Object> parameters);

	@FormUrlEncoded
	@POST("fundMovement/pay")
	 Call<PosTransactionResponseItem> pay(@FieldMap HashMap<String, Object> parameters);

	@FormUrlEncoded
	@POST("payment/getInstallmentList")
	 Call<BankResponseItem> getInstallmentListResult(@FieldMap HashMap<String, Object> parameters);

	/**
	 * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
	 * part of the base URL; this is the only GET and sends no form fields.
	 */
	@GET("/srv/service/customer/forgot-password/{user_name}")
	 Call<ForgotPasswordResponseItem> getForgotPassword(
            @Path("user_name") String userName);
}
