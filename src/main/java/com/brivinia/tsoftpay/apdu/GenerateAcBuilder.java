package com.brivinia.tsoftpay.apdu;

import com.brivinia.tsoftpay.utils2.DebugLog;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class GenerateAcBuilder {
	
	//Variables
	//****************************************************************************************//
	private static final String logTag = "GenerateAcBuilder";
	//****************************************************************************************//
	
	//Constructors
	//****************************************************************************************//
	public GenerateAcBuilder(){}
	//****************************************************************************************//
	
	//Implementation
	//****************************************************************************************//
	public byte[] buildGenerateAcCommand(byte[] cdol1TagValue){
		byte[] result = null;
		ByteArrayOutputStream outStream = null;
		
		try {
			outStream = new ByteArrayOutputStream();
		} catch (Exception e){
			DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
		}

		if (outStream != null){
			try {
				//instruction code
				outStream.write(EmvTags.GENERATE_AC_COMMAND);
				//parameter 1 & 2 (for command byte 2 / instruction code)
				outStream.write(new byte[]{(byte)0x00, (byte)0x00});
				//data length
				outStream.write(new byte[]{(byte) cdol1TagValue.length});
				//data
				outStream.write(cdol1TagValue);
				//expected response length
				outStream.write(new byte[]{(byte)0x00});
				outStream.close();
				result = outStream.toByteArray();
			} catch (Exception e){
				DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
			}
		}
		
		return result;
	}
	
	public byte[] buildCdol1Data(byte[] tlvList){
		ArrayList<ByteRecord> tlvEntryList = new ArrayList<ByteRecord>();
		
		//generate list of inserted tlv entries
		if (tlvList != null){
			int count = 0;
			byte[] tag;
			byte[] length;
			ByteRecord tlvEntry;
			
			while(count < tlvList.length){
				tag = new byte[1];
				tag[0] = tlvList[count];
				count++;
				
				//multi-byte tag
				if ((tag[0] & 0x1F) == 0x1F){
					byte[] tempTag = new byte[2];
					tempTag[0] = tag[0];
					tempTag[1] = tlvList[count];
					tag = tempTag;
					count++;
				}
				
				length = new byte[1]; length[0] = tlvList[count];

				tlvEntry = new ByteRecord(tag, length[0]);
				tlvEntryList.add(tlvEntry);
				//skip length byte
				count++;
			}
		}
		
		byte[] result = null;
		ByteArrayOutputStream outStream = null;
		
		try {
			outStream = new ByteArrayOutputStream();
		} catch (Exception e){
			DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
		}

		if (outStream != null){
			try {				
				
				if (tlvList != null){
					for (ByteRecord currentEntry : tlvEntryList){
						byte[] tagValue = null;
						byte[] currentEntryBytes = new byte[currentEntry.getLength()];
						Date currentDate = new Date();
						
						if (Arrays.equals(currentEntry.getBytes(), EmvTags.TTQ_TAG_ALIAS)){
							DebugLog.info(logTag, "Generate CDOL1 -> TTQ (Terminal Transaction Qualifiers); 9F66; " + currentEntry.getLength() + " Byte(s)");
							byte[] ttq = new byte[4];
							ttq[0] |= 0x20;	//byte 1, b6
							tagValue = Arrays.copyOf(ttq, 4);

						} else if (Arrays.equals(currentEntry.getBytes(), EmvTags.AMOUNT_AUTHORISED_TAG)){
							DebugLog.info(logTag, "Generate CDOL1 -> Amount, Authorised (Numeric); 9F02; " + currentEntry.getLength() + " Byte(s)");
							tagValue = new byte[currentEntry.getLength()];
							
						} else if (Arrays.equals(currentEntry.getBytes(), EmvTags.AMOUNT_OTHER_TAG)){
							DebugLog.info(logTag, "Generate CDOL1 -> Amount, Other (Numeric); 9F03; " + currentEntry.getLength() + " Byte(s)");
							tagValue = new byte[currentEntry.getLength()];
							
						} else if (Arrays.equals(currentEntry.getBytes(), EmvTags.TERMINAL_COUNTRY_CODE_TAG)){
							DebugLog.info(logTag, "Generate CDOL1 -> Terminal Country Code; 9F1A; " + currentEntry.getLength() + " Byte(s)");
							tagValue = new byte[]{(byte) 0x01, (byte)0x00};//ISO 3166
							
						} else if (Arrays.equals(currentEntry.getBytes(), EmvTags.CURRENCY_CODE_TAG)){
							DebugLog.info(logTag, "Generate CDOL1 -> Transaction Currency Code; 5F2A; " + currentEntry.getLength() + " Byte(s)");
							tagValue = new byte[]{(byte)0x09, (byte)0x75};//ISO 4217
							
						} else if (Arrays.equals(currentEntry.getBytes(), EmvTags.TVR_TAG)){
							DebugLog.info(logTag, "Generate CDOL1 -> TVR (Transaction Verification Results); 95; " + currentEntry.getLength() + " Byte(s)");
							tagValue = new byte[currentEntry.getLength()];
							
						} else if (Arrays.equals(currentEntry.getBytes(), EmvTags.TRANSACTION_DATE_TAG)){
							DebugLog.info(logTag, "Generate CDOL1 -> Transaction Date; 9A; " + currentEntry.getLength() + " Byte(s)");
							SimpleDateFormat simpleDateFormatter = null;
							String dateStr = null;
							
							try {
								simpleDateFormatter = new SimpleDateFormat("yyMMdd", Locale.US);
							} catch (Exception e){
								DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
							}
							
							if (simpleDateFormatter != null){
								
								try {
									dateStr = simpleDateFormatter.format(currentDate);
								} catch (Exception e){
									DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
								}
								
								if (dateStr != null){
									tagValue = HexUtil.hexToBytes(dateStr);
								}
							}
						} else if (Arrays.equals(currentEntry.getBytes(), EmvTags.TRANSACTION_TYPE_TAG)){
							DebugLog.info(logTag, "Generate CDOL1 -> Transaction Type; 9C; " + currentEntry.getLength() + " Byte(s)");
							tagValue = new byte[]{(byte)0x00};//goods and services
							
						} else if (Arrays.equals(currentEntry.getBytes(), EmvTags.TRANSACTION_TIME_TAG)){
							DebugLog.info(logTag, "Generate CDOL1 -> Transaction Date; 9F21; " + currentEntry.getLength() + " Byte(s)");
							SimpleDateFormat simpleDateFormatter = null;
							String timeStr = null;
							
							try {
								simpleDateFormatter = new SimpleDateFormat("HHmmss", Locale.US);
							} catch (Exception e){
								DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
							}
							
							if (simpleDateFormatter != null){
								
								try {
									timeStr = simpleDateFormatter.format(currentDate);
								} catch (Exception e){
									DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
								}
								
								if (timeStr != null){
									tagValue = HexUtil.hexToBytes(timeStr);
								}
							}
							
						} else if (Arrays.equals(currentEntry.getBytes(), EmvTags.UNPREDICTABLE_NUMBER_TAG)){
							DebugLog.info(logTag, "Generate CDOL1 -> UN (Unpredictable Number); 9F37; " + currentEntry.getLength() + " Byte(s)");
							SecureRandom secureRandom = null;
							
							try {
								secureRandom = new SecureRandom();
							} catch (Exception e){
								DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
							}

							if (secureRandom != null){
								
								try {
									secureRandom.nextBytes(currentEntryBytes);
								} catch (Exception e){
									DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
								}
							}
						}
						
						if (tagValue != null){
							try {
								System.arraycopy(tagValue, 0, currentEntryBytes, 0, Math.min(tagValue.length, currentEntryBytes.length));
							} catch (Exception e){
								DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
							}
						}
						
						outStream.write(currentEntryBytes);
					}
				}
				
				outStream.close();
				result = outStream.toByteArray();
			} catch (Exception e){
				DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
			}
		}
		
		return result;
	}
	//****************************************************************************************//
}
