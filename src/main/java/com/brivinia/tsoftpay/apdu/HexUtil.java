package com.brivinia.tsoftpay.apdu;

import com.brivinia.tsoftpay.utils2.DebugLog;

public class HexUtil {

	//Variables
	//****************************************************************************************//
	private static final String logTag = "HexUtil";
	//****************************************************************************************//	
	
	//Constructors
	//****************************************************************************************//
	public HexUtil(){}
	//****************************************************************************************//
	
	//Methods
	//****************************************************************************************//
	public static String bytesToHex(byte[] bytes){
		StringBuilder hex    = null;
		String		  result = null;
		
		try {
			hex = new StringBuilder();
		} catch (Exception e){
			DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
		}
		
		if (hex != null){
			for (byte currentByte : bytes){
				
				try {
					hex.append(String.format("%02X", currentByte));
				} catch (Exception e){
					DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
				}
			}
			
			try {
				result = hex.toString();
			} catch (Exception e){
				DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
			}
		}
		return result;
	}

	public static byte[] hexToBytes(String hexString){
        byte[] result = null;
		
		try {
			result = new byte[hexString.length() / 2];
		} catch (Exception e){
			DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
		}

		if (result != null){
			for (int i = 0; i < hexString.length(); i+=2){
				
				try {
					result[i/2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i+1), 16));
				} catch (Exception e){
					DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
				}
			}
		}
		return result;
    }

    public static String hexToAscii(String hexString){
    	String		  result = null;
		StringBuilder output = null;
		
		try {
			output = new StringBuilder();
		} catch (Exception e){
			DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
		}

		if (output != null){
			for (int i = 0; i < hexString.length(); i+=2){
				
				try {
					String str = hexString.substring(i, i+2);
					output.append((char) Integer.parseInt(str, 16));
				} catch (Exception e){
					DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
				}
			}
			
			try {
				result = output.toString();
			} catch (Exception e){
				DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
			}
		}

		return result;
    }
	//****************************************************************************************//
}
