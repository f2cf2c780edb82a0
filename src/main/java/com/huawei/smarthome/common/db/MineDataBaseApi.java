/*
 * Static helpers over the app's key-value internal storage and its member, device and
 * message-center tables. Most methods reject empty or null ids with a fixed fallback (an empty
 * list, an empty string, null, -1 or false) and otherwise delegate to a table manager or to
 * DataBaseApi.getInternalStorage/setInternalStorage. Numeric and boolean settings are stored as
 * decimal strings and parsed back, falling to 0 or false when the stored text is empty or
 * unparsable. Third-party access tokens are AES-encrypted on write and decrypted on read, so
 * setThirdAccessToken and getThirdAccessToken must be used as a pair. The class holds no state
 * beyond its key constants.
 */
package com.huawei.smarthome.common.db;

import android.text.TextUtils;

import cafebabe.AppLogger;
import cafebabe.ListUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.MemberInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.MemberInfoTable;
import com.huawei.smarthome.common.db.manager.MessageCenterDetailInfoTableManager;
import com.huawei.smarthome.common.db.manager.MessageCenterListInfoTableManager;
import com.huawei.smarthome.common.db.table.MessageCenterListInfoTable;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MineDataBaseApi {
    /**
     * Keys for DataBaseApi internal storage. The THIRD_PARTY_*_PREFIX keys get a client id
     * appended, so each client has its own entry.
     */
    public static final String CREDIT_SUM = "credit_sum";
    /**
     * Only the initial capacity of the list built in getMessageTypeList, not a limit on its size.
     */
    public static final int DEFAULT_MESSAGE_TYPE_LIST = 4;
    public static final String LOG_UPLOAD_NEED_RETRY = "log_upload_need_retry";
    public static final String LOG_UPLOAD_SUCSS_TIMES = "log_upload_sucss_times";
    /**
     * getDeviceMessageSubIdList passes the literal "2" rather than this constant, so a change here
     * must be made there as well.
     */
    public static final String MESSAGE_TYPE_DEVICE = "2";
    public static final String THIRD_PARTY_AT_PREFIX = "third_access_token_";
    public static final String THIRD_PARTY_CLICK_PREFIX = "third_party_click_";
    public static final String THIRD_PARTY_LANGUAGE = "third_party_language";
    public static final String THIRD_PARTY_VERSION = "third_party_version";
    public static final String CUR_LOGFILE_SIZE_WIFI = "cur_logfile_size_wifi";
    /**
     * Used as a suffix after the user id in getTrueOwnerHomeId, so each user has a separate entry.
     */
    public static final String TRUE_OWNER_HOME = "true_owner_home";
    public static final String TAG = "MineDataBaseApi";

    /**
     * 获取家庭成员
     *
     * @param userId 用户
     * @param homeId 家庭id
     * @return 家庭成员集合
     */
    public static ArrayList<MemberInfoTable> getMemberInfo(String userId, String homeId) {
        // Both ids are required here, while the three-argument overload checks only userId. The
        // default isJoined value 0 is then passed on.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return ListUtils.newArrayList();
        }
        return getMemberInfo(userId, homeId, 0);
    }

    /**
     * 获取家庭成员
     *
     * @param userId   用户
     * @param homeId   家庭id
     * @param isJoined 是否已加入
     * @return 家庭成员集合
     */
    public static ArrayList<MemberInfoTable> getMemberInfo(String userId, String homeId, int isJoined) {
        // Only userId is checked, so an empty homeId reaches MemberInfoManager.get unchanged.
        if (TextUtils.isEmpty(userId)) {
            return ListUtils.newArrayList();
        }
        return MemberInfoManager.get(userId, homeId, isJoined);
    }

    /**
     * 根据上传成功次数
     *
     * @return 成功次数
     */
    public static int getUploadSuccessTimes() {
        String tempTime = DataBaseApi.getInternalStorage(LOG_UPLOAD_SUCSS_TIMES);
        int time = 0;
        // Empty text and text that is not a decimal int both yield 0. For example, stored "3"
        // gives 3, while "3x" is logged and gives 0.
        if (!TextUtils.isEmpty(tempTime)) {
            try {
                time = Integer.parseInt(tempTime);
            } catch (NumberFormatException e) {
                AppLogger.error(true, TAG, " NumberFormatException error");
            }
        }
        return time;
    }

    /**
     * 设置第三方访问令牌，令牌为空时清除
     *
     * @param clientId 第三方客户端Id
     * @param token    访问令牌
     */
    public static void setThirdAccessToken(String clientId, String token) {
        // Without a client id there is no key to write, so the call does nothing.
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        // An empty token clears the entry by storing an empty string instead of encrypting it. A
        // non-empty token is stored only in encrypted form, which getThirdAccessToken decrypts.
        if (TextUtils.isEmpty(token)) {
            DataBaseApi.setInternalStorage(THIRD_PARTY_AT_PREFIX + clientId, "");
        } else {
            String tokenE = AesCryptUtils.aesEncrypt(token);
            DataBaseApi.setInternalStorage(THIRD_PARTY_AT_PREFIX + clientId, tokenE);
        }
    }

    /**
     * 获取第三方语言
     *
     * @return 语言
     */
    public static String getThirdPartyLanguage() {
        String language = DataBaseApi.getInternalStorage(THIRD_PARTY_LANGUAGE);
        // Null from storage is mapped to an empty string, so callers never receive null.
        return language != null ? language : "";
    }

    /**
     * 获取第三方版本
     *
     * @return 版本号
     */
    public static String getThirdPartyVersion() {
        String version = DataBaseApi.getInternalStorage(THIRD_PARTY_VERSION);
        return version != null ? version : "";
    }

    /**
     * 获取第三方客户端一次授权
     *
     * @param clientId 第三方客户端ID
     * @return 授权字符串
     */
    public static String getThirdOnceClick(String clientId) {
        if (TextUtils.isEmpty(clientId)) {
            return "";
        }
        // Read as plain text, unlike the access token, which is stored encrypted under its own
        // prefix.
        String onceClick = DataBaseApi.getInternalStorage(THIRD_PARTY_CLICK_PREFIX + clientId);
        return onceClick != null ? onceClick : "";
    }

    /**
     * 获取第三方客户端访问令牌
     *
     * @param clientId 第三方客户端ID
     * @return 客户端令牌
     */
    public static String getThirdAccessToken(String clientId) {
        if (TextUtils.isEmpty(clientId)) {
            return "";
        }
        String accessToken = DataBaseApi.getInternalStorage(THIRD_PARTY_AT_PREFIX + clientId);
        // Whatever is stored is decrypted, including the empty string written when the token was
        // cleared. A null result from decryption becomes an empty string.
        String accessTokenDecrypt = AesCryptUtils.aesDecrypt(accessToken);
        return accessTokenDecrypt != null ? accessTokenDecrypt : "";
    }

    /**
     * 设置第三方组件的语言
     *
     * @param language 语言字符串
     */
    public static void setThirdPartyLanguage(String language) {
        // Empty or null input overwrites the entry with an empty string, so the getter no longer
        // returns an earlier value.
        if (TextUtils.isEmpty(language)) {
            DataBaseApi.setInternalStorage(THIRD_PARTY_LANGUAGE, "");
            return;
        }
        DataBaseApi.setInternalStorage(THIRD_PARTY_LANGUAGE, language);
    }

    /**
     * 设置第三方组件的版本
     *
     * @param version 版本号
     */
    public static void setThirdPartyVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            DataBaseApi.setInternalStorage(THIRD_PARTY_VERSION, "");
            return;
        }
        DataBaseApi.setInternalStorage(THIRD_PARTY_VERSION, version);
    }

    /**
     * 设置第三方客户端一次授权
     *
     * @param clientId    第三方客户端Id
     * @param onceCredict 一次授权
     */
    public static void setThirdOnceClick(String clientId, String onceCredict) {
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        // Null is normalised to an empty string so storage is never given null.
        if (TextUtils.isEmpty(onceCredict)) {
            onceCredict = "";
        }
        DataBaseApi.setInternalStorage(THIRD_PARTY_CLICK_PREFIX + clientId, onceCredict);
    }

    /**
     * 设置成功次数
     *
     * @param time 成功次数
     */
    public static void setUploadSuccessTimes(int time) {
        // Stored as decimal text so getUploadSuccessTimes can parse it back.
        DataBaseApi.setInternalStorage(LOG_UPLOAD_SUCSS_TIMES, String.valueOf(time));
    }

    /**
     * 设置wifi网络下已使用日志文件大小
     *
     * @param size 大小
     */
    public static void setUsedDataWifi(long size) {
        // Stored as decimal long text, which getUsedDataWifi parses back with Long.parseLong.
        DataBaseApi.setInternalStorage(CUR_LOGFILE_SIZE_WIFI, String.valueOf(size));
    }

    /**
     * 获取wifi网络下已使用日志文件大小
     *
     * @return wifi网络下已使用日志文件大小
     */
    public static long getUsedDataWifi() {
        long cusSize = 0;
        String tempSize = DataBaseApi.getInternalStorage(CUR_LOGFILE_SIZE_WIFI);
        // Empty or unparsable text gives 0.
        if (!TextUtils.isEmpty(tempSize)) {
            try {
                cusSize = Long.parseLong(tempSize);
            } catch (NumberFormatException e) {
                AppLogger.error(true, TAG, " getUsedDataWifi NumberFormatException error");
            }
        }
        return cusSize;
    }

    /**
     * 是否需要上传重新
     *
     * @return true / false
     */
    public static boolean isNeedUploadRetry() {
        boolean isNeed = false;
        String tempNumber = DataBaseApi.getInternalStorage(LOG_UPLOAD_NEED_RETRY);
        if (!TextUtils.isEmpty(tempNumber)) {
            try {
                // Any non-zero integer means a retry is pending. setNeedUploadRetry writes only 1
                // or 0, so stored "1" gives true, while "0", empty text or unparsable text gives
                // false.
                if (Integer.parseInt(tempNumber) != 0) {
                    isNeed = true;
                }
            } catch (NumberFormatException e) {
                AppLogger.error(true, TAG, " isNeedUploadRetry NumberFormatException error");
            }
        }
        return isNeed;
    }

    /**
     * 设置是否需要重新上传
     *
     * @param isNeed 是否需要上传
     */
    public static void setNeedUploadRetry(boolean isNeed) {
        // Encoded as 1 or 0 to match the integer test in isNeedUploadRetry.
        DataBaseApi.setInternalStorage(LOG_UPLOAD_NEED_RETRY, String.valueOf(isNeed ? 1 : 0));
    }

    /**
     * 根据用户id，家庭id，公共表中获取配置家庭id
     *
     * @return 家庭id
     */
    public static String getTrueOwnerHomeId() {
        // The current user id is read first. The home id key is that id followed by
        // TRUE_OWNER_HOME, so user id u1 gives key u1true_owner_home.
        String userId = DataBaseApi.getInternalStorage("last_id");
        // Stays empty, and is returned as such, when no user id is stored.
        String trueOwnerHomeId = "";
        if (!TextUtils.isEmpty(userId)) {
            trueOwnerHomeId = DataBaseApi.getInternalStorage(userId + TRUE_OWNER_HOME);
        } else {
            AppLogger.warn(true, TAG, " getTrueOwnerHomeID() userId isEmpty! ");
        }
        return trueOwnerHomeId;
    }

    /**
     * 获取当前分享桌面的已删除的摄像头设备
     *
     * @param userId 用户ID
     * @param homeId 家庭ID
     * @return 已删除的摄像头设备
     */
    public static List<DeviceInfoTable> getDeletedShareCameraDevices(String userId, String homeId) {
        // Collections.emptyList is immutable, so callers must not add to the result when either id
        // is empty.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return Collections.emptyList();
        }
        return DeviceInfoManager.getDeletedShareCameraDevices(userId, homeId);
    }

    /**
     * 删除用户指定成员
     *
     * @param userId   用户
     * @param homeId   家庭id
     * @param memberId 成员id
     * @return 执行结果
     */
    public static int deleteMember(String userId, String homeId, String memberId) {
        // Delegates with isJoined 0.
        return deleteMember(userId, homeId, memberId, 0);
    }

    /**
     * 添加家庭成员信息到数据库
     *
     * @param peopleInfo 成员信息
     * @return 执行结果
     */
    public static boolean setMemberInfo(MemberInfoTable peopleInfo) {
        // Hands the single record to MemberInfoManager.clearOldAddNewBatch; no checks are done
        // here.
        return MemberInfoManager.clearOldAddNewBatch(peopleInfo);
    }

    /**
     * 删除某个用户的家庭成员
     *
     * @param memberInfoTable 移除的用户
     * @return 执行结果
     */
    public static int deleteMember(MemberInfoTable memberInfoTable) {
        // -1 signals rejected input.
        if (memberInfoTable == null) {
            return -1;
        }
        return MemberInfoManager.delete(memberInfoTable);
    }

    /**
     * 更新普通分享及管理员用户信息
     *
     * @param memberInfoTable 成员
     * @return 更新结果
     */
    public static long updateMemberInfo(MemberInfoTable memberInfoTable) {
        if (memberInfoTable == null) {
            return -1;
        }
        // Looks up an existing row by user, home, member and join state, then inserts when none is
        // found and updates otherwise. This makes the call an upsert keyed on those four fields.
        MemberInfoTable table = MemberInfoManager.get(memberInfoTable.getUserId(),
                memberInfoTable.getHomeId(), memberInfoTable.getMemberId(), memberInfoTable.getIsJoined());
        if (table == null) {
            return MemberInfoManager.insert(memberInfoTable);
        }
        return MemberInfoManager.update(memberInfoTable);
    }

    /**
     * 获取家庭成员信息
     *
     * @param userId   用户
     * @param homeId   家庭Id
     * @param memberId 成员Id
     * @return 家庭成员
     */
    public static MemberInfoTable getMemberInfo(String userId, String homeId, String memberId) {
        // Delegates with isJoined 0.
        return getMemberInfo(userId, homeId, memberId, 0);
    }

    /**
     * 设置成员信息
     *
     * @param userId     用户id
     * @param homeId     家庭id
     * @param peopleList 成员信息
     * @return 结果
     */
    public static boolean setMemberInfo(String userId, String homeId, List<MemberInfoTable> peopleList) {
        // Delegates with isJoined 0.
        return setMemberInfo(userId, homeId, peopleList, 0);
    }

    /**
     * 获取家庭成员信息
     *
     * @param userId   用户
     * @param homeId   家庭Id
     * @param memberId 成员Id
     * @param isJoined 是否接受分享
     * @return 家庭成员
     */
    public static MemberInfoTable getMemberInfo(String userId, String homeId, String memberId, int isJoined) {
        // All three ids are required; if any is empty, null is returned without querying.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId) || TextUtils.isEmpty(memberId)) {
            return null;
        }
        return MemberInfoManager.get(userId, homeId, memberId, isJoined);
    }

    /**
     * 设置当前登录用户的以CREDIT_SUM为关键字的积分总额
     *
     * @param credit_sum : 积分总额
     */
    public static void setCreditSum(int credit_sum) {
        // Stored as decimal text under the fixed CREDIT_SUM key, which contains no user id.
        DataBaseApi.setInternalStorage(CREDIT_SUM, String.valueOf(credit_sum));
    }

    /**
     * 获取消息中心详情条数
     *
     * @param userId 用户ID
     * @param homeId 家庭ID
     * @return 详情条数
     */
    public static int getMessageDetailInfoSize(String userId, String homeId) {
        // A new manager is created on each call and the full detail list is loaded only to be
        // counted. The ids are not checked here.
        return new MessageCenterDetailInfoTableManager().get(userId, homeId).size();
    }

    /**
     * get messageTotalNum
     *
     * @return message total num
     */
    public static int getMessageTotalNum() {
        MessageCenterListInfoTableManager manager = new MessageCenterListInfoTableManager();
        int messageListNum = manager.getMessageNum();
        // When the list table reports no messages, 0 is returned at once, skipping both the unread
        // count and the stored total.
        if (messageListNum == 0) {
            AppLogger.info(true, TAG, "Message Center no message");
            return 0;
        }

        AppLogger.info(true, TAG, "Message Center messages Num: " + messageListNum);
        int unreadDetailCount = manager.getUnreadNum();
        // Sums the manager's unread count and the value stored under "total". For example, 3
        // unread plus a stored "5" gives 8.
        return unreadDetailCount + getMessageTotalNumNew();
    }

    /**
     * 获取消息中心总数新的
     *
     * @return getMessageTotalNum New
     */
    public static int getMessageTotalNumNew() {
        // Empty text gives 0, and unparsable text is logged and also gives 0.
        String totalMess = DataBaseApi.getInternalStorage("total");
        AppLogger.info(true, TAG, "getMessageTotalNumNew: ", totalMess);
        if (!TextUtils.isEmpty(totalMess)) {
            int unreadDetailCount = 0;
            try {
                unreadDetailCount = Integer.parseInt(totalMess);
            } catch (NumberFormatException e) {
                AppLogger.error(false, TAG, "getMessageTotalNumNew valueOf error");
            }
            return unreadDetailCount;
        }
        return 0;
    }

    /**
     * get messageTypeList
     *
     * @return message type list
     */
    public static List<String> getMessageTypeList() {
        MessageCenterListInfoTableManager manager = new MessageCenterListInfoTableManager();
        // An empty type filter is passed to the manager. Each non-null row adds its type, with no
        // de-duplication.
        List<MessageCenterListInfoTable> messageListInfoTables = manager.get("");
        ArrayList<String> typeList = new ArrayList<>(DEFAULT_MESSAGE_TYPE_LIST);
        if (messageListInfoTables != null && !messageListInfoTables.isEmpty()) {
            for (MessageCenterListInfoTable messageCenterListInfoTable : messageListInfoTables) {
                if (messageCenterListInfoTable != null) {
                    typeList.add(messageCenterListInfoTable.getType());
                }
            }
        }
        return typeList;
    }

    /**
     * get deviceMessageSubIdList
     *
     * @return message device sub id list
     */
    public static List<String> getDeviceMessageSubIdList() {
        MessageCenterListInfoTableManager manager = new MessageCenterListInfoTableManager();
        // Filters rows by device message type "2", the same value as MESSAGE_TYPE_DEVICE, and
        // collects each non-null row's sub id. The 10 is only the initial capacity.
        List<MessageCenterListInfoTable> messageListInfoTables = manager.get("2");
        ArrayList<String> subIdList = new ArrayList<>(10);
        if (messageListInfoTables != null && !messageListInfoTables.isEmpty()) {
            for (MessageCenterListInfoTable messageCenterListInfoTable : messageListInfoTables) {
                if (messageCenterListInfoTable != null) {
                    subIdList.add(messageCenterListInfoTable.getSubId());
                }
            }
        }
        return subIdList;
    }

    /**
     * 删除用户指定成员
     *
     * @param userId   用户
     * @param homeId   家庭id
     * @param memberId 成员id
     * @param isJoined 是否已加入
     * @return 执行结果
     */
    public static int deleteMember(String userId, String homeId, String memberId, int isJoined) {
        // Returns -1 for rejected input; otherwise returns the manager's result.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId) || TextUtils.isEmpty(memberId)) {
            return -1;
        }
        return MemberInfoManager.delete(userId, homeId, memberId, isJoined);
    }

    /**
     * 设置成员信息
     *
     * @param userId     用户id
     * @param homeId     家庭id
     * @param peopleList 成员信息
     * @param isJoined   是否已经加入
     * @return 结果
     */
    public static boolean setMemberInfo(String userId, String homeId, List<MemberInfoTable> peopleList,
                                        int isJoined) {
        // A null list is rejected, but an empty list is passed on to the manager.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId) || peopleList == null) {
            return false;
        }
        return MemberInfoManager.clearOldAddNewBatch(userId, homeId, peopleList, isJoined);
    }
}
