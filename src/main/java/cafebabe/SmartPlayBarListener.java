package cafebabe;

import com.huawei.smarthome.nfc.activity.NfcSmartPlayActivity;

/**
 * The back button of the NFC smart play page's app bar.
 */
public class SmartPlayBarListener extends AppBarListener {
    public SmartPlayBarListener(NfcSmartPlayActivity activity) {
        super(activity);
    }
}
