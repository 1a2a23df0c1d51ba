/*
 * Gson-mapped login reply holding a success flag, a list of user sessions and a list of messages,
 * each message carrying text lines. Fields take their JSON keys from their own names, except where
 * SerializedName renames them.
 */
package com.brivinia.tsoftpay.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

	private boolean success;

	private List<UserSession> data;
	private List<ResponseMessage> message;

	public final boolean isSuccess() {
		return this.success;
	}

	public final List<UserSession> getData() {
		return this.data;
	}

	public final List<ResponseMessage> getMessage() {
		return this.message;
	}

	public static final class UserSession {
        /**
         * Filled from the JSON key "tableId"; stays "" when the key is absent, because Gson builds
         * the object through its default constructor.
         */
        @SerializedName("tableId")
		private String customerId = "";
        /**
         * Filled from the JSON key "type".
         */
        @SerializedName("type")
		private String customerType;
		private String token;
		private String userId;
		private String username;

		public final String getCustomerId() {
			return this.customerId;
		}

		public final String getCustomerType() {
			return this.customerType;
		}

		public final String getToken() {
			return this.token;
		}

		public final String getUsername() {
			return this.username;
		}
	}

	public static final class ResponseMessage {
		private String id;
		private int index;
		private String code;
		private int type;
		private List<String> text;

		public final List<String> getText() {
			return this.text;
		}
	}
}
