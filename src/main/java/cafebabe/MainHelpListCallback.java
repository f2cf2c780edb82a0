package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud's product list of a newer version: stored as the cloud edition, and only when that
 * worked the stored list version becomes the new one (a failure leaves the old version, so the
 * download is tried again).
 */
public class MainHelpListCallback implements BaseCallback<List<MainHelpEntity>> {
    public final int newVersion;

    public MainHelpListCallback(int newVersion) {
        this.newVersion = newVersion;
    }

    @Override
    public void onResult(int errorCode, String message, List<MainHelpEntity> products) {
        if (errorCode != 0 || products == null) {
            AppLogger.warn(true, "ue4", "download main help list fail ", errorCode);
            return;
        }
        // insertDeviceEntities appends to the list it gets, so it gets a modifiable copy.
        if (DeviceListRefresher.insertDeviceEntities(new ArrayList<>(products), true)) {
            DataBaseApi.setInternalStorage("DeviceInfoListVersionCode", String.valueOf(newVersion));
        }
    }
}
