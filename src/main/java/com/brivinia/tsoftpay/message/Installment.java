/*
 * Bindable installment option for a payment. Gson fills its counts, amounts, commission and POS
 * options, while selection state is kept locally. getDescription rebuilds its display text on each
 * call from the installment and bonus counts, using localized words from app resources. Commission
 * is offered both as a yes/no test and as a percent-prefixed label. Transient fields are skipped
 * by Gson, and installmentWord is read once, in the constructor.
 */
package com.brivinia.tsoftpay.message;

import androidx.databinding.BaseObservable;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.TSoftApplication;

import kotlin.text.StringsKt;

public final class Installment extends BaseObservable {

	private final transient String installmentWord;
	private transient String description;
	private Integer id;
	private int installment;
	private int plusInstallment;
	private double installmentAmount;
	private String commission;
	private PosOption posOptions;
	private double totalAmount;
	private transient boolean selected;

	public final void setTotalAmount(double value) {
		this.totalAmount = value;
		notifyPropertyChanged(47);
	}

	public final String getDescription() {
		// For example, installment 3 with plusInstallment 2 gives "(3 + 2) " plus the word, 6 with
		// 0 gives "6 " plus the word, and 0 gives the single-payment text.
		if(this.installment != 0) {
			if(this.plusInstallment != 0) {
				this.description = "(" + this.installment + " + " + this
						.plusInstallment + ") " + this.installmentWord;
			} else {
				this.description = String.valueOf(this.installment) + " " + this
						.installmentWord;
			}
		} else {
            String desc = TSoftApplication.getInstance().getString(
                    R.string.single_payment);

			this.description = desc;
		}

		// The description is overwritten on each call, so a value from setDescription lasts only
		// until the next getDescription.
		notifyPropertyChanged(18);
		return this.description;
	}

	public final Integer getId() {
		return this.id;
	}

	public final PosOption getPosOptions() {
		return this.posOptions;
	}

	public final boolean isSelected() {
		return this.selected;
	}

	public final double getTotalAmount() {
		return this.totalAmount;
	}

	// Falls back to the total amount when no installment amount is set.
	public final double getEffectiveAmount() {
		double amount = this.installmentAmount;
		return amount == 0.0D ? this.totalAmount : amount;
	}

	public final boolean hasCommission() {
		String commissionValue = this.commission;
		// Only null or the exact text "0" means no commission; any other string, even empty,
		// counts as commission.
		return (commissionValue != null ?
				!StringsKt.equals(commissionValue, "0", false) :
				false);
	}

	public final void setPosOptions(PosOption value) {
		this.posOptions = value;
		notifyPropertyChanged(39);
	}

	public final void setSelected(boolean value) {
		this.selected = value;
		notifyPropertyChanged(45);
	}

	public final void setDescription(String descriptionToSet) {
		this.description = descriptionToSet;
	}

	public Installment() {
        String defaultDescription = TSoftApplication.getInstance().getString(
                R.string.installments);

		this.installmentWord = defaultDescription;
		this.description = "";
        // The id starts at 0 rather than null; Gson overwrites it when the key is present.
        this.id = 0;
	}

	public final String getCommissionText() {
		// A null or empty commission yields ""; "1.5" yields "%1.5 " followed by the localized
		// commission word.
		boolean isEmpty = true;
        String cm = this.commission;

		if (cm != null) {
			if(cm.length() != 0) {
				isEmpty = false;
			}
		}

		return (isEmpty ?
                "":
				"%" + this.commission +
				" " + TSoftApplication.getInstance().getString(
						R.string.commission));
	}
}
