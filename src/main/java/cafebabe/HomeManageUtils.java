/*
 * Collects static helpers for family homes. They convert stored home rows, which hold the home as
 * a JSON string, into AiLifeHomeEntity objects, sort and filter entity lists, and send home
 * operations to CloudServiceControl. Rename, delete, split and merge first offer the request to
 * RequestInterceptor under a method tag, and queue a task on TaskExecutor only when it is not
 * intercepted. Create, the legacy rename and the user-config calls go straight to
 * CloudServiceControl. Results come back through BaseResultCallback, usually through a wrapper
 * that logs the error code before forwarding.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取家庭信息工具类
 *
 */
public class HomeManageUtils {
    /**
     * Runs a home management task off the calling thread.
     *
     * @param task the task
     */
    public static void execute(Runnable task) {
        // No scheduling of its own: the task runs wherever TaskExecutor places it.
        TaskExecutor.execute(task);
    }

    /**
     * dbTable转AiLife模型
     *
     * @param homeInfoTable 数据库表
     * @return AiLife模型
     */
    public static AiLifeHomeEntity toEntity(HomeInfoTable homeInfoTable) {
        // Null is returned both for a null row and for a row whose home JSON is null; otherwise
        // the parsed entity is returned as is.
        if (homeInfoTable == null) {
            return null;
        }
        String homesInfo = homeInfoTable.getHomeInfo();
        if (homesInfo != null) {
            return JsonUtil3.parseObject(homesInfo, AiLifeHomeEntity.class);
        }
        return null;
    }

    /**
     * dbTable转AiLife模型
     *
     * @param homeInfoTableList 数据库表
     * @return AiLife模型
     */
    public static List<AiLifeHomeEntity> toEntityList(List<HomeInfoTable> homeInfoTableList) {
        // Null or empty input gives null, not an empty list, unlike sortHomes and filterByRole.
        if (homeInfoTableList == null || homeInfoTableList.isEmpty()) {
            return null;
        }
        // Sized to the input, but the result can be shorter. Rows that are null, hold null JSON or
        // parse to null are skipped, so three rows with one null row and one null JSON give at
        // most one entity.
        final List<AiLifeHomeEntity> aiLifeHomeEntities = new ArrayList<>(homeInfoTableList.size());
        for (HomeInfoTable homeInfoTable : homeInfoTableList) {
            if (homeInfoTable == null) {
                continue;
            }
            String homeInfo = homeInfoTable.getHomeInfo();
            if (homeInfo == null) {
                continue;
            }
            AiLifeHomeEntity entity = JsonUtil3.parseObject(homeInfo, AiLifeHomeEntity.class);
            if (entity != null) {
                aiLifeHomeEntities.add(entity);
            }
        }
        return aiLifeHomeEntities;
    }

    /**
     * 修改家庭信息
     *
     * @param familyId 家庭id
     * @param newName  新家庭name
     * @param callback 回调
     */
    public static void updateHomeName(String familyId, String newName, final BaseResultCallback callback) {
        // Both branches validate and load the same way; the V3 branch goes through the interceptor
        // and a queued task, while the other calls updateHome directly.
        if (CustCommUtil.isHomeV3Enabled()) {
            // Invalid input returns without calling the callback, so the caller gets no result in
            // that case.
            if (TextUtils.isEmpty(familyId) || TextUtils.isEmpty(newName)) {
                AppLogger.warn(true, "qd4", new Object[] {"updateHomeNameV3 param invalid"});
                return;
            }
            // The row is looked up by the value stored under "last_id" together with the family
            // id.
            HomeInfoTable tableHomeInfo = HomeDataBaseApi.getHomeInfo(
                    DataBaseApi.getInternalStorage("last_id"), familyId);
            if (tableHomeInfo == null) {
                AppLogger.warn(true, "qd4", new Object[] {"updateHomeNameV3 HomeInfoTable is null"});
            } else {
                // The entity is rebuilt from the stored JSON so that only the name changes and the
                // other stored fields are sent back as they were.
                AiLifeHomeEntity aiLifeHomeEntity = toEntity(tableHomeInfo);
                if (aiLifeHomeEntity != null) {
                    aiLifeHomeEntity.setName(newName);
                    CloudServiceControl cloudControl = CloudServiceControl.getInstance();
                    HomeNameCallback updateCallback = new HomeNameCallback(callback);
                    // The same tag is given to the interceptor and to the task.
                    String methodTag = SharedHelpers.concat("u04", "_067_updateHomeV3");
                    // 请求未被拦截时异步执行
                    if (!RequestInterceptor.intercept(methodTag, updateCallback, aiLifeHomeEntity, familyId)) {
                        // Reached only when intercept returns false; a true result means the
                        // interceptor took the request and no task is queued.
                        TaskExecutor.execute(new UpdateHomeV3Task(cloudControl, familyId, aiLifeHomeEntity,
                                updateCallback, 3, methodTag));
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(familyId) || TextUtils.isEmpty(newName)) {
                AppLogger.warn(true, "qd4", new Object[] {"updateHomeName param invalid"});
                return;
            }
            HomeInfoTable tableHomeInfo = HomeDataBaseApi.getHomeInfo(
                    DataBaseApi.getInternalStorage("last_id"), familyId);
            // A missing row is only logged and a null entity is skipped; in neither case does the
            // callback run.
            if (tableHomeInfo == null) {
                AppLogger.warn(true, "qd4", new Object[] {"updateHomeName HomeInfoTable is null"});
            } else {
                AiLifeHomeEntity aiLifeHomeEntity = toEntity(tableHomeInfo);
                if (aiLifeHomeEntity != null) {
                    aiLifeHomeEntity.setName(newName);
                    // The legacy path calls the cloud update directly, without the interceptor or
                    // a task.
                    CloudServiceControl.getInstance().updateHome(familyId, aiLifeHomeEntity,
                            new HomeNameCallback(callback), 3);
                }
            }
        }
    }

    /**
     * 家庭列表排序
     * 列表为null时返回空的list实例
     *
     * @param homes 家庭列表
     * @return 排序后的家庭列表
     */
    public static List<AiLifeHomeEntity> sortHomes(final List<AiLifeHomeEntity> homes) {
        // Null gives a new empty list; otherwise the caller's list is sorted in place by the
        // entities' natural order and the same object is returned.
        if (homes == null) {
            return ListUtils.newEmptyList();
        }
        Collections.sort(homes);
        return homes;
    }


    /**
     * 获取家庭名称是否被修改
     *
     * @param callback 回调
     */
    public static void getHomeNameUpdateState(BaseResultCallback callback) {
        // A null callback is only logged, since there is nowhere to report the result.
        if (callback == null) {
            AppLogger.error(true, "qd4", new Object[] {"getHomeNameUpdateState callback is null"});
            return;
        }
        // When not logged in, reports -1 with null message and data, without any cloud query.
        if (!AccountLoginHelper.isLogin()) {
            AppLogger.error(true, "qd4", new Object[] {"getHomeNameUpdateState hms not login"});
            callback.onResult(-1, null, null);
            return;
        }

        CloudServiceControl.getInstance().queryUserConfig("family-name-update-state", new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String msg, @Nullable Object obj) {
                AppLogger.info(true, "qd4", new Object[] {"getHomeNameUpdateState errCode: ", errCode});
                // Only a successful reply holding a JSON object can report true; a failure, a
                // non-JSON reply or a missing key all report false. For example,
                // {"family-name-update-state": true} gives true and {} gives false.
                if (errCode == 0) {
                    if (obj instanceof JSONObject) {
                        Boolean res = ((JSONObject) obj).getBoolean("family-name-update-state");
                        res = res != null ? res : false;
                        AppLogger.info(true, "qd4", new Object[] {"home name update state: ", res});
                        callback.onResult(errCode, msg, res);
                        return;
                    }
                    callback.onResult(errCode, msg, false);
                    return;
                }
                callback.onResult(errCode, msg, false);
            }
        }, 3);
    }

    /**
     * 从云端获取初始名称
     *
     * @param callback 回调
     */
    public static void getOriginalHomeNameFromCloud(BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.error(true, "qd4", new Object[] {"getOriginalHomeNameFromCloud callback is null"});
            return;
        }
        if (!AccountLoginHelper.isLogin()) {
            AppLogger.error(true, "qd4", new Object[] {"getOriginalHomeNameFromCloud hms not login"});
            callback.onResult(-1, null, null);
            return;
        }

        CloudServiceControl.getInstance().queryUserConfig("familynamekey", new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String msg, @Nullable Object obj) {
                // A successful JSON reply forwards the string under "familynamekey"; any other
                // reply forwards the error code with an empty name.
                if (errCode == 0 && obj instanceof JSONObject) {
                    String name = ((JSONObject) obj).getString("familynamekey");
                    callback.onResult(errCode, msg, name);
                    return;
                }
                callback.onResult(errCode, msg, "");
            }
        }, 3);
    }

    /**
     * 更新家庭名称状态
     *
     * @param isModified 家庭名称是否被修改
     */
    public static void updateHomeNameUpdateState(boolean isModified) {
        // The flag is wrapped twice: the inner object is serialised to a string and stored under
        // "value", so true is sent as {"value":"{\"family-name-update-state\":true}"}.
        final JSONObject dataObject = new JSONObject();
        dataObject.put("family-name-update-state", isModified);
        final JSONObject realObject = new JSONObject();
        realObject.put("value", dataObject.toJSONString());
        CloudServiceControl.getInstance().updateUserConfig("family-name-update-state", realObject, 3,
            new BaseResultCallback() {
                @Override
                public void onResult(int errCode, String msg, @Nullable Object obj) {
                    // The outcome is only logged; callers of this method are never told whether
                    // the update worked.
                    AppLogger.info(true, "qd4", new Object[] {"updateHomeNameUpdateState errCode=", errCode});
                }
            });
    }

    /**
     * 删除家庭
     *
     * @param familyId 家庭id
     * @param callback 回调
     */
    public static void deleteHome(String familyId, BaseResultCallback callback) {
        // An empty id returns without calling the callback.
        if (TextUtils.isEmpty(familyId)) {
            AppLogger.warn(true, "qd4", new Object[] {"familyName is null"});
            return;
        }
        CloudServiceControl cloudControl = CloudServiceControl.getInstance();
        // Logs the error code and forwards all three values; a null caller callback is tolerated
        // here.
        BaseResultCallback deleteCallback = new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String msg, @Nullable Object obj) {
                AppLogger.info(true, "qd4", new Object[] {"deleteHome errCode=", errCode});
                if (callback != null) {
                    callback.onResult(errCode, msg, obj);
                }
            }
        };
        String methodTag = SharedHelpers.concat("u04", "_004_deleteHome");
        // 请求未被拦截时异步执行
        if (!RequestInterceptor.intercept(methodTag, deleteCallback, new Object[] {familyId})) {
            // Queued only when the interceptor, given the id wrapped in an array, does not take
            // the request.
            TaskExecutor.execute(new DeleteHomeTask(cloudControl, familyId, deleteCallback, 3, methodTag));
        }
    }

    /**
     * 创建家庭
     *
     * @param familyName 家庭名称
     * @param callback   回调
     */
    public static void createHome(String familyName, BaseResultCallback callback) {
        if (TextUtils.isEmpty(familyName)) {
            AppLogger.warn(true, "qd4", new Object[] {"familyName is null"});
            return;
        }

        // Only the name is set on the new entity; create skips the interceptor and calls the cloud
        // service directly.
        AiLifeHomeEntity aiLifeHomeEntity = new AiLifeHomeEntity();
        aiLifeHomeEntity.setName(familyName);
        CloudServiceControl.getInstance().createHome(aiLifeHomeEntity, new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String msg, @Nullable Object obj) {
                AppLogger.info(true, "qd4", new Object[] {"createHome errCode= ", errCode});
                if (callback != null) {
                    callback.onResult(errCode, msg, obj);
                }
            }
        }, 3);
    }

    /**
     * 拆分家庭
     *
     * @param splitFamilyId 拆分目标家庭ID
     * @param originFamilyId 原家庭ID
     * @param callback 回调
     */
    public static void splitHomes(String splitFamilyId, String originFamilyId, BaseResultCallback callback) {
        // Both ids must be non-empty, else the method returns without calling the callback; split
        // and merge otherwise follow the same wrap-intercept-queue pattern as deleteHome.
        if (TextUtils.isEmpty(splitFamilyId) || TextUtils.isEmpty(originFamilyId)) {
            AppLogger.warn(true, "qd4", new Object[] {"merge home ID is null"});
            return;
        }

        CloudServiceControl cloudControl = CloudServiceControl.getInstance();
        BaseResultCallback splitCallback = new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String msg, @Nullable Object obj) {
                AppLogger.info(true, "qd4", new Object[] {"splitHomes errCode=", errCode});
                if (callback != null) {
                    callback.onResult(errCode, msg, obj);
                }
            }
        };
        String methodTag = SharedHelpers.concat("u04", "_065_splitHomes");
        // 请求未被拦截时异步执行
        if (!RequestInterceptor.intercept(methodTag, splitCallback, splitFamilyId, originFamilyId)) {
            // Queued only when the interceptor does not take the request, as in deleteHome.
            TaskExecutor.execute(new SplitHomesTask(cloudControl, splitFamilyId, originFamilyId, splitCallback, 3,
                    methodTag));
        }
    }

    /**
     * 合并家庭
     *
     * @param mergeFamilyId 合并目标家庭ID
     * @param originFamilyId 原家庭ID
     * @param callback 回调
     */
    public static void mergeHomes(String mergeFamilyId, String originFamilyId, BaseResultCallback callback) {
        // Same validation as splitHomes: an empty id returns silently.
        if (TextUtils.isEmpty(mergeFamilyId) || TextUtils.isEmpty(originFamilyId)) {
            AppLogger.warn(true, "qd4", new Object[] {"merge home ID is null"});
            return;
        }

        CloudServiceControl cloudControl = CloudServiceControl.getInstance();
        BaseResultCallback mergeCallback = new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String msg, @Nullable Object obj) {
                AppLogger.info(true, "qd4", new Object[] {"mergeHomes errCode=", errCode});
                if (callback != null) {
                    callback.onResult(errCode, msg, obj);
                }
            }
        };
        String methodTag = SharedHelpers.concat("u04", "_064_mergeHomes");
        // 请求未被拦截时异步执行
        if (!RequestInterceptor.intercept(methodTag, mergeCallback, mergeFamilyId, originFamilyId)) {
            TaskExecutor.execute(new MergeHomesTask(cloudControl, mergeFamilyId, originFamilyId, mergeCallback, 3,
                    methodTag));
        }
    }

    /**
     * 根据role过滤家庭列表
     *
     * @param homes 家庭列表
     * @param role 角色
     * @return 过滤后的家庭列表
     */
    public static List<AiLifeHomeEntity> filterByRole(List<AiLifeHomeEntity> homes, String role) {
        // Null or empty input gives a new empty list rather than null.
        if (CollectionUtil.isEmpty(homes)) {
            return ListUtils.newEmptyList();
        }

        // The capacity of 10 is only a starting size; the list grows as needed.
        List<AiLifeHomeEntity> aiLifeHomeEntities = new ArrayList<>(10);
        for (AiLifeHomeEntity homeEntity : homes) {
            if (homeEntity == null) {
                continue;
            }
            // TextUtils.equals is null-safe, so a null role matches homes whose role is null; null
            // entries are skipped before this check.
            if (TextUtils.equals(homeEntity.getRole(), role)) {
                aiLifeHomeEntities.add(homeEntity);
            }
        }
        return aiLifeHomeEntities;
    }
}
