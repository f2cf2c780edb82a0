/*
 * Holds the adapter and the row position captured when the listener was made, and on a tap opens
 * the device in that row through AiLifeDeviceStore.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.adapter.securitygateway.SevenSubDeviceAdapter;

/**
 * Opens the page of the sub-device in the tapped row of the gateway's sub-device list.
 */
public class SubDeviceClickListener implements View.OnClickListener {
    public final SevenSubDeviceAdapter adapter;
    public final int position;

    public SubDeviceClickListener(SevenSubDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is checked against the list as it is at tap time, so an index past its
        // current end is ignored instead of throwing.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        SevenSubDeviceAdapter.SubDeviceItem item = adapter.items.get(position);
        if (item != null && item.device != null) {
            AiLifeDeviceStore.INSTANCE.onDeviceClick(item.device, view);
        }
    }
}
