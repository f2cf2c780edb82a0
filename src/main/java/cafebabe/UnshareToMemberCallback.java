/*
 * Handles the outcome of an unshare-to-member request, either as an error code through onResult or
 * as a status through onRequestSuccess and onRequestFailure. On success it deletes the shared
 * devices from the local database and reports 0 "OK". For a -2 code, or a 0 failure status treated
 * as -2, with retryCount above zero, it reissues the request through CloudServiceControl with the
 * same callback and the current retryCount. Otherwise it reports the code with "Error". Event 5045
 * is dispatched with the outcome code, and it is also dispatched on the retry made when retryCount
 * is 1.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.RequestCallback;
import com.huawei.hilink.framework.kit.entity.share.Resource;
import com.huawei.hilink.framework.kit.entity.share.UnShareInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * 解除分享回调
 *
 */
public class UnshareToMemberCallback extends RequestGuard implements RequestCallback, NetworkRequestCallback {
    public BaseResultCallback callback;
    public UnShareInfoEntity shareInfo;
    public String homeId;
    public int retryCount;

    public UnshareToMemberCallback(BaseResultCallback callback, int retryCount, String homeId, UnShareInfoEntity unShareInfo) {
        this.callback = callback;
        this.retryCount = retryCount;
        this.homeId = homeId;
        this.shareInfo = unShareInfo;
    }

    @Override
    public void onResult(int errorCode, String status) {
        AppLogger.info(true, "j64", "onResult statusCode : ", Integer.valueOf(errorCode));
        if (errorCode == 0) {
            // When the inherited isValid check returns true, the method stops without calling
            // back.
            if (isValid("j64", callback, shareInfo, homeId)) {
                return;
            }
            List<Resource> resources = shareInfo.getResources();
            List<String> members = shareInfo.getUserIds();
            if (isValid("j64", callback, resources, members)) {
                return;
            }

            deleteSharedDevices(members, resources);
        } else {
            if (isValid("j64", callback, shareInfo, homeId)) {
                return;
            }
            // A retry returns here, so the dispatch at the end of the else branch runs only when
            // nothing is retried.
            if (errorCode == -2 && this.retryCount > 0) {
                AppLogger.error(true, "j64", Integer.valueOf(errorCode), "msg=", Long.valueOf(5045), "unshareToMember failed. retry");
                if (this.retryCount == 1) {
                    HiCarCryptoUtils.dispatchLongEvent(5045L, errorCode);
                }
                CloudServiceControl.getInstance().unshareToMember(homeId, shareInfo, callback, this.retryCount);
                return;
            } else {
                callback.onResult(errorCode, "Error", "unshareToMember");
                AppLogger.error(true, "j64", Integer.valueOf(errorCode), "msg=", Long.valueOf(5045), "unshareToMember failed. ");
            }
            HiCarCryptoUtils.dispatchLongEvent(5045L, errorCode);
        }
    }

    @Override
    public void onRequestSuccess(int statusCode, Object data) {
        if (isValid("j64", callback, shareInfo, homeId)) {
            return;
        }

        List<Resource> resources = shareInfo.getResources();
        List<String> members = shareInfo.getUserIds();
        if (isValid("j64", callback, resources, members)) {
            return;
        }

        if (statusCode == HttpURLConnection.HTTP_CREATED || statusCode == HttpURLConnection.HTTP_OK) {
            deleteSharedDevices(members, resources);
        } else {
            // Any status other than 200 or 201 is reported as -1, while the raw status is logged
            // and dispatched.
            callback.onResult(-1, "Error", "unshareToMember");
            AppLogger.error(true, "j64", Integer.valueOf(statusCode), "msg=", Long.valueOf(5045), "unshareToMember failed. ");
            HiCarCryptoUtils.dispatchLongEvent(5045L, statusCode);
        }
    }

    @Override
    public void onRequestFailure(int statusCode, Object data) {
        if (isValid("j64", callback, shareInfo, homeId)) {
            return;
        }
        // A zero failure status is mapped to -2, so it can be retried.
        if (statusCode == 0) {
            statusCode = -2;
        }
        if (statusCode == -2 && this.retryCount > 0) {
            AppLogger.error(true, "j64", Integer.valueOf(statusCode), "msg=", Long.valueOf(5045), "unshareToMember failed. retry");
            if (this.retryCount == 1) {
                HiCarCryptoUtils.dispatchLongEvent(5045L, statusCode);
            }
            CloudServiceControl.getInstance().unshareToMember(homeId, shareInfo, callback, this.retryCount);
        } else {
            callback.onResult(statusCode, "Error", "unshareToMember");
            AppLogger.error(true, "j64", Integer.valueOf(statusCode), "msg=", Long.valueOf(5045), "unshareToMember failed. ");
            HiCarCryptoUtils.dispatchLongEvent(5045L, statusCode);
        }
    }

    /**
     * Picks the first non-empty member id, or "" if there is none, e.g. ["", "u1", "u2"] gives
     * "u1", and only that member's copies are looked up. Only resources of type "DEVICE" found in
     * the local database are deleted. It reports 0 "OK" even if nothing was deleted.
     */
    public final void deleteSharedDevices(List<String> members, List<Resource> resources) {
        String memberId = "";
        for (String userId : members) {
            if (!TextUtils.isEmpty(userId)) {
                memberId = userId;
                break;
            }
        }
        for (Resource resource : resources) {
            if (resource != null && "DEVICE".equals(resource.getResourceType())) {
                DeviceInfoTable deviceInfo = DataBaseApi.getSingleDevice(memberId, "", resource.getResourceId(), 1);
                if (deviceInfo != null) {
                    SecurityHelper.maskSensitive(deviceInfo.toString());
                    HomeDataBaseApi.deleteDeviceInfo(deviceInfo);
                }
            }
        }
        callback.onResult(0, "OK", "unshareToMember");
        HiCarCryptoUtils.dispatchLongEvent(5045L, 0L);
    }
}
