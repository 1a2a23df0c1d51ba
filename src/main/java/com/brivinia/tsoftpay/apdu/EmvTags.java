package com.brivinia.tsoftpay.apdu;

public class EmvTags {
	public static final byte[] SELECT_COMMAND 		  = new byte[]{(byte)0x00, (byte)0xA4};
	public static final byte[] GENERATE_AC_COMMAND 	  = new byte[]{(byte)0x80, (byte)0xAE};
	public static final byte[] GPO_COMMAND			  = new byte[]{(byte)0x80, (byte)0xA8};
	public static final byte[] READ_RECORD_COMMAND	  = new byte[]{(byte)0x00, (byte)0xB2};
	public static final byte[] AID_TAG		  		  = new byte[]{(byte)0x4F};
	public static final byte[] PDOL_TAG		  		  = new byte[]{(byte)0x9F, (byte)0x38};
	public static final byte[] CDOL1_TAG		  	  = new byte[]{(byte)0x8C};
	public static final byte[] CDOL2_TAG		  	  = new byte[]{(byte)0x8D};
	public static final byte[] RESPONSE_TEMPLATE_1	  = new byte[]{(byte)0x80};
	public static final byte[] RESPONSE_TEMPLATE_2	  = new byte[]{(byte)0x77};
	public static final byte[] AFL_TAG       		  = new byte[]{(byte)0x94};
	public static final byte[] TAG_9F63				  = new byte[]{(byte)0x9F, (byte)0x63};
	public static final byte[] TAG_9F64				  = new byte[]{(byte)0x9F, (byte)0x64};
	public static final byte[] TTQ_TAG       		  = new byte[]{(byte)0x9F, (byte)0x66};
	public static final byte[] TAG_9F67				  = new byte[]{(byte)0x9F, (byte)0x67};
	public static final byte[] APPLICATION_LABEL_TAG  = new byte[]{(byte)0x50};
	public static final byte[] PAN_TAG                = new byte[]{(byte)0x5A};
	public static final byte[] CARDHOLDER_NAME_TAG    = new byte[]{(byte)0x5F, (byte)0x20};
	public static final byte[] EXPIRY_DATE_TAG        = new byte[]{(byte)0x5F, (byte)0x24};
	public static final byte[] TTQ_TAG_ALIAS       	  = new byte[]{(byte)0x9F, (byte)0x66};
	public static final byte[] AMOUNT_AUTHORISED_TAG  = new byte[]{(byte)0x9F, (byte)0x02};
	public static final byte[] AMOUNT_OTHER_TAG       = new byte[]{(byte)0x9F, (byte)0x03};
	public static final byte[] TERMINAL_COUNTRY_CODE_TAG = new byte[]{(byte)0x9F, (byte)0x1A};
	public static final byte[] CURRENCY_CODE_TAG      = new byte[]{(byte)0x5F, (byte)0x2A};
	public static final byte[] TVR_TAG		          = new byte[]{(byte)0x95};
	public static final byte[] TRANSACTION_DATE_TAG   = new byte[]{(byte)0x9A};
	public static final byte[] TRANSACTION_TYPE_TAG   = new byte[]{(byte)0x9C};
	public static final byte[] TRANSACTION_TIME_TAG   = new byte[]{(byte)0x9F, (byte)0x21};
	public static final byte[] UNPREDICTABLE_NUMBER_TAG = new byte[]{(byte)0x9F, (byte)0x37};
}
