/*
 * Shows a sweep robot's cleaning totals and a paged list of its clean records. onCreate reads the
 * robot and device entities from the intent, fills the three total views from the robot entity,
 * shows a loading dialog and asks loadCleanRecords for the first page. The history callback keeps
 * only cleanRecord items, parses them and posts them to the handler as message 0, or sends message
 * 1 on an error code. The handler appends the records to the list shared with the adapter and
 * refreshes it, or shows a timeout tip, and dismisses the dialog either way.
 */
package com.huawei.app.devicecontrol.activity.devices.robot;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cafebabe.CleanRecordAdapter;
import cafebabe.BaseResultCallback;
import cafebabe.JsonUtils;
import cafebabe.BackgroundWorker;
import cafebabe.Logger2;
import cafebabe.CleanRecordScrollListener;
import cafebabe.WindowUtils;
import cafebabe.StatusBarHelper;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.servicetype.clean.CleanRecordEntity;
import com.huawei.smarthome.common.entity.servicetype.clean.CleanRecordsEntity;
import com.huawei.smarthome.common.entity.servicetype.clean.SweepRobotEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.NewTitleView;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class SweepRobotSettingCleanRecordActivity extends BaseActivity {
    public static final String TAG = SweepRobotSettingCleanRecordActivity.class.getSimpleName();
    /**
     * Adapter over cleanRecordsEntity; it is created at the end of onCreate, after the first
     * request has already been sent.
     */
    public CleanRecordAdapter adapter;
    public AiLifeDeviceEntity aiLifeDeviceEntity;
    public CleanRecordsEntity cleanRecordsEntity;
    /**
     * Built in onCreate before the first request, so the history callback has a target; as a
     * Handler made with no looper argument on the main thread, it runs its messages on that
     * thread.
     */
    public Handler handler;
    public StatusBarHelper activityHelper;
    public LoadDialog loadDialog;
    public TextView recordsTitleView;
    public SweepRobotEntity sweepRobotEntity;
    public ListView listView;
    public TextView totalAreaView;
    public TextView totalTimeView;
    public TextView totalTimesView;
    public NewTitleView titleView;
    /**
     * Total record count reported with the page whose page number is 0; answers for later pages
     * leave it unchanged.
     */
    public long totalCount;

    /**
     * Message 0 refreshes the record list, any other message shows the timeout tip.
     */
    public class CleanRecordHandler extends Handler {
        public CleanRecordHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }
            if (message.what == 0) {
                // The page's records are appended here, on the main thread, right before the list
                // view is told of them.
                SweepRobotSettingCleanRecordActivity.this.cleanRecordsEntity.getCleanRecordsEntityList()
                        .addAll((List<CleanRecordEntity>) message.obj);
                CleanRecordAdapter cleanRecordAdapter = SweepRobotSettingCleanRecordActivity.this.adapter;
                if (cleanRecordAdapter != null) {
                    cleanRecordAdapter.notifyDataSetChanged();
                    SweepRobotSettingCleanRecordActivity sweepRobotSettingCleanRecordActivity = SweepRobotSettingCleanRecordActivity.this;
                    // An empty page also ends here, so the loading dialog is dismissed even when
                    // no record was parsed.
                    if (sweepRobotSettingCleanRecordActivity.loadDialog != null && sweepRobotSettingCleanRecordActivity.loadDialog.isShowing()) {
                        SweepRobotSettingCleanRecordActivity.this.loadDialog.dismiss();
                    }
                    return;
                }
            }
            // Reached for message 1, sent when the history request returns a non-zero error code;
            // the dialog is dismissed just as it is after a successful page.
            ToastUtil.showToast(SweepRobotSettingCleanRecordActivity.this, R.string.hw_common_device_modify_location_time_out_tip);
            SweepRobotSettingCleanRecordActivity sweepRobotSettingCleanRecordActivity2 = SweepRobotSettingCleanRecordActivity.this;
            if (sweepRobotSettingCleanRecordActivity2.loadDialog != null && sweepRobotSettingCleanRecordActivity2.loadDialog.isShowing()) {
                SweepRobotSettingCleanRecordActivity.this.loadDialog.dismiss();
            }
        }
    }

    /**
     * Requests one page of device history for the device in aiLifeDeviceEntity and reports back
     * only through handler messages; with no device entity nothing is requested, so the dialog
     * shown by onCreate stays up. The request entity is read again in the callback for its page
     * number.
     */
    public void loadCleanRecords(final GetDeviceHistoryDataEntity getDeviceHistoryDataEntity) {
        if (this.aiLifeDeviceEntity != null) {
            BackgroundWorker.getInstance().getDeviceHistory(this.aiLifeDeviceEntity.getDeviceId(), getDeviceHistoryDataEntity, new BaseResultCallback() {

                @Override
                public void onResult(int errorCode, String msg, Object data) {
                    if (errorCode == 0) {
                        if (data instanceof DeviceHistoryEntity) {
                            DeviceHistoryEntity deviceHistoryEntity = (DeviceHistoryEntity) data;
                            SweepRobotSettingCleanRecordActivity activity = SweepRobotSettingCleanRecordActivity.this;
                            List<CleanRecordEntity> records = new ArrayList<>();
                            for (DeviceHistoryListEntity deviceHistoryListEntity : deviceHistoryEntity.getDeviceHistoryEntities()) {
                                // Only history items whose service id is cleanRecord are kept, and
                                // items whose data JsonUtils turns into null are skipped, so a
                                // page may yield fewer records than items, or none.
                                if (TextUtils.equals(deviceHistoryListEntity.getServiceId(), "cleanRecord")) {
                                    CleanRecordEntity cleanRecordEntity = JsonUtils.parseObject(deviceHistoryListEntity.getData(), CleanRecordEntity.class);
                                    if (cleanRecordEntity != null) {
                                        records.add(cleanRecordEntity);
                                    }
                                }
                            }
                            // Only the answer to page number 0 sets totalCount, so later pages
                            // keep the total from the first answer.
                            if (getDeviceHistoryDataEntity.getPageNo() == 0L) {
                                activity.totalCount = deviceHistoryEntity.getTotalCount();
                            }
                            // The page's records go to the handler's thread, which appends them and
                            // refreshes the list; this callback may run off the main thread.
                            activity.handler.obtainMessage(0, records).sendToTarget();
                        }
                    } else {
                        // Any non-zero error code becomes message 1, which takes the timeout tip
                        // path in the handler.
                        SweepRobotSettingCleanRecordActivity.this.handler.sendEmptyMessage(1);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        StatusBarHelper statusBarHelper = new StatusBarHelper();
        this.activityHelper = statusBarHelper;
        statusBarHelper.init(this, true);
        super.onCreate(bundle);
        Intent safeIntent = getIntent();
        // Without an intent there is no robot or device to show, so the page logs and closes.
        if (safeIntent == null) {
            Logger2.log(true, TAG, "intent = null");
            finish();
            return;
        }
        setContentView(R.layout.activity_sweep_robot_clean_record);
        SafeIntent safeIntent2 = new SafeIntent(safeIntent);
        Serializable serializableExtra = safeIntent2.getSerializableExtra("cleanerRobot");
        Serializable serializableExtra2 = safeIntent2.getSerializableExtra("transfer_device");
        if (serializableExtra instanceof SweepRobotEntity) {
            this.sweepRobotEntity = (SweepRobotEntity) serializableExtra;
        }
        if (serializableExtra2 instanceof AiLifeDeviceEntity) {
            this.aiLifeDeviceEntity = (AiLifeDeviceEntity) serializableExtra2;
        }
        // The records entity and the handler must exist before loadCleanRecords is called below,
        // since its callback posts to the handler, which appends into this entity.
        this.cleanRecordsEntity = new CleanRecordsEntity();
        this.handler = new CleanRecordHandler();
        LoadDialog loadDialog2 = new LoadDialog(this);
        this.loadDialog = loadDialog2;
        loadDialog2.setMessage(R.string.pull_listview_footer_hint_loading);
        if (this.cleanRecordsEntity.getCleanRecordsEntityList() == null || this.cleanRecordsEntity.getCleanRecordsEntityList().isEmpty()) {
            Dialog dialog = this.loadDialog;
            if (!(dialog == null || dialog.isShowing())) {
                this.loadDialog.show();
            }
            // The list gets an empty ArrayList so the handler has something to append to; the
            // request then sets only its service id, leaving the page number and other fields at
            // the entity's defaults.
            this.cleanRecordsEntity.setCleanRecordsEntityList(new ArrayList<>(20));
            GetDeviceHistoryDataEntity getDeviceHistoryDataEntity = new GetDeviceHistoryDataEntity();
            getDeviceHistoryDataEntity.setServiceId("cleanRecord");
            loadCleanRecords(getDeviceHistoryDataEntity);
        }
        NewTitleView newTitleView = (NewTitleView) findViewById(R.id.sweep_robot_setting_clean_record_title);
        this.titleView = newTitleView;
        newTitleView.setBackClickListener(new BackClickListener(this));
        this.recordsTitleView = (TextView) findViewById(R.id.tv_clean_records_title);
        // The list title is formatted with 20, the same figure used as the list's initial capacity
        // above.
        this.recordsTitleView.setText(getString(R.string.sweep_robot_setting_clean_record_new, new Object[]{20}));
        this.totalAreaView = (TextView) findViewById(R.id.clean_record_total_area);
        this.totalTimesView = (TextView) findViewById(R.id.clean_record_total_times);
        this.totalTimeView = (TextView) findViewById(R.id.clean_record_total_time);
        this.listView = (ListView) findViewById(R.id.sweep_robot_clean_record_list_view);
        SweepRobotEntity sweepRobotEntity2 = this.sweepRobotEntity;
        if (sweepRobotEntity2 != null) {
            // Area is the number followed by ㎡, with only that last character sized to 15sp; for a
            // total area of 120 the text is 120㎡ and the span covers index 3 to 4. Flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            SpannableString spannableString = new SpannableString(new StringBuilder(String.valueOf(sweepRobotEntity2.getTotalArea())).append("㎡").toString());
            spannableString.setSpan(new AbsoluteSizeSpan(WindowUtils.spToPx(this, 15.0f)), spannableString.length() - 1, spannableString.length(), 33);
            this.totalAreaView.setText(spannableString);
            // Time gets min appended and the span covers its last three characters, so a total
            // time of 45 becomes 45min with only min (index 2 to 5) at 15sp.
            SpannableString spannableString2 = new SpannableString(new StringBuilder(String.valueOf(this.sweepRobotEntity.getTotalTime())).append("min").toString());
            spannableString2.setSpan(new AbsoluteSizeSpan(WindowUtils.spToPx(this, 15.0f)), spannableString2.length() - 3, spannableString2.length(), 33);
            this.totalTimeView.setText(spannableString2);
            this.totalTimesView.setText(String.valueOf(this.sweepRobotEntity.getTotalNumber()));
            this.sweepRobotEntity.getTotalArea();
            this.sweepRobotEntity.getTotalNumber();
            this.sweepRobotEntity.getTotalTime();
        } else {
            // Without a robot entity all three totals show the unknown text, while the record list
            // is still requested for the device.
            this.totalAreaView.setText(getString(R.string.IDS_common_unknown));
            this.totalTimeView.setText(getString(R.string.IDS_common_unknown));
            this.totalTimesView.setText(getString(R.string.IDS_common_unknown));
        }
        // The adapter wraps the same entity that the handler appends to, so notifyDataSetChanged
        // is enough to show new pages.
        this.adapter = new CleanRecordAdapter(this.cleanRecordsEntity);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnScrollListener(new CleanRecordScrollListener(this));
        this.adapter.getCount();
        this.adapter.notifyDataSetChanged();
    }

    public static class BackClickListener implements View.OnClickListener {
        /**
         * A soft reference, so the listener does not by itself keep the activity reachable; once
         * it has been cleared, a click does nothing.
         */
        public SoftReference<SweepRobotSettingCleanRecordActivity> activityRef;

        public BackClickListener(SweepRobotSettingCleanRecordActivity sweepRobotSettingCleanRecordActivity) {
            this.activityRef = new SoftReference<>(sweepRobotSettingCleanRecordActivity);
        }

        @Override
        public void onClick(View view) {
            SweepRobotSettingCleanRecordActivity sweepRobotSettingCleanRecordActivity = this.activityRef.get();
            if (sweepRobotSettingCleanRecordActivity != null) {
                sweepRobotSettingCleanRecordActivity.finish();
            }
        }
    }
}
