/*
 * Maintains cached house-member rows through HouseMemberTableManager, and for a whole-house delete
 * also removes the matching home-info and device rows. Each method taking ids returns early on
 * null or empty ones. updateHouseMember inserts when isExist finds no row and updates otherwise,
 * returning MINUS_ONE for null input.
 */
package com.huawei.smarthome.common.db;

import android.text.TextUtils;

import cafebabe.ListUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.HouseMemberTable;
import com.huawei.smarthome.common.db.dbtable.othertable.HouseMemberTableManager;

import java.util.List;

/**
 * 房间数据相关操作APi
 */
public class HouseDataBaseApi {
    public static final String TAG = "HouseDataBaseApi";

    /**
     * Result of updateHouseMember for a null argument, returned before any table call.
     */
    public static final int MINUS_ONE = -1;

    /**
     * 删除一个房间
     *
     * @param userId 用户ID
     */
    public static void deleteHouse(String userId) {
        // This single-argument overload clears only the user's member rows; unlike the
        // two-argument overload, it leaves home-info and device rows in place.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // 删除房间成员表中该用户
        HouseMemberTableManager.getInstance().delete(userId);
    }

    /**
     * 更新成员或者家庭信息，不存在则插入
     *
     * @param houseMemberInfo houseInfo
     * @return result 成功或者失败
     */
    public static long updateHouseMember(HouseMemberTable houseMemberInfo) {
        if (houseMemberInfo == null) {
            return MINUS_ONE;
        }
        if (HouseMemberTableManager.getInstance().isExist(houseMemberInfo)) {
            return HouseMemberTableManager.getInstance().update(houseMemberInfo);
        } else {
            return HouseMemberTableManager.getInstance().insert(houseMemberInfo);
        }
    }

    /**
     * 获取该家庭下的成员信息
     *
     * @param genId        systemId
     * @param homeUnitName homeId
     * @return 成员信息列表
     */
    public static List<HouseMemberTable> getHouseMember(String genId, String homeUnitName) {
        if (TextUtils.isEmpty(genId) || TextUtils.isEmpty(homeUnitName)) {
            return ListUtils.emptyList();
        }
        return HouseMemberTableManager.getInstance().get(genId, homeUnitName);
    }

    /**
     * 删除成员
     *
     * @param genId      systemId
     * @param userId     userId
     * @param memberName 用户名称
     */
    public static void deleteHouseMember(String genId, String userId, String memberName) {
        if (TextUtils.isEmpty(genId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(memberName)) {
            return;
        }

        // The member row is deleted before HomeDataBaseApi.updateHomeMemberNumber runs, so that
        // update sees the table without this member.
        HouseMemberTableManager.getInstance().delete(genId, userId, memberName);
        // 更新首页家庭所在家庭中成员数量
        HomeDataBaseApi.updateHomeMemberNumber(genId, userId);
    }

    /**
     * 清空数据
     */
    public static void clearData() {
        // 清空房间成员表
        HouseMemberTableManager.getInstance().delete();
    }

    /**
     * 根据houseId 和用户id 删除房间
     *
     * @param userId  用户ID
     * @param houseId 房间ID
     */
    public static void deleteHouse(String userId, String houseId) {
        // Removes the home-info row, the house's member rows and its devices, each keyed by userId
        // and houseId; HomeInfoManager and DeviceInfoManager are called through static methods
        // rather than a getInstance singleton.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(houseId)) {
            return;
        }
        // 删除家庭信息表中对应记录
        HomeInfoManager.delete(userId, houseId);
        // 删除房间成员表中该用户
        HouseMemberTableManager.getInstance().delete(userId, houseId);
        // 删除设备表中对应设备
        DeviceInfoManager.delete(userId, houseId);
    }
}
