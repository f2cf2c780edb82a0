package cafebabe;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;

import java.util.List;

/**
 * Runs when a member leaves a home: the home's protected devices drop the member's key (online
 * trusted devices are told, the local device keys are removed) and the member's own key is deleted.
 */
public class DeleteUserAuthRunnable implements Runnable {
    private final List<DeviceInfoTable> deviceInfoTables;

    private final String userId;

    public DeleteUserAuthRunnable(List<DeviceInfoTable> deviceInfoTables, String userId) {
        this.deviceInfoTables = deviceInfoTables;
        this.userId = userId;
    }

    @Override
    public void run() {
        SecurityGuardUtils.clearAuthInfo2(userId, AiLifeDeviceApi.toDeviceEntityList(deviceInfoTables), false);
        SecurityGuardUtils.deleteUserAuth(userId);
    }
}
