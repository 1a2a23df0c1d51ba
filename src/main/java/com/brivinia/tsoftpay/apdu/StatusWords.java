package com.brivinia.tsoftpay.apdu;

import com.brivinia.tsoftpay.utils2.DebugLog;

import java.util.Arrays;

/**
 * Vérifie les réponses APDU :
 * - Récupère le SW1-SW2 (trailer).
 * - Vérifie si la réponse est un succès (90 00).
 */
public class StatusWords {

    private static final String TAG = "StatusWords";

    /**
     * Récupère les deux derniers octets (SW1-SW2) de la réponse APDU.
     *
     * @param apduResponse Tableau d'octets reçu depuis la carte
     * @return Les deux octets SW1-SW2
     */
    public static byte[] getTrailer(byte[] apduResponse) {
        byte[] trailer = null;

        // A short response is only logged here. The copy below then throws on its negative start,
        // and trailer stays null. A null response throws at this length check and is not caught.
        if (apduResponse.length < 2) {
            try {
                throw new Exception("Invalid response bytes");
            } catch (Exception e) {
                DebugLog.error(TAG, e.getMessage());
                DebugLog.error(TAG, e.toString());
                e.printStackTrace();
            }
        }

        // Extraction des deux derniers octets
        try {
            // Example: a response ending 6A 82 yields the trailer 6A 82.
            trailer = Arrays.copyOfRange(apduResponse, apduResponse.length - 2, apduResponse.length);
        } catch (Exception e) {
            DebugLog.error(TAG, e.getMessage());
            DebugLog.error(TAG, e.toString());
            e.printStackTrace();
        }

        return trailer;
    }

    /**
     * Vérifie si le RAPDU indique un succès (SW1-SW2 = 90 00).
     *
     * @param apduResponse Réponse APDU
     * @return true si SW1-SW2 = 90 00, false sinon
     */
    public static boolean isSuccessStatus(byte[] apduResponse) {
        byte[] trailer = getTrailer(apduResponse);
        boolean success = false;

        if (trailer != null) {
            try {
                // Only exactly 90 00 counts as success. Any other status, or a null trailer, gives
                // false.
                success = Arrays.equals(trailer, new byte[]{(byte) 0x90, (byte) 0x00});
            } catch (Exception e) {
                DebugLog.error(TAG, e.getMessage());
                DebugLog.error(TAG, e.toString());
                e.printStackTrace();
            }
        }
        return success;
    }
}
