/*
 * Stores and reads household member records in the MemberInfoTable SQLite table through the shared
 * AppContextHelper.DATABASE_OPERATOR. Methods that take keys check them first. They then build a
 * parameterized where clause from user, home, an optional member and the joined flag, and hand it
 * to the operator's delete, insert, update, query or deleteAndInsert. On the way in,
 * getContentValues turns MemberInfoTable objects into ContentValues; on the way out,
 * getMemberByMap rebuilds them from column maps. The member info text is encrypted with
 * AesCryptUtils on write and decrypted on read. Rejected input returns a sentinel such as -1, 0,
 * null, false or an empty list instead of throwing.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.ListUtils;
import cafebabe.DatabaseOperator;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberInfoManager {
    /**
     * Table name used by every statement below and by CREATE_TABLE_SQL.
     */
    public static final String DATABASE_TABLE = "MemberInfoTable";

    public static final String TAG = MemberInfoManager.class.getSimpleName();

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_HOME_ID = "homeId";
    public static final String COLUMN_MEMBER_ID = "memberId";
    public static final String COLUMN_MEMBER_INFO = "memberInfo";
    /**
     * The column is named isJioned here and in every hand-written where clause below, so renaming
     * it means changing the schema and each clause together.
     */
    public static final String COLUMN_IS_JOINED = "isJioned";
    public static final String COLUMN_SHARE_DEV_NUM = "shareDevNum";

    /**
     * Projection passed to every query; getMemberByMap reads the resulting values by column name,
     * not by position.
     */
    public static final String[] COLUMNS = {
            COLUMN_ID, COLUMN_USER_ID, COLUMN_HOME_ID, COLUMN_MEMBER_ID, COLUMN_MEMBER_INFO, COLUMN_IS_JOINED,
            COLUMN_SHARE_DEV_NUM
    };

    /**
     * The table is created only when absent, so editing columns here does not alter an existing
     * table. userId, homeId, memberId and memberInfo are not null, so SQLite rejects an insert
     * whose values lack any of them. Nothing makes user, home, member and flag unique, so
     * duplicate rows can coexist.
     */
    public static final String CREATE_TABLE_SQL =
            "create table IF NOT EXISTS " + DATABASE_TABLE + "(" + COLUMN_ID + " integer primary key autoincrement,"
                    + COLUMN_USER_ID + " NVARCHAR(128) not null," + COLUMN_HOME_ID + " NVARCHAR(128) not null,"
                    + COLUMN_MEMBER_ID + " NVARCHAR(64) not null," + COLUMN_MEMBER_INFO + " NVARCHAR(1024) not null,"
                    + COLUMN_IS_JOINED + " integer," + COLUMN_SHARE_DEV_NUM + " integer" + ")";

    /**
     * Only 0 (IS_JOINED_DEAULT) and 1 (IS_JOINED_TRUE) are legal; this returns true for anything
     * else, for example 2 or -1.
     */
    public static boolean checkIfIsJoinedIllegal(int isJoined) {
        return (isJoined != MemberInfoTable.IS_JOINED_DEAULT && isJoined != MemberInfoTable.IS_JOINED_TRUE);
    }

    /**
     * Returns true when the member is null, any of its three keys is null or empty, or its joined
     * flag is not 0 or 1. The memberInfo text and the device count are not checked.
     */
    public static boolean checkIfTableIllegal(MemberInfoTable member) {
        if (member == null || TextUtils.isEmpty(member.getUserId()) || TextUtils.isEmpty(member.getHomeId())
                || TextUtils.isEmpty(member.getMemberId())) {
            return true;
        }
        return checkIfIsJoinedIllegal(member.getIsJoined());
    }

    /**
     * delete all records
     *
     * @return 删除条数
     */
    public static int delete() {
        // A null where clause and null arguments remove every row in the table, for all users and
        // homes.
        int count = AppContextHelper.DATABASE_OPERATOR.delete(DATABASE_TABLE, null, null);
        AppLogger.info(true, TAG, new Object[]{" MemberInfoManager | delete() count = ", count});
        return count;
    }

    /**
     * delete unshared records of special home
     *
     * @param userId userid    用户ID
     * @param homeId homeId 家庭ID
     * @return 删除条数
     */
    public static int delete(String userId, String homeId) {
        // Passes 0, so only rows with joined flag 0 for this user and home are removed; rows with
        // flag 1 stay.
        return delete(userId, homeId, 0);
    }

    /**
     * delete one record
     *
     * @param memberInfoTable 成员对象
     * @return 删除条数
     */
    public static int delete(MemberInfoTable memberInfoTable) {
        // Returns -1 without touching the database, so callers can tell rejected input apart from
        // a valid delete that matched 0 rows.
        if (checkIfTableIllegal(memberInfoTable)) {
            return -1;
        }
        int isJoined = memberInfoTable.getIsJoined();
        // Argument order must follow the placeholders: user, home, member, then the flag as its
        // decimal string (1 becomes "1").
        String[] t = {memberInfoTable.getUserId(), memberInfoTable.getHomeId(), memberInfoTable.getMemberId(),
            String.valueOf(isJoined)};
        int count = AppContextHelper.DATABASE_OPERATOR.delete(DATABASE_TABLE,
            "userId = ? and homeId = ? and memberId = ? and isJioned = ? ", t);
        AppLogger.info(true, TAG, new Object[]{" MemberInfoManager | delete() count = ", count});
        return count;
    }

    /**
     * delete records of special home
     *
     * @param userId       userid     用户ID
     * @param isJoinedType 0 unshared，1 shared
     * @param homeId       homeId 家庭ID
     * @return 删除条数
     */
    public static int delete(String userId, String homeId, int isJoinedType) {
        // -1 marks rejected input; a valid call returns the operator's count, which may be 0.
        int count = -1;
        if (TextUtils.isEmpty(userId)) {
            return count;
        }
        if (TextUtils.isEmpty(homeId)) {
            return count;
        }
        if (checkIfIsJoinedIllegal(isJoinedType)) {
            return count;
        }
        String[] t = {userId, homeId, String.valueOf(isJoinedType)};
        // Removes every member of this user and home that has the given flag, whatever its
        // memberId.
        count = AppContextHelper.DATABASE_OPERATOR
                .delete(DATABASE_TABLE, "userId = ? and homeId = ? and isJioned = ? ", t);
        AppLogger.info(true, TAG, new Object[]{" MemberInfoManager | delete() count = ", count});
        return count;
    }

    /**
     * delete one record
     *
     * @param userId       userid
     * @param memberId       memberId
     * @param homeId       homeId
     * @param isJoinedType 0 unshared，1 shared
     * @return 删除条数
     */
    public static int delete(String userId, String homeId, String memberId, int isJoinedType) {
        int count = -1;
        if (TextUtils.isEmpty(userId)) {
            return count;
        }

        if (TextUtils.isEmpty(homeId)) {
            return count;
        }

        if (TextUtils.isEmpty(memberId)) {
            return count;
        }

        if (checkIfIsJoinedIllegal(isJoinedType)) {
            return count;
        }

        String[] t = {userId, homeId, memberId, String.valueOf(isJoinedType)};
        count = AppContextHelper.DATABASE_OPERATOR.delete(DATABASE_TABLE,
            "userId = ? and homeId = ? and memberId = ? and isJioned = ? ", t);
        AppLogger.info(true, TAG, new Object[]{" MemberInfoManager | delete() count = ", count});
        return count;
    }

    /**
     * Copies only non-empty strings, a legal joined flag and a non-negative device count, so an
     * absent or bad field is left out instead of being written as null or an illegal value. A null
     * member gives empty values. Example: userId "u", homeId "h", empty memberId, flag 3 and count
     * -1 yield only userId and homeId.
     */
    public static ContentValues getContentValues(MemberInfoTable memberInfoTable) {
        ContentValues values = new ContentValues();
        if (memberInfoTable == null) {
            return values;
        }
        if (!TextUtils.isEmpty(memberInfoTable.getUserId())) {
            values.put(COLUMN_USER_ID, memberInfoTable.getUserId());
        }
        if (!TextUtils.isEmpty(memberInfoTable.getHomeId())) {
            values.put(COLUMN_HOME_ID, memberInfoTable.getHomeId());
        }
        if (!TextUtils.isEmpty(memberInfoTable.getMemberId())) {
            values.put(COLUMN_MEMBER_ID, memberInfoTable.getMemberId());
        }
        if (!TextUtils.isEmpty(memberInfoTable.getMemberInfo())) {
            // memberInfo is stored encrypted and getMemberByMap decrypts it, so both sides must
            // use the same AesCryptUtils pair.
            values.put(COLUMN_MEMBER_INFO, AesCryptUtils.aesEncrypt(memberInfoTable.getMemberInfo()));
        }
        int isJoined = memberInfoTable.getIsJoined();
        if (!checkIfIsJoinedIllegal(isJoined)) {
            values.put(COLUMN_IS_JOINED, isJoined);
        }
        if (memberInfoTable.getMemberDevNum() >= 0) {
            values.put(COLUMN_SHARE_DEV_NUM, memberInfoTable.getMemberDevNum());
        }
        memberInfoTable.toString();
        return values;
    }

    /**
     * add one record
     *
     * @param memberInfoTable 成员对象
     * @return 增加条目index
     */
    public static long insert(MemberInfoTable memberInfoTable) {
        // Null input returns 0 with no database call; otherwise the result comes straight from the
        // operator's insert.
        long count = 0;
        if (memberInfoTable == null) {
            return count;
        }
        // Only null is rejected here, so keys or a flag that getContentValues leaves out reach
        // insert as missing columns and are subject to the not-null constraints.
        ContentValues values = getContentValues(memberInfoTable);
        count = AppContextHelper.DATABASE_OPERATOR.insert(DATABASE_TABLE, null, values);
        AppLogger.info(true, TAG, new Object[]{" MemberInfoManager | insert() count = ", count});
        return count;
    }

    /**
     * update one record
     *
     * @param memberInfoTable 成员对象
     * @return 更新条数
     */
    public static long update(MemberInfoTable memberInfoTable) {
        // Rejected input returns 0, the same value as an update that matched no row.
        if (checkIfTableIllegal(memberInfoTable)) {
            return 0;
        }

        // Builds the same values as getContentValues. The keys and flag written back equal those
        // in the where clause, so only memberInfo and shareDevNum can change in a matched row.
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(memberInfoTable.getUserId())) {
            values.put(COLUMN_USER_ID, memberInfoTable.getUserId());
        }
        if (!TextUtils.isEmpty(memberInfoTable.getHomeId())) {
            values.put(COLUMN_HOME_ID, memberInfoTable.getHomeId());
        }
        if (!TextUtils.isEmpty(memberInfoTable.getMemberId())) {
            values.put(COLUMN_MEMBER_ID, memberInfoTable.getMemberId());
        }
        if (!TextUtils.isEmpty(memberInfoTable.getMemberInfo())) {
            values.put(COLUMN_MEMBER_INFO, AesCryptUtils.aesEncrypt(memberInfoTable.getMemberInfo()));
        }

        int isJoined = memberInfoTable.getIsJoined();
        if (!checkIfIsJoinedIllegal(isJoined)) {
            values.put(COLUMN_IS_JOINED, isJoined);
        }
        if (memberInfoTable.getMemberDevNum() >= 0) {
            values.put(COLUMN_SHARE_DEV_NUM, memberInfoTable.getMemberDevNum());
        }
        String[] t = {memberInfoTable.getUserId(), memberInfoTable.getHomeId(), memberInfoTable.getMemberId(),
            String.valueOf(isJoined)};
        // A negative share device count is left out of these values, so the stored count is kept.
        long count = AppContextHelper.DATABASE_OPERATOR.update(DATABASE_TABLE, values,
            "userId = ? and homeId = ? and memberId = ? and isJioned = ? ", t);
        AppLogger.info(true, TAG, new Object[]{" MemberInfoManager | update() count = ", count});
        return count;
    }

    /**
     * get special record
     *
     * @param userId       userid
     * @param homeId       homeId
     * @param memberId       memberId
     * @param isJoinedType 0 unshared，1 shared
     * @return 返回查询对象
     */
    public static MemberInfoTable get(String userId, String homeId, String memberId, int isJoinedType) {
        // A null result means either rejected input or no matching row; callers cannot tell the
        // two apart.
        MemberInfoTable member = null;
        if (TextUtils.isEmpty(userId)) {
            return member;
        }
        if (TextUtils.isEmpty(homeId)) {
            return member;
        }
        if (TextUtils.isEmpty(memberId)) {
            return member;
        }
        if (checkIfIsJoinedIllegal(isJoinedType)) {
            return member;
        }

        String[] t = {userId, homeId, memberId, String.valueOf(isJoinedType)};
        // The values are bound to the placeholders in order, as strings, rather than pasted into
        // the SQL.
        List<Map<String, Object>> lst = AppContextHelper.DATABASE_OPERATOR.query(DATABASE_TABLE, COLUMNS,
            "userId = ? and homeId = ? and memberId = ? and isJioned = ? ", t);
        // If several rows match, only the first one in the query result is returned.
        if (lst != null && !lst.isEmpty()) {
            Map<String, Object> mp = ListUtils.getFirst(lst);
            member = getMemberByMap(mp);
        } else {
            AppLogger.warn(true, TAG, new Object[]{" MemberInfoManager | get() not found"});
            String id = DataBaseApi.getInternalStorage("last_id");
            StringBuilder userInfoBuilder = new StringBuilder();
            userInfoBuilder.append("userId: ");
            userInfoBuilder.append(SecurityHelper.mask(userId));
            userInfoBuilder.append("|memberId: ");
            userInfoBuilder.append(SecurityHelper.mask(memberId));
            userInfoBuilder.append("| currentId: ");
            userInfoBuilder.append(SecurityHelper.mask(id));
            userInfoBuilder.append("| homeId: ");
            userInfoBuilder.append(DataBaseApi.getCurrentHomeId());
            userInfoBuilder.append("|");
        }
        return member;
    }

    /**
     * get special record
     *
     * @param userId       userid
     * @param homeId       homeId
     * @param isJoinedType 0 unshared，1 shared
     * @return 返回查询对象
     */
    public static ArrayList<MemberInfoTable> get(String userId, String homeId, int isJoinedType) {
        // Only userId is required. An empty homeId widens the query to every home of the user, and
        // unlike the other lookups the joined flag is not range-checked here.
        if (TextUtils.isEmpty(userId)) {
            return ListUtils.newEmptyList();
        }
        List<Map<String, Object>> lst;
        DatabaseOperator db = AppContextHelper.DATABASE_OPERATOR;
        if (!TextUtils.isEmpty(homeId)) {
            String[] t = {userId, homeId, String.valueOf(isJoinedType)};
            lst = db.query(DATABASE_TABLE, COLUMNS,
                "userId = ? and homeId = ? and isJioned = ? ", t);
        } else {
            String[] t = {userId, String.valueOf(isJoinedType)};
            lst = db.query(DATABASE_TABLE, COLUMNS,
                "userId = ? and isJioned = ? ", t);
        }
        if (lst != null && !lst.isEmpty()) {
            // Each row becomes one MemberInfoTable, kept in query order.
            ArrayList<MemberInfoTable> memberLst = new ArrayList<MemberInfoTable>(lst.size());
            for (Map<String, Object> mp : lst) {
                MemberInfoTable member = getMemberByMap(mp);
                memberLst.add(member);
            }
            return memberLst;
        }
        AppLogger.warn(true, TAG, new Object[]{" MemberInfoManager | get() not found"});
        String id = DataBaseApi.getInternalStorage("last_id");
        StringBuilder userInfoBuilder = new StringBuilder();
        userInfoBuilder.append("userId: ");
        userInfoBuilder.append(SecurityHelper.mask(userId));
        userInfoBuilder.append("| currentId: ");
        userInfoBuilder.append(SecurityHelper.mask(id));
        userInfoBuilder.append("| homeId: ");
        userInfoBuilder.append(DataBaseApi.getCurrentHomeId());
        userInfoBuilder.append("|");
        // No match returns an empty list, never null.
        return ListUtils.newEmptyList();
    }

    /**
     * get special record
     *
     * @param userId userid
     * @param homeId homeId
     * @return 返回查询对象
     */
    public static ArrayList<MemberInfoTable> get(String userId, String homeId) {
        // Returns both joined and non-joined rows for the user and home, because the flag is not
        // in the where clause.
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(userId)) {
            return ListUtils.newEmptyList();
        }
        String[] t = {userId, homeId};
        List<Map<String, Object>> lst = AppContextHelper.DATABASE_OPERATOR
                .query(DATABASE_TABLE, COLUMNS, "userId = ? and homeId = ? ", t);
        if (lst != null && !lst.isEmpty()) {
            ArrayList<MemberInfoTable> memberLst = new ArrayList<MemberInfoTable>(lst.size());
            for (Map<String, Object> mp : lst) {
                MemberInfoTable member = getMemberByMap(mp);
                memberLst.add(member);
            }
            return memberLst;
        }
        AppLogger.warn(true, TAG, new Object[]{" MemberInfoManager | get() not found"});
        String id = DataBaseApi.getInternalStorage("last_id");
        StringBuilder userInfoBuilder = new StringBuilder();
        userInfoBuilder.append("userId: ");
        userInfoBuilder.append(SecurityHelper.mask(userId));
        userInfoBuilder.append("| currentId: ");
        userInfoBuilder.append(SecurityHelper.mask(id));
        userInfoBuilder.append("| homeId: ");
        userInfoBuilder.append(DataBaseApi.getCurrentHomeId());
        userInfoBuilder.append("|");
        return ListUtils.newEmptyList();
    }

    /**
     * Rebuilds a member from one column map, which must not be null. A string field is set only
     * when its value is a String, and an integer field only when its value is a Long. A null or
     * differently typed value therefore leaves the field at its default, null or 0. _id is in the
     * projection but is not copied, so mId stays 0.
     */
    public static MemberInfoTable getMemberByMap(Map<String, Object> mp) {
        MemberInfoTable member = new MemberInfoTable();
        if (mp.get(COLUMN_USER_ID) instanceof String) {
            member.setUserId((String) mp.get(COLUMN_USER_ID));
        }
        if (mp.get(COLUMN_HOME_ID) instanceof String) {
            member.setHomeId((String) mp.get(COLUMN_HOME_ID));
        }
        if (mp.get(COLUMN_MEMBER_ID) instanceof String) {
            member.setMemberId((String) mp.get(COLUMN_MEMBER_ID));
        }
        if (mp.get(COLUMN_MEMBER_INFO) instanceof String) {
            member.setMemberInfo(AesCryptUtils.aesDecrypt((String) mp.get(COLUMN_MEMBER_INFO)));
        }
        if (mp.get(COLUMN_IS_JOINED) instanceof Long) {
            member.setIsJoined(((Long) mp.get(COLUMN_IS_JOINED)).intValue());
        }
        Object childNum = mp.get(COLUMN_SHARE_DEV_NUM);
        if (childNum instanceof Long) {
            member.setMemberDevNum(((Long) childNum).intValue());
        }
        return member;
    }

    /**
     * Replaces, in one deleteAndInsert call, the whole set of members that have this joined flag
     * for one user and home. Rows matching user, home and flag are deleted, and the list supplies
     * the new rows. An empty list is accepted and passes no new rows.
     */
    public static boolean clearOldAddNewBatch(String userId, String homeId, List<MemberInfoTable> memberList,
        int isJoined) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId) || checkIfIsJoinedIllegal(isJoined)
                || memberList == null) {
            return false;
        }
        String[] args = new String[]{userId, homeId, String.valueOf(isJoined)};
        ArrayList<ContentValues> valuesList = new ArrayList<>(memberList.size());
        for (MemberInfoTable deviceInfoTable : memberList) {
            if (deviceInfoTable == null) {
                continue;
            }
            // Overwrites the flag on the caller's own objects so that every inserted row falls
            // inside the deleted scope; null entries are skipped.
            deviceInfoTable.setIsJoined(isJoined);
            ContentValues v = getContentValues(deviceInfoTable);
            valuesList.add(v);
        }
        long count = AppContextHelper.DATABASE_OPERATOR.deleteAndInsert(DATABASE_TABLE, valuesList,
                "userId = ? and homeId = ? and isJioned = ? ", args);
        // Only -1 from the operator counts as failure; any other count means success.
        return count != -1;
    }

    /**
     * clearOldAddNewBatch
     *
     * @param memberInfoTable 成员对象
     * @return true:success while false:fail
     */
    public static boolean clearOldAddNewBatch(MemberInfoTable memberInfoTable) {
        // Narrower variant: the scope also includes memberId, so only this member's rows with its
        // own flag are replaced, by one new row.
        if (checkIfTableIllegal(memberInfoTable)) {
            return false;
        }
        String[] args = new String[]{memberInfoTable.getUserId(), memberInfoTable.getHomeId(),
            memberInfoTable.getMemberId(), String.valueOf(memberInfoTable.getIsJoined())};
        ArrayList<ContentValues> valuesList = new ArrayList<>(1);
        ContentValues v = getContentValues(memberInfoTable);
        valuesList.add(v);
        long count = AppContextHelper.DATABASE_OPERATOR.deleteAndInsert(DATABASE_TABLE, valuesList,
                "userId = ? and homeId = ? and memberId = ? and isJioned = ? ", args);
        return count != -1;
    }
}
