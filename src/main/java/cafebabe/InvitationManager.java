/*
 * Builds home-member and device-sharing requests from local state and passes each one to
 * ConnectionModeManager along with the caller's callback, which receives the server result. The
 * request methods read the current home id from DataBaseApi, check their inputs, fill a share
 * entity and make one call. Some invalid inputs are reported to the callback as -1 with "Error",
 * while others only log and return without calling it. getMembers reads the member list from the
 * local database instead of the cloud. MemberIdCallback chains two cloud calls: a member lookup,
 * then deleteMember.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.hilink.framework.kit.entity.RefuseShareEntity;
import com.huawei.hilink.framework.kit.entity.share.OwnerInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.Resource;
import com.huawei.hilink.framework.kit.entity.share.ShareInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.UnShareInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.MemberUnshareInfoListEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 邀请管理类
 *
 */
public class InvitationManager {
    private static final String TAG = "id3";

    /**
     * INSTANCE is created when this holder is first initialized, at the latest on the first
     * getInstance call, and the JVM initializes a class only once.
     */
    public static class InstanceHolder {
        public static final InvitationManager INSTANCE = new InvitationManager();
    }

    public static InvitationManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Finds the current user (stored as "last_id") in the cloud member list and then, by that
     * member's id, leaves the home (deleteMember). A non-zero code, a non-list result or no match
     * all report -1.
     */
    public static class MemberIdCallback implements BaseResultCallback {
        /**
         * The home the current user leaves once the member id is found; it is passed unchanged to
         * deleteMember.
         */
        public String homeId;
        /**
         * Receives the deleteMember result, or -1 from reportError; when null, errors are only
         * logged.
         */
        public BaseResultCallback callback;

        MemberIdCallback(String homeId, BaseResultCallback callback) {
            this.homeId = homeId;
            this.callback = callback;
        }

        @Override
        public void onResult(int errorCode, String message, @Nullable Object result) {
            AppLogger.info(true, InvitationManager.TAG, "getAllMemberFromCloud enter errCode:", Integer.valueOf(errorCode));
            // The current user is identified by the locally stored id, which is compared with each
            // member's user id; the result carries no marker for the current user.
            String currentUserId = DataBaseApi.getInternalStorage("last_id");
            String memberId = "";
            if (errorCode != 0) {
                reportError();
            } else if (!(result instanceof List)) {
                reportError();
            } else {
                // Stops at the first non-null member whose user id equals the stored id, so later
                // duplicates are ignored; a match with an empty member id is treated like no match
                // below.
                Iterator it = JsonUtils.toList(result, AiLifeMemberEntity.class).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    MemberInfoEntity memberInfoEntity = (AiLifeMemberEntity) it.next();
                    if (memberInfoEntity != null && TextUtils.equals(currentUserId, memberInfoEntity.getUserId())) {
                        memberId = memberInfoEntity.getMemberId();
                        break;
                    }
                }
                if (TextUtils.isEmpty(memberId)) {
                    reportError();
                    return;
                }
                AppLogger.info(true, InvitationManager.TAG, "memberId = ", LogMasker.maskSensitive(memberId));
                // On this path the same callback receives deleteMember's result, so it reports the
                // removal rather than the lookup.
                ConnectionModeManager.getInstance().deleteMember(this.homeId, memberId, this.callback, 3);
            }
        }

        /**
         * Reports (-1, "Error", "") whichever of the three checks failed; the log text is the same
         * for all of them.
         */
        public final void reportError() {
            if (this.callback == null) {
                AppLogger.warn(true, InvitationManager.TAG, "mCallback is null");
                return;
            }
            AppLogger.info(true, InvitationManager.TAG, "memberId empty!");
            this.callback.onResult(-1, "Error", "");
        }
    }

    /**
     * Returns without calling the callback when the member, the callback or the current home id is
     * missing, so callers get no result in those cases; otherwise the member is added to the
     * current home.
     */
    public void addMember(AiLifeMemberEntity aiLifeMemberEntity, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "owner addMember");
        if (aiLifeMemberEntity == null) {
            AppLogger.warn(true, TAG, "MemberInfoEntity is null");
        } else if (callback == null) {
            AppLogger.warn(true, TAG, "callback is null");
        } else {
            String currentHomeId = DataBaseApi.getCurrentHomeId();
            if (TextUtils.isEmpty(currentHomeId)) {
                AppLogger.info(true, TAG, "addMember homeId is null");
            } else {
                ConnectionModeManager.getInstance().addMember(currentHomeId, aiLifeMemberEntity, callback, 3);
            }
        }
    }

    public void refreshDevicesFromCloud() {
        // The event is dispatched before the member fetch starts, not after it finishes; the home
        // id is not checked here.
        EventDispatcher.dispatch(new EventDispatcher.Event("get_devices_from_cloud"));
        ConnectionModeManager.getInstance().getAllMembersFromCloud(DataBaseApi.getCurrentHomeId(), new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object result) {
                AppLogger.info(true, InvitationManager.TAG, "errorCode is ", Integer.valueOf(errorCode));
                // Only a zero error code broadcasts "members_changed"; failures are only logged,
                // and the result object is never read.
                if (errorCode == 0) {
                    StringUtils2.notifyChange("members_changed");
                }
            }
        }, 3);
    }

    /**
     * Returns an empty list when the current user has no stored home info or the conversion gives
     * null. Otherwise it removes the current user and any member HouseMemberService filters out,
     * drops nulls, and sorts by the members' natural order. Example: [self, A, null, B] with B
     * filtered gives [A].
     */
    public synchronized List<AiLifeMemberEntity> getMembers() {
        String currentUserId = DataBaseApi.getInternalStorage("last_id");
        if (AsyncRunner.toHomeEntity(DataBaseApi.getHomeInfo(currentUserId)) == null) {
            AppLogger.warn(true, TAG, " Current home no member datas");
            return ListUtils.emptyList();
        }
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        List<AiLifeMemberEntity> members = MemberListConverter.convert(MineDataBaseApi.getMemberInfo(currentUserId, currentHomeId));
        if (members == null) {
            return ListUtils.emptyList();
        }
        Iterator<AiLifeMemberEntity> it = members.iterator();
        // Nulls are kept in this pass; removal through the iterator changes the converted list in
        // place.
        while (it.hasNext()) {
            MemberInfoEntity next = it.next();
            if (next != null && (TextUtils.equals(currentUserId, next.getUserId()) || HouseMemberService.isFilteredMember(currentUserId, currentHomeId, next.getMemberId()))) {
                it.remove();
            }
        }
        // The second pass copies only non-null entries, so Collections.sort never compares a null.
        ArrayList sortedMembers = new ArrayList(members.size());
        for (AiLifeMemberEntity aiLifeMemberEntity : members) {
            if (aiLifeMemberEntity != null) {
                sortedMembers.add(aiLifeMemberEntity);
            }
        }
        Collections.sort(sortedMembers);
        return sortedMembers;
    }

    /**
     * Checks run in this order: an empty home id or a null callback only logs and returns, and an
     * empty share code reports -1 to the callback. The confirm value is passed through without
     * checks.
     */
    public void acceptOwnerInvite(String shareCode, String confirm, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "acceptOwnerInvite");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(currentHomeId)) {
            AppLogger.warn(true, TAG, " homeId is null");
        } else if (callback == null) {
            AppLogger.warn(false, TAG, " acceptOwnerInvite callback is null ");
        } else if (TextUtils.isEmpty(shareCode)) {
            AppLogger.warn(true, TAG, " shareCode is null ");
            callback.onResult(-1, "Error", "acceptOwnerInvite");
        } else {
            OwnerInfoEntity ownerInfoEntity = new OwnerInfoEntity();
            ownerInfoEntity.setShareCode(shareCode);
            ownerInfoEntity.setConfirm(confirm);
            HmsLoginInfoTable hmsLoginInfo = DataBaseApi.getHmsLoginInfo();
            // The nickname is set only from a non-empty HMS display name; otherwise the entity's
            // nickname is left unset, and both fallback cases log the same message.
            if (hmsLoginInfo != null) {
                if (!TextUtils.isEmpty(hmsLoginInfo.getDisplayName())) {
                    ownerInfoEntity.setNickName(hmsLoginInfo.getDisplayName());
                } else {
                    AppLogger.warn(true, TAG, "use default nick name");
                }
            } else {
                AppLogger.warn(true, TAG, "use default nick name");
            }
            ConnectionModeManager.getInstance().acceptOwnerInvite(currentHomeId, ownerInfoEntity, callback, 3);
        }
    }

    /**
     * An empty home id returns silently. Members and devices without ids are skipped, and when
     * several members have an account id, the last one wins. The parameter shareType is passed through
     * unchanged.
     */
    public void shareDevicesToMembers(List<AiLifeDeviceEntity> devices, List<AiLifeMemberEntity> members, int shareType, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "shareDeviceToMember");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(currentHomeId)) {
            AppLogger.warn(true, TAG, " homeId is null");
        } else if (ListUtils.isExistNullOrEmpty(TAG, callback, devices, members)) {
            AppLogger.warn(true, TAG, "isExistNullOrEmptyObject");
            if (callback != null) {
                callback.onResult(-1, "Error", "shareDeviceToMembers");
            }
        } else {
            ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
            int size = members.size();
            ArrayList<String> userIds = new ArrayList<>(size);
            ArrayList<String> memberIds = new ArrayList<>(size);
            // User ids and member ids are collected independently, so the two lists can differ in
            // length. Example: a member with a user id but an empty member id adds to userIds
            // only.
            for (MemberInfoEntity memberInfoEntity : members) {
                if (memberInfoEntity != null) {
                    if (!TextUtils.isEmpty(memberInfoEntity.getUserId())) {
                        userIds.add(memberInfoEntity.getUserId());
                    }
                    if (!TextUtils.isEmpty(memberInfoEntity.getAccountId())) {
                        shareInfoEntity.setAccountId(memberInfoEntity.getAccountId());
                    }
                    if (!TextUtils.isEmpty(memberInfoEntity.getMemberId())) {
                        memberIds.add(memberInfoEntity.getMemberId());
                    }
                    AppLogger.info(true, TAG, "shareDeviceToMember memberId = ", LogMasker.maskSensitive(memberInfoEntity.getMemberId()), " user:", LogMasker.maskSensitive(memberInfoEntity.getUserId()));
                }
            }
            shareInfoEntity.setUserIds(userIds);
            shareInfoEntity.setMemberIds(memberIds);
            // Only non-null devices with a device id become "DEVICE" resources; if none qualify,
            // the request is still sent with an empty resource list.
            ArrayList<Resource> resources = new ArrayList<>(devices.size());
            for (HiLinkDeviceEntity hiLinkDeviceEntity : devices) {
                if (!(hiLinkDeviceEntity == null || TextUtils.isEmpty(hiLinkDeviceEntity.getDeviceId()))) {
                    Resource resource = new Resource();
                    resource.setResourceType("DEVICE");
                    resource.setResourceId(hiLinkDeviceEntity.getDeviceId());
                    resources.add(resource);
                }
            }
            shareInfoEntity.setResources(resources);
            ConnectionModeManager.getInstance().shareDevices(currentHomeId, shareInfoEntity, shareType, callback, 3);
        }
    }

    /**
     * An empty current home id returns without logging or calling back. Local auth info for the
     * user and the devices is cleared before the unshare request is sent, so it stays cleared even
     * if the cloud call fails.
     */
    public void unshareDevicesToMember(String userId, String memberId, List<AiLifeDeviceEntity> devices, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "unshareToMember");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        if (!TextUtils.isEmpty(currentHomeId)) {
            if (ListUtils.isExistNullOrEmpty(TAG, callback, devices, userId, memberId)) {
                if (callback != null) {
                    callback.onResult(-1, "Error", "unshareUserToDevices");
                }
                return;
            }
            SecurityGuardUtils.clearAuthInfo2(userId, devices, true);
            UnShareInfoEntity unShareInfoEntity = new UnShareInfoEntity();
            // Each id list carries exactly one entry: the given member id or user id.
            ArrayList<String> memberIds = new ArrayList<>(5);
            memberIds.add(memberId);
            unShareInfoEntity.setMemberIds(memberIds);
            ArrayList<String> userIds = new ArrayList<>(5);
            userIds.add(userId);
            unShareInfoEntity.setUserIds(userIds);
            ArrayList<Resource> resources = new ArrayList<>(devices.size());
            for (HiLinkDeviceEntity hiLinkDeviceEntity : devices) {
                if (!(hiLinkDeviceEntity == null || TextUtils.isEmpty(hiLinkDeviceEntity.getDeviceId()))) {
                    Resource resource = new Resource();
                    resource.setResourceType("DEVICE");
                    resource.setResourceId(hiLinkDeviceEntity.getDeviceId());
                    resources.add(resource);
                }
            }
            unShareInfoEntity.setResources(resources);
            ConnectionModeManager.getInstance().unshareDevices(currentHomeId, unShareInfoEntity, callback, 3);
        }
    }

    /**
     * Local auth info is cleared for the signed-in user (the stored "last_id") with false as the
     * last argument, not for the userId argument. The homeId argument goes into the refuse entry,
     * while the request is sent to the current home id, and it carries a single RefuseShareEntity.
     */
    public void unshareDevicesByMember(String userId, String memberId, String homeId, List<AiLifeDeviceEntity> devices, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "memberUnshareDevices");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(currentHomeId)) {
            AppLogger.warn(true, TAG, "member UnshareDevices homeId is null");
        } else if (ListUtils.isExistNullOrEmpty(TAG, callback, devices, userId, memberId)) {
            if (callback != null) {
                callback.onResult(-1, "Error", "memberUnshareDevices");
            }
        } else {
            SecurityGuardUtils.clearAuthInfo2(DataBaseApi.getInternalStorage("last_id"), devices, false);
            MemberUnshareInfoListEntity memberUnshareInfoListEntity = new MemberUnshareInfoListEntity();
            memberUnshareInfoListEntity.setMemberUnshareInfoList(new ArrayList<>(5));
            RefuseShareEntity refuseShareEntity = new RefuseShareEntity();
            refuseShareEntity.setUserId(userId);
            refuseShareEntity.setMemberId(memberId);
            refuseShareEntity.setHomeId(homeId);
            refuseShareEntity.setResources(new ArrayList<>(devices.size()));
            List<Resource> resources = refuseShareEntity.getResources();
            for (HiLinkDeviceEntity hiLinkDeviceEntity : devices) {
                // Guards against getResources returning null; a null stops the loop before any
                // resource is added.
                if (resources == null) {
                    break;
                }
                if (!(hiLinkDeviceEntity == null || TextUtils.isEmpty(hiLinkDeviceEntity.getDeviceId()))) {
                    Resource resource = new Resource();
                    resource.setResourceType("DEVICE");
                    resource.setResourceId(hiLinkDeviceEntity.getDeviceId());
                    resources.add(resource);
                }
            }
            memberUnshareInfoListEntity.getMemberUnshareInfoList().add(refuseShareEntity);
            ConnectionModeManager.getInstance().memberUnshareDevices(currentHomeId, memberUnshareInfoListEntity, callback, 3);
        }
    }
}
