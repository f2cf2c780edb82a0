package cafebabe;

import com.huawei.smarthome.about.DeviceUpgradeActivity;
import com.huawei.smarthome.about.adapter.UpgradeRecyclerViewAdapter;

/**
 * 设备升级回调接口实现类
 * Device upgrade callback interface implementation class
 *
 */
public class DeviceUpgradeCallback implements UpgradeRecyclerViewAdapter.ViewHolderListener {
    /**
     * 设备升级界面
     * Device upgrade interface
     */
    public final DeviceUpgradeActivity activity;

    /**
     * 设备升级回调接口实现类构造函数
     * Device upgrade callback interface implementation class constructor
     *
     * @param activity 设备升级界面
     */
    public DeviceUpgradeCallback(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }
}
