/*
 * Feeds hand-built byte strings from ContactlessCard's hex and tlv helpers to TlvParser, AflParser
 * and StatusWords.
 */
package com.brivinia.tsoftpay.apdu;

import static cardstub.ContactlessCard.hex;
import static cardstub.ContactlessCard.tlv;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The TLV, AFL and status-word rules the contactless read rests on. */
@RunWith(RobolectricTestRunner.class)
public class ApduRulesTest {

    @Test
    public void tlvFindsTagsInTemplatesNotBytesInsideOtherValues() {
        // the name's Z is the byte 5A, the PAN's tag
        byte[] record = tlv(0x70, tlv(0x5F20, "YILMAZ/AHMET".getBytes()), tlv(0x5A, hex("9792030000000017")), tlv(0x5F24, hex("281130")));
        // Tag 0x70 is a template holding the other three; the parser must step into it and skip
        // each value by its length.
        TlvParser parser = new TlvParser();
        assertArrayEquals(hex("9792030000000017"), parser.findValue(record, EmvTags.PAN_TAG));
        assertArrayEquals(hex("281130"), parser.findValue(record, EmvTags.EXPIRY_DATE_TAG));
    }

    @Test
    public void aflSfiAbove15ReadsUnsigned() {
        // The SFI sits in the top five bits: 0x88 >> 3 = 17 read unsigned, where the signed byte
        // -120 would give -15. Records 1 to 2 make two entries, and the second READ RECORD has P1
        // = 02 and P2 = (17 << 3) | 4 = 0x8C.
        List<AflEntry> entries = new AflParser().parse(hex("88010200"));
        assertEquals(2, entries.size());
        assertEquals(17, entries.get(0).getSfi());
        assertArrayEquals(hex("00B2028C00"), entries.get(1).getData());
    }

    @Test
    public void onlyTrailing9000IsSuccess() {
        // Success needs 90 00 as the last two bytes; 90 00 followed by another word, or a single
        // byte, is not.
        assertFalse(StatusWords.isSuccessStatus(hex("90006A83")));
        assertFalse(StatusWords.isSuccessStatus(hex("90")));
    }
}
