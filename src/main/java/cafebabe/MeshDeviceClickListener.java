/*
 * Click handler that restarts discovery of mesh sub-devices on the activity it holds. It zeroes
 * the found count, restarts the radar and empties the device list and adapter. It shows the
 * scanning views, hides the result layout, and restarts the countdown and the discovery request
 * when a timer and handler exist.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.BluetoothMeshSubclassDeviceActivity;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;

/**
 * mesh设备重新扫描监听器
 *
 */
public class MeshDeviceClickListener implements View.OnClickListener {
    /**
     * Discovery page whose fields this listener resets on every click.
     */
    public final BluetoothMeshSubclassDeviceActivity activity;

    /**
     * 构造方法
     *
     * @param activity 发现mesh子设备的activity
     */
    public MeshDeviceClickListener(BluetoothMeshSubclassDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Count zeroed so devices found by the new scan are counted from the start.
        this.activity.foundCount = 0;
        // The radar restarts its sweep with the 135 dp radius the page first scanned with.
        this.activity.radarView.startScan(135);
        this.activity.deviceList.clear();
        // Handing the emptied list to the adapter clears the shown results.
        this.activity.adapter.setDeviceList(this.activity.deviceList);
        this.activity.radarLayout.setVisibility(View.VISIBLE);
        this.activity.scanningText.setVisibility(View.VISIBLE);
        this.activity.tipsText.setVisibility(View.VISIBLE);
        this.activity.timeText.setVisibility(View.VISIBLE);
        // Scanning views are shown and the result layout hidden, so the page looks like a fresh
        // scan.
        this.activity.scanResultLayout.setVisibility(View.GONE);
        // Without both timer and handler, the views still reset but no countdown or new discovery
        // starts.
        if (this.activity.scanTimer != null && this.activity.handler != null) {
            // The timer is cancelled before the count is reset, so the old countdown cannot keep
            // running alongside the new one.
            this.activity.scanTimer.cancel();
            // 重置倒计时为60秒
            this.activity.handler.countdown = 60;
            this.activity.scanTimer.start();
            // Discovery is requested again for the same proId with the activity's callback, after
            // the timer restarts.
            BridgeDeviceManager.discoverProdIdSubclass(this.activity.prodIdCallback, 1, this.activity.proId);
        }
    }
}
