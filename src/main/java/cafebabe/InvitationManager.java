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
     * The holder class defers creating the singleton until first use, and class loading makes that
     * creation thread-safe.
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
    public static class MemberIdCallback implements ResultCallback2 {
        public String homeId;
        public ResultCallback2 callback;

        MemberIdCallback(String homeId, ResultCallback2 callback) {
            this.homeId = homeId;
            this.callback = callback;
        }

        @Override
        public void onResult(int i, String str, @Nullable Object obj) {
            Logger3.info(true, InvitationManager.TAG, "getAllMemberFromCloud enter errCode:", Integer.valueOf(i));
            String internalStorage = DataBaseApi.getInternalStorage("last_id");
            String str2 = "";
            if (i != 0) {
                reportError();
            } else if (!(obj instanceof List)) {
                reportError();
            } else {
                Iterator it = JsonUtils.toList(obj, AiLifeMemberEntity.class).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    MemberInfoEntity memberInfoEntity = (AiLifeMemberEntity) it.next();
                    if (memberInfoEntity != null && TextUtils.equals(internalStorage, memberInfoEntity.getUserId())) {
                        str2 = memberInfoEntity.getMemberId();
                        break;
                    }
                }
                if (TextUtils.isEmpty(str2)) {
                    reportError();
                    return;
                }
                Logger3.info(true, InvitationManager.TAG, "memberId = ", LogMasker.maskSensitive(str2));
                ConnectionModeManager.getInstance().deleteMember(this.homeId, str2, this.callback, 3);
            }
        }

        /**
         * When callback is null, the error is only logged.
         */
        public final void reportError() {
            if (this.callback == null) {
                Logger3.warn(true, InvitationManager.TAG, "mCallback is null");
                return;
            }
            Logger3.info(true, InvitationManager.TAG, "memberId empty!");
            this.callback.onResult(-1, "Error", "");
        }
    }

    /**
     * A null entity, a null callback or an empty home id only logs, and the callback is never
     * invoked.
     */
    public void addMember(AiLifeMemberEntity aiLifeMemberEntity, ResultCallback2 resultCallback2) {
        Logger3.info(true, TAG, "owner addMember");
        if (aiLifeMemberEntity == null) {
            Logger3.warn(true, TAG, "MemberInfoEntity is null");
        } else if (resultCallback2 == null) {
            Logger3.warn(true, TAG, "callback is null");
        } else {
            String currentHomeId = DataBaseApi.getCurrentHomeId();
            if (TextUtils.isEmpty(currentHomeId)) {
                Logger3.info(true, TAG, "addMember homeId is null");
            } else {
                ConnectionModeManager.getInstance().addMember(currentHomeId, aiLifeMemberEntity, resultCallback2, 3);
            }
        }
    }

    /**
     * Notifies "members_changed" only on success code 0.
     */
    public void refreshDevicesFromCloud() {
        EventDispatcher.dispatch(new EventDispatcher.Event("get_devices_from_cloud"));
        ConnectionModeManager.getInstance().getAllMembersFromCloud(DataBaseApi.getCurrentHomeId(), new ResultCallback2() {
            @Override
            public void onResult(int i, String str, @Nullable Object obj) {
                Logger3.info(true, InvitationManager.TAG, "errorCode is ", Integer.valueOf(i));
                if (i == 0) {
                    StringUtils2.notifyChange("members_changed");
                }
            }
        }, 3);
    }

    /**
     * Reads members of the current home, drops the current user and filtered members, removes
     * nulls, then sorts by the entity's natural order. A missing home or a null conversion gives
     * an empty list.
     */
    public synchronized List<AiLifeMemberEntity> getMembers() {
        String internalStorage = DataBaseApi.getInternalStorage("last_id");
        if (AsyncRunner.toHomeEntity(DataBaseApi.getHomeInfo(internalStorage)) == null) {
            Logger3.warn(true, TAG, " Current home no member datas");
            return ListUtils.emptyList();
        }
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        List<AiLifeMemberEntity> members = MemberListConverter.convert(MineDataBaseApi.getMemberInfo(internalStorage, currentHomeId));
        if (members == null) {
            return ListUtils.emptyList();
        }
        Iterator<AiLifeMemberEntity> it = members.iterator();
        while (it.hasNext()) {
            MemberInfoEntity next = it.next();
            if (next != null && (TextUtils.equals(internalStorage, next.getUserId()) || HouseMemberService.isFilteredMember(internalStorage, currentHomeId, next.getMemberId()))) {
                it.remove();
            }
        }
        ArrayList arrayList = new ArrayList(members.size());
        for (AiLifeMemberEntity aiLifeMemberEntity : members) {
            if (aiLifeMemberEntity != null) {
                arrayList.add(aiLifeMemberEntity);
            }
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    /**
     * An empty home id or a null callback returns without a callback. An empty share code reports
     * -1. The nickname is set only from a non-empty display name; otherwise the entity keeps its
     * default.
     */
    public void acceptOwnerInvite(String shareCode, String confirm, ResultCallback2 resultCallback2) {
        Logger3.info(true, TAG, "acceptOwnerInvite");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(currentHomeId)) {
            Logger3.warn(true, TAG, " homeId is null");
        } else if (resultCallback2 == null) {
            Logger3.warn(false, TAG, " acceptOwnerInvite callback is null ");
        } else if (TextUtils.isEmpty(shareCode)) {
            Logger3.warn(true, TAG, " shareCode is null ");
            resultCallback2.onResult(-1, "Error", "acceptOwnerInvite");
        } else {
            OwnerInfoEntity ownerInfoEntity = new OwnerInfoEntity();
            ownerInfoEntity.setShareCode(shareCode);
            ownerInfoEntity.setConfirm(confirm);
            HmsLoginInfoTable hmsLoginInfo = DataBaseApi.getHmsLoginInfo();
            if (hmsLoginInfo != null) {
                if (!TextUtils.isEmpty(hmsLoginInfo.getDisplayName())) {
                    ownerInfoEntity.setNickName(hmsLoginInfo.getDisplayName());
                } else {
                    Logger3.warn(true, TAG, "use default nick name");
                }
            } else {
                Logger3.warn(true, TAG, "use default nick name");
            }
            ConnectionModeManager.getInstance().acceptOwnerInvite(currentHomeId, ownerInfoEntity, resultCallback2, 3);
        }
    }

    /**
     * An empty home id returns silently. Members and devices without ids are skipped, and when
     * several members have an account id, the last one wins. The parameter i is passed through
     * unchanged.
     */
    public void shareDevicesToMembers(List<AiLifeDeviceEntity> list, List<AiLifeMemberEntity> list2, int i, ResultCallback2 resultCallback2) {
        Logger3.info(true, TAG, "shareDeviceToMember");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(currentHomeId)) {
            Logger3.warn(true, TAG, " homeId is null");
        } else if (ListUtils.isExistNullOrEmpty(TAG, resultCallback2, list, list2)) {
            Logger3.warn(true, TAG, "isExistNullOrEmptyObject");
            if (resultCallback2 != null) {
                resultCallback2.onResult(-1, "Error", "shareDeviceToMembers");
            }
        } else {
            ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
            int size = list2.size();
            ArrayList<String> arrayList = new ArrayList<>(size);
            ArrayList<String> arrayList2 = new ArrayList<>(size);
            for (MemberInfoEntity memberInfoEntity : list2) {
                if (memberInfoEntity != null) {
                    if (!TextUtils.isEmpty(memberInfoEntity.getUserId())) {
                        arrayList.add(memberInfoEntity.getUserId());
                    }
                    if (!TextUtils.isEmpty(memberInfoEntity.getAccountId())) {
                        shareInfoEntity.setAccountId(memberInfoEntity.getAccountId());
                    }
                    if (!TextUtils.isEmpty(memberInfoEntity.getMemberId())) {
                        arrayList2.add(memberInfoEntity.getMemberId());
                    }
                    Logger3.info(true, TAG, "shareDeviceToMember memberId = ", LogMasker.maskSensitive(memberInfoEntity.getMemberId()), " user:", LogMasker.maskSensitive(memberInfoEntity.getUserId()));
                }
            }
            shareInfoEntity.setUserIds(arrayList);
            shareInfoEntity.setMemberIds(arrayList2);
            ArrayList<Resource> arrayList3 = new ArrayList<>(list.size());
            for (HiLinkDeviceEntity hiLinkDeviceEntity : list) {
                if (!(hiLinkDeviceEntity == null || TextUtils.isEmpty(hiLinkDeviceEntity.getDeviceId()))) {
                    Resource resource = new Resource();
                    resource.setResourceType("DEVICE");
                    resource.setResourceId(hiLinkDeviceEntity.getDeviceId());
                    arrayList3.add(resource);
                }
            }
            shareInfoEntity.setResources(arrayList3);
            ConnectionModeManager.getInstance().shareDevices(currentHomeId, shareInfoEntity, i, resultCallback2, 3);
        }
    }

    /**
     * Clears local auth data for the user before the cloud request, whatever the result. An empty
     * home id returns without a callback.
     */
    public void unshareDevicesToMember(String userId, String memberId, List<AiLifeDeviceEntity> list, ResultCallback2 resultCallback2) {
        Logger3.info(true, TAG, "unshareToMember");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        if (!TextUtils.isEmpty(currentHomeId)) {
            if (ListUtils.isExistNullOrEmpty(TAG, resultCallback2, list, userId, memberId)) {
                if (resultCallback2 != null) {
                    resultCallback2.onResult(-1, "Error", "unshareUserToDevices");
                }
                return;
            }
            SecurityGuardUtils.clearAuthInfo2(userId, list, true);
            UnShareInfoEntity unShareInfoEntity = new UnShareInfoEntity();
            // Exactly one member and one user are sent. The capacity 5 only sizes the list.
            ArrayList<String> arrayList = new ArrayList<>(5);
            arrayList.add(memberId);
            unShareInfoEntity.setMemberIds(arrayList);
            ArrayList<String> arrayList2 = new ArrayList<>(5);
            arrayList2.add(userId);
            unShareInfoEntity.setUserIds(arrayList2);
            ArrayList<Resource> arrayList3 = new ArrayList<>(list.size());
            for (HiLinkDeviceEntity hiLinkDeviceEntity : list) {
                if (!(hiLinkDeviceEntity == null || TextUtils.isEmpty(hiLinkDeviceEntity.getDeviceId()))) {
                    Resource resource = new Resource();
                    resource.setResourceType("DEVICE");
                    resource.setResourceId(hiLinkDeviceEntity.getDeviceId());
                    arrayList3.add(resource);
                }
            }
            unShareInfoEntity.setResources(arrayList3);
            ConnectionModeManager.getInstance().unshareDevices(currentHomeId, unShareInfoEntity, resultCallback2, 3);
        }
    }

    /**
     * Auth data is cleared for the current user ("last_id"), not for userId, with the flag false.
     * The given homeId goes into the entity, while the request uses the current home id.
     */
    public void unshareDevicesByMember(String userId, String memberId, String homeId, List<AiLifeDeviceEntity> list, ResultCallback2 resultCallback2) {
        Logger3.info(true, TAG, "memberUnshareDevices");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(currentHomeId)) {
            Logger3.warn(true, TAG, "member UnshareDevices homeId is null");
        } else if (ListUtils.isExistNullOrEmpty(TAG, resultCallback2, list, userId, memberId)) {
            if (resultCallback2 != null) {
                resultCallback2.onResult(-1, "Error", "memberUnshareDevices");
            }
        } else {
            SecurityGuardUtils.clearAuthInfo2(DataBaseApi.getInternalStorage("last_id"), list, false);
            MemberUnshareInfoListEntity memberUnshareInfoListEntity = new MemberUnshareInfoListEntity();
            memberUnshareInfoListEntity.setMemberUnshareInfoList(new ArrayList<>(5));
            RefuseShareEntity refuseShareEntity = new RefuseShareEntity();
            refuseShareEntity.setUserId(userId);
            refuseShareEntity.setMemberId(memberId);
            refuseShareEntity.setHomeId(homeId);
            refuseShareEntity.setResources(new ArrayList<>(list.size()));
            List<Resource> resources = refuseShareEntity.getResources();
            for (HiLinkDeviceEntity hiLinkDeviceEntity : list) {
                // Stops adding resources if the entity returned no list.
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
            ConnectionModeManager.getInstance().memberUnshareDevices(currentHomeId, memberUnshareInfoListEntity, resultCallback2, 3);
        }
    }
}
