/*
 * Delivers one plugin event to the subscriber's listener, treated as a
 * SecurityStatusPresenter.PluginEventListener, and updates that presenter's device row. A
 * download-data change refreshes the row text from the stored local status and shows the
 * downloading state unless the row is already installed; an install success marks the row
 * installed and shows the success string and completed state; any other name is only logged.
 */
package cafebabe;

import android.content.Intent;

import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.homeskill.R;
import com.huawei.smarthome.common.lib.utils.SafeIntent;

public class PluginEventRunnable implements Runnable {
    public final PluginEventBus.Event2 event;
    public final PluginEventBus.Subscriber subscriber;

    public PluginEventRunnable(PluginEventBus.Subscriber subscriber, PluginEventBus.Event2 event) {
        this.subscriber = subscriber;
        this.event = event;
    }

    @Override
    public void run() {
        // Read when the runnable runs, so a listener cleared before then makes it a no-op.
        PluginEventBus.EventListener2 listener = this.subscriber.listener;
        if (listener != null) {
            PluginEventBus.Event2 mEvent = this.event;
            // Any other listener type fails here with ClassCastException.
            SecurityStatusPresenter.PluginEventListener eventListener =
                (SecurityStatusPresenter.PluginEventListener) listener;
            if (eventListener == null) {
                throw null;
            }
            if (mEvent == null) {
                return;
            }
            if ("plugin_download_data_changed".equals(mEvent.name)) {
                SecurityStatusPresenter securityStatusPresenter = eventListener.presenter;
                Intent intent = mEvent.intent;
                if (securityStatusPresenter == null) {
                    throw null;
                }
                // The device id comes from the intent extra device_id_key, and its position
                // indexes itemList directly.
                String stringExtra = new SafeIntent(intent).getStringExtra("device_id_key");
                int devicePosition = securityStatusPresenter.getDevicePosition(stringExtra);
                // Installed rows ignore later download updates, so a completed state is not
                // overwritten.
                if (securityStatusPresenter.itemList.get(devicePosition).isInstalled) {
                    return;
                }
                PluginInfoProviderImpl pluginInfoProviderImpl =
                    (PluginInfoProviderImpl) AiLifeServiceManager.pluginInfoProvider;
                if (pluginInfoProviderImpl == null) {
                    throw null;
                }
                DeviceInfoTable singleDevice = DataBaseApiBase.getSingleDevice(stringExtra);
                // A device missing from the database gives empty status text.
                String localStatus = "";
                if (singleDevice != null) {
                    localStatus = singleDevice.getLocalStatus();
                }
                securityStatusPresenter.updateItemText(localStatus, stringExtra);
                securityStatusPresenter.activity.refreshDeviceInnerItem(devicePosition, "pluginStatusDownloading", null);
            } else if ("device_plugin_install_success_for_independent_feature".equals(mEvent.name)) {
                SecurityStatusPresenter securityStatusPresenter2 = eventListener.presenter;
                Object eventData = mEvent.data;
                if (securityStatusPresenter2 == null) {
                    throw null;
                }
                // Only a String device id is acted on; null or other data is ignored.
                if (eventData != null && (eventData instanceof String)) {
                    String deviceId = (String) eventData;
                    int devicePosition2 = securityStatusPresenter2.getDevicePosition(deviceId);
                    // Setting isInstalled first makes later download events skip this row.
                    securityStatusPresenter2.itemList.get(devicePosition2).isInstalled = true;
                    securityStatusPresenter2.updateItemText(securityStatusPresenter2.activity.getString(R.string.security_replugin_download_success), deviceId);
                    securityStatusPresenter2.activity.refreshDeviceInnerItem(devicePosition2, "pluginStatusCompleted", null);
                }
            } else {
                LogUtil.warn(true, "mj4", "other event");
            }
        }
    }
}
