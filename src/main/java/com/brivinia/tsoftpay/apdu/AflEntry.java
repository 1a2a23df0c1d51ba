package com.brivinia.tsoftpay.apdu;

/**
 * Modèle représentant une entrée dans l'AFL (Application File Locator).
 * Contient les informations de SFI (Short File Identifier), le numéro d'enregistrement et les données associées.
 */
public class AflEntry {

    /**
     * As set by AflParser, sfi holds the first AFL byte shifted right by 3, not the raw byte.
     */
    private int sfi;
    private int record;
    /**
     * AflParser stores the READ RECORD command here. setData and getData pass the array by
     * reference without copying.
     */
    private byte[] data;

    /**
     * Définit le numéro d'enregistrement.
     *
     * @param record Numéro d'enregistrement
     */
    public void setRecord(int record) {
        this.record = record;
    }

    /**
     * Définit le SFI.
     *
     * @param sfi SFI (Short File Identifier)
     */
    public void setSfi(int sfi) {
        this.sfi = sfi;
    }

    /**
     * Retourne le SFI.
     *
     * @return SFI
     */
    public int getSfi() {
        return sfi;
    }

    /**
     * Retourne le tableau de données associé à cette entrée AFL.
     *
     * @return Données de l'enregistrement
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Retourne le numéro d'enregistrement.
     *
     * @return Record number
     */
    public int getRecord() {
        return record;
    }

    /**
     * Définit les données associées à cette entrée AFL.
     *
     * @param data Tableau de données
     */
    public void setData(byte[] data) {
        this.data = data;
    }
}
