/*
 * Pairs a byte array, held by reference, with a separately stored length that is never checked
 * against the array.
 */
package com.brivinia.tsoftpay.apdu;

public class ByteRecord {

    private byte[] bytes;
    private int length;

    public ByteRecord(byte[] bytes, int length)
    {
        this.bytes = bytes;
        this.length = length;
    }


    public byte[] getBytes() {
        return bytes;
    }

    public int getLength() {
        return length;
    }
}
