// Stands in for a contactless EMV payment card, a device: held to the reader, it answers the
// APDUs sent through IsoDep from its own PAN, expiry and AID, encoded as BER-TLV.
// SELECT PPSE → FCI whose directory entry (61) names the AID (4F); SELECT AID → FCI with a PDOL
// (9F38: TTQ, amount, transaction date, unpredictable number); GET PROCESSING OPTIONS → 77 with
// AIP (82) and AFL (94: SFI 1, record 1); READ RECORD SFI 1 record 1 → 70 with PAN (5A) and
// expiry (5F24). A GPO whose data does not fit the PDOL gets 67 00, one whose date is no date
// 69 85; an unknown file or record 6A 82 / 6A 83, an unknown instruction 6D 00.
// failWith(sw) makes the card answer every command with that status word.
package cardstub;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public final class ContactlessCard {

    private static final byte[] PPSE = "2PAY.SYS.DDF01".getBytes();
    private static final byte[] PDOL = hex("9F66049F02069A039F3704");
    private static final int PDOL_DATA_LENGTH = 4 + 6 + 3 + 4;
    private static final int DATE_OFFSET = 7 + 4 + 6; // header 5, template 83 and its length

    private final byte[] pan;
    private final byte[] expiry;
    private final byte[] aid;
    private byte[] failure;

    /** pan as its digits, expiry as YYMMDD, aid in hex. */
    public ContactlessCard(String pan, String expiry, String aid) {
        this.pan = hex(pan.length() % 2 == 0 ? pan : pan + "F");
        this.expiry = hex(expiry);
        this.aid = hex(aid);
    }

    public ContactlessCard failWith(int sw) {
        failure = status(sw);
        return this;
    }

    public byte[] transceive(byte[] apdu) {
        if (failure != null) {
            return failure;
        }
        int ins = apdu[1] & 0xFF;
        if (ins == 0xA4) {
            byte[] name = Arrays.copyOfRange(apdu, 5, 5 + apdu[4]);
            if (apdu[2] != 0x04 || apdu[3] != 0x00) {
                return status(0x6A86);
            } else if (Arrays.equals(name, PPSE)) {
                return ok(tlv(0x6F, tlv(0x84, name), tlv(0xA5, tlv(0xBF0C, tlv(0x61, tlv(0x4F, aid), tlv(0x87, hex("01")))))));
            } else if (Arrays.equals(name, aid)) {
                return ok(tlv(0x6F, tlv(0x84, aid), tlv(0xA5, tlv(0x50, "TROY".getBytes()), tlv(0x9F38, PDOL))));
            }
            return status(0x6A82);
        } else if (ins == 0xA8) {
            if (apdu[4] != 2 + PDOL_DATA_LENGTH || apdu[5] != (byte) 0x83 || apdu[6] != PDOL_DATA_LENGTH) {
                return status(0x6700);
            }
            int month = apdu[DATE_OFFSET + 1];
            if (month < 0x01 || month > 0x12) {
                return status(0x6985);
            }
            return ok(tlv(0x77, tlv(0x82, hex("1980")), tlv(0x94, hex("08010100"))));
        } else if (ins == 0xB2) {
            if (apdu[2] == 1 && apdu[3] == (1 << 3 | 4)) {
                return ok(tlv(0x70, tlv(0x5A, pan), tlv(0x5F24, expiry)));
            }
            return status(0x6A83);
        }
        return status(0x6D00);
    }

    /** A tag of one or two bytes; lengths up to 255. */
    public static byte[] tlv(int tag, byte[]... parts) {
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            value.write(part, 0, part.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xFF) {
            out.write(tag >> 8);
        }
        out.write(tag);
        if (value.size() > 0x7F) {
            out.write(0x81);
        }
        out.write(value.size());
        out.write(value.toByteArray(), 0, value.size());
        return out.toByteArray();
    }

    public static byte[] hex(String digits) {
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static byte[] ok(byte[] body) {
        byte[] response = Arrays.copyOf(body, body.length + 2);
        response[body.length] = (byte) 0x90;
        return response;
    }

    private static byte[] status(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }
}
