/*
 * Handles the device version result during OTA and posts exactly one result event. A reported
 * version equal to the activity's target version posts the success event; a mismatch posts the
 * failure event with one code, and a query error posts it with another.
 */
package cafebabe;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.fiji.activity.OTAActivity;
import com.huawei.perrier.ota.spp.entity.DeviceVersion;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

/**
 * 类的描述：获取并检查版本结果监听
 */
public class OtaVersionCallback implements RequestCallback2 {
    public final OTAActivity activity;

    public OtaVersionCallback(OTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        DeviceVersion version = (DeviceVersion) result;
        Event checkIsRightVersionEvent;
        // Exact string comparison; the version is passed to the protocol layer whether it matched
        // or not.
        if (version.getDevice_soft_version().equals(activity.targetVersion)) {
            checkIsRightVersionEvent = new Event(8195);
        } else {
            checkIsRightVersionEvent = new Event(8196, Integer.valueOf(109009));
        }
        AppUtils.sendEvent(checkIsRightVersionEvent);
        ProtocolAPI.getInstance().updateDeviceVersion(version);
    }

    @Override
    public void onError(int code) {
        AppUtils.sendEvent(new Event(8196, Integer.valueOf(12)));
    }
}
