/*
 * Shows the HealthKit sync screen: it builds the layout and a clickable statement link, then asks
 * the cloud service for the "healthkitstatus" config, and the reply sets mBindStatus and the
 * connect button's text. The clear-data button, or the link button while bound, stores a dialog id
 * in mDialogCustomId and opens a confirmation dialog. ConfirmClickListener reads that id back to
 * either delete collected data and activity records or send "unbound" to the server. While
 * unbound, the link button opens an agreement dialog, Harmony-style or generic by system.
 * mBindStatus and mDialogCustomId are the state shared between clicks, dialogs and callbacks, so
 * the id must be set before showHealthKitDialog runs.
 */
package com.huawei.smarthome.mine;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.CloudServiceControl;
import cafebabe.DeleteActivityRecordsCallback;
import cafebabe.DeleteDataCollectorsCallback;
import cafebabe.DialogHelper2;
import cafebabe.HealthKitAppBarListener;
import cafebabe.BaseResultCallback;
import cafebabe.HealthKitStatusUpdateCallback;
import cafebabe.HealthKitTextRunnable;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;
import cafebabe.SyncDataAgreeListener;
import cafebabe.SyncDataCancelListener;
import cafebabe.SyncDataDialogCallback;
import cafebabe.SystemPropertyReader;
import cafebabe.ViewLayoutUtil;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.lang.ref.WeakReference;

/**
 * HealthKit功能界面
 */
public class HealthKitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tag passed to each AppLogger call in this class.
     */
    public static final String logTag = HealthKitActivity.class.getSimpleName();

    /**
     * The two status strings compared with the server value in updateBtnText and with mBindStatus
     * in onClick.
     */
    private static final String BIND_STATUS_UNBOUND = "unbound";

    private static final String BIND_STATUS_BOUND = "bound";

    /**
     * Last dialog built by showHealthKitDialog; it stays null until that runs, and
     * onConfigurationChanged passes it to updateDialog.
     */
    public CustomDialog mCustomDialog;

    public Context mContext;

    /**
     * Treated as unbound until the status query answers; onClick picks the unlink dialog or the
     * agreement dialog from this value.
     */
    public String mBindStatus = BIND_STATUS_UNBOUND;

    public HwAppBar mHwAppBar;
    public RelativeLayout mRelContent;
    public HwButton mBtnClearHealthData;
    public HwButton mBtnConnect;

    /**
     * -1 means no dialog chosen; onClick sets it before showHealthKitDialog, and
     * ConfirmClickListener reads it again when the positive button is pressed, so both see the
     * same choice.
     */
    public int mDialogCustomId = -1;

    private static final int DIALOG_CUSTOM_CLEAR_DATA = 0;

    private static final int DIALOG_CUSTOM_UNLINK = 1;

    /**
     * Sets up the views and click listeners, formats the agreement text with a clickable,
     * medium-weight statement, applies large-screen margins and starts the status query.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        mContext = this;
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_bg));
        setContentView(R.layout.activity_health_kit);
        mHwAppBar = findViewById(R.id.health_kit_app_bar);
        mHwAppBar.setTitle(R.string.setting_health_kit_app_bar_title);
        mHwAppBar.setAppBarListener(new HealthKitAppBarListener(this));
        mRelContent = findViewById(R.id.health_kit_content);
        mBtnClearHealthData = findViewById(R.id.health_kit_clear_data_btn);
        mBtnConnect = findViewById(R.id.health_kit_link_btn);
        mBtnClearHealthData.setOnClickListener(this);
        mBtnConnect.setOnClickListener(this);

        // The trimmed statement is both inserted into the sync tip and searched for later, so the
        // spans cover exactly the inserted words.
        String strSyncDataStatement = getString(R.string.sync_data_statement).trim();
        SpannableString ssBulletPoint = new SpannableString(getString(R.string.health_kit_sync_content_description_msg));
        SpannableString ssSyncDataTip = new SpannableString(getString(R.string.health_kit_sync_view, strSyncDataStatement));
        SpannableString ssAgreeStatementTip = new SpannableString(getString(R.string.IDS_plugin_agreenment_result, ssBulletPoint, ssSyncDataTip));
        TextView tvAgreeStatement = findViewById(R.id.health_kit_description_tv);
        // Both spans run from startIndex to startIndex plus the statement length; if the statement
        // starts at offset 30 and is 8 chars long, they cover 30 to 38.
        int startIndex = StringUtils2.indexOfOrZero(ssAgreeStatementTip.toString(), strSyncDataStatement);
        ssAgreeStatementTip.setSpan(new DialogHelper2.StatementClickSpan(this, tvAgreeStatement), startIndex, strSyncDataStatement.length() + startIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 声明文字使用中等字重
        ssAgreeStatementTip.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)), startIndex,
                strSyncDataStatement.length() + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the click span, so the
        // statement would not respond.
        tvAgreeStatement.setClickable(true);
        tvAgreeStatement.setText(ssAgreeStatementTip);
        tvAgreeStatement.setMovementMethod(LinkMovementMethod.getInstance());
        updateLayoutMargins();
        // The answer goes to healthKitStatusCallback, which sets mBindStatus and the button text;
        // the same argument 3 is passed to every cloud call in this class.
        CloudServiceControl.getInstance().getCustomerData("healthkitstatus", healthKitStatusCallback(),
            3);
    }

    /**
     * Margins are changed only on large screens; on other screens the current margins are left as
     * they are.
     */
    public final void updateLayoutMargins() {
        if (ViewLayoutUtil.isLargeScreen(this)) {
            updateViewMargin(mHwAppBar);
            updateContentLayoutMargin(mRelContent, 0);
            ViewLayoutUtil.updateButtonMargin(mBtnConnect, 24, 24);
        }
    }

    /**
     * Zeroes both the relative (start/end) and absolute (left/right) horizontal margins so neither
     * layout direction keeps an inset; params that are not LinearLayout params are logged and left
     * unchanged.
     */
    public final void resetViewMargin(TextView target) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = null;
        if (params instanceof LinearLayout.LayoutParams) {
            layoutParams = (LinearLayout.LayoutParams) params;
        }
        if (layoutParams == null) {
            AppLogger.warn(true, logTag, "resetViewMargin params is null");
            return;
        }
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        target.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // A null view is logged and ignored rather than dereferenced by getId.
        if (view == null) {
            AppLogger.warn(true, logTag, "view is null");
            return;
        }

        switch (view.getId()) {
            case R.id.health_kit_clear_data_btn:
                // 清除数据
                mDialogCustomId = DIALOG_CUSTOM_CLEAR_DATA;
                showHealthKitDialog();
                break;
            case R.id.health_kit_link_btn:
                // 连接、取消连接
                if (mBindStatus.equals(BIND_STATUS_BOUND)) {
                    // 取消绑定
                    mDialogCustomId = DIALOG_CUSTOM_UNLINK;
                    showHealthKitDialog();

                } else if (mBindStatus.equals(BIND_STATUS_UNBOUND)) {
                     // 点击同意连接按钮 根据系统显示弹框
                    if (SystemPropertyReader.isHarmonyOs()) {
                        // harmony弹框
                        View healthKitDialog = LayoutInflater.from(this).inflate(R.layout.layout_sync_health_data, null);
                        HwTextView healthTitle = healthKitDialog.findViewById(R.id.sync_health_data_title);
                        healthTitle.setText(getString(R.string.sync_data_title));
                        HwTextView healthMsg = healthKitDialog.findViewById(R.id.sync_health_data_message);
                        healthMsg.setText(getString(R.string.health_kit_sync_data_dialog_message));
                        HwTextView healthTip = healthKitDialog.findViewById(R.id.sync_health_data_tip);
                        String linkText = getString(R.string.sync_data_statement);
                        SpannableString healthValue = new SpannableString(getString(R.string.sync_data_tip, linkText));
                        // Same span scheme as in onCreate, but on the untrimmed statement text
                        // inside the sync tip.
                        int startIndex = StringUtils2.indexOfOrZero(healthValue.toString(), linkText);
                        healthValue.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)), startIndex,
                            linkText.length() + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // get() returns this activity at once, because the activity is still
                        // strongly reachable while its click handler runs.
                        Activity activity = new WeakReference<>(HealthKitActivity.this).get();
                        healthValue.setSpan(new DialogHelper2.StatementClickSpan(activity, healthTip), startIndex,
                            linkText.length() + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        healthTip.setClickable(true);
                        healthTip.setText(healthValue);
                        healthTip.setMovementMethod(LinkMovementMethod.getInstance());
                        // Clears the layout's horizontal margins on the title, message and tip
                        // before the dialog hosts them.
                        resetViewMargin(healthTitle);
                        resetViewMargin(healthMsg);
                        resetViewMargin(healthTip);

                        HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(this);
                        builder.contentView = healthKitDialog;
                        // Agree and cancel are handled by listeners that receive this activity.
                        builder.setPositiveButton(R.string.sync_data_agree, new SyncDataAgreeListener(this));
                        builder.setNegativeButton(R.string.IDS_common_cancel, new SyncDataCancelListener(this));
                        builder.create().show();
                    } else {
                        // 其他系统弹框
                        DialogHelper2.showSyncDataDialog(this, new SyncDataDialogCallback(this));
                    }
                } else {
                    AppLogger.warn(true, logTag, "onClick health_kit_link_btn error branch");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inner, not static, so it can read mDialogCustomId and reach the enclosing activity when the
     * user confirms.
     */
    public class ConfirmClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
            if (mDialogCustomId == DIALOG_CUSTOM_CLEAR_DATA) {
                // 清除数据
                AppLogger.info(true, logTag, "deleteDataCollectors");
                // Collector deletion and activity-record deletion are both started here, one after
                // the other, without waiting for the first result.
                CloudServiceControl.getInstance().deleteDataCollectors(3,
                    new DeleteDataCollectorsCallback(HealthKitActivity.this));
                HealthKitActivity.this.deleteActivityRecords();
            } else if (mDialogCustomId == DIALOG_CUSTOM_UNLINK) {
                // 连接取消
                updateCurrentLinkStatus(HealthKitActivity.this, BIND_STATUS_UNBOUND);
            } else {
                AppLogger.warn(true, logTag, "showHealthKitDialog onClick error branch");
            }
        }
    }

    /**
     * Static because closing the dialog needs no activity state.
     */
    public static class DismissClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
        }
    }

    /**
     * Picks title, message and confirm text from mDialogCustomId: clear-data has its own three
     * strings, unlink reuses smarthome_unbind as title and button, and any other id leaves an
     * empty title and -1 ids after logging.
     */
    public final void showHealthKitDialog() {
        String title = "";
        int message = -1;
        int confirmText = R.string.smarthome_unbind;
        if (mDialogCustomId == DIALOG_CUSTOM_CLEAR_DATA) {
            title = mContext.getString(R.string.health_kit_clear_data_dialog_title);
            message = R.string.health_kit_clear_data_dialog_content_msg;
            confirmText = R.string.health_kit_clear_data_dialog_btn;
        } else if (mDialogCustomId == DIALOG_CUSTOM_UNLINK) {
            title = mContext.getString(R.string.smarthome_unbind);
            message = R.string.health_kit_unlink_dialog_content_msg;
        } else {
            AppLogger.warn(true, logTag, "showHealthKitDialog error branch");
            confirmText = -1;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.style = CustomDialog.Style.NORMAL_NEW;
        builder.positiveTextColor = R.color.emui_functional_blue;
        builder.title = title;
        builder.setMessage(message);
        builder.setPositiveButton(confirmText, new ConfirmClickListener());
        builder.setNegativeButton(R.string.IDS_common_cancel, new DismissClickListener());
        // Kept in a field so a later configuration change can update the shown dialog.
        mCustomDialog = builder.create();
        mCustomDialog.show();
    }

    /**
     * 通知服务器更新Health Kit同步开关配置
     *
     * @param activity 当前界面
     * @param status Health Kit同步服务状态
     */
    public static void updateCurrentLinkStatus(HealthKitActivity activity, String status) {
        AppLogger.info(true, logTag, "updateCurrentLinkStatus status = ", status);
        // The status is wrapped twice: "unbound" becomes
        // {"value":"{\"healthkitstatus\":\"unbound\"}"}, with the inner object stored as a JSON
        // string.
        JSONObject healthKitStatus = new JSONObject();
        healthKitStatus.put("healthkitstatus", status);
        JSONObject objValue = new JSONObject();
        objValue.put("value", healthKitStatus.toJSONString());
        CloudServiceControl.getInstance().updateConfig("healthkitstatus", objValue,
                3, new HealthKitStatusUpdateCallback(activity, status));
    }

    /**
     * The answer of the "healthkitstatus" query: a zero code without a JSON object counts as
     * unbound, a string field "healthkitstatus" is the status; anything else leaves it as it was.
     */
    private BaseResultCallback<Object> healthKitStatusCallback() {
        return (errorCode, msg, data) -> {
            // A nonzero code only logs, so mBindStatus and the button keep their current values.
            if (errorCode != 0) {
                AppLogger.info(true, logTag, "get healthKitStatus errorCode = ", errorCode);
                return;
            }
            if (!(data instanceof JSONObject)) {
                // Inside the lambda, this is the activity, so updateBtnText changes this screen's
                // state.
                updateBtnText(this, "unbound");
                return;
            }
            Object status = ((JSONObject) data).get("healthkitstatus");
            if (status instanceof String) {
                updateBtnText(this, (String) status);
            }
        };
    }

    /**
     * 根据绑定状态更新连接按钮文字
     *
     * @param healthKitActivity 当前界面
     * @param status 绑定状态
     */
    public static void updateBtnText(HealthKitActivity healthKitActivity, String status) {
        // Every branch sets mBindStatus; null, empty and unknown values all become unbound, and an
        // unknown value also gets -1 as text id. Example: "bound" selects smarthome_unbind and
        // stores bound.
        int buttonTextId;
        // TextUtils.isEmpty also covers null, so the equals calls below never run on null.
        if (TextUtils.isEmpty(status)) {
            buttonTextId = R.string.add_device_dialog_btn_regist;
            healthKitActivity.mBindStatus = BIND_STATUS_UNBOUND;
        } else if (status.equals(BIND_STATUS_BOUND)) {
            buttonTextId = R.string.smarthome_unbind;
            healthKitActivity.mBindStatus = BIND_STATUS_BOUND;
        } else if (status.equals(BIND_STATUS_UNBOUND)) {
            buttonTextId = R.string.add_device_dialog_btn_regist;
            healthKitActivity.mBindStatus = BIND_STATUS_UNBOUND;
        } else {
            buttonTextId = -1;
            healthKitActivity.mBindStatus = BIND_STATUS_UNBOUND;
            AppLogger.warn(true, logTag, "updateBtnText error branch");
        }
        // The button change is posted with runOnUiThread, so the view is touched on the UI thread
        // whichever thread calls this method.
        healthKitActivity.runOnUiThread(new HealthKitTextRunnable(healthKitActivity, buttonTextId));
    }

    /**
     * Starts deletion of activity records; the result goes to DeleteActivityRecordsCallback with
     * this activity.
     */
    private void deleteActivityRecords() {
        AppLogger.info(true, logTag, "deleteActivityRecords");
        CloudServiceControl.getInstance().deleteActivityRecords(3,
            new DeleteActivityRecordsCallback(HealthKitActivity.this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Margins are applied again because the screen size class can change with the
        // configuration; the last dialog is refreshed as well.
        super.onConfigurationChanged(newConfig);
        updateLayoutMargins();
        updateDialog(mCustomDialog);
    }
}
