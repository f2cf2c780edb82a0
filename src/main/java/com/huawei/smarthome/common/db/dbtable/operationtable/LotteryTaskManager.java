/*
 * Stores per-user task rows in the LotteryTaskTable SQLite table and converts them to and from
 * LotteryTaskTable objects, sending every read and write through
 * AppContextHelper.databaseOperator. Writes run getContentValues, then insert, update or
 * deleteAndInsert. Reads run a query, then convertToLotteryTaskTable, which calls
 * getLotteryTaskTable on each row map. A user's tasks are found by userId, and a single task by
 * userId plus taskId, the same pair update matches on. The class keeps no instance state, so calls
 * need no set order.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 营销活动任务表管理类
 *
 */
public class LotteryTaskManager {
    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "LotteryTaskTable";

    /**
     * 序号
     */
    public static final String COLUMN_ID = "_id";

    /**
     * 用户ID
     */
    public static final String COLUMN_USER_ID = "userId";

    /**
     * 任务ID
     */
    public static final String COLUMN_TASK_ID = "taskId";

    /**
     * 任务名称
     */
    public static final String COLUMN_TASK_NAME = "taskName";

    /**
     * 任务类型
     */
    public static final String COLUMN_TASK_TYPE = "taskType";

    /**
     * 任务描述
     */
    public static final String COLUMN_DESCRIPTION = "description";

    /**
     * 任务执行状态
     */
    public static final String COLUMN_STATUS = "status";

    /**
     * 积分
     */
    public static final String COLUMN_CREDIT = "credit";

    /**
     * 用户累计积分
     */
    public static final String COLUMN_CREDIT_SUM = "credit_sum";

    /**
     * 任务最后一次执行的时间戳
     */
    public static final String COLUMN_LAST_TIMESTAMP = "lastTimestamp";

    /**
     * 已经执行次数
     */
    public static final String COLUMN_CURRENT_NUM = "currentNum";

    /**
     * 执行次数的最大值
     */
    public static final String COLUMN_MAX_NUM = "maxNum";

    /**
     * 连续执行次数
     */
    public static final String COLUMN_CONTINUOUS_NUM = "continuousNum";

    /**
     * 累计执行次数
     */
    public static final String COLUMN_TOTAL_NUM = "totalNum";

    public static final String TAG = "LotteryTaskManager";

    /**
     * Projection for both queries in this class; getLotteryTaskTable reads the row maps by these
     * same names.
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_USER_ID, COLUMN_TASK_ID, COLUMN_TASK_NAME,
        COLUMN_TASK_TYPE, COLUMN_DESCRIPTION, COLUMN_STATUS, COLUMN_CREDIT, COLUMN_CREDIT_SUM,
        COLUMN_LAST_TIMESTAMP, COLUMN_CURRENT_NUM, COLUMN_MAX_NUM, COLUMN_CONTINUOUS_NUM, COLUMN_TOTAL_NUM};

    /**
     * userId and taskId are not null, and getContentValues leaves empty strings out, so an insert
     * needs both non-empty. No unique constraint covers the userId and taskId pair, so inserting
     * the same task twice leaves two rows that update and getTask both match.
     */
    public static final String CREATE_TABLE_SQL = new StringBuilder(10)
        .append("create table if not exists ").append(DATABASE_TABLE).append("(")
        .append(COLUMN_ID).append(" integer primary key autoincrement,")
        .append(COLUMN_USER_ID).append(" NVARCHAR(128) not null,")
        .append(COLUMN_TASK_ID).append(" NVARCHAR(128) not null,")
        .append(COLUMN_TASK_NAME).append(" nvarchar(128),")
        .append(COLUMN_TASK_TYPE).append(" integer,")
        .append(COLUMN_DESCRIPTION).append(" NVARCHAR(256),")
        .append(COLUMN_STATUS).append(" integer,")
        .append(COLUMN_CREDIT).append(" integer,")
        .append(COLUMN_CREDIT_SUM).append(" integer,")
        .append(COLUMN_LAST_TIMESTAMP).append(" long,")
        .append(COLUMN_CURRENT_NUM).append(" integer,")
        .append(COLUMN_MAX_NUM).append(" integer,")
        .append(COLUMN_CONTINUOUS_NUM).append(" integer,")
        .append(COLUMN_TOTAL_NUM).append(" integer")
        .append(")")
        .toString();

    /**
     * A null list gives an empty list, and null row maps are skipped, so the result keeps row
     * order but may be shorter than the input.
     */
    public static ArrayList<LotteryTaskTable> convertToLotteryTaskTable(List<Map<String, Object>> list) {
        ArrayList<LotteryTaskTable> ret = new ArrayList<>(10);
        if (list == null) {
            return ret;
        }
        for (Map<String, Object> map : list) {
            if (map == null) {
                continue;
            }
            ret.add(getLotteryTaskTable(map));
        }
        return ret;
    }

    /**
     * The four text fields are put only when non-empty. Every numeric field is always put, so an
     * update rewrites all counters and the timestamp with whatever the object holds, even if they
     * were never set. _id is never written. The argument must be non-null: insert and update check
     * for this, and setTaskList skips null items.
     */
    public static ContentValues getContentValues(LotteryTaskTable taskBundle) {
        ContentValues initialValues = new ContentValues();
        // With an empty user id left out, an insert has no value for the not-null userId column.
        if (!TextUtils.isEmpty(taskBundle.getUserId())) {
            initialValues.put(COLUMN_USER_ID, taskBundle.getUserId());
        }
        if (!TextUtils.isEmpty(taskBundle.getTaskId())) {
            initialValues.put(COLUMN_TASK_ID, taskBundle.getTaskId());
        }
        if (!TextUtils.isEmpty(taskBundle.getTaskName())) {
            initialValues.put(COLUMN_TASK_NAME, taskBundle.getTaskName());
        }
        initialValues.put(COLUMN_TASK_TYPE, taskBundle.getTaskType());
        if (!TextUtils.isEmpty(taskBundle.getDescription())) {
            initialValues.put(COLUMN_DESCRIPTION, taskBundle.getDescription());
        }
        initialValues.put(COLUMN_STATUS, taskBundle.getStatus());
        initialValues.put(COLUMN_CREDIT, taskBundle.getCredit());
        initialValues.put(COLUMN_CREDIT_SUM, taskBundle.getCreditSum());
        initialValues.put(COLUMN_LAST_TIMESTAMP, taskBundle.getLastTimestamp());
        initialValues.put(COLUMN_CURRENT_NUM, taskBundle.getCurrentNum());
        initialValues.put(COLUMN_MAX_NUM, taskBundle.getMaxNum());
        initialValues.put(COLUMN_CONTINUOUS_NUM, taskBundle.getContinuousNum());
        initialValues.put(COLUMN_TOTAL_NUM, taskBundle.getTotalNum());
        return initialValues;
    }

    /**
     * Text is accepted only as a String and numbers only as a Long. A missing key or any other
     * type leaves that field as the new object had it.
     */
    public static LotteryTaskTable getLotteryTaskTable(Map<String, Object> map) {
        LotteryTaskTable taskBundle = new LotteryTaskTable();
        if (map.get(COLUMN_USER_ID) instanceof String) {
            taskBundle.setUserId((String) map.get(COLUMN_USER_ID));
        }
        if (map.get(COLUMN_TASK_ID) instanceof String) {
            taskBundle.setTaskId((String) map.get(COLUMN_TASK_ID));
        }
        if (map.get(COLUMN_TASK_NAME) instanceof String) {
            taskBundle.setTaskName((String) map.get(COLUMN_TASK_NAME));
        }
        // The integer columns are narrowed with intValue to their low 32 bits, so a stored
        // 4294967298 becomes 2.
        if (map.get(COLUMN_TASK_TYPE) instanceof Long) {
            taskBundle.setTaskType(((Long) map.get(COLUMN_TASK_TYPE)).intValue());
        }
        if (map.get(COLUMN_DESCRIPTION) instanceof String) {
            taskBundle.setDescription((String) map.get(COLUMN_DESCRIPTION));
        }
        if (map.get(COLUMN_STATUS) instanceof Long) {
            taskBundle.setStatus(((Long) map.get(COLUMN_STATUS)).intValue());
        }
        if (map.get(COLUMN_CREDIT) instanceof Long) {
            taskBundle.setCredit(((Long) map.get(COLUMN_CREDIT)).intValue());
        }
        if (map.get(COLUMN_CREDIT_SUM) instanceof Long) {
            taskBundle.setCreditSum(((Long) map.get(COLUMN_CREDIT_SUM)).intValue());
        }
        // The timestamp is passed on as the Long itself, without intValue, so it keeps its full
        // 64-bit range.
        if (map.get(COLUMN_LAST_TIMESTAMP) instanceof Long) {
            taskBundle.setLastTimestamp((Long) map.get(COLUMN_LAST_TIMESTAMP));
        }
        if (map.get(COLUMN_CURRENT_NUM) instanceof Long) {
            taskBundle.setCurrentNum(((Long) map.get(COLUMN_CURRENT_NUM)).intValue());
        }
        if (map.get(COLUMN_MAX_NUM) instanceof Long) {
            taskBundle.setMaxNum(((Long) map.get(COLUMN_MAX_NUM)).intValue());
        }
        if (map.get(COLUMN_CONTINUOUS_NUM) instanceof Long) {
            taskBundle.setContinuousNum(((Long) map.get(COLUMN_CONTINUOUS_NUM)).intValue());
        }
        if (map.get(COLUMN_TOTAL_NUM) instanceof Long) {
            taskBundle.setTotalNum(((Long) map.get(COLUMN_TOTAL_NUM)).intValue());
        }
        return taskBundle;
    }

    /**
     * 删除所有任务信息
     *
     * @return 影响行数
     */
    public int delete() {
        // With no where clause this removes the tasks of every user, not only one.
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 对单个任务进行更新
     *
     * @param taskBundle 任务信息表结构
     * @return 受影响的行数
     */
    public long update(LotteryTaskTable taskBundle) {
        // -1 signals a null task without a database call. insert returns 0 for the same case.
        if (taskBundle == null) {
            return -1;
        }
        ContentValues args = getContentValues(taskBundle);
        String where = COLUMN_USER_ID + " = ? and " + COLUMN_TASK_ID + " = ? ";
        // The key pair comes from the task itself, so it must carry the userId and taskId of the
        // row to change. All rows sharing that pair are updated.
        String[] whereValue = {taskBundle.getUserId(), taskBundle.getTaskId()};
        return AppContextHelper.databaseOperator.update(DATABASE_TABLE, args, where, whereValue);
    }

    /**
     * 获得所有任务信息
     *
     * @param userId 用户ID
     * @return 任务信息
     */
    public ArrayList<LotteryTaskTable> getAllTasks(String userId) {
        // A null or empty userId returns an empty list without querying.
        if (TextUtils.isEmpty(userId)) {
            return ListUtils.newArrayList();
        }
        String where = COLUMN_USER_ID + " = ? ";
        String[] whereValue = new String[]{userId};
        List<Map<String, Object>> list = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, where,
            whereValue);
        return convertToLotteryTaskTable(list);
    }

    /**
     * 查找某个任务
     *
     * @param userId 用户ID
     * @param taskId 任务taskId
     * @return 任务信息
     */
    public LotteryTaskTable getTask(String userId, String taskId) {
        // Both ids are required; if either one is empty, the method returns null without querying.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(taskId)) {
            return null;
        }
        String where = COLUMN_USER_ID + " = ? and " + COLUMN_TASK_ID + " = ? ";
        String[] whereValue = new String[]{userId, taskId};
        List<Map<String, Object>> list = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            where, whereValue);
        ArrayList<LotteryTaskTable> messageBundles = convertToLotteryTaskTable(list);
        // Takes the element at offset 0 of the converted list, which is the first row the query
        // returned for that user and task.
        return ListUtils.getFromListOffset(messageBundles, 0);
    }

    /**
     * 查找某个任务的状态
     *
     * @param userId 用户ID
     * @param taskId 任务taskId
     * @return 任务状态，任务不存在时为-1
     */
    public int getTaskStatus(String userId, String taskId) {
        // Returns -1 whenever getTask gives null, which includes the case where either id is
        // empty, so that case can't be told apart by the status alone.
        LotteryTaskTable taskBundle = getTask(userId, taskId);
        if (taskBundle != null) {
            return taskBundle.getStatus();
        }
        return -1;
    }

    /**
     * 插入任务
     *
     * @param taskBundle 任务信息表结构
     * @return 新插入行的序号
     */
    public long insert(LotteryTaskTable taskBundle) {
        if (taskBundle == null) {
            return 0;
        }

        ContentValues args = getContentValues(taskBundle);

        return AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, args);
    }

    /**
     * 先清空后增加任务信息
     *
     * @param taskBundles 任务信息列表
     * @return 是否成功
     */
    public boolean setTaskList(List<LotteryTaskTable> taskBundles) {
        if (taskBundles == null) {
            return false;
        }

        // Null tasks are skipped, so [a, null, b] becomes two value sets. An empty input list
        // still calls deleteAndInsert, with an empty batch.
        ArrayList<ContentValues> parameters = new ArrayList<>(10);
        for (LotteryTaskTable item : taskBundles) {
            if (item == null) {
                continue;
            }
            ContentValues args = getContentValues(item);
            parameters.add(args);
        }
        // Only a result of exactly -1L is failure; every other value, 0 included, returns true.
        return AppContextHelper.databaseOperator.deleteAndInsert(DATABASE_TABLE, parameters, null, null) != -1L;
    }
}
