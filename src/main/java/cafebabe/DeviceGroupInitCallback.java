package cafebabe;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupInitActivity;
import com.huawei.app.devicecontrol.devicegroup.holder.DeviceGroupInitHolder;

/**
 * 设备群组初始化接口回调实现类。
 * Device group initialization interface callback implementation class.
 *
 */
public class DeviceGroupInitCallback implements DeviceGroupInitHolder.InitHolderCallback {
    /**
     * 设备群组(Group)初始化界面活动
     * Device group initialization interface activity
     */
    public final DeviceGroupInitActivity activity;

    /**
     * 构造 DeviceGroupInitCallback 实例
     * Construct DeviceGroupInitCallback instance
     *
     * @param activity 设备群组(Group)初始化界面活动
     */
    public DeviceGroupInitCallback(DeviceGroupInitActivity activity) {
        this.activity = activity;
    }
}
