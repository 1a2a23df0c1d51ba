package com.brivinia.tsoftpay.apdu;

import com.brivinia.tsoftpay.utils2.DebugLog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Parse un tableau d'octets AFL (Application File Locator)
 * et retourne une liste d'instructions READ RECORD.
 */
public class AflParser {

    private static final String TAG = "AflParser";

    /**
     * Parse des données AFL et retourne une liste d’AflEntry.
     *
     * @param aflBytes Les données AFL
     * @return Liste des entrées AFL contenant les commandes READ RECORD construites
     */
    public ArrayList<AflEntry> parse(byte[] aflBytes) {
        // Stays null when the input is shorter than 4 bytes, so callers must check for null rather
        // than an empty list. A null array throws at aflBytes.length.
        ArrayList<AflEntry> aflArray = null;
        DebugLog.info(TAG, "AFL Data Length: " + aflBytes.length);

        if (aflBytes.length >= 4) {
            aflArray = new ArrayList<>();

            // Parcourt chaque bloc de 4 octets dans l’AFL
            for (int i = 0; i < aflBytes.length / 4; i++) {
                // Each group is the SFI byte, the first record, the last record and a fourth byte
                // not read here. Bytes past a multiple of 4 are ignored, so 10 bytes give 2
                // groups.
                int aflIndexOffset = i * 4; // Position actuelle

                int firstRecord = aflBytes[aflIndexOffset + 1] & 0xFF;  // Premier enregistrement
                int lastRecord = aflBytes[aflIndexOffset + 2] & 0xFF;   // Dernier enregistrement

                // Pour chaque enregistrement, créer une AflEntry avec la commande READ RECORD
                for (int recordIndex = firstRecord; recordIndex <= lastRecord; recordIndex++) {
                    // A group whose first record is above its last adds nothing. First 01 and last
                    // 03 give records 1, 2 and 3.
                    AflEntry afl = new AflEntry();
                    // The SFI sits in the top five bits, so 0x08 shifts down to SFI 1 and 0xF0 to SFI 30.
                    afl.setSfi((aflBytes[aflIndexOffset] & 0xFF) >> 3); // Déduction du SFI
                    afl.setRecord(recordIndex); // Numéro d’enregistrement

                    byte[] apduData = null;
                    ByteArrayOutputStream baos = null;

                    try {
                        baos = new ByteArrayOutputStream();
                    } catch (Exception ex) {
                        DebugLog.error(TAG, ex.getMessage());
                        DebugLog.error(TAG, ex.toString());
                        ex.printStackTrace();
                    }

                    if (baos != null) {
                        try {
                            // Construction de la commande READ RECORD: en-tête, P1, P2, Le
                            baos.write(EmvTags.READ_RECORD_COMMAND);
                            baos.write((byte) afl.getRecord());      // P1 : numéro d’enregistrement
                            // The low bits 100 mark P1 as a record number. Example: SFI 1 gives P2
                            // = 0x08 | 0x04 = 0x0C.
                            baos.write((byte) (afl.getSfi() << 3 | 0x04)); // P2 : SFI + indicateur
                            baos.write(0x00);                        // Le (taille attendue)
                            baos.close();
                            apduData = baos.toByteArray();           // Commande APDU construite
                        } catch (Exception ex) {
                            DebugLog.error(TAG, ex.getMessage());
                            DebugLog.error(TAG, ex.toString());
                            ex.printStackTrace();
                        }
                    }

                    // On a build failure the entry is still added, with data left null.
                    if (apduData != null) {
                        afl.setData(apduData); // Stocke la commande dans l’entrée AFL
                    }

                    aflArray.add(afl); // Ajoute à la liste
                }
            }
        } else {
            try {
                throw new Exception("Cannot preform AFL data byte array actions, available bytes < 4; Length is " + aflBytes.length);
            } catch (Exception e) {
                DebugLog.error(TAG, e.getMessage());
                DebugLog.error(TAG, e.toString());
                e.printStackTrace();
            }
        }

        return aflArray; // Liste d'AflEntry ou null si les données sont trop courtes
    }
}
