/*
 * Runnable that either fetches every member of the home holding the device or, when fetchAll is
 * false, sets the manager's type to 1 and requests same-user authorization for the device.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.AuthorizationProcessor;

/**
 * 获取设备所在家庭的成员，或请求同用户授权
 *
 */
public class FetchMembersTask implements Runnable {
    public final boolean fetchAll;

    public final DeviceInfo2 device;

    public final SecurityShareManager manager;

    public FetchMembersTask(SecurityShareManager manager, boolean all, DeviceInfo2 deviceInfo) {
        this.manager = manager;
        fetchAll = all;
        device = deviceInfo;
    }

    @Override
    public void run() {
        if (fetchAll) {
            SecurityShareManager shareManager = this.manager;
            String deviceId = device.deviceId;
            // The home id is looked up from the device id, and the members go to a
            // GetMembersCallback bound to the same manager and device.
            DeviceMgrOpenApi.getAllMembers(shareManager.getHomeId(deviceId), new GetMembersCallback(shareManager, deviceId));
        } else {
            SecurityShareManager shareManager = this.manager;
            String deviceId = device.deviceId;
            // type is set before the request is issued, so it already reads 1 when the
            // authorization request starts.
            shareManager.type = 1;
            AuthorizationProcessor.requestSameUserAuthorization(shareManager.new SameUserRequestCallback(deviceId));
        }
    }
}
