/*
 * Shows scenario execution logs grouped by day, paging through them over a time window. The window
 * is normally the last three months, or one day picked in a date dialog. Each request sends
 * cursor, a page size of 20 and start and end as epoch-millisecond strings. A LogInquiryCallback
 * is built with the activity and a message code. Results reach LogHandler as messages that replace
 * the list, append to it, report a failure or end the load state. The public static accessors let
 * outside code, given an instance, reach the handler, cursor, hasMore and list, and trigger
 * navigation. Tapping a log row opens that scene's detail or the main scenario screen.
 */
package com.huawei.wisescenario.fragment.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.NetworkServiceProvider;
import cafebabe.SharedHelpers;

import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.DeepLinkWaitTask;
import com.huawei.hiscenario.ScenarioCardService;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioModelHolder;
import com.huawei.hiscenario.ScenarioRepository;
import com.huawei.hiscenario.StringListToken;
import com.huawei.hiscenario.WeekdayFormatter;
import com.huawei.hiscenario.LogListAdapter;
import com.huawei.hiscenario.SimpleDay;
import com.huawei.hiscenario.LogGroupClickListener;
import com.huawei.hiscenario.LogInquiryCallback;
import com.huawei.hiscenario.SceneDetailCallback;
import com.huawei.hiscenario.bean.scene.ScenarioLogRespBean;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.bean.LogItemGroup;
import com.huawei.hiscenario.ui.fragment.mine.HiscenarioMainActivity;
import com.huawei.hiscenario.ui.view.HiscenarioDeviceLogCustomExpandableListView;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.wisescenario.dialog.datepicker.ScenarioDatePickerDialogScenarioDp;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Execute log list activity
 */
public class ExecuteLogListActivity extends AutoResizeToolbarActivity
        implements HiscenarioDeviceLogCustomExpandableListView.RefreshLoadListener,
        LogListAdapter.OnLogItemClickListener {

    public static final String TAG = "ExecuteLogListActivity";

    public static final Logger LOG = LoggerFactory.getLogger(ExecuteLogListActivity.class);

    /**
     * Message codes handled by LogHandler: 1001 and 1003 carry a list of logs that replaces or
     * extends the shown logs, 1002 shows the load error state, and 1004 ends the list's load
     * state.
     */
    private static final int SHOW_DATEPICKER_LOG = 1001;

    private static final int UPDATE_LOGLIST = 1002;

    private static final int GET_MORE_LOG_LIST = 1003;

    private static final int REFRESH_DISMISS = 1004;

    public ImageButton back;

    public ImageButton filter;

    /**
     * Cleared once the loading bar is shown, so onCreateImpl shows it only while still pending.
     */
    public boolean progressPending = true;

    /**
     * Paging cursor sent with each request; null asks for the first page of the current time
     * window, and initViews, onRefresh and onDateSelected all reset it to null.
     */
    public String cursor;

    /**
     * While true, onLoadMore requests the next page; once false, it ends the list's load state
     * instead. onDateSelected sets it false.
     */
    public boolean hasMore = true;

    public HiscenarioDeviceLogCustomExpandableListView logList;

    public List<LogItemGroup> logGroups;

    public LogListAdapter logAdapter;

    /**
     * Day last picked in the dialog; null until then. showDatePicker uses it to preselect that day
     * when an existing dialog is shown again.
     */
    public Date selectedDate;

    public LinearLayout mEmptyView;

    public HwProgressBar loadingBar;

    /**
     * Bounds of the queried window as epoch-millisecond strings, passed unchanged to inquiryLog.
     */
    public String end;

    public String start;

    /**
     * Created in onCreateImpl before initViews starts the first request; it holds the activity
     * only weakly.
     */
    public LogHandler handler;

    public ScenarioDatePickerDialogScenarioDp datePicker;

    @Override
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        // Builds the toolbar with a back button and a date-picker button, shows the loading bar
        // and creates the handler. It then calls initViews, which issues the first log request.
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_loglist_screen);
        getApplicationContext();
        SceneWindowStyleUtils.getInstance().applyBackgroundColor(
                ContextCompat.getColor(this, R.color.hiscenario_color_sub_background), this);
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        back = mTitleView.getLeftImageButton();
        mTitleView.setTitle(R.string.hiscenario_execute_scenario_log);
        filter = mTitleView.getRightImageButton();
        mTitleView.setRightDrawable(R.drawable.hiscenario_log_datepicker);
        mTitleView.setRightImageButtonEnabled(true);
        bindClickListeners();
        if (progressPending) {
            showProgressBar();
        }
        handler = new LogHandler(this);
        SceneWindowStyleUtils.getInstance().applyBackgroundColor(
                ContextCompat.getColor(this, R.color.hiscenario_color_sub_background), this);
        initViews();
    }

    public final void bindClickListeners() {
        back.setOnClickListener(this::onBackClicked);
        filter.setOnClickListener(this::showDatePicker);
    }

    public void showProgressBar() {
        loadingBar = findViewById(R.id.hiscenario_log_progress);
        loadingBar.setVisibility(View.VISIBLE);
        progressPending = false;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The first tap builds the dialog, which starts on today. Later taps reuse it and, once a day
     * has been picked, preselect that day.
     */
    private void showDatePicker(View view) {
        if (datePicker == null) {
            datePicker = createDatePicker();
        } else if (selectedDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);
            datePicker.setSelectedDay(new SimpleDay(calendar.getTimeInMillis()));
        }
        // isAdded prevents showing the same dialog fragment twice on quick repeated taps.
        if (!datePicker.isAdded()) {
            datePicker.show(ExecuteLogListActivity.this.getSupportFragmentManager(), TAG);
        }
    }

    public final void initViews() {
        // The empty hint starts hidden; updateEmptyView in the adapter decides its visibility
        // after each load.
        mEmptyView = findViewById(R.id.fragment_device_log_list_no_data_hint_ll);
        mEmptyView.setVisibility(View.GONE);
        logList = findViewById(R.id.fragment_device_log_list_elv);
        logList.setGroupIndicator(null);
        // Pull refresh and pull load start disabled here; the list itself calls onLoadMore and
        // onRefresh through the listener set below.
        logList.setPullLoadEnable(false);
        logList.setPullRefreshEnable(false);
        logList.setLoadMoreListener(this);
        logList.setOnGroupClickListener(new LogGroupClickListener(this));
        logGroups = new ArrayList<>();
        logAdapter = new LogListAdapter(this, logGroups, this::onLogItemClick);
        logList.setAdapter(logAdapter);

        logList.setPageNumDevice(0);
        // 显示近3月的日志
        Date end = new Date();
        Date start = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(Calendar.MONTH, -3);
        start = calendar.getTime();

        // Example: if now is 1,700,000,000,000 ms, end is that value as a string and start is the
        // same moment three calendar months earlier.
        this.end = Long.toString(end.getTime());
        this.start = Long.toString(start.getTime());
        cursor = null;
        requestLogPage(SHOW_DATEPICKER_LOG);
    }

    public final void requestLogPage(int what) {
        LOG.debug("Finding Url is OK, start = {}, end ={}", start, end);
        // Defers the actual request through DeepLinkWaitTask.scheduleAfterReady. The what code
        // picks whether the reply replaces the list (SHOW_DATEPICKER_LOG) or is appended
        // (GET_MORE_LOG_LIST).
        DeepLinkWaitTask.scheduleAfterReady("", () -> loadLogPage(what));
    }

    private void loadLogPage(int what) {
        // Asks for up to 20 entries after cursor within start..end. The callback gets the activity
        // and the message code so the reply can be routed back to LogHandler.
        NetworkServiceProvider.createNetworkService().inquiryLog(cursor, 20, start, end)
                .enqueue(new LogInquiryCallback(this, what));
        LOG.info("DEEP_LINK do handle logListActivity");
    }

    public static LogHandler getHandler(ExecuteLogListActivity activity) {
        return activity.handler;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static String setCursor(ExecuteLogListActivity activity, String cursor) {
        activity.cursor = cursor;
        return cursor;
    }

    public static boolean setHasMore(ExecuteLogListActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
        return hasMore;
    }

    public static void showSceneDetail(ExecuteLogListActivity activity, String sceneJsonString) {
        activity.openSceneDetail(sceneJsonString);
    }

    public static HiscenarioDeviceLogCustomExpandableListView getLogList(ExecuteLogListActivity activity) {
        return activity.logList;
    }

    public static void openScenarioMain(ExecuteLogListActivity activity) {
        activity.navigateToScenarioMain();
    }

    /**
     * Runs on the thread whose looper it was created on, here the UI thread in onCreateImpl. All
     * list and adapter updates from load results therefore happen there.
     */
    public static class LogHandler extends Handler {
        public WeakReference<ExecuteLogListActivity> mWeakReference;

        public LogHandler(ExecuteLogListActivity activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity is held weakly, so a message that arrives after the activity has been
            // collected is dropped without effect.
            ExecuteLogListActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case SHOW_DATEPICKER_LOG:
                    // A payload that is not a List is ignored, leaving the shown logs and the load
                    // state unchanged.
                    if (msg.obj instanceof List) {
                        replaceLogs(activity, FindBugs.cast(msg.obj));
                    }
                    break;
                case GET_MORE_LOG_LIST:
                    if (msg.obj instanceof List) {
                        appendLogs(activity, FindBugs.cast(msg.obj));
                    }
                    break;
                case UPDATE_LOGLIST:
                    LOG.error("Finding Url is not OK");
                    showLoadError(activity);
                    break;
                case REFRESH_DISMISS:
                    getLogList(activity).onLoadComplete(0x03);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final ScenarioDatePickerDialogScenarioDp createDatePicker() {
        // minDate and maxDate both start at the current time. minDate is then moved back, and
        // maxDate stays as now so future days cannot be picked.
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        ScenarioDatePickerDialogScenarioDp.OnDateSetCallback listener = this::onDateSelected;
        int year = minDate.get(Calendar.YEAR);
        int month = minDate.get(Calendar.MONTH);
        int day = minDate.get(Calendar.DAY_OF_MONTH);
        ScenarioDatePickerDialogScenarioDp dialog = new ScenarioDatePickerDialogScenarioDp();
        dialog.mCallback = listener;
        // The dialog's own calendar is set to today's year, month and day, which is the day shown
        // when it first opens.
        dialog.calendar.set(Calendar.YEAR, year);
        dialog.calendar.set(Calendar.MONTH, month);
        dialog.calendar.set(Calendar.DAY_OF_MONTH, day);
        // 2136 hours is 89 days: the earlier bound is 89 days before now, the later bound is now
        // (the log list shows about three months).
        minDate.add(Calendar.HOUR_OF_DAY, -2136);
        dialog.setMinDate(minDate);
        dialog.setMaxDate(maxDate);
        dialog.setYearRange(1970, 2032);
        return dialog;
    }

    @Override
    public void onRefresh() {
        // Repeats the reset done by initViews: window from three months ago to now, and cursor
        // cleared. The result replaces the list rather than appending to it.
        logList.finishRefresh();
        Date end = new Date();
        Date start = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(Calendar.MONTH, -3);
        start = calendar.getTime();

        this.end = Long.toString(end.getTime());
        this.start = Long.toString(start.getTime());
        cursor = null;
        requestLogPage(SHOW_DATEPICKER_LOG);
    }

    /**
     * Clears the adapter's list, regroups the new logs and expands every group so all entries
     * show. It then ends the load state and lets the adapter toggle the empty hint and loading
     * bar.
     */
    public static void replaceLogs(ExecuteLogListActivity activity, List<ScenarioLogRespBean> logs) {
        List<LogItemGroup> logGroups = activity.logAdapter.mList;
        if (logGroups != null) {
            logGroups.clear();
        }
        activity.groupLogsByDay(logs);
        activity.logAdapter.notifyDataSetChanged();
        if (activity.logGroups.size() > 0) {
            for (int i = 0; i < activity.logGroups.size(); i++) {
                activity.logList.expandGroup(i);
            }
        }
        activity.logList.onLoadComplete(0);
        activity.logAdapter.updateEmptyView(activity.mEmptyView, activity.loadingBar);
    }

    public static void appendLogs(ExecuteLogListActivity activity, List<ScenarioLogRespBean> logs) {
        // Unlike replaceLogs, nothing is cleared, so a first log on the same day as the existing
        // last group joins that group instead of opening a new one.
        activity.groupLogsByDay(logs);
        if (activity.logGroups.size() > 0) {
            for (int i = 0; i < activity.logGroups.size(); i++) {
                activity.logList.expandGroup(i);
            }
        }
        activity.logAdapter.notifyDataSetChanged();
        activity.logList.onLoadComplete(0);
        activity.logAdapter.updateEmptyView(activity.mEmptyView, activity.loadingBar);
    }

    /**
     * load more here
     *
     * @param pageNum this is next page num. you can load this page
     */
    @Override
    public void onLoadMore(int pageNum) {
        LOG.warn("onLoadMore---- pageNo = {}", pageNum);
        // Each further page continues from the cursor kept on the activity, with the same start
        // and end.
        if (hasMore) {
            requestLogPage(GET_MORE_LOG_LIST);
        } else {
            logList.onLoadComplete(0x05);
        }
    }

    public final void groupLogsByDay(List<ScenarioLogRespBean> logs) {
        // Groups logs by calendar day in the order they arrive. Each log is compared with the
        // group getFromEnd selects for recentGroupIndex. Example: logs at day A 10:00, day A 08:00
        // and day B 09:00 give group A with two logs and group B with one.
        int recentGroupIndex = 1;
        if (logGroups == null) {
            logGroups = new ArrayList<>();
        }
        for (ScenarioLogRespBean scenarioLogRespBean : logs) {
            // With no groups yet, the first log opens a group stamped with its own time, so the
            // day check below finds the same day.
            if (logGroups.size() == 0) {
                LogItemGroup itemGroup = new LogItemGroup.LogItemGroupBuilder()
                        .time(scenarioLogRespBean.getTs())
                        .mChildData(new ArrayList<>())
                        .build();
                logGroups.add(itemGroup);
            }
            // On a day change, the current group's child count is reported to the list with the
            // group count, then a new group is opened with this log's time.
            if (!WeekdayFormatter.isSameDay(SharedHelpers.getFromEnd(logGroups, recentGroupIndex).getTime(),
                    scenarioLogRespBean.getTs())) {
                logList.updateGroupChildCount(SharedHelpers.getFromEnd(logGroups, recentGroupIndex), logGroups.size());
                LogItemGroup itemGroup = new LogItemGroup.LogItemGroupBuilder()
                        .time(scenarioLogRespBean.getTs())
                        .mChildData(new ArrayList<>())
                        .build();
                logGroups.add(itemGroup);
            }
            // Every log is added to exactly one group: the group the check above kept or just
            // created.
            SharedHelpers.getFromEnd(logGroups, recentGroupIndex).getMChildData().add(scenarioLogRespBean);
        }
        // The count is reported here only when exactly one group exists. With a single group, the
        // in-loop day-change branch never fires.
        if (logGroups.size() == recentGroupIndex) {
            logList.updateGroupChildCount(SharedHelpers.getFromEnd(logGroups, recentGroupIndex), logGroups.size());
        }
    }

    private void onDateSelected(ScenarioDatePickerDialogScenarioDp dialog, Date date) {
        // dismissAllowingStateLoss is used so the dismissal does not fail if the activity state
        // has already been saved.
        if (datePicker != null && datePicker.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
        selectedDate = date;
        cursor = null;
        // Turning hasMore off makes any later load-more call end the load state instead of
        // requesting further pages for this day.
        hasMore = false;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // start and end become the first and last moment of the picked day, computed by
        // WeekdayFormatter from year, zero-based month and day of month.
        start = WeekdayFormatter.dayStartMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        end = WeekdayFormatter.dayEndMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        requestLogPage(SHOW_DATEPICKER_LOG);
    }

    /**
     * callback start scene detail
     *
     * @param groupPos    the logs group the current log belong to.
     * @param childPos    the current log position in its group
     * @param startScenId success to start a scene, which id is startScenId.
     */
    @Override
    public void onLogItemClick(int groupPos, int childPos, String startScenId, boolean enabled) {
        // A click is only handled when the row is enabled (any group and row position).
        if (enabled) {
            if (startScenId != null) {
                // A cached card JSON under the key id plus "_card" opens the detail at once. On a
                // miss, the detail is fetched through ScenarioRepository and SceneDetailCallback.
                String sceneJsonString = DataStore.getInstance().getString(startScenId + "_card");
                if (sceneJsonString == null) {
                    ScenarioRepository scenarioServer = ScenarioModelHolder.sInstance;
                    scenarioServer.searchDetail(startScenId).enqueue(new SceneDetailCallback(this, startScenId));
                } else {
                    openSceneDetail(sceneJsonString);
                }

            } else {
                // A row without a scene id leads to the main scenario screen instead.
                navigateToScenarioMain();
            }
        }
    }

    public final void openSceneDetail(String sceneJsonString) {
        // The scene JSON travels as the sceneJsonString extra. With request code 0, the detail
        // screen's result returns to onActivityResult.
        Intent intent = new Intent(this, SceneDetailActivity.class);
        intent.putExtra("sceneJsonString", sceneJsonString);
        ActivityLauncher.safeStartActivityForResult(this, intent, 0);
    }

    public static void showLoadError(ExecuteLogListActivity activity) {
        activity.logList.onLoadComplete(0x04);
        activity.logAdapter.updateEmptyView(activity.mEmptyView, activity.loadingBar);
    }

    public final void navigateToScenarioMain() {
        // In the standalone app, page 0 of the main activity is opened. Otherwise a VIEW intent
        // with a deep link is sent and this activity is closed.
        if (AppUtils.isStandaloneApp()) {
            HiscenarioMainActivity.startWithPage(this, 0);
        } else {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(
                    "hilink://smarthome.huawei.com?action=hiscenario&login=true&switchTo=myScenes&subAction=sceneRecommendFindMore"));
            ActivityLauncher.safeStartActivity(this, intent);
            finish();
            // Replaces the default exit transition with a slide animation.
            overridePendingTransition(0, R.anim.hiscenario_slide_in_left);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The wrapper is built before the null check, and extras are read through its a method. It
        // is only used after data has been checked for null.
        final SafeIntent safeIntent = new SafeIntent(data);
        // Only result code 4998 triggers a remote card deletion. It needs both a card id and a
        // vaId list, and returns early with a log if either is missing or the list does not parse.
        if (resultCode == 4998) {
            if (data == null) {
                LOG.error("The data is null.");
                return;
            }
            String scenarioCardId = safeIntent.a("scenarioCardId");
            String serializedVaIds = safeIntent.a("scenarioVaIds");
            if (TextUtils.isEmpty(scenarioCardId) || TextUtils.isEmpty(serializedVaIds)) {
                LOG.error("scenarioId/vaId not exist. CANNOT delete current card.");
                return;
            }

            List<String> devVaIds;
            // scenarioVaIds holds a JSON list of strings. A ScenarioException from parsing aborts
            // the deletion.
            final Type type = new StringListToken(this).getType();
            try {
                devVaIds = GsonUtils.fromJson(serializedVaIds, type);
            } catch (ScenarioException e) {
                LOG.error("Invalid vaId. CANNOT delete current card.");
                return;
            }

            ScenarioCardService.deleteScenarioRemote(scenarioCardId, devVaIds);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the activity. The state-loss variant
        // avoids a failure once state has already been saved.
        if (datePicker != null && datePicker.isAdded()) {
            datePicker.dismissAllowingStateLoss();
        }
    }
}
