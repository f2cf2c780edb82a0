/*
 * Rebuilds the Bluetooth management screen's paired device list from a JSON array and refreshes
 * its adapter. Each element that converts to a JSONObject becomes a PairedDevice built from its
 * name, id and state fields, with defaults for missing values, and the other elements are skipped.
 * The list and the adapter's connected mark are reset first, so afterwards the list holds only
 * entries from this array.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBtManageActivity;

public class PhoenixBtDeviceLoader implements Runnable {
    public final JSONArray devices;
    public final PhoenixBtManageActivity activity;

    public PhoenixBtDeviceLoader(PhoenixBtManageActivity activity, JSONArray devices) {
        this.activity = activity;
        this.devices = devices;
    }

    /**
     * Changes the adapter's data and calls notifyDataSetChanged, so it belongs on the thread that
     * owns the list view.
     */
    @Override
    public void run() {
        PhoenixBtManageActivity activity = this.activity;
        JSONArray devices = this.devices;

        // Clear current device list and reset the adapter flag
        activity.mPairedDevices.clear();
        // The connected mark is cleared together with the list, so no stale mark outlives the
        // entries.
        activity.mPairedAdapter.connected = false;

        for (Object item : devices) {
            JSONObject deviceObj = JsonUtils.convert(item, JSONObject.class);
            if (deviceObj == null) {
                continue;
            }

            String name = "";
            // A missing or empty name stays the empty string; only its length is logged, never the
            // name itself.
            if (deviceObj.containsKey("name") && !TextUtils.isEmpty(deviceObj.getString("name"))) {
                name = deviceObj.getString("name");
                Logger.info(true, PhoenixBtManageActivity.TAG, "deviceName length = ", name.length());
            }

            String mac = "";
            if (deviceObj.containsKey("id") && !TextUtils.isEmpty(deviceObj.getString("id"))) {
                mac = deviceObj.getString("id");
            }

            // An absent state key gives 0, while a present one is read through getInt with -1 as
            // its fallback, so the two cases can yield different values.
            int state = 0;
            if (deviceObj.containsKey("state")) {
                state = JsonUtil3.getInt(deviceObj, "state", -1);
            }

            PairedDevice btInfo = new PairedDevice(name, mac, state);

            // Add the device
            activity.mPairedDevices.add(btInfo);
        }

        // Refresh list
        activity.mPairedAdapter.notifyDataSetChanged();
    }
}
