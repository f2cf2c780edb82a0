/*
 * Declares the contract a device control page fulfils for the helper that drives it. Query methods
 * report the device, its property maps, timer task parameters, the hosting Activity and flags such
 * as whether control is enabled. Notification methods carry state, network, data and
 * control-result changes into the page. The page also implements the toasts, tips and dialogs to
 * show.
 */
package cafebabe;

import android.app.Activity;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskParamInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;

import java.util.Map;

/**
 * What the device control helper needs from a device control page: the device and its property
 * maps, the page's state, and the tips, dialogs and refreshes it shows for control results.
 */
public interface DeviceControlPage {
    String getCurrentDeviceId();

    DeviceInfoEntity getDeviceInfoEntity();

    boolean isDeviceControlPage();

    void showDeviceUpgradingToast();

    void showNoNetworkToast();

    void showControlFailToast();

    void showCloudLoginFailToast();

    /**
     * Unlike the state and data callbacks below, this takes no device id.
     */
    void onDeviceNetworkChanged(String status);

    void onDeviceStateChanged(String deviceId, String status);

    void onDeviceDataChanged(String deviceId, String serviceId, String data);

    boolean isControllable();

    void showInitialNetworkToast();

    void showDeviceControllingToast();

    void showLoadingDialog();

    void dismissLoadingDialog();

    /**
     * The properties as last reported, before local changes.
     */
    Map<String, BaseServiceTypeEntity> getOriginalPropertyMap();

    /**
     * Pairs with getOriginalPropertyMap; both map service ids to entities of the same base type.
     */
    Map<String, BaseServiceTypeEntity> getCurrentPropertyMap();

    void dismissAndFinish();

    TimeTaskParamInfo getTimeTaskParamInfo();

    void onDeviceDataRefreshed();

    Activity getActivity();

    void showLocationTimeoutTip();

    boolean isUserExperience();

    void removeLocationTimeoutTip();

    void showHealthKitBindDialog();

    boolean isControlEnabled();

    boolean hasOwnGuide();

    void refreshDeviceTimerInfo(TimerEntity timerEntity);

    void refreshDeviceDelayInfo(DelayEntity delayEntity);

    /**
     * Receives only an error code; onControlResult below also carries the attribute it concerns.
     */
    void onControlResultCode(int errorCode);

    void onControlResult(int attribute, int error);

    /**
     * Returns an entity for the service id, which refreshServiceView can take along with that id.
     */
    BaseServiceTypeEntity createServiceEntity(String serviceId);

    void refreshServiceView(String serviceId, BaseServiceTypeEntity entity);

    void onControlFinished();

    void onServiceUpdated();

    void onServiceDataReported(String serviceId, String data, String timeStamp);

    boolean isGatewayChildDevice();

    boolean isFaultTipDisabled();

    /**
     * Takes two separate integers: a status and a code.
     */
    void showFaultTip(int status, int code);

    void showUnboundTip();
}
