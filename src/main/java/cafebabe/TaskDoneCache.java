/*
 * Caches lottery-activity data on the device: simple values such as the activity code, lottery id,
 * draw limits and per-draw credit cost sit in internal key-value storage, while activity, config,
 * award, task and winner records go through the lottery table managers. Save methods turn server
 * entities into table rows, serializing nested lists to JSON strings, and get methods rebuild
 * entities, parsing those strings back. Every per-user task read or write is keyed by the user id
 * stored under the last-id key, so that id must be stored first; without it, task methods log and
 * return null or do nothing. The user's credit balance lives on the sign-in task row, which ties
 * saveCreditSum, getPersonalInfo and getRemainingDrawCount together.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryActivityManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryActivityTable;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryConfigManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryConfigTable;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryInfoManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryInfoTable;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryTaskManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryTaskTable;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryWinnerManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryWinnerTable;
import com.huawei.smarthome.common.entity.lottery.entity.ActivityInfoEntity;
import com.huawei.smarthome.common.entity.lottery.entity.AdvertisementSpaceEntity;
import com.huawei.smarthome.common.entity.lottery.entity.AwardDetailEntity;
import com.huawei.smarthome.common.entity.lottery.entity.AwardRecordEntity;
import com.huawei.smarthome.common.entity.lottery.entity.LotteryConfigEntity;
import com.huawei.smarthome.common.entity.lottery.entity.PersonalInfoEntity;
import com.huawei.smarthome.common.entity.lottery.entity.PictureInfoEntity;
import com.huawei.smarthome.common.entity.lottery.entity.TaskDoneEntity;
import com.huawei.smarthome.common.entity.lottery.entity.TaskQueryEntity;
import com.huawei.smarthome.common.entity.lottery.response.ActivityInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 抽奖活动数据缓存工具类
 *
 */
public class TaskDoneCache {
    private static final String SCORE_TASK_KEY = "score_task_key";
    private static final String CREDIT_SUM_CHANGED_KEY = "credit_sum_changed";
    /**
     * Internal-storage key for the current user id; every task-table lookup below uses the stored
     * value as its user key.
     */
    private static final String LAST_ID_KEY = "last_id";
    private static final String LOG_TAG = "ly4";
    private static final String ACTIVITY_CODE_KEY = "activity_code_key";
    private static final String SCORE_PERSONAL_INFO_KEY = "score_personal_info_key";
    private static final String LOTTERY_ID_KEY = "lottery_id_key";
    private static final String MAX_DAY_DRAW_COUNT_KEY = "max_day_draw_count_key";
    private static final String DAY_DRAWN_COUNT_KEY = "day_drawn_count_key";
    private static final String CONSUME_CREDIT_ONCE_KEY = "consume_credit_once_key";

    /**
     * The continuous sign-in points rules, parsed once from storage by the sign card.
     */
    public static List<?> pointsRules = null;
    /**
     * Built with Arrays.asList, so the list has a fixed size: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<Integer> stepValues = Arrays.asList(2, 4, 6, 8, 10);

    /**
     * 通过活动code表查询活动Code
     *
     * @return 活动code String
     * */
    public static String getActivityCode() {
        String activityCode = DataBaseApi.getInternalStorage(ACTIVITY_CODE_KEY);
        // Turns a missing value into an empty string, so callers never get null from this getter.
        if (TextUtils.isEmpty(activityCode)) {
            return "";
        }
        return activityCode;
    }

    /**
     * 查询当日已抽奖次数
     *
     * @return 当日已抽奖次数
     * */
    public static int getDayDrawnCount() {
        String dayDrawnCount = DataBaseApi.getInternalStorage(DAY_DRAWN_COUNT_KEY);
        try {
            if (!TextUtils.isEmpty(dayDrawnCount)) {
                int count = Integer.parseInt(dayDrawnCount);
                // A zero, negative, empty or unparsable stored value all fall through to 0, so
                // callers can subtract the result without further checks.
                if (count > 0) {
                    return count;
                }
            }
        } catch (NumberFormatException e) {
            Logger2.error(true, LOG_TAG, new Object[]{"NumberFormatException dayDrawnCount = ", dayDrawnCount});
        }
        return 0;
    }

    /**
     * 从内部存储读取lotteryId
     *
     * @return lotteryId
     * */
    public static String getLotteryId() {
        // Read by getAwardDetails, saveAwardDetails, saveWinners and getWinnerRecords; each of
        // them does nothing, or returns an empty list, while this is empty.
        String lotteryId = DataBaseApi.getInternalStorage(LOTTERY_ID_KEY);
        if (TextUtils.isEmpty(lotteryId)) {
            Logger2.info(true, LOG_TAG, new Object[]{"lotteryId is empty"});
            return "";
        }
        return lotteryId;
    }

    /**
     * 查询每次抽奖消耗的积分
     *
     * @return 每次消耗的积分
     * */
    @IntRange(from = 1)
    public static int getConsumeCreditOnce() {
        String credit = DataBaseApi.getInternalStorage(CONSUME_CREDIT_ONCE_KEY);
        try {
            if (!TextUtils.isEmpty(credit)) {
                int creditInt = Integer.parseInt(credit);
                // Only a positive parsed value is returned; anything else ends at the default of
                // 10, which keeps the result at least 1 as the annotation promises and keeps the
                // division in getRemainingDrawCount from dividing by zero.
                if (creditInt > 0) {
                    return creditInt;
                }
            }
        } catch (NumberFormatException e) {
            Logger2.error(true, LOG_TAG, new Object[]{"NumberFormatException credit = ", credit});
        }
        return 10;
    }

    /**
     * 获取本日剩余抽奖次数
     *
     * @return 剩余抽奖次数
     * */
    public static int getRemainingDrawCount() {
        String maxDayDrawCountStr = DataBaseApi.getInternalStorage(MAX_DAY_DRAW_COUNT_KEY);
        int maxDayDrawCount = 0;
        try {
            if (!TextUtils.isEmpty(maxDayDrawCountStr)) {
                maxDayDrawCount = Integer.parseInt(maxDayDrawCountStr);
                // A negative or zero daily cap is clamped to 0, and an unparsable one also stays
                // 0, so a missing cap allows no draws.
                if (maxDayDrawCount <= 0) {
                    maxDayDrawCount = 0;
                }
            }
        } catch (NumberFormatException e) {
            Logger2.error(true, LOG_TAG, new Object[]{"NumberFormatException maxDayDrawCount = ", maxDayDrawCountStr});
        }

        int dayDrawnCount = getDayDrawnCount();
        // 通过积分（余额）获取
        int creditSum = 0;
        // The balance comes from the sign-in task row via getPersonalInfo; with no user id or no
        // row the balance counts as 0.
        PersonalInfoEntity personalInfoEntity = getPersonalInfo();
        if (personalInfoEntity != null) {
            creditSum = personalInfoEntity.getCreditSum();
        }
        // Number of draws the balance can pay for, rounded down: 35 credits at 10 per draw gives
        // 3.
        int canDrawCount = (int) Math
                .floor((double) creditSum / getConsumeCreditOnce());

        // 限制最大值
        int drawCountTemp = maxDayDrawCount - dayDrawnCount;
        // The smaller of the affordable count and the cap remainder is returned, never below 0.
        // Example: balance 35, cost 10, cap 5, drawn 4 gives canDrawCount 3 and drawCountTemp 1,
        // so 1 is returned; with cap 5 and drawn 0 (drawCountTemp 5) it returns 3; with balance 5
        // canDrawCount is 0 and 0 is returned at once.
        if (canDrawCount != 0) {
            if (canDrawCount >= drawCountTemp) {
                return (drawCountTemp > 0 ? drawCountTemp : 0);
            }
        }
        return canDrawCount;
    }

    /**
     * 读取上传积分任务状态
     *
     * @return boolean
     * */
    public static boolean hasPendingScoreTask() {
        // Parses the JSON task list kept under the score-task key; a null or empty result, and
        // null entries, are treated as having no pending task.
        List<ScoreTask> tasks = TaskListParser.parse(
                DataBaseApi.getInternalStorage(SCORE_TASK_KEY));
        if (tasks != null && !tasks.isEmpty()) {
            for (ScoreTask task : tasks) {
                if (task == null) {
                    continue;
                }
                // Only the music-account bind task counts, while it is still pending (status 0).
                if (TextUtils.equals(task.taskId, "gpy2l9ymu1r6z8cadydf")) {
                    if (task.taskStatus == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 查询是否有已上报的任务
     *
     * @return boolean
     * */
    public static boolean hasCompletedScoreTask() {
        List<ScoreTask> tasks = TaskListParser.parse(
                DataBaseApi.getInternalStorage(SCORE_TASK_KEY));
        if (tasks != null && !tasks.isEmpty()) {
            for (ScoreTask task : tasks) {
                if (task == null) {
                    continue;
                }
                // Any task with status 2 counts, whatever its id, unlike hasPendingScoreTask,
                // which checks one task id only.
                if (task.taskStatus == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查询活动信息表
     *
     * @return ActivityInfoResponse
     * */
    public static ActivityInfoResponse getActivityInfo() {
        LotteryActivityManager manager = new LotteryActivityManager();
        // The activity row is looked up by one fixed key, the same key saveActivityInfo writes
        // under, so only a single activity is cached at a time.
        LotteryActivityTable table = manager
                .getActivity("iumfqnt3qqwpilchrehd");
        if (table == null) {
            Logger2.info(true, LOG_TAG, new Object[]{"activityInfo is null"});
            return null;
        }
        // Only credit, tag, code and the activity info parsed back from its JSON column are
        // copied; the draw counts that saveActivityInfo also stores are not read back here.
        ActivityInfoResponse activityInfoResponse = new ActivityInfoResponse();
        activityInfoResponse.setCredit(table.getCredit());
        activityInfoResponse.setActivityTag(table.getActivityTag());
        activityInfoResponse.setActivityCode(table.getActivityCode());
        activityInfoResponse
                .setActivityInfo(JsonUtils.parseObject(table.getActivityInfo(), ActivityInfoEntity.class));
        return activityInfoResponse;
    }

    /**
     * 查询抽奖配置中的广告位列表
     *
     * @return AdvertisementSpaceEntity列表
     * */
    public static List<AdvertisementSpaceEntity> getAdvertisementSpaces() {
        LotteryConfigManager manager = new LotteryConfigManager();
        LotteryConfigTable table = manager.getConfig();
        if (table != null) {
            List<AdvertisementSpaceEntity> advertisementSpaceList = JsonUtils
                    .parseArray(table.getAdvertisementSpaceList(), AdvertisementSpaceEntity.class);
            // A missing config row, or a list that parses to null or empty, falls through to a new
            // empty list, so callers never receive null.
            if (advertisementSpaceList != null && !advertisementSpaceList.isEmpty()) {
                Logger2.info(true, LOG_TAG,
                        new Object[]{"queryLotteryConfig from db size = ", advertisementSpaceList.size()});
                return advertisementSpaceList;
            }
        }
        return new ArrayList<>(10);
    }

    /**
     * 查询奖品详情表
     *
     * @return 奖品详情列表
     * */
    @NonNull
    public static ArrayList<AwardDetailEntity> getAwardDetails() {
        ArrayList<AwardDetailEntity> awardInfoList = new ArrayList<>(10);
        String lotteryId = getLotteryId();
        // Without a lottery id the empty list is returned and the database is not queried.
        if (TextUtils.isEmpty(lotteryId)) {
            return awardInfoList;
        }
        LotteryInfoManager manager = new LotteryInfoManager();
        ArrayList<LotteryInfoTable> table = manager
                .getAllInfosByLotteryId(lotteryId);
        if (table != null) {
            for (LotteryInfoTable lotteryInfoTable : table) {
                if (lotteryInfoTable == null) {
                    continue;
                }
                AwardDetailEntity awardDetailEntity = new AwardDetailEntity();
                awardDetailEntity.setNum(lotteryInfoTable.getNum());
                awardDetailEntity.setAwardName(lotteryInfoTable.getAwardName());
                awardDetailEntity.setAwardDescription(lotteryInfoTable.getAwardDescription());
                awardDetailEntity.setAwardSpecDetailUrl(lotteryInfoTable.getAwardSpecDetailUrl());
                awardDetailEntity.setAwardSpecId(lotteryInfoTable.getAwardSpecId());
                awardDetailEntity.setAwardSubType(lotteryInfoTable.getAwardSubtype());
                awardDetailEntity.setItemPicture(lotteryInfoTable.getItemPicture());
                awardDetailEntity.setProductKey(lotteryInfoTable.getProductKey());
                awardDetailEntity.setAwardSpecUnit(lotteryInfoTable.getAwardSpecUnit());
                awardDetailEntity.setAwardType(lotteryInfoTable.getAwardType());
                awardDetailEntity.setFaceValue(lotteryInfoTable.getFaceValue());
                awardDetailEntity.setTicketType(lotteryInfoTable.getTicketType());
                // The exchange relations and picture info were stored as JSON strings by
                // saveAwardDetails and are parsed back into lists here.
                awardDetailEntity.setExchangeRelationList(JsonUtils
                        .parseArray(lotteryInfoTable.getAwardSpecExchangeRelation(),
                                AwardDetailEntity.ExchangeRelationEntity.class));
                awardDetailEntity.setPictureInfoList(JsonUtils
                        .parseArray(lotteryInfoTable.getPicInfo(), PictureInfoEntity.class));
                awardInfoList.add(awardDetailEntity);
            }
        }
        Logger2.info(true, LOG_TAG, new Object[]{"queryAwardInfoListFromDb size = ", awardInfoList.size()});
        return awardInfoList;
    }

    /**
     * 查询个人积分信息表
     *
     * @return PersonalInfoEntity
     * */
    public static PersonalInfoEntity getPersonalInfo() {
        //获取当前数据库查询对象
        LotteryTaskManager manager = new LotteryTaskManager();
        // The credit sum is read from the current user's sign-in task row, the row saveCreditSum
        // writes, not from the JSON that savePersonalInfo stores.
        String userId = DataBaseApi.getInternalStorage(LAST_ID_KEY);
        if (TextUtils.isEmpty(userId)) {
            Logger2.info(true, LOG_TAG, new Object[]{"queryPersonInfo failed, userId is empty"});
            return null;
        }
        LotteryTaskTable table = manager.getTask(userId, "r8dr9gldx2x011lplq2s");
        if (table != null) {
            // Only the credit sum is filled in; other fields of the returned entity are left at
            // their defaults.
            PersonalInfoEntity personalInfo = new PersonalInfoEntity();
            personalInfo.setCreditSum(table.getCreditSum());
            return personalInfo;
        }
        return null;
    }

    /**
     * 查询签到任务数据表
     *
     * @return TaskQueryEntity
     * */
    @Nullable
    public static TaskQueryEntity getSignTask() {
        return getTaskQueryEntity("r8dr9gldx2x011lplq2s");
    }

    /**
     * Whether the user signed in today: the sign-in task's current count is above 0.
     *
     * @return boolean
     */
    public static boolean isSignedToday() {
        TaskQueryEntity signTask = getSignTask();
        // A null task gives false; so does the placeholder row that saveCreditSum inserts with
        // current count -1.
        return signTask != null && signTask.getCurrentNum() > 0;
    }

    /**
     * 保存活动信息
     *
     * @param response 接口返回对象
     * */
    public static void saveActivityInfo(ActivityInfoResponse response) {
        if (response == null) {
            return;
        }
        LotteryActivityManager manager = new LotteryActivityManager();
        LotteryActivityTable table = manager.getActivity("iumfqnt3qqwpilchrehd");
        // Chooses update or insert by whether a row already exists under the fixed activity key,
        // so repeated saves overwrite one row instead of adding more.
        boolean isUpdate = true;
        if (table == null) {
            //判断活动信息表中是否存在数据,为否
            isUpdate = false;
            table = new LotteryActivityTable();
        }
        table.setActivityCode(response.getActivityCode());
        table.setActivityTag(response.getActivityTag());
        table.setCredit(response.getCredit());
        table.setMaxDayDrawCount(response.getMaxDayDrawCount());
        table.setDayDrawnCount(response.getDayDrawnCount());
        // The nested activity info is flattened to a JSON string here and parsed back by
        // getActivityInfo.
        table.setActivityInfo(JSON.toJSONString(response.getActivityInfo()));
        if (isUpdate) {
            manager.update(table);
        } else {
            manager.insert(table);
        }
    }

    /**
     * 设置活动code
     *
     * @param activityCode 活动code
     * */
    public static void setActivityCode(String activityCode) {
        DataBaseApi.setInternalStorage(ACTIVITY_CODE_KEY, activityCode);
    }

    /**
     * 查询任务数据表
     *
     * @param taskId 任务id
     * @return TaskQueryEntity
     * */
    @Nullable
    public static TaskQueryEntity getTaskQueryEntity(String taskId) {
        // An empty task id or empty stored user id gives null before any query runs.
        if (TextUtils.isEmpty(taskId)) {
            return null;
        }
        //获取当前数据库查询对象
        String userId = DataBaseApi.getInternalStorage(LAST_ID_KEY);
        if (TextUtils.isEmpty(userId)) {
            Logger2.info(true, LOG_TAG, new Object[]{"queryTaskQueryEntity failed, userId is empty"});
            return null;
        }
        LotteryTaskTable table = new LotteryTaskManager().getTask(userId, taskId);
        // The entity is created before the lookup but is returned only when a row exists;
        // otherwise the result is null.
        TaskQueryEntity taskQueryEntity = new TaskQueryEntity();
        if (table != null) {
            taskQueryEntity.setTaskId(table.getTaskId());
            taskQueryEntity.setTaskName(table.getTaskName());
            taskQueryEntity.setTaskType(table.getTaskType());
            taskQueryEntity.setDescription(table.getDescription());
            taskQueryEntity.setStatus(table.getStatus());
            taskQueryEntity.setCredit(table.getCredit());
            taskQueryEntity.setLastTimestamp(table.getLastTimestamp());
            taskQueryEntity.setCurrentNum(table.getCurrentNum());
            taskQueryEntity.setMaxNum(table.getMaxNum());
            taskQueryEntity.setContinuousNum(table.getContinuousNum());
            taskQueryEntity.setTotalNum(table.getTotalNum());
            return taskQueryEntity;
        }
        return null;
    }

    /**
     * 设置每日最大抽奖次数
     *
     * @param maxDayDrawCount 每日最大抽奖次数
     * */
    public static void setMaxDayDrawCount(String maxDayDrawCount) {
        DataBaseApi.setInternalStorage(MAX_DAY_DRAW_COUNT_KEY, maxDayDrawCount);
    }

    /**
     * 保存个人积分信息表
     *
     * @param personalInfo 个人积分信息
     * */
    public static void savePersonalInfo(PersonalInfoEntity personalInfo) {
        if (personalInfo == null) {
            Logger2.info(true, LOG_TAG,
                    new Object[]{"savePersonalInfo personalInfo == null"});
            return;
        }
        // Stores the whole entity as JSON under its own key, then pushes the credit sum to the
        // sign-in task row, which is the copy the draw count reads.
        DataBaseApi.setInternalStorage(SCORE_PERSONAL_INFO_KEY, JSON.toJSONString(personalInfo));
        saveCreditSum(personalInfo.getCreditSum());
    }

    /**
     * 保存个人积分
     *
     * @param creditSum 积分余额
     * */
    public static void saveCreditSum(int creditSum) {
        Logger2.info(true, LOG_TAG, new Object[]{"savePersonalInfo creditSum = ", creditSum});
        // A negative balance is logged and ignored, leaving the stored balance as it was; zero is
        // accepted.
        if (creditSum < 0) {
            Logger2.info(true, LOG_TAG,
                    new Object[]{"savePersonalInfo creditSum < Constants.DEFAULT_INT_ZERO"});
            return;
        }
        //获取当前数据库查询对象
        LotteryTaskManager manager = new LotteryTaskManager();
        String userId = DataBaseApi.getInternalStorage(LAST_ID_KEY);
        if (TextUtils.isEmpty(userId)) {
            Logger2.info(true, LOG_TAG, new Object[]{"savePersonalInfo failed, userId is empty"});
            return;
        }
        LotteryTaskTable table = manager.getTask(userId, "r8dr9gldx2x011lplq2s");
        boolean isUpdate = true;
        // With no sign-in row for this user yet, a placeholder row is inserted with the sign-in
        // task id and current count -1, so isSignedToday still reports false until real sign-in
        // data is saved.
        if (table == null) {
            //判断任务表中是否存在数据,为否
            isUpdate = false;
            Logger2.warn(true, LOG_TAG, new Object[]{"lotteryTask is null"});
            table = new LotteryTaskTable();
            table.setTaskId("r8dr9gldx2x011lplq2s");
            table.setCurrentNum(-1);
        }
        table.setUserId(userId);
        table.setCreditSum(creditSum);
        if (isUpdate) {
            manager.update(table);
        } else {
            manager.insert(table);
        }
        // The change notice is posted only after the row is written, so code that reacts to it and
        // reads the balance sees the new value.
        StringUtils2.post(CREDIT_SUM_CHANGED_KEY);
    }

    /**
     * 保存奖品详情
     *
     * @param awardDetailEntities 接口返回对象
     * */
    public static void saveAwardDetails(List<AwardDetailEntity> awardDetailEntities) {
        // A null list leaves the stored awards untouched, while an empty list with a lottery id
        // clears them, because the delete below still runs.
        if (awardDetailEntities == null) {
            return;
        }

        String lotteryId = getLotteryId();
        if (TextUtils.isEmpty(lotteryId)) {
            return;
        }

        LotteryInfoManager manager = new LotteryInfoManager();
        // All existing award rows are deleted before the new ones are written, so the table holds
        // only the latest list under the current lottery id.
        manager.delete();
        ArrayList<LotteryInfoTable> infoList = new ArrayList<>(10);
        for (AwardDetailEntity award : awardDetailEntities) {
            if (award == null) {
                continue;
            }
            LotteryInfoTable table = new LotteryInfoTable();
            table.setLotteryId(lotteryId);
            table.setNum(award.getNum());
            table.setAwardName(award.getAwardName());
            table.setAwardDescription(award.getAwardDescription());
            table.setAwardSpecDetailUrl(award.getAwardSpecDetailUrl());
            table.setAwardSpecId(award.getAwardSpecId());
            table.setAwardSubtype(award.getAwardSubType());
            table.setItemPicture(award.getItemPicture());
            table.setProductKey(award.getProductKey());
            table.setAwardSpecUnit(award.getAwardSpecUnit());
            table.setAwardType(award.getAwardType());
            table.setFaceValue(award.getFaceValue());
            table.setTicketType(award.getTicketType());
            // Nested lists are stored as JSON strings; getAwardDetails parses them back into the
            // same entity types.
            table.setAwardSpecExchangeRelation(
                    JSON.toJSONString(award.getExchangeRelationList()));
            table.setPicInfo(
                    JSON.toJSONString(award.getPictureInfoList()));
            infoList.add(table);
        }
        manager.setInfoList(infoList);
    }

    /**
     * 保存任务数据表
     *
     * @param taskQueryEntity 接口返回对象
     * @param taskId          任务id
     */
    public static void saveTaskData(TaskQueryEntity taskQueryEntity, String taskId) {
        if (taskQueryEntity == null || StringUtils2.isEmpty(taskId)) {
            return;
        }
        //获取当前数据库查询对象
        LotteryTaskManager manager = new LotteryTaskManager();
        String userId = DataBaseApi.getInternalStorage(LAST_ID_KEY);
        if (TextUtils.isEmpty(userId)) {
            Logger2.info(true, LOG_TAG,
                    new Object[]{"saveTaskData failed, userId is empty"});
            return;
        }
        // The row is looked up by the taskId argument, yet the values written, including the task
        // id, come from the entity, so the two are expected to match.
        LotteryTaskTable table = manager.getTask(userId, taskId);
        boolean isUpdate = true;
        if (table == null) {
            //判断任务表中是否存在数据,为否
            isUpdate = false;
            table = new LotteryTaskTable();
        }
        Logger2.warn(true, LOG_TAG,
                new Object[]{"saveTaskData :", taskQueryEntity.getContinuousNum(),
                        ",", table.getContinuousNum()});
        table.setUserId(userId);
        table.setTaskId(taskQueryEntity.getTaskId());
        table.setTaskName(taskQueryEntity.getTaskName());
        table.setTaskType(taskQueryEntity.getTaskType());
        table.setDescription(taskQueryEntity.getDescription());
        table.setStatus(taskQueryEntity.getStatus());
        table.setCredit(taskQueryEntity.getCredit());
        table.setLastTimestamp(taskQueryEntity.getLastTimestamp());
        table.setCurrentNum(taskQueryEntity.getCurrentNum());
        table.setMaxNum(taskQueryEntity.getMaxNum());
        // The continuous count only grows: if the stored count is 5 and the entity brings 3, the
        // row keeps 5; a larger incoming value replaces it.
        if (taskQueryEntity.getContinuousNum() > table.getContinuousNum()) {
            table.setContinuousNum(taskQueryEntity.getContinuousNum());
        }
        table.setTotalNum(taskQueryEntity.getTotalNum());
        if (isUpdate) {
            manager.update(table);
        } else {
            manager.insert(table);
        }
    }

    /**
     * 保存任务数据表
     *
     * @param list 接口返回对象
     **/
    public static void saveTaskList(List<TaskQueryEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        //获取当前数据库查询对象
        String userId = DataBaseApi.getInternalStorage(LAST_ID_KEY);
        if (TextUtils.isEmpty(userId)) {
            Logger2.info(true, LOG_TAG,
                    new Object[]{"saveTaskData failed, userId is empty"});
            return;
        }

        ArrayList<LotteryTaskTable> infoList = new ArrayList<>(10);
        // The current balance is read before the task list is replaced and copied onto each new
        // row, so the sign-in row keeps its credit sum after the rewrite.
        int creditSum = 0;
        PersonalInfoEntity personalInfo = getPersonalInfo();
        if (personalInfo != null) {
            creditSum = personalInfo.getCreditSum();
        }

        for (TaskQueryEntity taskQueryEntity : list) {
            if (taskQueryEntity == null) {
                continue;
            }
            LotteryTaskTable table = null;
            if (!TextUtils.isEmpty(userId)) {
                table = new LotteryTaskTable();
                table.setUserId(userId);
                table.setTaskId(taskQueryEntity.getTaskId());
                table.setTaskName(taskQueryEntity.getTaskName());
                table.setTaskType(taskQueryEntity.getTaskType());
                table.setDescription(taskQueryEntity.getDescription());
                table.setStatus(taskQueryEntity.getStatus());
                table.setCredit(taskQueryEntity.getCredit());
                table.setCreditSum(creditSum);
                table.setLastTimestamp(taskQueryEntity.getLastTimestamp());
                table.setCurrentNum(taskQueryEntity.getCurrentNum());
                table.setMaxNum(taskQueryEntity.getMaxNum());
                table.setContinuousNum(taskQueryEntity.getContinuousNum());
                table.setTotalNum(taskQueryEntity.getTotalNum());
            }
            if (table == null) {
                continue;
            }
            infoList.add(table);
        }
        // The whole list is handed to setTaskList in one call; null entries in the input are
        // skipped.
        new LotteryTaskManager().setTaskList(infoList);
    }

    /**
     * 保存任务数据表
     *
     * @param taskDoneEntity 接口返回对象
     */
    public static void saveTaskDone(TaskDoneEntity taskDoneEntity) {
        if (taskDoneEntity == null) {
            Logger2.info(true, LOG_TAG,
                    new Object[]{"saveTaskData taskDone == null"});
            return;
        }

        //获取当前数据库查询对象
        LotteryTaskManager manager = new LotteryTaskManager();
        String userId = DataBaseApi.getInternalStorage(LAST_ID_KEY);
        if (TextUtils.isEmpty(userId)) {
            Logger2.info(true, LOG_TAG,
                    new Object[]{"saveTaskData failed, userId is empty"});
            return;
        }

        String taskId = taskDoneEntity.getTaskId();
        LotteryTaskTable table = manager.getTask(userId, taskId);
        // Nothing is written until the task row has been synced for this user; a task done before
        // then is only logged.
        if (table == null) {
            Logger2.info(true, LOG_TAG,
                    new Object[]{"User check-in data has not been synchronized yet, saving failed"});
            return;
        }
        Logger2.warn(true, LOG_TAG,
                new Object[]{"saveTaskData: taskId=", taskId,
                        " taskName=", table.getTaskName(), " taskStatus=", taskDoneEntity.getStatus()});
        table.setCreditSum(taskDoneEntity.getCreditSum());

        // Completing the sign-in task adds 1 to its total, current and continuous counts on the
        // stored row, so a row with continuous count 4 goes to 5.
        if (TextUtils.equals(taskId, "r8dr9gldx2x011lplq2s")) {
            table.setTotalNum(table.getTotalNum() + 1);
            table.setCurrentNum(table.getCurrentNum() + 1);
            table.setContinuousNum(table.getContinuousNum() + 1);
            Logger2.info(true, LOG_TAG,
                    new Object[]{"signTask signDay = ", table.getContinuousNum()});
        }

        // A status of -1 means no status change, so the stored status is kept.
        if (taskDoneEntity.getStatus() != -1) {
            table.setStatus(taskDoneEntity.getStatus());
        }

        manager.update(table);
        // After the task row is updated, the balance is written again through saveCreditSum, which
        // puts it on the sign-in row and posts the change notice.
        saveCreditSum(taskDoneEntity.getCreditSum());
    }

    /**
     * 保存中奖信息列表
     *
     * @param entities 中奖信息实体示例
     * @param type     奖品类型
     */
    public static void saveWinners(List<AwardRecordEntity> entities, String type) {
        if (entities == null) {
            return;
        }

        String lotteryId = getLotteryId();
        if (TextUtils.isEmpty(lotteryId)) {
            return;
        }

        LotteryWinnerManager manager = new LotteryWinnerManager();
        // Only winners of the given type are removed, so the lists for other award types stay
        // cached.
        manager.deleteByType(type);
        ArrayList<LotteryWinnerTable> winnerTables = new ArrayList<>(10);
        for (AwardRecordEntity entity : entities) {
            if (entity == null) {
                continue;
            }
            LotteryWinnerTable table = new LotteryWinnerTable();
            // The type argument is stored as the row's award sub-type, which is how the type-based
            // delete and insert tell the lists apart.
            table.setAwardSubType(type);
            table.setLotteryId(lotteryId);
            table.setAccountId(entity.getAccountId());
            table.setAwardName(entity.getAwardName());
            table.setAwardSpecId(entity.getAwardSpecId());
            table.setWinTime(entity.getWinTime());
            winnerTables.add(table);
        }
        manager.deleteInsertByType(winnerTables, type);
    }

    @NonNull
    public static ArrayList<AwardRecordEntity> getWinnerRecords(String type) {
        ArrayList<AwardRecordEntity> recordList = new ArrayList<>(10);
        String lotteryId = getLotteryId();
        // Both a type and a lottery id are needed, even for type "2", whose query below does not
        // use the lottery id.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(lotteryId)) {
            return recordList;
        }

        LotteryWinnerManager manager = new LotteryWinnerManager();
        ArrayList<LotteryWinnerTable> winnerTables = null;
        // The start value matches neither branch below, so any type other than "1" or "2" leaves
        // the tables null and returns an empty list.
        char typeIndex = 65535;
        // The hash codes of the one-character strings "1" and "2" are 49 and 50; the equals checks
        // confirm the match in case another string shares the hash.
        switch (type.hashCode()) {
            case 49:
                if (type.equals("1")) {
                    typeIndex = 0;
                    break;
                }
                break;
            case 50:
                if (type.equals("2")) {
                    typeIndex = 1;
                    break;
                }
                break;
            default:
                break;
        }
        // Type "1" loads the winners of the current lottery, and type "2" loads all exchange
        // records whatever their lottery id.
        if (typeIndex == 0) {
            winnerTables = manager.getAllWinnersByLotteryId(lotteryId);
        } else if (typeIndex == 1) {
            winnerTables = manager.getAllExchangers();
        }
        if (winnerTables != null) {
            for (LotteryWinnerTable table : winnerTables) {
                if (table == null) {
                    continue;
                }
                AwardRecordEntity entity = new AwardRecordEntity();
                entity.setAccountId(table.getAccountId());
                entity.setAwardName(table.getAwardName());

                entity.setAwardSpecId(table.getAwardSpecId());
                entity.setWinTime(table.getWinTime());
                recordList.add(entity);
            }
        }
        recordList.size();

        return recordList;
    }

    /**
     * 保存活动主配置信息
     *
     * @param entity 抽奖主配置
     */
    public static void saveLotteryConfig(LotteryConfigEntity entity) {
        // A null entity leaves the stored config as it was; otherwise the old config is deleted
        // and a single new row is written.
        if (entity == null) {
            return;
        }

        LotteryConfigManager manager = new LotteryConfigManager();
        manager.delete();
        LotteryConfigTable table = new LotteryConfigTable();
        // Each list and nested object is stored as a JSON string; getAdvertisementSpaces parses
        // the advertisement list back.
        table.setAdvertisementSpaceList(JSON.toJSONString(entity.getAdvertisementSpaceList()));
        table.setLotteryRuleCn(JSON.toJSONString(entity.getLotteryRuleCn()));
        table.setLotteryRuleEn(JSON.toJSONString(entity.getLotteryRuleEn()));
        table.setShareCardInfo(JSON.toJSONString(entity.getShareCardInfo()));
        manager.setConfig(table);
    }
}
