package cafebabe;

import android.view.View;

import com.huawei.smarthome.adapter.RoomManageAdapter;
import com.huawei.smarthome.nfc.activity.NfcSmartPlayActivity;

/**
 * Item clicks of the NFC smart play list: hands the tapped position to the page.
 */
public class SmartPlayAdapterListener implements RoomManageAdapter.OnItemClickListener2 {
    public final NfcSmartPlayActivity activity;

    public SmartPlayAdapterListener(NfcSmartPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        NfcSmartPlayActivity.handleItemClick(activity, position);
    }
}
