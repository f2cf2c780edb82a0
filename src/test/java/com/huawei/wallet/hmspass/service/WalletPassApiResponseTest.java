/*
 * Checks that WalletPassApiResponse survives a write to a Parcel and a read back through CREATOR
 * with every field in place. overBinder moves the data through a raw byte array into a second
 * parcel, so the copy shares nothing with the original. The test then compares every string field,
 * the card list and the fields left unset.
 */
package com.huawei.wallet.hmspass.service;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WalletPassApiResponseTest {
    /**
     * Derives every field from the id, so a card read in the wrong order or position shows up.
     * transactionResult is left null to check that a null string survives.
     */
    private static WalletCardInfo card(String id) {
        WalletCardInfo card = new WalletCardInfo();
        card.passId = id;
        card.status = id + "-status";
        card.lockId = id + "-lock";
        card.transactionTime = id + "-time";
        card.transactionResult = null;
        return card;
    }

    private static WalletPassApiResponse overBinder(WalletPassApiResponse response) {
        Parcel out = Parcel.obtain();
        response.writeToParcel(out, 0);
        byte[] bytes = out.marshall();
        out.recycle();
        Parcel in = Parcel.obtain();
        in.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data, so it must be reset before
        // CREATOR reads.
        in.setDataPosition(0);
        WalletPassApiResponse copy = WalletPassApiResponse.CREATOR.createFromParcel(in);
        in.recycle();
        return copy;
    }

    @Test
    public void theWalletAnswerKeepsEveryFieldInPlaceAcrossTheBinder() {
        WalletPassApiResponse response = new WalletPassApiResponse();
        response.returnCode = "0";
        response.returnRes = "res";
        response.accessToken = "token";
        response.tempAccessSec = "sec";
        response.cardParams = "params";
        response.teeTempAccessSec = "teeSec";
        response.teeTempTransId = "teeId";
        response.version = "v2";
        response.readNFCResult = "nfc";
        response.passDeviceId = "device";
        response.transactionId = "tx";
        response.transactionIdSign = "sign";
        response.authResult = "auth";
        response.responseStr = "str";
        response.cardInfoList = Arrays.asList(card("lock1"), card("lock2"));

        WalletPassApiResponse copy = overBinder(response);

        // All fourteen strings are compared as one list, so a value read into a neighbouring field
        // shows as a mismatch at that position.
        assertEquals(Arrays.asList("0", "res", "token", "sec", "params", "teeSec", "teeId", "v2", "nfc", "device",
            "tx", "sign", "auth", "str"), Arrays.asList(copy.returnCode, copy.returnRes, copy.accessToken,
            copy.tempAccessSec, copy.cardParams, copy.teeTempAccessSec, copy.teeTempTransId, copy.version,
            copy.readNFCResult, copy.passDeviceId, copy.transactionId, copy.transactionIdSign, copy.authResult,
            copy.responseStr));
        // These two fields were never set, and they must come back null rather than as empty
        // values.
        assertNull(copy.passStatusList);
        assertNull(copy.passStatus);
        assertEquals(2, copy.cardInfoList.size());
        WalletCardInfo second = copy.cardInfoList.get(1);
        assertEquals(Arrays.asList("lock2", "lock2-status", "lock2-lock", "lock2-time", null),
            Arrays.asList(second.passId, second.status, second.lockId, second.transactionTime,
                second.transactionResult));
    }
}
