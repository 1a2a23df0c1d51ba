package com.brivinia.tsoftpay.apdu;

import com.brivinia.tsoftpay.utils2.DebugLog;

import java.util.Arrays;

public class TlvParser {

    private static final String LOG_TAG = "TlvParser";

    /**
     * Walks the array as BER-TLV elements and returns the value of the first element with the
     * given tag, searching inside constructed elements (templates such as 6F, A5, BF0C, 70, 77).
     * A tag byte inside another element's value is never taken for the tag.
     *
     * @param dataArray
     * @param tag - in byte format
     * @return value bytes, or null when no value was found
     */
    public byte[] findValue(byte[] dataArray, byte[] tag) {
        if (dataArray == null || tag == null) {
            return null;
        }
        return findValue(dataArray, 0, dataArray.length, tag);
    }

    private byte[] findValue(byte[] data, int from, int to, byte[] tag) {
        int pos = from;
        while (pos < to) {
            // 00 and FF may pad between elements
            if (data[pos] == 0x00 || data[pos] == (byte) 0xFF) {
                pos++;
                continue;
            }
            int tagStart = pos;
            // low five bits all set: more tag bytes follow, each with b8 set but the last
            if ((data[pos++] & 0x1F) == 0x1F) {
                while (pos < to && (data[pos++] & 0x80) != 0) {
                }
            }
            int tagEnd = pos;
            if (pos >= to) {
                break;
            }
            // one length byte, or 81 / 82 followed by one or two length bytes
            int length = data[pos++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                length = 0;
                while (count-- > 0 && pos < to) {
                    length = (length << 8) | (data[pos++] & 0xFF);
                }
            }
            if (length > to - pos) {
                DebugLog.logError(LOG_TAG, "TLV length " + length + " runs past the data at " + tagStart);
                break;
            }
            if (Arrays.equals(tag, Arrays.copyOfRange(data, tagStart, tagEnd))) {
                return Arrays.copyOfRange(data, pos, pos + length);
            }
            // b6 of the first tag byte marks a constructed element: search its content
            if ((data[tagStart] & 0x20) != 0) {
                byte[] inner = findValue(data, pos, pos + length, tag);
                if (inner != null) {
                    return inner;
                }
            }
            pos += length;
        }
        return null;
    }
}
