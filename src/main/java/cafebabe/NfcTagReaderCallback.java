package cafebabe;

import android.content.Context;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

import java.io.IOException;

/**
 * The NFC read DeviceDeleteManager asks for after an NFC card device ("24FH") is deleted: the card
 * the user taps has its content cleared (an empty NDEF record is written), then the "tap the card"
 * dialog closes and the reader mode is turned off. NfcReadTimeoutTask ends the wait when no card is
 * tapped in time.
 */
public class NfcTagReaderCallback implements NfcAdapter.ReaderCallback {
    private static final String TAG = "NfcTagReaderCallback";

    public final DeviceDeleteManager manager;

    public final Context context;

    public NfcTagReaderCallback(DeviceDeleteManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        manager.nfcRead = true;
        boolean isCleared = clearTag(tag);
        AppLogger.info(true, TAG, "nfc tag cleared = ", isCleared);
        NfcReadTimeoutTask.endRead(manager);
    }

    private static boolean clearTag(Tag tag) {
        Ndef ndef = tag == null ? null : Ndef.get(tag);
        if (ndef == null) {
            AppLogger.warn(true, TAG, "tag holds no ndef content");
            return false;
        }
        try {
            ndef.connect();
            if (!ndef.isWritable()) {
                return false;
            }
            ndef.writeNdefMessage(new NdefMessage(new NdefRecord(NdefRecord.TNF_EMPTY, null, null, null)));
            return true;
        } catch (IOException | FormatException e) {
            AppLogger.error(true, TAG, "clear tag failed");
            return false;
        } finally {
            try {
                ndef.close();
            } catch (IOException e) {
                AppLogger.error(true, TAG, "close tag failed");
            }
        }
    }
}
