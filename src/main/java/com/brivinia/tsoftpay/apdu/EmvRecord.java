package com.brivinia.tsoftpay.apdu;

import java.util.ArrayList;
import java.util.Date;

public class EmvRecord {

	//Variables
	//****************************************************************************************//
	private byte[] tag             = null;
	private byte[] value           = null;
	//****************************************************************************************//

	//Constructors
	//****************************************************************************************//
	public EmvRecord() {}

	//****************************************************************************************//

	//Methods
	//****************************************************************************************//
	public byte[] getValue() {
		return this.value;
	}

	public byte[] getTag() {
		return this.tag;
	}
	//****************************************************************************************//

	//Setter
	//****************************************************************************************//
	public void setValue(byte[] value) {
		this.value = value;
	}

	public void setTag(byte[] tag) {
		this.tag = tag;
	}

	//the following setters do not store their values
	public void setItemList(ArrayList<byte[]> itemList) {
	}

	public void setTransactionDate(Date transactionDate) {
	}

	public void setOnlineFlag(boolean isOnline) {
	}

	public void setResponseData(byte[] responseData) {
	}

	public void setEntryList(ArrayList<byte[]> entryList) {
	}

	public void setApprovedFlag(boolean isApproved) {
	}

	public void setCryptogram(byte[] cryptogram) {
	}

	public void setAip(byte[] aip) {
	}

	public void setAfl(byte[] afl) {
	}

	public void setPan(byte[] pan) {
	}

	public void setCardholderName(byte[] cardholderName) {
	}

	public void setExpiry(byte[] expiry) {
	}

	public void setTrack2(byte[] track2) {
	}

	public void setCvmResults(byte[] cvmResults) {
	}

	public void setIssuerData(byte[] issuerData) {
	}

	public void setAtc(byte[] atc) {
	}

	public void setTvr(byte[] tvr) {
	}

	public void setUnpredictableNumber(byte[] unpredictableNumber) {
	}

	public void setPdolData(byte[] pdolData) {
	}

	public void setCdolData(byte[] cdolData) {
	}

	public void setApplicationLabel(byte[] applicationLabel) {
	}
	//****************************************************************************************//
}
