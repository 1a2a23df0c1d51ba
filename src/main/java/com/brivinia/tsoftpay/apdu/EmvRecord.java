package com.brivinia.tsoftpay.apdu;

import java.util.ArrayList;
import java.util.Date;

public class EmvRecord {

	//Variables
	//****************************************************************************************//
	private byte[] tag             = null;
	private byte[] value           = null;
	private ArrayList<byte[]> itemList;
	private Date transactionDate;
	private boolean onlineFlag;
	private byte[] responseData;
	private ArrayList<byte[]> entryList;
	private boolean approvedFlag;
	private byte[] cryptogram;
	private byte[] aip;
	private byte[] afl;
	private byte[] applicationPan;
	private byte[] cardholderName;
	private byte[] expiry;
	private byte[] track2;
	private byte[] cvmResults;
	private byte[] issuerData;
	private byte[] atc;
	private byte[] tvr;
	private byte[] unpredictableNumber;
	private byte[] pdolData;
	private byte[] cdolData;
	private byte[] applicationLabel;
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

	public byte[] getApplicationPan() {
		return this.applicationPan;
	}

	public byte[] getExpiry() {
		return this.expiry;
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

	public void setItemList(ArrayList<byte[]> itemList) {
		this.itemList = itemList;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setOnlineFlag(boolean isOnline) {
		this.onlineFlag = isOnline;
	}

	public void setResponseData(byte[] responseData) {
		this.responseData = responseData;
	}

	public void setEntryList(ArrayList<byte[]> entryList) {
		this.entryList = entryList;
	}

	public void setApprovedFlag(boolean isApproved) {
		this.approvedFlag = isApproved;
	}

	public void setCryptogram(byte[] cryptogram) {
		this.cryptogram = cryptogram;
	}

	public void setAip(byte[] aip) {
		this.aip = aip;
	}

	public void setAfl(byte[] afl) {
		this.afl = afl;
	}

	public void setApplicationPan(byte[] pan) {
		this.applicationPan = pan;
	}

	public void setCardholderName(byte[] cardholderName) {
		this.cardholderName = cardholderName;
	}

	public void setExpiry(byte[] expiry) {
		this.expiry = expiry;
	}

	public void setTrack2(byte[] track2) {
		this.track2 = track2;
	}

	public void setCvmResults(byte[] cvmResults) {
		this.cvmResults = cvmResults;
	}

	public void setIssuerData(byte[] issuerData) {
		this.issuerData = issuerData;
	}

	public void setAtc(byte[] atc) {
		this.atc = atc;
	}

	public void setTvr(byte[] tvr) {
		this.tvr = tvr;
	}

	public void setUnpredictableNumber(byte[] unpredictableNumber) {
		this.unpredictableNumber = unpredictableNumber;
	}

	public void setPdolData(byte[] pdolData) {
		this.pdolData = pdolData;
	}

	public void setCdolData(byte[] cdolData) {
		this.cdolData = cdolData;
	}

	public void setApplicationLabel(byte[] applicationLabel) {
		this.applicationLabel = applicationLabel;
	}
	//****************************************************************************************//
}
