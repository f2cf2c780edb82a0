package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;

import java.util.List;

/**
 * The home member and device sharing operations of {@link InvitationManager}, under the name the
 * family screens use. It keeps no state of its own.
 */
public class HomeMemberManager extends InvitationManager {
    private static final HomeMemberManager INSTANCE = new HomeMemberManager();

    public static HomeMemberManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reloads the current home's members from the cloud; "members_changed" is notified on success.
     */
    public void refreshMembers() {
        refreshDevicesFromCloud();
    }

    /**
     * Reloads the homes and their devices from the cloud after the user joined, left or answered
     * a home request (the full refresh of {@link HomeDataManager}, debounced to 1 s).
     */
    public void refreshHomeInfo() {
        HomeDataManager.sendDelayedMessage(14);
    }

    public void confirmShareInvite(String shareCode, String confirm, BaseResultCallback callback) {
        acceptOwnerInvite(shareCode, confirm, callback);
    }

    public void shareDevices(List<AiLifeDeviceEntity> devices, List<AiLifeMemberEntity> members, int type,
        BaseResultCallback callback) {
        shareDevicesToMembers(devices, members, type, callback);
    }

    /**
     * Result of leaving a home (QuitHomeTask): logged, then handed on as it came; the page's
     * callback drops the home on success. The third argument is not used.
     */
    public static class QuitHomeCallback implements BaseResultCallback {
        private final String homeId;

        private final BaseResultCallback callback;

        public QuitHomeCallback(String homeId, BaseResultCallback callback, Object extra) {
            this.homeId = homeId;
            this.callback = callback;
        }

        @Override
        public void onResult(int errorCode, String msg, Object data) {
            AppLogger.info(true, "id3", "quit home ", LogMasker.maskSensitive(homeId), " result ", errorCode);
            if (callback != null) {
                callback.onResult(errorCode, msg, data);
            }
        }
    }
}
