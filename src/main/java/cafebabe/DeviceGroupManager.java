package cafebabe;

import android.app.Activity;
import android.content.Intent;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupEditActivity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.homeservice.model.ProductGroupInfo;
import com.huawei.smarthome.homeservice.model.RoomGroupInfo;
import com.huawei.smarthome.homeservice.utils.DeviceGroupCommUtils;

import java.util.List;

/**
 * Opens the device group creation page from the home page: for one product in one room, or for the
 * first product and room that can form a group. The main page registers itself as the host.
 */
public final class DeviceGroupManager {
    private static final String TAG = "DeviceGroupManager";

    private static final DeviceGroupManager INSTANCE = new DeviceGroupManager();

    public Activity activity;

    private DeviceGroupManager() {
    }

    public static DeviceGroupManager getInstance() {
        return INSTANCE;
    }

    /**
     * Entry of the "create device group" menu item.
     */
    public void createGroup() {
        if (!DeviceGroupCommUtils.isSupportCreateDeviceGroup()) {
            AppLogger.logWarn(true, TAG, "createGroup, no product supports a group");
            return;
        }
        openAllGroups();
    }

    /**
     * Opens the creation page for the first product group and its first room.
     */
    public void openAllGroups() {
        ProductGroupInfo productInfo = DeviceGroupCommUtils.getProductGroupByIndex(0);
        if (productInfo == null) {
            DeviceGroupCommUtils.rebuildDeviceGroups();
            productInfo = DeviceGroupCommUtils.getProductGroupByIndex(0);
        }
        if (productInfo == null) {
            AppLogger.logWarn(true, TAG, "openAllGroups, no product group");
            return;
        }
        List<RoomGroupInfo> rooms = productInfo.getRoomGroupInfos();
        openSpecificGroup(productInfo, rooms == null || rooms.isEmpty() ? null : rooms.get(0));
    }

    /**
     * Opens the creation page for the devices of one product in one room.
     */
    public void openSpecificGroup(ProductGroupInfo productInfo, RoomGroupInfo roomInfo) {
        Activity host = activity;
        if (host == null || host.isFinishing() || productInfo == null || roomInfo == null) {
            AppLogger.logWarn(true, TAG, "openSpecificGroup, invalid input");
            return;
        }
        Intent intent = new Intent(host, DeviceGroupEditActivity.class);
        intent.putExtra("edit_type", 2);
        intent.putExtra("product_id", productInfo.getProductId());
        intent.putExtra("device_group_product_id", GetDeviceInfoUtils.getDeviceGroupProductId(productInfo.getProductId()));
        intent.putExtra("room_id", roomInfo.getRoomId());
        if (roomInfo.getItemDataInfos() != null) {
            intent.putExtra("edit_devices", roomInfo.getItemDataInfos());
        }
        host.startActivity(intent);
    }
}
