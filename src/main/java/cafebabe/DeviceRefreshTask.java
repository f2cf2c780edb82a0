package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

/**
 * 按设备所在家庭和设备ID发起设备查询的任务
 *
 */
public class DeviceRefreshTask implements Runnable {
    public final PahoMqttMsgDispatcher dispatcher;
    public final String primaryText;
    public final String secondaryText;
    public final HiLinkDeviceEntity device;

    public DeviceRefreshTask(PahoMqttMsgDispatcher mqttMsg, String str1, String str2, HiLinkDeviceEntity device) {
        this.dispatcher = mqttMsg;
        this.primaryText = str1;
        this.secondaryText = str2;
        this.device = device;
    }

    @Override
    public void run() {
        PahoMqttMsgDispatcher pahoMqttMsgDispatcher = this.dispatcher;
        HiLinkDeviceEntity hiLinkDeviceEntity = this.device;
        // The device is read before the null check, so a null device fails only when the
        // dispatcher is present.
        if (pahoMqttMsgDispatcher != null) {
            UdsDaemonAgency.INSTANCE.queryDevice(hiLinkDeviceEntity.getHomeId(), hiLinkDeviceEntity.getDeviceId(), new DeviceQueryCallback(pahoMqttMsgDispatcher));
        } else {
            // A null dispatcher makes throw null raise a NullPointerException.
            throw null;
        }
    }
}
