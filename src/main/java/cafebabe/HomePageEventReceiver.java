package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

/**
 * Drives the home page (HomePageView) from the events the page registers and from the device
 * cards: home and account changes refresh the title and login card, theme, network and
 * environment changes their views, device, rule and size changes the device/scene counts, group
 * and whole-house changes the visible lists (as HomeLoginPresenter does for the login page).
 * A pull on the page reloads the current home's data from the cloud, except while a device card
 * is being clicked (between "device_card_click" and "device_card_click_end").
 */
public class HomePageEventReceiver implements DeviceConnectListener {
    private static final String TAG = "HomePageEventReceiver";

    public final HomePageFragment fragment;

    /**
     * False while a device card is being clicked: a pull then only ends the spinner.
     */
    public volatile boolean canRefresh = true;

    public final EventBus.EventListener2 eventCallback = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null || TextUtils.isEmpty(event.name)) {
                return;
            }
            handleEvent(event.name);
        }
    };

    public HomePageEventReceiver(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    private void handleEvent(String name) {
        AppLogger.info(true, TAG, "onEvent ", name);
        switch (name) {
            case "DataBaseApi_Home_Change":
            case "homes_changed":
            case "home_name_get_success":
                fragment.updateHomeTitle();
                break;
            case "hw_account_state_changed":
            case "hw_account_info_changed":
            case "user_logout":
                fragment.updateLoginCard();
                fragment.updateHomeTitle();
                break;
            case "set_home_text_color":
                fragment.onThemeChanged();
                break;
            case "network_changed":
                fragment.onNetworkChanged();
                break;
            case "action_ping_success":
                NetworkUtil.setIsIotNetworkAvailable(true);
                fragment.onNetworkChanged();
                break;
            case "action_ping_failed":
                NetworkUtil.setIsIotNetworkAvailable(false);
                fragment.onNetworkChanged();
                break;
            case "home_env_changed":
                fragment.onHomeEnvChanged();
                break;
            case "credit_task_changed":
                fragment.updateLotteryStatus();
                break;
            case "hms_error_backgroud_control":
                fragment.setHmsErrorViewVisibility(View.VISIBLE);
                break;
            case "device_card_click":
                canRefresh = false;
                break;
            case "device_card_click_end":
                canRefresh = true;
                break;
            case "DataBaseApi_HandRule_Change":
            case "device_size_changed":
                updateCounts();
                break;
            case "create_Device_Group":
            case "update_Device_Group":
            case "delete_Device_Group":
            case "SNSGroupDevicesChanged":
            case "fullhouse_config_changed":
            case "full_housedevice_changed":
                fragment.refreshVisibleViews();
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh: the current home's data is read again from the cloud (HomeDataRefreshTask,
     * as a home switch does); its end posts "category_list_refresh", which rebuilds the device list.
     */
    public void triggerRefreshEvent() {
        String homeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(homeId)) {
            AppLogger.warn(true, TAG, "triggerRefreshEvent: no current home");
            return;
        }
        BackgroundTaskExecutor.execute(new HomeDataRefreshTask(null, homeId));
    }

    /**
     * The statistics view's device count, with the scene count the page queries alongside.
     */
    private void updateCounts() {
        fragment.updateDeviceStatic(DeviceDataManager2.INSTANCE.getDeviceCount());
    }

    @Override
    public void onDeviceAdded() {
        updateCounts();
    }

    @Override
    public void onDevicesRemoved() {
        updateCounts();
    }

    @Override
    public void onDevicesRefreshed() {
        updateCounts();
    }

    @Override
    public void onDeviceChanged(String deviceId) {
        // A single card's data changed: its view is refreshed by the device list itself.
    }

    @Override
    public void onDeviceStatusChanged(String deviceId) {
        // A single card's status changed: its view is refreshed by the device list itself.
    }
}
