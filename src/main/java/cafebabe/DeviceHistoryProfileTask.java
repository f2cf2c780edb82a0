/*
 * Fetches device history in two pages and turns each returned page into profile content written to
 * storage. The run method copies page size, service id and time window from a template request
 * into one request per page. Each reply goes to a callback that reports failures to the reporter,
 * counts successful pages in the reporter's index, and sends a local end broadcast once that count
 * reaches six.
 */
package cafebabe;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报能力
 *
 */
public class DeviceHistoryProfileTask implements Runnable {
    /**
     * Its index counts successful pages and is read and written by every callback this task
     * creates.
     */
    public final DeviceProfileReporter mInstallProfile;
    public final GetDeviceHistoryDataEntity mGetDeviceHistoryDataEntity;
    public final String mDeviceId;
    public final String mProductId;

    public DeviceHistoryProfileTask(DeviceProfileReporter installProfile,
            GetDeviceHistoryDataEntity getDeviceHistoryDataEntity, String deviceId,
            String productId) {
        mInstallProfile = installProfile;
        mGetDeviceHistoryDataEntity = getDeviceHistoryDataEntity;
        mDeviceId = deviceId;
        mProductId = productId;
    }

    @Override
    public void run() {
        // Two requests, for pages 0 and 1; a fresh entity per page leaves the template unchanged
        // and gives each call its own page number.
        for (int i = 0; i < 2; i++) {
            GetDeviceHistoryDataEntity getDeviceHistoryDataEntity = new GetDeviceHistoryDataEntity();
            getDeviceHistoryDataEntity.setPageNo(i);

            getDeviceHistoryDataEntity.setPageSize(mGetDeviceHistoryDataEntity.getPageSize());
            getDeviceHistoryDataEntity.setServiceId(mGetDeviceHistoryDataEntity.getServiceId());
            getDeviceHistoryDataEntity.setStartTime(mGetDeviceHistoryDataEntity.getStartTime());
            getDeviceHistoryDataEntity.setEndTime(mGetDeviceHistoryDataEntity.getEndTime());

            DeviceManager.getInstance()
                    .getDeviceHistory(mDeviceId, getDeviceHistoryDataEntity, getMyResultCallback());
        }
    }

    /**
     * Each call builds a new callback, and all of them share the task's reporter and product id.
     */
    private BaseResultCallback getMyResultCallback() {
        return new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorCodeStr,
                    @Nullable Object historyData) {
                boolean isNeedQueryAll;
                // Called first for every reply, including failed ones.
                DeviceProfileReporter.onHistoryResult();
                // A non-zero code ends handling here, so the page neither writes a profile nor
                // counts toward the index.
                if (errorCode != 0) {
                    mInstallProfile.onFail();
                    Logger2.warn(true, "e35",
                            new Object[]{"action_log_print_profile_fail------cloud not suc response"});
                    return;
                }
                if (historyData == null) {
                    mInstallProfile.onFail();
                    isNeedQueryAll = false;
                } else if (historyData instanceof DeviceHistoryEntity) {
                    List<DeviceHistoryListEntity> historyEntities = ((DeviceHistoryEntity) historyData)
                            .getDeviceHistoryEntities();
                    if (historyEntities != null) {
                        ArrayList<String> profileContents = new ArrayList<>(historyEntities.size());
                        for (DeviceHistoryListEntity historyEntity : historyEntities) {
                            if (historyEntity != null) {
                                String profileContent = ProfileContentBuilder.build(mProductId, historyEntity);
                                // Entries with empty content or content longer than 10485760
                                // characters (10 × 1024 × 1024) are skipped, and the same warning
                                // is logged for both cases.
                                if (!TextUtils.isEmpty(profileContent) && profileContent.length() <= 10485760) {
                                    profileContents.add(profileContent);
                                    continue;
                                }
                                Logger2.warn(true, "e35", new Object[]{"profileContent data is too large"});
                            }
                        }
                        // The kept contents are serialized together; a page whose entries were all
                        // skipped still counts as a success below.
                        String profileJson = JsonHelper.toJson(profileContents);
                        if (!TextUtils.isEmpty(profileJson)) {
                            DeviceProfileReporter.writeProfile(StorageHelper.getStorage(), profileJson);
                        }
                        isNeedQueryAll = true;
                    } else {
                        // A missing entry list is logged but, unlike a null or wrong-type reply,
                        // does not call onFail.
                        Logger2.warn(true, "e35", new Object[]{" historyEntities is empty"});
                        isNeedQueryAll = false;
                    }
                } else {
                    mInstallProfile.onFail();
                    Logger2.warn(true, "e35",
                            new Object[]{"action_log_print_profile_fail------cloud response format is wrong"});
                    isNeedQueryAll = false;
                }
                if (isNeedQueryAll) {
                    mInstallProfile.index += 1;
                    Logger2.warn(true, "e35",
                            new Object[]{"index------", mInstallProfile.index});
                    // With two pages per task, six successful pages could be, for example, three
                    // tasks that each got both pages back; because the check is >=, every further
                    // success past six broadcasts again.
                    if (mInstallProfile.index >= 6) {
                        Intent intent = StringUtils2.actionIntent(
                                "action_log_print_profile_end");
                        BroadcastUtil.sendLocalBroadcast(AppContext2.getAppContext(), intent);
                        Logger2.warn(true, "e35",
                                new Object[]{"action_log_print_profile_end------"});
                    }
                }
            }
        };
    }
}
