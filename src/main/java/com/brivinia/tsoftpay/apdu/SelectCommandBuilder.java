package com.brivinia.tsoftpay.apdu;

import com.brivinia.tsoftpay.utils2.DebugLog;

import java.io.ByteArrayOutputStream;

public class SelectCommandBuilder {

	private static final String logTag = "";
	private static final byte[] TTQ_VALUE_DEFAULT = "".getBytes();
	private static final byte[] TTQ_VALUE = "".getBytes();


	public static byte[] buildSelectCommand(byte[] applicationIdentifier){

		//Initialize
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
				outStream.write(EmvTags.SELECT_COMMAND);
				//parameter 1 & 2 (for command byte 2 / instruction code)
				outStream.write(new byte[]{(byte)0x04, (byte)0x00});
				//data field if present
				if (applicationIdentifier != null){
					outStream.write(new byte[]{(byte) (applicationIdentifier.length)});
					outStream.write(applicationIdentifier);
				} else {
					outStream.write(new byte[]{(byte) (TTQ_VALUE.length)});
					outStream.write(TTQ_VALUE);
				}
				outStream.write(new byte[]{(byte)0x00});
				outStream.close();
				result = outStream.toByteArray();
			} catch (Exception e){
				DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
			}
		}
		
		return result;
	}

	public static byte[] buildSelectDefaultCommand(byte[] defaultData){

		//Initialize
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
				outStream.write(EmvTags.SELECT_COMMAND);
				//parameter 1 & 2 (for command byte 2 / instruction code)
				outStream.write(new byte[]{(byte)0x04, (byte)0x00});
				//data field if present
				if (defaultData != null){
					outStream.write(new byte[]{(byte) (defaultData.length)});
					outStream.write(defaultData);
				} else {
					outStream.write(new byte[]{(byte) (TTQ_VALUE_DEFAULT.length)});
					outStream.write(TTQ_VALUE_DEFAULT);
				}
				outStream.write(new byte[]{(byte)0x00});
				outStream.close();
				result = outStream.toByteArray();
			} catch (Exception e){
				DebugLog.error(logTag, e.getMessage()); DebugLog.error(logTag, e.toString()); e.printStackTrace();
			}
		}

		return result;
	}
}
