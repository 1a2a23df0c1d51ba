/*
 * Decides whether raw DOL bytes contain any of eleven fixed tag-plus-length entries. The public
 * matches method first checks that data is non-null and that the given tag equals the PDOL, CDOL1
 * or CDOL2 tag from EmvTags. All three routes end in matchesAnyPrefix, so the result never depends
 * on which of the three tags was passed. matchesAnyPrefix turns the data and each entry into hex
 * strings, tests for a substring and stops at the first hit. The class keeps no mutable state;
 * every entry is a static final array built from EmvTags when the class loads.
 */
package com.brivinia.tsoftpay.apdu;

import java.util.Arrays;

/**
 * Classe utilitaire permettant de vérifier si des données de DOL (PDOL, CDOL1, CDOL2)
 * contiennent l'une des entrées de tag connues.
 */
public class AidMatcher {

    // --- Entrées (tag + longueur) recherchées dans les données ---
    private static final byte[] aidPrefixA = new byte[]{EmvTags.TTQ_TAG_ALIAS[0], EmvTags.TTQ_TAG_ALIAS[1], (byte) 0x04};
    /**
     * Entries A to E, I, J and K each take both bytes of a two-byte tag plus one length byte, so
     * each is three bytes long.
     */
    private static final byte[] aidPrefixB = new byte[]{EmvTags.AMOUNT_AUTHORISED_TAG[0], EmvTags.AMOUNT_AUTHORISED_TAG[1], (byte) 0x06};
    private static final byte[] aidPrefixC = new byte[]{EmvTags.AMOUNT_OTHER_TAG[0], EmvTags.AMOUNT_OTHER_TAG[1], (byte) 0x06};
    private static final byte[] aidPrefixD = new byte[]{EmvTags.TERMINAL_COUNTRY_CODE_TAG[0], EmvTags.TERMINAL_COUNTRY_CODE_TAG[1], (byte) 0x02};
    private static final byte[] aidPrefixE = new byte[]{EmvTags.CURRENCY_CODE_TAG[0], EmvTags.CURRENCY_CODE_TAG[1], (byte) 0x02};
    /**
     * F, G and H use only the first byte of their EmvTags array, so each of these entries is two
     * bytes: one tag byte and one length byte.
     */
    private static final byte[] aidPrefixF = new byte[]{EmvTags.TVR_TAG[0], (byte) 0x05};
    private static final byte[] aidPrefixG = new byte[]{EmvTags.TRANSACTION_DATE_TAG[0], (byte) 0x03};
    private static final byte[] aidPrefixH = new byte[]{EmvTags.TRANSACTION_TYPE_TAG[0], (byte) 0x01};
    private static final byte[] aidPrefixI = new byte[]{EmvTags.TRANSACTION_TIME_TAG[0], EmvTags.TRANSACTION_TIME_TAG[1], (byte) 0x03};
    /**
     * J and K share the same tag and differ only in the length byte, 1 versus 4, so data listing
     * that tag with either length matches.
     */
    private static final byte[] aidPrefixJ = new byte[]{EmvTags.UNPREDICTABLE_NUMBER_TAG[0], EmvTags.UNPREDICTABLE_NUMBER_TAG[1], (byte) 0x01};
    private static final byte[] aidPrefixK = new byte[]{EmvTags.UNPREDICTABLE_NUMBER_TAG[0], EmvTags.UNPREDICTABLE_NUMBER_TAG[1], (byte) 0x04};

    /**
     * Vérifie si le tableau d'octets contient une entrée connue pour le tag DOL donné.
     *
     * @param data Données à tester.
     * @param aid  Tag DOL (PDOL, CDOL1 ou CDOL2) à vérifier.
     * @return true si l'une des entrées correspond, false sinon.
     */
    public static boolean matches(byte[] data, byte[] aid) {
        // A null data array returns false here, before any tag comparison is made.
        if (data != null) {
            // Arrays.equals compares content, so aid must hold exactly the same bytes as the
            // EmvTags array; an extra or missing byte falls through to false.
            if (Arrays.equals(EmvTags.PDOL_TAG, aid)) {
                return matchesAnyPrefix(data);
            } else if (Arrays.equals(EmvTags.CDOL1_TAG, aid)) {
                return matchesCard(data);
            } else if (Arrays.equals(EmvTags.CDOL2_TAG, aid)) {
                return matchesDefault(data);
            }
        }
        // Reached for null data and for any tag other than the three DOL tags.
        return false;
    }

    /**
     * CDOL2 : cas identique à matchesAnyPrefix.
     */
    private static boolean matchesDefault(byte[] data) {
        return matchesAnyPrefix(data);
    }

    /**
     * Vérifie si les données contiennent l’une des entrées connues.
     */
    private static boolean matchesAnyPrefix(byte[] data) {
        boolean aidMatched = false;

        // The data is converted once and the string is reused for all eleven comparisons.
        String incomingData = HexUtil.bytesToHex(data);

        // The length guard only skips a check when the data is shorter than the entry and so could
        // not contain it; for example, 2-byte data is tested only against F, G and H, and empty
        // data against none.
        if (data.length >= aidPrefixA.length) {
            String aidPrefixA_str = HexUtil.bytesToHex(aidPrefixA);
            // A null hex string on either side counts as no match instead of throwing.
            aidMatched = incomingData != null &&
                    aidPrefixA_str != null &&
                    incomingData.contains(aidPrefixA_str);
        }

        // Each later check runs only while nothing has matched, so the first hit in A-to-K order
        // ends the search and the remaining conversions are skipped.
        if (!aidMatched && data.length >= aidPrefixB.length) {
            String aidPrefixB_str = HexUtil.bytesToHex(aidPrefixB);
            aidMatched = incomingData != null &&
                    aidPrefixB_str != null &&
                    incomingData.contains(aidPrefixB_str);
        }

        if (!aidMatched && data.length >= aidPrefixC.length) {
            String aidPrefixC_str = HexUtil.bytesToHex(aidPrefixC);
            aidMatched = incomingData != null &&
                    aidPrefixC_str != null &&
                    incomingData.contains(aidPrefixC_str);
        }

        if (!aidMatched && data.length >= aidPrefixD.length) {
            String aidPrefixD_str = HexUtil.bytesToHex(aidPrefixD);
            aidMatched = incomingData != null &&
                    aidPrefixD_str != null &&
                    incomingData.contains(aidPrefixD_str);
        }

        if (!aidMatched && data.length >= aidPrefixE.length) {
            String aidPrefixE_str = HexUtil.bytesToHex(aidPrefixE);
            aidMatched = incomingData != null &&
                    aidPrefixE_str != null &&
                    incomingData.contains(aidPrefixE_str);
        }

        if (!aidMatched && data.length >= aidPrefixF.length) {
            String aidPrefixF_str = HexUtil.bytesToHex(aidPrefixF);
            aidMatched = incomingData != null &&
                    aidPrefixF_str != null &&
                    incomingData.contains(aidPrefixF_str);
        }

        if (!aidMatched && data.length >= aidPrefixG.length) {
            String aidPrefixG_str = HexUtil.bytesToHex(aidPrefixG);
            aidMatched = incomingData != null &&
                    aidPrefixG_str != null &&
                    incomingData.contains(aidPrefixG_str);
        }

        if (!aidMatched && data.length >= aidPrefixH.length) {
            String aidPrefixH_str = HexUtil.bytesToHex(aidPrefixH);
            aidMatched = incomingData != null &&
                    aidPrefixH_str != null &&
                    incomingData.contains(aidPrefixH_str);
        }

        if (!aidMatched && data.length >= aidPrefixI.length) {
            String aidPrefixI_str = HexUtil.bytesToHex(aidPrefixI);
            aidMatched = incomingData != null &&
                    aidPrefixI_str != null &&
                    incomingData.contains(aidPrefixI_str);
        }

        if (!aidMatched && data.length >= aidPrefixJ.length) {
            String aidPrefixJ_str = HexUtil.bytesToHex(aidPrefixJ);
            aidMatched = incomingData != null &&
                    aidPrefixJ_str != null &&
                    incomingData.contains(aidPrefixJ_str);
        }

        if (!aidMatched && data.length >= aidPrefixK.length) {
            String aidPrefixK_str = HexUtil.bytesToHex(aidPrefixK);
            aidMatched = incomingData != null &&
                    aidPrefixK_str != null &&
                    incomingData.contains(aidPrefixK_str);
        }

        // False when none of the eleven entries occurs in the data, which includes empty data.
        return aidMatched;
    }

    /**
     * CDOL1 : cas identique à matchesAnyPrefix.
     */
    private static boolean matchesCard(byte[] data) {
        return matchesAnyPrefix(data);
    }
}
