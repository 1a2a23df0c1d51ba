package com.brivinia.tsoftpay.apdu;

import com.brivinia.tsoftpay.utils2.DebugLog;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class TlvParser {

    private static final String LOG_TAG = "com.brivinia.tsoftpay.m.r";

    /**
     * Scans the array for the given tag. When the tag is found, the next byte is
     * read as the size and that many value bytes follow. The value of the last
     * match that also occurs in the array is returned.
     *
     * @param dataArray
     * @param tag - in byte format
     * @return value bytes, or null when no value was found
     */
    public byte[] findValue(byte[] dataArray, byte[] tag) {

        ByteArrayInputStream tlvDataStream = null;

        try {
            tlvDataStream = new ByteArrayInputStream(dataArray);
        } catch (Exception e) {
            DebugLog.logError(LOG_TAG, e.getMessage());
            DebugLog.logError(LOG_TAG, e.toString());
            e.printStackTrace();
        }

        byte[] responseBytes = null;

        if (tlvDataStream != null) {
            // Fewer than two bytes cannot hold a tag byte plus a size byte, so this only logs and
            // the method returns null.
            if (tlvDataStream.available() < 2) {
                try {
                    throw new Exception("Cannot preform TLV byte array stream actions, available bytes < 2; Length is " + tlvDataStream.available());
                } catch (Exception e) {
                    DebugLog.logError(LOG_TAG, e.getMessage());
                    DebugLog.logError(LOG_TAG, e.toString());
                    e.printStackTrace();
                }
            } else {

                // Compared against tag after every byte read, but only refreshed once at least
                // tag.length bytes have been consumed.
                byte[] tagQuery = new byte[tag.length];

                // find matching tag
                int b, index = 0;
                while ((b = tlvDataStream.read()) != -1) {
                    ++index;
                    // take the last tag.length bytes read for comparison
                    if (index >= tag.length) {
                        try {
                            // Window of the last tag.length bytes read. Example: tag length 2,
                            // index 5 compares dataArray[3] and dataArray[4].
                            tagQuery = Arrays.copyOfRange(dataArray, index - tag.length, index);
                        } catch (Exception e) {
                            DebugLog.logError(LOG_TAG, e.getMessage());
                            DebugLog.logError(LOG_TAG, e.toString());
                            e.printStackTrace();
                        }
                    }

                    // The size is the single byte after the tag, so a value is 0 to 255 bytes. A
                    // size of -1 (tag at the end) or one beyond the remaining bytes skips this
                    // match.
                    if (Arrays.equals(tag, tagQuery)) {

                        // get size byte
                        b = tlvDataStream.read();

                        // size of query result
                        int s = b;

                        // get the following data
                        if (s <= tlvDataStream.available() && s != -1) {

                            // read dataTag bytes into target
                            byte[] ac24BQueryTagBytes = new byte[(s)];

                            // read bytes
                            if (tlvDataStream.read(ac24BQueryTagBytes, 0, ac24BQueryTagBytes.length) == 0) {
                                // none were read
                            } else {

                                String dst = HexUtil.bytesToHex(dataArray);
                                String tags = HexUtil.bytesToHex(ac24BQueryTagBytes);

                                // A value is accepted only if its hex occurs in the hex of the
                                // whole array; a later accepted match overwrites an earlier one.
                                if (dst != null && tags != null && dst.contains(tags)) {
                                    responseBytes = ac24BQueryTagBytes;
                                }
                            }
                        }
                    }
                }
            }

            try {
                tlvDataStream.close();

            } catch (Exception e) {
                DebugLog.logError(LOG_TAG, e.getMessage());
                DebugLog.logError(LOG_TAG, e.toString());
                e.printStackTrace();
            }
        }
        // Null when the array is too short, the tag is absent, or no value passed the checks.
        return responseBytes;
    }
}
