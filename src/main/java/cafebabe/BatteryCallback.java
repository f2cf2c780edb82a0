package cafebabe;

import com.huawei.accessory.lite.protocol.mbb.BatteryPercent;

/**
 * Hears the battery levels an accessory reports (AccessoryConnection, event code 889).
 */
public interface BatteryCallback {
    void onBatteryChanged(BatteryPercent batteryPercent);
}
