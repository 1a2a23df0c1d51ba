/*
 * Bindable view model for a customer record, filled by Gson from capitalized JSON keys and shown
 * through data binding. Its balance derives from TotalReceivable minus TotalDept. getBalance gives
 * the size of that difference, getBalanceColor shows its sign as green or red, and
 * getFormattedBalance formats the size through UtilsKt.formatCurrency. extraArea is a UI toggle
 * that notifies bound views when set.
 */
package com.brivinia.tsoftpay.message;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.TSoftApplication;
import com.brivinia.tsoftpay.UserPreferences;
import com.brivinia.tsoftpay.utils.UtilsKt;

public final class Customer extends BaseObservable implements Parcelable {

	public static final Companion Companion = new Companion();

	public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
		@Override
		public Customer createFromParcel(Parcel source) {
			return new Customer(source);
		}

		@Override
		public Customer[] newArray(int size) {
			return new Customer[size];
		}
	};

	private boolean extraArea;
	/**
	 * Transient, so Gson skips it; read from UserPreferences once, when each object is built.
	 */
	private final transient boolean userIsCustomer = UserPreferences.INSTANCE.isCustomer();

	/**
	 * Field names match the JSON keys, so Gson maps them without annotations.
	 */
	private String CustomerId = "";
	private String CustomerCode = "";
	private String Name = "";
	private String Surname = "";
	private String Email = "";
	private String Avatar = "";
	private String Mobile = "";
	private String CompanyName = "";
	private String Phone = "";
	private String OfficePhone = "";
	private double TotalDept;
	private double TotalReceivable;

	public final void setExtraArea(boolean value) {
		this.extraArea = value;
		notifyPropertyChanged(25);
	}

	public final String getFormattedBalance() {
		return UtilsKt.formatCurrency(this.getBalance(), true);
	}

	public final String getAvatar() {
		return this.Avatar;
	}

	public final String getCompanyName() {
		return this.CompanyName;
	}

	public final String getCustomerCode() {
		return this.CustomerCode;
	}

	public final String getCustomerId() {
		return this.CustomerId;
	}

	public final String getEmail() {
		return this.Email;
	}

	public final boolean isExtraArea() {
		return this.extraArea;
	}

	public final String getMobile() {
		return this.Mobile;
	}

	public final String getName() {
		return this.Name;
	}

	public final String getOfficePhone() {
		return this.OfficePhone;
	}

	public final String getPhone() {
		return this.Phone;
	}

	public final double getTotalDept() {
		return this.TotalDept;
	}

	public final double getTotalReceivable() {
		return this.TotalReceivable;
	}

	public final String getSurname() {
		return this.Surname;
	}

	public final boolean isUserCustomer() {
		return this.userIsCustomer;
	}

	public final double getBalance() {
		// Gives the size of receivable minus debt: receivable 50 and debt 80 give -30, which is
		// flipped to 30.
		double balance = this.TotalReceivable - this.TotalDept;
		double zero = 0.0D;
		if (!(balance > zero)) {
			balance *= (double) -1;
		}

		// Equal amounts give 0, which returns 0.0.
		return !(balance > zero) ? 0.0D : balance;
	}

	public final int getBalanceColor() {
		// Only a strictly positive difference is green; zero and negative differences are red.
		int colorRes = (this.TotalReceivable - this.TotalDept) > 0.0D ?
				R.color.md_green_800 :
				R.color.md_red_800;

		return ContextCompat.getColor(TSoftApplication.getInstance(), colorRes);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public Customer(Parcel parcel) {
		super();
	}

	public Customer() {
	}

	public static final class Companion {
		private Companion() {
		}
	}
}
