/*
 * Forwards a click on an online bridge list item to the adapter's bridge-selection listener and
 * passes the device entity that was captured when this listener was created.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.deviceadd.subdevice.adapter.OnlineBridgeListAdapter;

public class BridgeDeviceClickListener implements View.OnClickListener {
    public final OnlineBridgeListAdapter adapter;
    public final AiLifeDeviceEntity entity;

    public BridgeDeviceClickListener(OnlineBridgeListAdapter onlineBridgeListAdapter, AiLifeDeviceEntity aiLifeDeviceEntity) {
        this.adapter = onlineBridgeListAdapter;
        this.entity = aiLifeDeviceEntity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The adapter's listener field is read at click time, so a listener assigned after
        // construction is still used.
        this.adapter.onBridgeSelectedListener.onBridgeSelected(this.entity);
    }
}
