/*
 * Shows the alarm history of one device. onCreate takes the device id from the intent extras, or
 * falls back to DeviceListRepository, and starts a background load on ThreadPoolUtil.
 * MessageCenterAlarmLoadTask runs when the id came from the intent, and HomePageAlarmLoadTask when
 * it came from the repository. Results come back through the static helpers into
 * updateDataAndRefreshView, which swaps the adapter's data and switches between the list and the
 * no-message layout. With no id from either source, the empty state is shown at once without
 * loading.
 */
package com.huawei.smarthome.laboratory.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.DeviceCommandManager;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceListRepository;
import cafebabe.FamilyCareBackListener;
import cafebabe.HistoryAlarmUiTask;
import cafebabe.HomePageAlarmLoadTask;
import cafebabe.LogUtil;
import cafebabe.MessageCenterAlarmCallback;
import cafebabe.MessageCenterAlarmLoadTask;

import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.adapter.FamilyCareHistoryAlarmAdapter;
import com.huawei.smarthome.laboratory.entity.HomeAlertHistoryEntity;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FamilyCareHistoryAlarmActivity extends LaboratoryBaseActivity {
    public static final String TAG = FamilyCareHistoryAlarmActivity.class.getSimpleName();
    public HwRecyclerView alarmRecyclerView;
    public LinearLayout loadingLayout;
    public FamilyCareHistoryAlarmAdapter adapter;
    /**
     * Starts as an empty list handed to the adapter, then is replaced, not filled, by
     * updateDataAndRefreshView, so it can become null.
     */
    public List<HomeAlertHistoryEntity> historyList = new ArrayList<>(16);
    public String deviceId;
    public RelativeLayout clearLayout;
    public TextView noMessageTip;
    public HwAppBar titleBar;
    public RelativeLayout marginView;
    /**
     * Makes the list scroll to the top only for the first non-empty result, not on later
     * refreshes.
     */
    public boolean firstLoad = true;

    /**
     * Delegates straight to updateDataAndRefreshView, which changes views, so it must be called on
     * the UI thread; refreshOnUiThread posts a HistoryAlarmUiTask for callers on other threads.
     */
    public static void onHistoryAlarmsLoaded(FamilyCareHistoryAlarmActivity activity,
            List<HomeAlertHistoryEntity> list) {
        activity.updateDataAndRefreshView(list);
    }

    public static void refreshOnUiThread(FamilyCareHistoryAlarmActivity activity) {
        activity.runOnUiThread(new HistoryAlarmUiTask(activity));
    }

    @Override
    public void refreshLayout() {
        // Resets the root margin and reapplies the list margin; onCreate and
        // onConfigurationChanged both call this so the layout follows screen changes.
        updateRootViewMargin(marginView, 0, 0);
        DeviceLayoutUtils.updateViewMargin(alarmRecyclerView, 12, 2);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DeviceLayoutUtils.updateAppBarLayout(titleBar);
        refreshLayout();
        if (adapter != null && alarmRecyclerView != null) {
            // Setting the same adapter again makes the RecyclerView drop and rebind its item views
            // after the configuration change.
            alarmRecyclerView.setAdapter(alarmRecyclerView.getAdapter());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info(true, TAG, new Object[] {"onCreate enter"});
        setContentView(R.layout.activity_family_care_history_alarm);
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            Bundle bundle = safeIntent.getExtras();
            if (bundle != null) {
                // Only the "deviceId" extra is read; a missing intent, bundle or key leaves
                // deviceId null and leads to the repository fallback below.
                deviceId = bundle.getString("deviceId");
            }
        }
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        marginView = findViewById(R.id.margin_view);
        loadingLayout = findViewById(R.id.msg_center_detail_loading_layout);
        titleBar = findViewById(R.id.message_center_rl);
        titleBar.setTitle(R.string.laboratory_history_warning);
        clearLayout = findViewById(R.id.msg_clear_layout);
        noMessageTip = findViewById(R.id.msg_none_tip);
        alarmRecyclerView = findViewById(R.id.msg_center_detail_recycler_view);
        // The loading view stays visible until updateDataAndRefreshView hides it, whatever the
        // result.
        loadingLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setStackFromEnd(false);
        layoutManager.setReverseLayout(false);
        alarmRecyclerView.setLayoutManager(layoutManager);
        adapter = new FamilyCareHistoryAlarmAdapter(FamilyCareHistoryAlarmActivity.this, historyList);
        alarmRecyclerView.setAdapter(adapter);
        titleBar.setAppBarListener(new FamilyCareBackListener(FamilyCareHistoryAlarmActivity.this));
        refreshLayout();
        DeviceLayoutUtils.updateAppBarLayout(titleBar);
        if (TextUtils.isEmpty(deviceId)) {
            LogUtil.info(true, TAG, new Object[] {"getHistoryAlarmFromHomePage"});
            deviceId = DeviceListRepository.INSTANCE.deviceId;
            if (TextUtils.isEmpty(deviceId)) {
                // With no id from either source, the empty state is shown at once and no load is
                // started.
                updateDataAndRefreshView(null);
            } else {
                ThreadPoolUtil.execute(new HomePageAlarmLoadTask(FamilyCareHistoryAlarmActivity.this));
            }
        } else {
            ThreadPoolUtil.execute(new MessageCenterAlarmLoadTask(FamilyCareHistoryAlarmActivity.this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null list and an empty list are treated alike: the no-message tip is shown and the list
     * hidden.
     */
    public final void updateDataAndRefreshView(List<HomeAlertHistoryEntity> list) {
        // 关闭加载loading框
        loadingLayout.setVisibility(View.GONE);
        historyList = list;
        if (historyList == null || historyList.isEmpty()) {
            LogUtil.error(true, TAG, new Object[] {"updateDataAndRefreshView is null"});
            noMessageTip.setText(R.string.message_center_list_no_message);
            clearLayout.setVisibility(View.VISIBLE);
            alarmRecyclerView.setVisibility(View.GONE);
        } else {
            clearLayout.setVisibility(View.GONE);
            alarmRecyclerView.setVisibility(View.VISIBLE);
            LogUtil.info(true, TAG, new Object[] {"updateDataAndRefreshView num:", historyList.size()});
            // The adapter gets the same list reference as historyList.
            adapter.entities = historyList;
            adapter.notifyDataSetChanged();
            if (firstLoad) {
                firstLoad = false;
                alarmRecyclerView.scrollToPosition(0);
            }
        }
    }

    public static void getHistoryAlarmFromMessageCenter(FamilyCareHistoryAlarmActivity activity) {
        LogUtil.info(true, TAG, new Object[] {"getHistoryAlarmFromMessageCenter"});
        // The activity is passed as the context for the query, and MessageCenterAlarmCallback
        // receives the result.
        DeviceCommandManager.INSTANCE.queryAlarmMessages(activity, new MessageCenterAlarmCallback(activity));
    }

    @Override
    public String getPageName() {
        return "";
    }
}
