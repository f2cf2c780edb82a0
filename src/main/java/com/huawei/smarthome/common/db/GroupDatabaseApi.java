/*
 * Keeps cached group data consistent across three tables (group info, group members and group
 * devices), reaching each through its manager's getInstance singleton. The current group is
 * defined by two internal-storage values: the user id under "last_id" and the group id under
 * CURRENT_GROUP_ID. The user's role and nickname in that group are kept under two more keys.
 * Methods on the current group read both ids and skip the table calls when either is empty, and
 * the clearing methods reset the three group keys to empty strings. Each method taking an id
 * string returns early on a null or empty one.
 */
package com.huawei.smarthome.common.db;

import android.text.TextUtils;

import cafebabe.ListUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.GroupDeviceTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.GroupDeviceTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.GroupInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.GroupInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.GroupMemberTable;
import com.huawei.smarthome.common.db.dbtable.othertable.GroupMemberTableManager;

import java.util.List;

/**
 * 群数据库操作类
 */
public class GroupDatabaseApi {
    /**
     * Internal-storage key for the current group id; an empty string means there is no current
     * group, and the clearing methods write exactly that.
     */
    public static final String CURRENT_GROUP_ID = "currentGroupId";
    public static final String CURRENT_GROUP_USER_ROLE = "currentGroupUserRole";
    public static final String CURRENT_GROUP_USER_NICKNAME = "currentGroupUserNickname";

    /**
     * 通过用户编号和群编号删除群信息
     *
     * @param userId 用户编号
     * @param groupId 群编号
     */
    public static void deleteGroup(String userId, String groupId) {
        // Rows are removed from info, then members, then devices, each through the manager
        // overload scoped to both this user and this group.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return;
        }
        // 删除群基本信息
        GroupInfoTableManager.getInstance().delete(userId, groupId);
        // 删除群成员信息
        GroupMemberTableManager.getInstance().delete(userId, groupId);
        // 删除群设备信息
        GroupDeviceTableManager.getInstance().delete(userId, groupId);
    }

    /**
     * 通过群编号删除群信息
     *
     * @param groupId 群编号
     */
    public static void deleteGroup(String groupId) {
        // Calls each manager's single-argument delete, without the userId scoping used by the
        // overload above.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // 删除群基本信息
        GroupInfoTableManager.getInstance().delete(groupId);
        // 删除群成员信息
        GroupMemberTableManager.getInstance().delete(groupId);
        // 删除群设备信息
        GroupDeviceTableManager.getInstance().delete(groupId);
    }

    /**
     * 清空群信息
     */
    public static void clearData() {
        // Resets the current-group keys, then removes every row from all three tables through the
        // no-argument deletes; afterwards getCurrentGroup returns null and both current lists are
        // empty.
        DataBaseApi.setInternalStorage(CURRENT_GROUP_ID, "");
        DataBaseApi.setInternalStorage(CURRENT_GROUP_USER_ROLE, "");
        DataBaseApi.setInternalStorage(CURRENT_GROUP_USER_NICKNAME, "");

        // 清空群基本信息
        GroupInfoTableManager.getInstance().delete();
        // 清空群成员信息
        GroupMemberTableManager.getInstance().delete();
        // 清空群设备信息
        GroupDeviceTableManager.getInstance().delete();
    }

    /**
     * 清空指定群信息，若为当前群则同时清空当前群记录
     *
     * @param groupId 群编号
     */
    public static void clearData(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // The current id is read so it can be compared after the deletes. For example, with "g1"
        // current, clearData("g2") removes g2's rows and keeps the g1 keys, while clearData("g1")
        // also empties all three keys.
        String currentGroupId = DataBaseApi.getInternalStorage(CURRENT_GROUP_ID);
        if (!TextUtils.isEmpty(groupId)) {
            GroupInfoTableManager.getInstance().delete(groupId);
            GroupMemberTableManager.getInstance().delete(groupId);
            GroupDeviceTableManager.getInstance().delete(groupId);
        }
        if (TextUtils.equals(groupId, currentGroupId)) {
            DataBaseApi.setInternalStorage(CURRENT_GROUP_ID, "");
            DataBaseApi.setInternalStorage(CURRENT_GROUP_USER_ROLE, "");
            DataBaseApi.setInternalStorage(CURRENT_GROUP_USER_NICKNAME, "");
        }
    }

    /**
     * 清空当前群相关信息
     */
    public static void clearCurrentData() {
        // The user id comes from the "last_id" storage key, the same source the getCurrent methods
        // use.
        String currentUserId = DataBaseApi.getInternalStorage("last_id");
        String currentGroupId = DataBaseApi.getInternalStorage(CURRENT_GROUP_ID);
        if (!TextUtils.isEmpty(currentUserId) && !TextUtils.isEmpty(currentGroupId)) {
            // 清空群基本信息
            GroupInfoTableManager.getInstance().delete(currentUserId, currentGroupId);
            // 清空群成员信息
            GroupMemberTableManager.getInstance().delete(currentUserId, currentGroupId);
            // 清空群设备信息
            GroupDeviceTableManager.getInstance().delete(currentUserId, currentGroupId);
        }
        // The keys are reset even when no rows were deleted because one of the two ids was empty.
        DataBaseApi.setInternalStorage(CURRENT_GROUP_ID, "");
        DataBaseApi.setInternalStorage(CURRENT_GROUP_USER_ROLE, "");
        DataBaseApi.setInternalStorage(CURRENT_GROUP_USER_NICKNAME, "");
    }

    /**
     * 获取群信息
     *
     * @param userId 用户编号
     * @return 群信息
     */
    public static List<GroupInfoTable> getGroup(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return ListUtils.emptyList();
        }
        return GroupInfoTableManager.getInstance().get(userId);
    }

    /**
     * 获取当前群基本信息
     *
     * @return 当前群基本信息
     */
    public static GroupInfoTable getCurrentGroup() {
        // Returns null, not an empty object, when either the user id or the current group id is
        // missing, so callers must check for null.
        String currentUserId = DataBaseApi.getInternalStorage("last_id");
        String currentGroupId = DataBaseApi.getInternalStorage(CURRENT_GROUP_ID);
        if (!TextUtils.isEmpty(currentUserId) && !TextUtils.isEmpty(currentGroupId)) {
            return GroupInfoTableManager.getInstance().get(currentUserId, currentGroupId);
        }
        return null;
    }

    /**
     * 获取当前群成员信息
     *
     * @return 当前群成员信息
     */
    public static List<GroupMemberTable> getCurrentMemberList() {
        String currentUserId = DataBaseApi.getInternalStorage("last_id");
        String currentGroupId = DataBaseApi.getInternalStorage(CURRENT_GROUP_ID);
        if (!TextUtils.isEmpty(currentUserId) && !TextUtils.isEmpty(currentGroupId)) {
            return GroupMemberTableManager.getInstance().get(currentUserId, currentGroupId);
        }
        // The current-list getters return an empty list, not null, in the same situation.
        return ListUtils.emptyList();
    }

    /**
     * 获取当前群设备信息
     *
     * @return 当前群设备信息
     */
    public static List<GroupDeviceTable> getCurrentDeviceList() {
        String currentUserId = DataBaseApi.getInternalStorage("last_id");
        String currentGroupId = DataBaseApi.getInternalStorage(CURRENT_GROUP_ID);
        if (!TextUtils.isEmpty(currentUserId) && !TextUtils.isEmpty(currentGroupId)) {
            return GroupDeviceTableManager.getInstance().get(currentUserId, currentGroupId);
        }
        return ListUtils.emptyList();
    }

    /**
     * 获取群成员信息
     *
     * @param userId  用户编号
     * @param groupId 群编号
     * @return 群成员信息
     */
    public static List<GroupMemberTable> getGroupMember(String userId, String groupId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return ListUtils.emptyList();
        }
        return GroupMemberTableManager.getInstance().get(userId, groupId);
    }

    /**
     * 获取群设备信息
     *
     * @param userId  用户编号
     * @param groupId 群编号
     * @return 群设备信息
     */
    public static List<GroupDeviceTable> getGroupDevice(String userId, String groupId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return ListUtils.emptyList();
        }
        return GroupDeviceTableManager.getInstance().get(userId, groupId);
    }

    /**
     * 更新群信息
     *
     * @param groupInfo 群信息
     * @return long
     */
    public static long updateGroup(GroupInfoTable groupInfo) {
        // Upsert: a null argument returns -1 without touching the table; otherwise the manager's
        // isExist check picks update or insert, and that call's result is returned unchanged.
        if (groupInfo == null) {
            return -1;
        }
        if (GroupInfoTableManager.getInstance().isExist(groupInfo)) {
            return GroupInfoTableManager.getInstance().update(groupInfo);
        } else {
            return GroupInfoTableManager.getInstance().insert(groupInfo);
        }
    }

    /**
     * 更新群成员信息
     *
     * @param groupMemberInfo 群成员信息
     * @return long
     */
    public static long updateGroupMember(GroupMemberTable groupMemberInfo) {
        // Same upsert pattern for a member row, with -1 for null.
        if (groupMemberInfo == null) {
            return -1;
        }
        if (GroupMemberTableManager.getInstance().isExist(groupMemberInfo)) {
            return GroupMemberTableManager.getInstance().update(groupMemberInfo);
        } else {
            return GroupMemberTableManager.getInstance().insert(groupMemberInfo);
        }
    }

    /**
     * 更新群设备信息
     *
     * @param groupDeviceInfo 群设备信息
     * @return long
     */
    public static long updateGroupDevice(GroupDeviceTable groupDeviceInfo) {
        // Same upsert pattern for a device row, with -1 for null.
        if (groupDeviceInfo == null) {
            return -1;
        }
        if (GroupDeviceTableManager.getInstance().isExist(groupDeviceInfo)) {
            return GroupDeviceTableManager.getInstance().update(groupDeviceInfo);
        } else {
            return GroupDeviceTableManager.getInstance().insert(groupDeviceInfo);
        }
    }

    /**
     * 通过群编号和设备编号删除群设备信息
     *
     * @param userId   用户编号
     * @param groupId  群编号
     * @param deviceId 设备编号
     */
    public static void deleteGroupDevice(String userId, String groupId, String deviceId) {
        // All three ids are required; if any is empty, the delete is skipped silently.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(deviceId)) {
            return;
        }
        GroupDeviceTableManager.getInstance().delete(userId, groupId, deviceId);
    }

    /**
     * 通过群编号和群成员删除群成员信息
     *
     * @param userId   用户编号
     * @param groupId  群编号
     * @param memberId 群成员编号
     */
    public static void deleteGroupMember(String userId, String groupId, String memberId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(memberId)) {
            return;
        }
        // The member row goes first, then that member's device rows in the same group through
        // deleteMemberDevice.
        GroupMemberTableManager.getInstance().delete(userId, groupId, memberId);
        GroupDeviceTableManager.getInstance().deleteMemberDevice(userId, groupId, memberId);
    }
}
