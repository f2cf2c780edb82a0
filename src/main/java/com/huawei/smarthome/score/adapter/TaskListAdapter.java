/*
 * Builds and binds a sectioned RecyclerView list of score tasks. updateTaskList first keeps a
 * per-day random device choice in internal storage in step with the current device card list. It
 * then copies the incoming tasks into sourceTasks and sorts them by taskType and taskStatus into
 * freshman, daily and range groups, which the add...Section helpers append to taskList, each
 * behind a header row and with one row marked as footer. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read the viewType stored on each ScoreTask to pick the title layout or the
 * task-row layout. Header progress is counted from sourceTasks, so updateTaskList must run before
 * rows are bound for headers to show anything.
 */
package com.huawei.smarthome.score.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.CollectionUtils;
import cafebabe.DeviceDataManager2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.TaskButtonClickListener;
import cafebabe.ScoreTask;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;
import com.huawei.smarthome.common.entity.lottery.entity.RandomTaskEntity;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.view.TaskItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务列表适配器
 *
 */
public class TaskListAdapter extends RecyclerView.Adapter {
    private static final String TAG = "TaskListAdapter";

    /**
     * Returned by getItemViewType for an out-of-range position or a row whose viewType is 0;
     * onCreateViewHolder has no layout for it and returns null.
     */
    private static final int ITEM_VIEW_TYPE_DEFAULT = -1;

    /**
     * Row view types (1, 2, 3, 4, 5 and 8) are written to ScoreTask.viewType; 1, 2, 3 and 8 are
     * header rows, 4 and 5 are task rows.
     */
    private static final int ITEM_VIEW_TYPE_TITLE_FRESHMEN = 1;

    private static final int ITEM_VIEW_TYPE_TITLE_DAILY = 2;

    private static final int ITEM_VIEW_TYPE_TITLE = 3;

    private static final int ITEM_VIEW_TYPE_CONTENT = 4;

    /**
     * Marks the last task row of a section; onBindViewHolder gives it the footer background, shows
     * its bottom area and hides its divider.
     */
    private static final int ITEM_VIEW_TYPE_FOOTER = 5;

    private static final int ITEM_VIEW_TYPE_TITLE_DAILY_RANGE = 8;

    /**
     * The next three constants are compared with ScoreTask.taskType, not viewType, so their values
     * may overlap the row view types without conflict: 1 is the daily task type here but the
     * freshman header view type above.
     */
    private static final int ITEM_VIEW_TYPE_FRESHMEN = 0;

    private static final int ITEM_VIEW_TYPE_DAILY = 1;

    private static final int ITEM_VIEW_TYPE_DAILY_RANGE = 3;

    /**
     * Compared with ScoreTask.taskStatus; a status other than these three gets no button styling
     * in bindButton.
     */
    private static final int TASK_UNINVOLVED_STATUS = 0;

    private static final int TASK_COMPLETED_STATUS = 1;

    private static final int TASK_UNRECEIVED_STATUS = 2;

    public final Context context;

    /**
     * Unfiltered copy of the last list given to updateTaskList, including the completed freshman
     * tasks that are kept out of taskList; updateProgress counts totals from it.
     */
    public List<ScoreTask> sourceTasks;

    /**
     * Rows actually displayed, header rows included; cleared and rebuilt on each updateTaskList
     * call.
     */
    public List<ScoreTask> taskList;

    public TaskClickListener listener;

    /**
     * Read by updateProgress: while false, a freshman header whose progress reaches exactly 100
     * shows its score_tasks_footer view.
     */
    public boolean footerShown = false;

    /**
     * 列表构造函数
     *
     * @param context Context
     */
    public TaskListAdapter(@NonNull Context context) {
        // Both lists are created once here and then cleared and refilled, never replaced, so
        // references to them stay valid across updates.
        sourceTasks = new ArrayList<>(10);
        taskList = new ArrayList<>(10);
        this.context = context;
    }

    /**
     * Picks one device by dateNum modulo the card count, so the pick stays the same for a given
     * day and moves to another card when the day number changes; for example dateNum 7 with 3
     * cards gives index 1. A null or empty list returns without writing anything.
     */
    public final void saveRandomTask(int dateNum, List<DeviceCardItemEntity> deviceCardItemEntities) {
        if (deviceCardItemEntities == null || deviceCardItemEntities.size() == 0) {
            return;
        }
        RandomTaskEntity randomTaskEntity = new RandomTaskEntity();
        randomTaskEntity.setDate(String.valueOf(dateNum));
        // If the card at that index is null, the entity is stored with only its date set, and
        // later lookups find no device id.
        DeviceCardItemEntity finalDeviceCardItemEntity = deviceCardItemEntities.get(dateNum % deviceCardItemEntities.size());
        if (finalDeviceCardItemEntity != null) {
            randomTaskEntity.setDeviceId(finalDeviceCardItemEntity.getDeviceId());
            randomTaskEntity.setDeviceName(finalDeviceCardItemEntity.getName());
        }
        // Overwrites any earlier entry under the same key, so only one random device choice is
        // stored at a time.
        DataBaseApi.setInternalStorage(DataBaseApi.RANDOM_DEVICE_KEY, JSON.toJSONString(randomTaskEntity));
    }

    /**
     * Empty input adds nothing. Otherwise appends a range header row and then the tasks, after
     * changing the last task's viewType from content to footer on the caller's own ScoreTask
     * object.
     */
    public final void addRangeSection(List<ScoreTask> rangeList) {
        if (!rangeList.isEmpty()) {
            ScoreTask task = new ScoreTask();
            task.viewType = ITEM_VIEW_TYPE_TITLE_DAILY_RANGE;
            // taskType -1 matches none of the task type constants (0, 1, 3), so header rows never
            // fall into a task group.
            task.taskType = -1;
            taskList.add(task);
            rangeList.get(rangeList.size() - 1).viewType = ITEM_VIEW_TYPE_FOOTER;
            taskList.addAll(rangeList);
        }
    }

    /**
     * Unlike the other two helpers, the header is appended even when the list is empty, so a
     * freshman header with no rows below it can appear.
     */
    public final void addFreshmanSection(List<ScoreTask> freshmanList) {
        ScoreTask freshmanTask = new ScoreTask();
        freshmanTask.viewType = ITEM_VIEW_TYPE_TITLE_FRESHMEN;
        freshmanTask.taskType = -1;
        taskList.add(freshmanTask);

        if (freshmanList.size() > 0) {
            // The element returned by SharedHelpers.getFromListReverse is turned into the footer
            // row before the list is appended.
            SharedHelpers.getFromListReverse(freshmanList, 1).viewType =
                    ITEM_VIEW_TYPE_FOOTER;
            taskList.addAll(freshmanList);
        }
    }

    /**
     * isDailyList chooses the daily header (2) or the generic header (3); every call in this
     * adapter passes true. An empty list adds neither header nor rows.
     */
    public final void addSection(List<ScoreTask> dailyList, boolean isDailyList) {
        if (!dailyList.isEmpty()) {
            ScoreTask dailyTask = new ScoreTask();
            dailyTask.viewType = isDailyList ? ITEM_VIEW_TYPE_TITLE_DAILY :
                    ITEM_VIEW_TYPE_TITLE;
            dailyTask.taskType = -1;
            taskList.add(dailyTask);
            dailyList.get(dailyList.size() - 1).viewType = ITEM_VIEW_TYPE_FOOTER;
            taskList.addAll(dailyList);
        }
    }

    /**
     * 更新任务列表
     *
     * @param tasks 任务列表
     */
    public void updateTaskList(List<ScoreTask> tasks) {
        // A null list returns before any state changes, so the current rows stay on screen.
        if (tasks == null) {
            return;
        }
        List<DeviceCardItemEntity> deviceCardItemEntities = DeviceDataManager2.INSTANCE.getDeviceCardList();
        // With no device cards, the stored random device entry is neither read nor changed.
        if (!CollectionUtils.isNotEmpty(deviceCardItemEntities)) {
            AppLogger.info(true, TAG, "do not show random device task");
        } else {
            // The formatter uses the default locale; an eight-digit yyyyMMdd value fits in an int,
            // and if parsing fails date stays 0, which then selects card index 0.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            Date currentTime = new Date(System.currentTimeMillis());
            int date = 0;
            try {
                date = Integer.parseInt(formatter.format(currentTime));
            } catch (NumberFormatException re) {
                AppLogger.error(true, TAG, "format number fail");
            }
            // An empty or missing entry means no device has been chosen yet, so one is picked
            // straight away.
            String randomDeviceJson = DataBaseApi.getInternalStorage(DataBaseApi.RANDOM_DEVICE_KEY);
            if (TextUtils.isEmpty(randomDeviceJson)) {
                saveRandomTask(date, deviceCardItemEntities);
            } else {
                RandomTaskEntity task = JsonUtil3.parseObject(randomDeviceJson, RandomTaskEntity.class);
                // A stored entry that fails to parse also takes this branch, with task null, so
                // lastDeviceId is null and no stored device can match.
                if (task == null || TextUtils.equals(task.getDate(), String.valueOf(date))) {
                    // 日期没有变更，查找随机设备任务，找不到时使用空任务
                    ScoreTask randomTask = null;
                    for (ScoreTask taskInfo : tasks) {
                        // The fixed task id identifies the random device task among the incoming
                        // tasks; only the first match is used.
                        if (taskInfo != null && TextUtils.equals(taskInfo.taskId, "gpy2l9ymu1r6z8cadydd")) {
                            randomTask = taskInfo;
                            break;
                        }
                    }
                    if (randomTask == null) {
                        // Placeholder so the status check below still runs when the random device
                        // task is not in the list.
                        randomTask = new ScoreTask();
                    }
                    // Completed and unreceived both count as finished, so once the task has been
                    // done the stored device is left as it is for that day.
                    boolean status = randomTask.taskStatus == TASK_UNRECEIVED_STATUS ||
                            randomTask.taskStatus == TASK_COMPLETED_STATUS;  // 任务状态

                    if (status) {
                        AppLogger.warn(true, TAG,
                                "dealWithRandomTask random task finished so return");
                    } else {
                        // 未完成任务
                        String lastDeviceId =
                                task != null ? task.getDeviceId() : null;
                        boolean isFind = false;
                        // Checks whether the stored device is still among the current cards; if it
                        // has been removed, a new device is picked from today's list.
                        for (DeviceCardItemEntity device : deviceCardItemEntities) {
                            if (device == null) {
                                continue;
                            }
                            if (TextUtils.equals(device.getDeviceId(), lastDeviceId)) {
                                isFind = true;
                                break;
                            }
                        }
                        if (!isFind) {
                            saveRandomTask(date, deviceCardItemEntities);
                        }
                        // When the stored device is still present but its card name has changed,
                        // the entry is rewritten with today's date and the new name. This uses the
                        // entry parsed earlier, so after a re-pick above it still searches for the
                        // old device id.
                        if (task != null) {
                            String originDeviceId = task.getDeviceId();
                            for (DeviceCardItemEntity deviceCard : deviceCardItemEntities) {
                                if (deviceCard == null
                                        || !TextUtils.equals(deviceCard.getDeviceId(), originDeviceId)
                                        || TextUtils.equals(task.getDeviceName(), deviceCard.getName())) {
                                    continue;
                                }
                                RandomTaskEntity finalTask = new RandomTaskEntity();
                                finalTask.setDate(String.valueOf(date));
                                finalTask.setDeviceId(deviceCard.getDeviceId());
                                finalTask.setDeviceName(deviceCard.getName());
                                DataBaseApi.setInternalStorage(DataBaseApi.RANDOM_DEVICE_KEY,
                                        JSON.toJSONString(finalTask));
                                break;
                            }
                        }
                    }
                } else {
                    // 日期变更，重新计算
                    saveRandomTask(date, deviceCardItemEntities);
                }
            }
        }
        // sourceTasks is replaced after the device step runs, whatever branch it took above.
        sourceTasks.clear();
        sourceTasks.addAll(tasks);
        taskList.clear();
        // Status sub-lists fix the row order inside each section before they are merged.
        List<ScoreTask> freshmanTaskList = new ArrayList<>(10);
        List<ScoreTask> freshmanUnreceivedTaskList = new ArrayList<>(10);
        List<ScoreTask> freshmanUninvolvedTaskList = new ArrayList<>(10);
        List<ScoreTask> dailyTaskList = new ArrayList<>(10);
        List<ScoreTask> dailyCompletedTaskList = new ArrayList<>(10);
        List<ScoreTask> dailyUninvolvedTaskList = new ArrayList<>(10);

        List<ScoreTask> rangeTaskList = new ArrayList<>(10);

        for (ScoreTask taskInfo : tasks) {
            if (taskInfo == null) {
                continue;
            }
            // Freshman rows: unreceived first, then uninvolved; completed freshman tasks are left
            // out of taskList but still counted in sourceTasks.
            if (taskInfo.taskType == ITEM_VIEW_TYPE_FRESHMEN) {
                taskInfo.viewType = ITEM_VIEW_TYPE_CONTENT;
                if (taskInfo.taskStatus == TASK_UNRECEIVED_STATUS) {
                    freshmanUnreceivedTaskList.add(taskInfo);
                } else if (taskInfo.taskStatus == TASK_UNINVOLVED_STATUS) {
                    freshmanUninvolvedTaskList.add(taskInfo);
                } else {
                    // 新手任务已完成，不会显示
                    AppLogger.info(true, TAG, "freshmanTask completed is Hide");
                }
            } else if (taskInfo.taskType == ITEM_VIEW_TYPE_DAILY) {
                taskInfo.viewType = ITEM_VIEW_TYPE_CONTENT;
                if (taskInfo.taskStatus == TASK_COMPLETED_STATUS) {
                    dailyCompletedTaskList.add(taskInfo);
                } else if (taskInfo.taskStatus == TASK_UNINVOLVED_STATUS) {
                    dailyUninvolvedTaskList.add(taskInfo);
                } else {
                    dailyTaskList.add(taskInfo);
                }
            } else if (taskInfo.taskType == ITEM_VIEW_TYPE_DAILY_RANGE) {
                taskInfo.viewType = ITEM_VIEW_TYPE_CONTENT;
                rangeTaskList.add(taskInfo);
            } else {
                // A task of unknown type gets no row, though it stays in sourceTasks.
                AppLogger.warn(true, TAG, "unknown task type, taskName =", null, "" +
                        "taskStatus = ", taskInfo.taskStatus);
            }
        }
        // The sub-lists are cleared once merged; they are local and rebuilt on every update.
        freshmanTaskList.addAll(freshmanUnreceivedTaskList);
        freshmanUnreceivedTaskList.clear();
        freshmanTaskList.addAll(freshmanUninvolvedTaskList);
        freshmanUninvolvedTaskList.clear();
        dailyTaskList.addAll(dailyUninvolvedTaskList);
        dailyUninvolvedTaskList.clear();

        // Section order depends on the groups present. With no range tasks, freshman comes first
        // if it has rows; otherwise daily comes first, followed by an empty freshman header.
        if (rangeTaskList.size() == 0 || rangeTaskList.isEmpty() || rangeTaskList.get(0) == null) {
            if (freshmanTaskList.size() != 0) {
                addFreshmanSection(freshmanTaskList);
                dailyTaskList.addAll(dailyCompletedTaskList);
                dailyCompletedTaskList.clear();
                addSection(dailyTaskList, true);
            } else {
                dailyTaskList.addAll(dailyCompletedTaskList);
                dailyCompletedTaskList.clear();
                addSection(dailyTaskList, true);
                addFreshmanSection(freshmanTaskList);
            }
        } else if (freshmanTaskList.size() == 0 &&
                rangeTaskList.get(0).taskStatus == TASK_COMPLETED_STATUS) {
            dailyTaskList.addAll(dailyCompletedTaskList);
            dailyCompletedTaskList.clear();
            addSection(dailyTaskList, true);
            addRangeSection(rangeTaskList);
            addFreshmanSection(freshmanTaskList);
        } else if (freshmanTaskList.size() != 0) {
            addFreshmanSection(freshmanTaskList);
            addRangeSection(rangeTaskList);
            dailyTaskList.addAll(dailyCompletedTaskList);
            dailyCompletedTaskList.clear();
            addSection(dailyTaskList, true);
        } else {
            addRangeSection(rangeTaskList);
            dailyTaskList.addAll(dailyCompletedTaskList);
            dailyCompletedTaskList.clear();
            addSection(dailyTaskList, true);
            addFreshmanSection(freshmanTaskList);
        }
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (taskList.isEmpty() || position < 0) {
            return ITEM_VIEW_TYPE_DEFAULT;
        }
        if (position >= taskList.size()) {
            return ITEM_VIEW_TYPE_DEFAULT;
        }
        int itemViewType = taskList.get(position).viewType;
        return itemViewType != 0 ? itemViewType : ITEM_VIEW_TYPE_DEFAULT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The null check comes after the cast because onCreateViewHolder can return null for
        // unknown view types.
        TaskItemViewHolder taskVH = (TaskItemViewHolder) holder;
        if (taskVH == null || taskList.isEmpty() || position < 0 || position >= taskList.size()) {
            return;
        }
        ScoreTask taskInfo = taskList.get(position);
        if (taskInfo == null) {
            AppLogger.error(true, TAG, "taskInfo is null");
            return;
        }
        int viewType = taskInfo.viewType;
        // Header rows set title text, icon and progress. The generic header (3) reuses the daily
        // title string, and neither setTaskIcon nor updateProgress changes anything for it.
        if (viewType == ITEM_VIEW_TYPE_TITLE_FRESHMEN) {
            bindTitle(taskVH, context.getString(R.string.score_freshman_tasks_title));
            setTaskIcon(taskVH, viewType);
            updateProgress(taskVH, taskInfo);
        } else if (viewType == ITEM_VIEW_TYPE_TITLE_DAILY) {
            bindTitle(taskVH, context.getString(R.string.score_daily_tasks_title));
            setTaskIcon(taskVH, viewType);
            updateProgress(taskVH, taskInfo);
        } else if (viewType == ITEM_VIEW_TYPE_TITLE) {
            bindTitle(taskVH, context.getString(R.string.score_daily_tasks_title));
            setTaskIcon(taskVH, viewType);
            updateProgress(taskVH, taskInfo);
        } else if (viewType == ITEM_VIEW_TYPE_TITLE_DAILY_RANGE) {
            bindTitle(taskVH, context.getString(R.string.score_daily_range_tasks_title));
            setTaskIcon(taskVH, viewType);
            updateProgress(taskVH, taskInfo);
        } else if (viewType == ITEM_VIEW_TYPE_CONTENT || viewType == ITEM_VIEW_TYPE_FOOTER) {
            // Task rows: button state first, then title and layout styling by footer or content.
            bindButton(taskVH, taskInfo);
            // The stored random device is read and parsed again on every bind; deviceName is empty
            // when nothing is stored or parsing fails.
            RandomTaskEntity randomTask = JsonUtil3.parseObject(
                    DataBaseApi.getInternalStorage(DataBaseApi.RANDOM_DEVICE_KEY), RandomTaskEntity.class);
            String deviceName = randomTask != null ? randomTask.getDeviceName() : "";
            if (taskVH.scoreView != null) {
                taskVH.scoreView.setText("+0");
            }
            if (TextUtils.equals(null, "gpy2l9ymu1r6z8cadydd")) {
                taskVH.setTitle(String.format(Locale.ENGLISH, null, deviceName));
            } else {
                taskVH.setTitle(null);
            }
            // Footer rows hide the divider and show the bottom area; content rows do the reverse,
            // which resets holders recycled between the two types.
            if (viewType == ITEM_VIEW_TYPE_FOOTER) {
                taskVH.setItemBackground(R.drawable.shape_score_main_task_footer);
                taskVH.setBottomVisibility(View.VISIBLE);
                if (taskVH.dividerView != null) {
                    taskVH.dividerView.setVisibility(View.GONE);
                }
            } else if (viewType == ITEM_VIEW_TYPE_CONTENT) {
                taskVH.setItemBackground(R.drawable.shape_score_main_task_content);
                taskVH.setBottomVisibility(View.GONE);
                if (taskVH.dividerView != null) {
                    taskVH.dividerView.setVisibility(View.VISIBLE);
                }
            } else {
                taskVH.setItemBackground(R.drawable.shape_score_main_task_content);
                taskVH.setBottomVisibility(View.GONE);
                if (taskVH.dividerView != null) {
                    taskVH.dividerView.setVisibility(View.GONE);
                }
            }
        } else {
            AppLogger.error(true, TAG, "unknown item view type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        TaskItemViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // If no inflater is available, null is returned and onBindViewHolder's null check skips
        // the row.
        if (inflater != null) {
            if (viewType == ITEM_VIEW_TYPE_TITLE_FRESHMEN ||
                    viewType == ITEM_VIEW_TYPE_TITLE_DAILY ||
                    viewType == ITEM_VIEW_TYPE_TITLE_DAILY_RANGE ||
                    viewType == ITEM_VIEW_TYPE_TITLE) {
                itemView =
                        inflater.inflate(R.layout.item_score_my_task_title, parent, false);
            } else if (viewType == ITEM_VIEW_TYPE_CONTENT ||
                    viewType == ITEM_VIEW_TYPE_FOOTER) {
                itemView = inflater.inflate(R.layout.item_score_task_list, parent, false);
            } else {
                AppLogger.error(true, TAG, "unknown item view type");
                return vh;
            }

            if (itemView != null) {
                vh = new TaskItemViewHolder(itemView, viewType);
            }
        }

        return vh;
    }

    /**
     * Sets the section icon for freshman, daily and range headers only. On pads or full-window pad
     * layouts it also resizes task_complete_img to 120 dp square, which requires the title layout
     * to contain that view.
     */
    public final void setTaskIcon(TaskItemViewHolder taskVH, int viewType) {
        if (taskVH.imageView != null) {
            if (viewType == ITEM_VIEW_TYPE_TITLE_FRESHMEN) {
                taskVH.imageView.setImageResource(R.drawable.frashman_tasks);
            } else if (viewType == ITEM_VIEW_TYPE_TITLE_DAILY) {
                taskVH.imageView.setImageResource(R.drawable.daily_tasks);
            } else if (viewType == ITEM_VIEW_TYPE_TITLE_DAILY_RANGE) {
                taskVH.imageView.setImageResource(R.drawable.random_task);
            }
        }
        if (DeviceLayoutUtils.isPadDevice() || DeviceLayoutUtils.isPadFullWindow(context)) {
            ImageView taskCompleteImage = taskVH.itemView.findViewById(R.id.task_complete_img);
            ViewGroup.LayoutParams params =
                    taskCompleteImage.getLayoutParams();
            params.width = DeviceLayoutUtils.dpToPx(120.0F);
            params.height = DeviceLayoutUtils.dpToPx(120.0F);
            taskCompleteImage.setLayoutParams(params);
        }
    }

    /**
     * Counts totals and completions per task type from sourceTasks and shows those for the
     * header's section. For example, 4 freshman tasks with 1 completed give 25 percent. Returns
     * early when there are no source tasks, leaving the views as they were.
     */
    public final void updateProgress(TaskItemViewHolder taskVH, ScoreTask taskInfo) {
        TextView tasksNumberLeftTxt = taskVH.itemView.findViewById(R.id.task_num_left);
        ProgressBar progressBar = taskVH.itemView.findViewById(R.id.tasks_progress_bar);
        if (sourceTasks == null || sourceTasks.size() == 0) {
            return;
        }
        // the tasks items
        int freshmanTotal = 0;
        int freshmanCompleted = 0;

        int dailyTotal = 0;
        int dailyCompleted = 0;
        int rangeTotal = 0;
        int rangeCompleted = 0;
        int total;
        int completed;
        for (ScoreTask task : sourceTasks) {
            if (task == null) {
                continue;
            }
            // The three checks are independent but the task types are distinct, so each task is
            // counted at most once.
            if (task.taskType == ITEM_VIEW_TYPE_FRESHMEN) {
                freshmanTotal++;
                if (task.taskStatus == TASK_COMPLETED_STATUS) {
                    freshmanCompleted++;
                }
            }
            if (task.taskType == ITEM_VIEW_TYPE_DAILY) {
                dailyTotal++;
                if (task.taskStatus == TASK_COMPLETED_STATUS) {
                    dailyCompleted++;
                }
            }
            if (task.taskType == ITEM_VIEW_TYPE_DAILY_RANGE) {
                rangeTotal++;
                if (task.taskStatus == TASK_COMPLETED_STATUS) {
                    rangeCompleted++;
                }
            }
        }

        if (taskInfo.viewType == ITEM_VIEW_TYPE_TITLE_FRESHMEN) {
            total = freshmanTotal;
            completed = freshmanCompleted;
            double progress =
                    updateProgressText(tasksNumberLeftTxt, progressBar, total, completed);
            // Exact equality works when every task is complete: 3 of 3 gives 3 * 100 / 3 = 100.0.
            if (progress == 100 && !footerShown) {
                taskVH.itemView.findViewById(R.id.score_tasks_footer).setVisibility(View.VISIBLE);
            }
        }
        // Only freshman, daily and range headers get progress text; the generic header (3) is left
        // untouched.
        if (taskInfo.viewType == ITEM_VIEW_TYPE_TITLE_DAILY) {
            total = dailyTotal;
            completed = dailyCompleted;
            updateProgressText(tasksNumberLeftTxt, progressBar, total, completed);
        }
        if (taskInfo.viewType == ITEM_VIEW_TYPE_TITLE_DAILY_RANGE) {
            total = rangeTotal;
            completed = rangeCompleted;
            updateProgressText(tasksNumberLeftTxt, progressBar, total, completed);
        }
    }

    /**
     * Header rows share one background; per-section differences come from the icon and progress.
     */
    public final void bindTitle(TaskItemViewHolder taskVH, String title) {
        taskVH.setTitle(title);
        taskVH.setItemBackground(R.drawable.shape_score_main_task_header);
    }

    /**
     * 绑定按钮区域
     *
     * @param taskVH   ViewHolder
     * @param taskInfo ScoreTask
     */
    public void bindButton(TaskItemViewHolder taskVH, ScoreTask taskInfo) {
        if (taskVH == null || taskInfo == null) {
            return;
        }
        String buttonContent = "";
        String action = "";

        if (!TextUtils.isEmpty(action)) {
            try {
                JSONObject jsonBtn = new JSONObject(buttonContent);
                action = jsonBtn.getString("action");
                buttonContent = jsonBtn.getString("description");
            } catch (JSONException e) {
                AppLogger.error(true, TAG, "button json data parse error");
            }
        }

        int taskStatus = taskInfo.taskStatus;
        TaskButtonClickListener taskButtonClickListener =
                new TaskButtonClickListener(this, taskInfo, taskVH, action);
        if (taskVH.actionButton != null) {
            taskVH.actionButton.setOnClickListener(taskButtonClickListener);
        }

        if (taskStatus == TASK_UNINVOLVED_STATUS) {
            // btn: 去分享等
            if (TextUtils.isEmpty(buttonContent)) {
                // Falls back to the default uninvolved label when no button text is present.
                buttonContent = context.getResources().getString(R.string.status_uninvolved);
            }
            taskVH.setButton(buttonContent, R.color.score_text_color_orange,
                    R.drawable.shape_score_task_button_gray, -1);
        } else if (taskStatus == TASK_COMPLETED_STATUS) {
            // btn: 已完成
            taskVH.setButtonClickable(false);
            taskVH.setButton(context.getResources().getString(R.string.status_completed),
                    R.color.emui_color_text_tertiary,
                    R.color.transparent, -1);
        } else if (taskStatus == TASK_UNRECEIVED_STATUS) {
            // btn: 领取
            taskVH.setButton(context.getResources().getString(R.string.status_unreceived),
                    R.color.color_score_white_primary,
                    R.drawable.shape_exchange_button_bg,
                    R.drawable.score_foreground_to_exchange_bt);
        } else {
            AppLogger.info(true, TAG, "unknown status");
        }
    }

    /**
     * Returns completed as a percentage of total and writes the truncated value to the bar; for
     * example 1 of 3 gives 33.33 and a bar value of 33. With total 0 the progress is 0 and the bar
     * is not changed. The text shows the completed label followed by completed/total, e.g. "1/3".
     */
    public final double updateProgressText(TextView taskArea,
                                      ProgressBar progressBar, int total, int completed) {
        double progress;
        if (total != 0) {
            progress = (double) completed * 100 / total;
            progressBar.setProgress((int) progress);
        } else {

            progress = 0;
        }
        taskArea.setText(
                AppContextHelper.getStringById(R.string.status_completed) + " " + completed +
                        "/" + total);
        return progress;
    }

    /**
     * Empty interface used only as the type of the listener field.
     */
    public interface TaskClickListener {
    }
}
