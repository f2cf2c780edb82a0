package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.laboratory.entity.DetailsEntity;
import com.huawei.smarthome.laboratory.entity.FamilyCareVersion;
import com.huawei.smarthome.laboratory.entity.HomeAlertEntity;
import com.huawei.smarthome.laboratory.entity.InDoorEntity;
import com.huawei.smarthome.laboratory.entity.MotionSummaryEntity;
import com.huawei.smarthome.laboratory.entity.OutDoorEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The family-care home page cache: the hub the pages show, the version/error state and the data
 * lists each card and detail page reads by reference. The lists are kept (cleared, never
 * replaced) so the holders that share them see every update.
 */
public class DeviceListRepository {
    public static final DeviceListRepository INSTANCE = new DeviceListRepository();

    /**
     * The same repository under the name the detail pagers use.
     */
    public static final DeviceListRepository instance = INSTANCE;

    private static final String TAG = "DeviceListRepository";
    private static final int FAILURE = -1;

    public volatile String deviceId;
    public volatile String hubDeviceId;
    public volatile String currentHomeHub;
    public volatile FamilyCareVersion familyCareVersion;

    public final List<HomeAlertEntity> homeAlertList = new CopyOnWriteArrayList<>();

    /**
     * The alarms of the alert card: the home alert list.
     */
    public final List<HomeAlertEntity> alarmList = homeAlertList;

    public final List<InDoorEntity> inDoorList = new CopyOnWriteArrayList<>();
    public final List<OutDoorEntity> outDoorList = new CopyOnWriteArrayList<>();

    /**
     * The tabs of the home page; DeviceListDataCallback appends the tabs it receives.
     */
    public final List<Object> tabList = new CopyOnWriteArrayList<>();
    public final List<MotionSummaryEntity> motionSummaryList = new CopyOnWriteArrayList<>();
    public final List<DetailsEntity> motionData = new CopyOnWriteArrayList<>();
    public final List<DetailsEntity> wakeUpData = new CopyOnWriteArrayList<>();

    /**
     * The motion details of the selected window; queries append to it after clearing it.
     */
    public final List<DetailsEntity> motionDetailsList = new CopyOnWriteArrayList<>();
    public final List<DetailsEntity> motionDetails = motionDetailsList;
    public final List<DetailsEntity> shareList = motionDetailsList;
    public final List<DetailsEntity> detailsList = new CopyOnWriteArrayList<>();

    private DeviceListRepository() {
    }

    /**
     * Tells the waiting page the repository lists are updated.
     */
    @SuppressWarnings("unchecked")
    public static void notifyResult(DeviceListRepository owner, BaseCallback callback) {
        if (callback != null) {
            callback.onResult(0, "ok", owner);
        }
    }

    /**
     * Starts filling the home page cache for today before the main page opens.
     */
    public void preload() {
        refreshAllHomePageCache(new BaseCallback<Object>() {
            @Override
            public void onResult(int errorCode, String errorMessage, Object result) {
                AppLogger.info(true, TAG, "preload result ", errorCode);
            }
        }, FamilyCareUtils.getStartDate(0), FamilyCareUtils.getEndDate(0), 0, false);
    }

    /**
     * Reloads every card of the home page for the window.
     */
    public void refreshAllHomePageCache(BaseCallback<Object> callback, String startDate, String endDate,
        int dayOffset, boolean isRefresh) {
        // The endpoint of the family-care home page data is not in the tree.
        AppLogger.warn(true, TAG, "refreshAllHomePageCache endpoint not available, offset ", dayOffset);
        if (callback != null) {
            callback.onResult(FAILURE, "endpoint not available", null);
        }
    }

    /**
     * Records the user's consent to the updated privacy statement.
     */
    @SuppressWarnings("unchecked")
    public void updatePrivacy(BaseCallback callback, String url, String version, int type, boolean isNeedRefresh) {
        // The endpoint of the family-care privacy record is not in the tree.
        AppLogger.warn(true, TAG, "updatePrivacy endpoint not available, type ", type);
        if (callback != null) {
            callback.onResult(FAILURE, "endpoint not available", null);
        }
    }

    /**
     * Drops the cached state when the family-care pages close.
     */
    public void release() {
        deviceId = null;
        hubDeviceId = null;
        currentHomeHub = null;
        familyCareVersion = null;
        homeAlertList.clear();
        inDoorList.clear();
        outDoorList.clear();
        tabList.clear();
        motionSummaryList.clear();
        motionData.clear();
        wakeUpData.clear();
        motionDetailsList.clear();
        detailsList.clear();
    }
}
