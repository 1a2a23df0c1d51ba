/*
 * Reads a contactless card through NfcPaymentActivity with no NFC hardware. The shadow of IsoDep
 * answers every transceive from a ContactlessCard held in a static field, and hold builds the
 * activity, hands it a mock tag and runs the main looper. One test checks that a good read stores
 * the card's number and expiry in AppState and posts one Placeholder on the bus. The other checks
 * that an error status word leaves nothing stored and shows a toast; both expect the activity to
 * finish.
 */
package com.brivinia.tsoftpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import com.brivinia.tsoftpay.AppState;
import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.TSoftApplication;
import com.brivinia.tsoftpay.apdu.EmvRecord;
import com.brivinia.tsoftpay.apdu.HexUtil;
import com.brivinia.tsoftpay.apdu.Placeholder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import cardstub.ContactlessCard;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NfcPaymentActivityTest.CardShadow.class)
public class NfcPaymentActivityTest {

    /** IsoDep passes each command to the stand-in card in the field and returns its answer. */
    @Implements(IsoDep.class)
    public static class CardShadow extends ShadowIsoDep {
        /**
         * Static because Robolectric creates the shadow itself; hold must set it before the tag is
         * discovered.
         */
        static ContactlessCard card;

        @Implementation
        @Override
        protected byte[] transceive(byte[] command) {
            return card.transceive(command);
        }
    }

    // a Troy card: its AID is not among the app's own, so the read goes through PPSE
    private static ContactlessCard card() {
        return new ContactlessCard("9792030000000017", "281130", "A0000006723010");
    }

    private static NfcPaymentActivity hold(ContactlessCard card) {
        CardShadow.card = card;
        NfcPaymentActivity activity = Robolectric.buildActivity(NfcPaymentActivity.class).setup().get();
        // Tag has no public constructor, so its hidden createMockTag is called by reflection with
        // a four-byte id and one technology with empty extras.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{1, 2, 3, 4}),
                ClassParameter.from(int[].class, new int[]{3}), // TagTechnology.ISO_DEP
                ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}),
                ClassParameter.from(long.class, 0L));
        activity.onTagDiscovered(tag);
        // Runs what the read posted to the main looper so the assertions see its results.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void cardReadStoresNumberAndExpiryAndPostsPlaceholder() {
        List<Placeholder> posted = new ArrayList<>();
        // Subscribed before the card is held so the post made during the read is caught.
        TSoftApplication.Companion.getRxBus().observe(Placeholder.class).subscribe(posted::add);
        NfcPaymentActivity activity = hold(card());
        EmvRecord record = AppState.INSTANCE.getCardRecord();
        assertEquals("9792030000000017", HexUtil.bytesToHex(record.getApplicationPan()));
        assertEquals("281130", HexUtil.bytesToHex(record.getExpiry()));
        assertEquals(1, posted.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorStatusEndsWithMessageAndStoresNothing() {
        // AppState is a single object shared by the tests, so it is cleared first; otherwise the
        // null check could not tell a stored record from a left-over one.
        AppState.INSTANCE.setCardRecord(null);
        NfcPaymentActivity activity = hold(card().failWith(0x6985));
        assertEquals(activity.getString(R.string.nfc_card_read_failed), ShadowToast.getTextOfLatestToast());
        assertNull(AppState.INSTANCE.getCardRecord());
        assertTrue(activity.isFinishing());
    }
}
