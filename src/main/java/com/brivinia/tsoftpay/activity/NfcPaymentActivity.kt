package com.brivinia.tsoftpay.activity

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brivinia.tsoftpay.AppState
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.TSoftApplication
import com.brivinia.tsoftpay.apdu.AflParser
import com.brivinia.tsoftpay.apdu.ApduBuilder
import com.brivinia.tsoftpay.apdu.EmvRecord
import com.brivinia.tsoftpay.apdu.EmvTags
import com.brivinia.tsoftpay.apdu.GpoCommandBuilder
import com.brivinia.tsoftpay.apdu.Placeholder
import com.brivinia.tsoftpay.apdu.SelectCommandBuilder
import com.brivinia.tsoftpay.apdu.StatusWords
import com.brivinia.tsoftpay.apdu.TlvParser
import com.brivinia.tsoftpay.utils2.DebugLog
import java.io.IOException

/**
 * Reads the number and expiry of a contactless card held to the device, stores them in AppState
 * and posts Placeholder on the rx bus, which GetPaymentActivity answers by filling its card fields.
 */
class NfcPaymentActivity : AppCompatActivity(), NfcAdapter.ReaderCallback {

    private val tlv = TlvParser()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setText(R.string.nfc_hold_card)
            gravity = Gravity.CENTER
        })
    }

    override fun onResume() {
        super.onResume()
        NfcAdapter.getDefaultAdapter(this)?.enableReaderMode(this, this,
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null)
    }

    override fun onPause() {
        NfcAdapter.getDefaultAdapter(this)?.disableReaderMode(this)
        super.onPause()
    }

    override fun onTagDiscovered(tag: Tag) {
        val isoDep = IsoDep.get(tag) ?: return
        val record = try {
            isoDep.connect()
            readCard(isoDep)
        } catch (e: IOException) {
            // the card left the field
            DebugLog.error(TAG, e.toString())
            null
        } finally {
            try {
                isoDep.close()
            } catch (e: IOException) {
            }
        }
        runOnUiThread {
            if (record != null) {
                AppState.INSTANCE.setCardRecord(record)
                TSoftApplication.rxBus.post(Placeholder())
            } else {
                Toast.makeText(this, R.string.nfc_card_read_failed, Toast.LENGTH_LONG).show()
            }
            finish()
        }
    }

    /** The card's number and expiry, or null when the card answers a status word other than 90 00 or lacks them. */
    private fun readCard(isoDep: IsoDep): EmvRecord? {
        // SELECT PPSE: its directory names the card's AID; the AIDs the app knows are tried after it
        val ppse = isoDep.transceive(SelectCommandBuilder.buildSelectCommand(PPSE))
        val listed = if (StatusWords.isSuccessStatus(ppse)) tlv.findValue(ppse, EmvTags.AID_TAG) else null
        val fci = listOfNotNull(listed, ApduBuilder.mastercardAid, ApduBuilder.maestroAid, ApduBuilder.visaAid, ApduBuilder.visaElectronAid)
                .asSequence()
                .map { isoDep.transceive(ApduBuilder.buildCommand(it)) }
                .firstOrNull { StatusWords.isSuccessStatus(it) } ?: return null

        // GET PROCESSING OPTIONS with the data the card's PDOL asks for
        val gpo = GpoCommandBuilder()
        val options = isoDep.transceive(gpo.buildGpoCommand(gpo.buildPdolData(tlv.findValue(fci, EmvTags.PDOL_TAG))))
        if (!StatusWords.isSuccessStatus(options)) return null
        // format 2 (77) carries the AFL as 94; format 1 (80) is the 2-byte AIP followed by the AFL
        val afl = if (options[0] == EmvTags.RESPONSE_TEMPLATE_2[0]) tlv.findValue(options, EmvTags.AFL_TAG)
                else tlv.findValue(options, EmvTags.RESPONSE_TEMPLATE_1)?.let { it.copyOfRange(2, it.size) }
        val entries = AflParser().parse(afl ?: return null) ?: return null

        // READ RECORD over the AFL entries until the number (5A) and expiry (5F24) are found
        var pan: ByteArray? = null
        var expiry: ByteArray? = null
        for (entry in entries) {
            if (pan != null && expiry != null) break
            val data = isoDep.transceive(entry.data)
            if (!StatusWords.isSuccessStatus(data)) return null
            pan = pan ?: tlv.findValue(data, EmvTags.PAN_TAG)
            expiry = expiry ?: tlv.findValue(data, EmvTags.EXPIRY_DATE_TAG)
        }
        if (pan == null || expiry == null) return null
        val record = EmvRecord()
        // whole FF pad bytes are dropped so that the hex reads as the card number
        record.applicationPan = pan.copyOf(pan.indexOfLast { it != 0xFF.toByte() } + 1)
        record.expiry = expiry
        return record
    }

    companion object {
        private const val TAG = "NfcPaymentActivity"
        private val PPSE = "2PAY.SYS.DDF01".toByteArray()

        fun start(context: Context) {
            context.startActivity(Intent(context, NfcPaymentActivity::class.java))
        }
    }
}
