package com.brivinia.tsoftpay.apdu;

import com.brivinia.tsoftpay.utils2.DebugLog;

import java.io.ByteArrayOutputStream;

/**
 * Construit des commandes APDU spécifiques pour les flux EMV.
 * Fournit les constantes AID et méthodes pour assembler les commandes APDU de sélection.
 */
public class ApduBuilder {

    private static final String TAG = "ApduBuilder";

    // --- Constantes : Application Identifiers (AID) courants ---

    public static byte[] mastercardAid = new byte[]{(byte) 0xA0, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x04, (byte) 0x10, (byte) 0x10}; // Mastercard
    public static byte[] maestroAid = new byte[]{(byte) 0xA0, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x04, (byte) 0x30, (byte) 0x60}; // Maestro
    public static byte[] visaAid = new byte[]{(byte) 0xA0, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x03, (byte) 0x10, (byte) 0x10}; // Visa Credit/Debit
    public static byte[] visaElectronAid = new byte[]{(byte) 0xA0, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x03, (byte) 0x20, (byte) 0x10}; // Visa Electron

    /**
     * Construit une commande APDU SELECT avec l'AID spécifié.
     *
     * @param aid AID de l'application à sélectionner
     * @return Commande APDU sous forme de tableau d'octets
     */
    public static byte[] buildCommand(byte[] aid) {
        // Returns null if assembly fails, so callers must check. A null aid throws at aid.length
        // inside the try, where it is logged, and null is returned.
        byte[] apduSelect = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
        } catch (Exception e) {
            DebugLog.error(TAG, e.getMessage());
            DebugLog.error(TAG, e.toString());
            e.printStackTrace();
        }

        if (baos != null) {
            try {
                baos.write(EmvTags.SELECT_COMMAND); // En-tête SELECT
                // P1 0x04 selects by application name and P2 0x00 asks for the first match. Lc is
                // the AID length, which is 7 for each constant above.
                baos.write(new byte[]{(byte) 0x04, (byte) 0x00, (byte) aid.length}); // P1, P2, Lc
                baos.write(aid); // Données : AID
                baos.write(new byte[]{(byte) 0x00}); // Le (longueur de réponse attendue)
                baos.close();
                // Example: a 7-byte AID gives the SELECT header, then 3 bytes, 7 AID bytes and a
                // trailing 00.
                apduSelect = baos.toByteArray(); // Commande SELECT assemblée
            } catch (Exception e) {
                DebugLog.error(TAG, e.getMessage());
                DebugLog.error(TAG, e.toString());
                e.printStackTrace();
            }
        }

        return apduSelect; // Retourne la commande SELECT APDU
    }
}
