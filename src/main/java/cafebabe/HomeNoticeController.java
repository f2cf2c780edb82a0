package cafebabe;

import android.content.BroadcastReceiver;
import android.content.ServiceConnection;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The main page's device and notice controller under the names the main page's helpers call:
 * the work is DeviceActionController's, this class adds the entry points it lacks.
 */
public class HomeNoticeController extends DeviceActionController {
    /**
     * The same activity as mainActivity, under the names some callers read.
     */
    public final MainActivity activity;

    public final MainActivity mActivity;

    /**
     * The preload service connection that bindPreloadService binds, for unbinding on destroy.
     */
    public final ServiceConnection serviceConnection;

    /**
     * Receiver of the group invite broadcast, replaced for each invite.
     */
    public BroadcastReceiver groupInviteReceiver;

    /**
     * Receiver of the preload broadcasts, unregistered and cleared when the main page stops the
     * preload service.
     */
    public BroadcastReceiver preloadReceiver;

    public HomeNoticeController(MainActivity mainActivity) {
        super(mainActivity);
        activity = mainActivity;
        mActivity = mainActivity;
        serviceConnection = preloadConnection;
    }

    public boolean isFeedNotificationEnabled(Serializable message) {
        return isFeedNotification(message);
    }

    public void showGroupNotice(Serializable message, boolean isShow, int textId) {
        insertGroupNickNameNotice(message, isShow, textId);
    }

    public void showHomeNotice(Serializable message, boolean isShow, int textId) {
        insertHomeArgsNotice(message, isShow, textId);
    }

    public void showThirdConnectNotice(ArrayList<String> deviceNames) {
        insertThirdConnectNotice(deviceNames);
    }

    public boolean checkRouterConfigured(AddDeviceInfo addDeviceInfo) {
        return checkIfConfigConnectRouter(addDeviceInfo);
    }

    public void gotoAddDeviceScan() {
        configRouter();
    }

    public void loginOutdoorCpe(AiLifeDeviceEntity device) {
        loginConfiguredOutdoorCpe(device);
    }

    public void onModifyDeviceSetting(ModifyDeviceSettingInfo settingInfo) {
        onRouteDelete(settingInfo);
    }

    public int getMessageType(DeviceInfoEntity deviceInfo) {
        return getDeviceCardType(deviceInfo);
    }

    public void postHomePageRefresh() {
        refreshHomeTabIfCurrent();
    }

    public void handleShareCode() {
        showPendingShareDialog();
    }

    /**
     * Asks the home data manager to load the device list from the cloud again.
     *
     * @param isFromCache not used: the list is always taken from the cloud
     */
    public void refreshDevices(boolean isFromCache) {
        EventBus.dispatch(new EventBus.Event2("get_devices_from_cloud"));
    }

    /**
     * Shows the welcome-back guide after the account login, when the main page has its guide.
     */
    public void startLoginWelcomeGuide() {
        MainGuide userGuide = mainActivity.userGuide;
        if (userGuide != null) {
            userGuide.showSuccessLoginWelcomeGuide();
        }
    }

    /**
     * Checks the notices that came in while the main page was away: the open main page refreshes
     * its red dots (upgrades, third-party devices, unread messages).
     */
    public static void checkPendingNotice() {
        if (AppContextHelper.mainActivity instanceof MainActivity) {
            HomeNoticeController controller = ((MainActivity) AppContextHelper.mainActivity).h5PreloadManager;
            if (controller != null) {
                controller.refreshRedDots();
            }
        }
    }
}
