package com.brivinia.tsoftpay.apdu;

import com.brivinia.tsoftpay.utils2.DebugLog;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivinia.tsoftpay.R;

public class StoredKeyLoader {
	
	//Variables
	//****************************************************************************************//
	private static final String logTag = "";
	//****************************************************************************************//
	
	//Constructors
	//****************************************************************************************//
	public StoredKeyLoader(){}
	//****************************************************************************************//
	
	//Methods
	//****************************************************************************************//
	public static byte[] loadStoredKey(Context context){
		
		byte[] 				loadedKey 			  = null;
		String 				stringValueKey 		  = null;
	    SharedPreferences 	globalSharedPreferences = null;
	    
	    try {
	    	globalSharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
		} catch (Exception e){
			DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
		}
	    	
	    if (globalSharedPreferences != null){
	    	
	    	try {
	    		stringValueKey = globalSharedPreferences.getString("Key", "Key");
			} catch (Exception e){
				DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
			}
	    	
	    	if ((stringValueKey == null) || (stringValueKey.equals("Key"))){
	    		return loadedKey;

	    	} else {
	    		loadedKey = HexUtil.hexToBytes(stringValueKey);
	    	}
	    }

	    return loadedKey;
	}
	//****************************************************************************************//
}
