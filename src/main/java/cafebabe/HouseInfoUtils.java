package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.house.bean.HouseBasicInfoBean;
import com.huawei.smarthome.deviceadd.ui.R;

import java.util.List;

/**
 * Questions about the user's houses that the NFC register page asks before it picks or creates a
 * house for the new device.
 */
public class HouseInfoUtils {
    /**
     * The devices of the user stored for the given house.
     */
    public static List<DeviceInfoTable> getHomeDevices(String homeId) {
        return DeviceInfoManager.get(homeId);
    }

    /**
     * Whether the house already holds a smart host device.
     */
    public static boolean hasHouseHost(String homeId) {
        for (DeviceInfoTable table : getHomeDevices(homeId)) {
            if (DeviceCapabilityChecker.isSmartHostDevice(table.getProductId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A name for a new house that none of the given houses has: the default house name, followed
     * by a number from 1 up while that name is taken.
     */
    public static String getNewHomeName(List<HouseBasicInfoBean> houses) {
        String baseName = AppContextHelper.getAppContext().getString(R.string.nfc_my_ailife);
        String name = baseName;
        for (int index = 1; isNameUsed(houses, name); index++) {
            name = baseName + index;
        }
        return name;
    }

    private static boolean isNameUsed(List<HouseBasicInfoBean> houses, String name) {
        if (houses == null) {
            return false;
        }
        for (HouseBasicInfoBean house : houses) {
            if (house != null && TextUtils.equals(name, house.getHomeName())) {
                return true;
            }
        }
        return false;
    }
}
