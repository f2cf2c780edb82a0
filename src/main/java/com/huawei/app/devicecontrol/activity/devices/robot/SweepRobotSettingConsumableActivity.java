/*
 * Shows how much is left of a sweeping robot's three consumables (edge, hepa, roll) and lets the
 * user reset each one. onCreate reads the three entities and the target device from the launch
 * intent and fills one item view per consumable. While the screen is alive, "device_Data_Changed"
 * events re-parse the matching service data and refresh the items. A reset tap stores the item key
 * in a static field, shows a shared confirm dialog, and on confirm sends {"reset": 1} for that key
 * through BackgroundWorker. Leaving by the back key or the title back button returns the current
 * entities to the caller.
 */
package com.huawei.app.devicecontrol.activity.devices.robot;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cafebabe.ActivityCallbackBase;
import cafebabe.BackgroundWorker;
import cafebabe.ConfirmDialogCancelClickListener;
import cafebabe.ConfirmDialogConfirmClickListener;
import cafebabe.EventBus;
import cafebabe.Logger2;
import cafebabe.ResetResultTask;
import cafebabe.BaseResultCallback;
import cafebabe.StatusBarHelper;
import cafebabe.StringUtils2;

import com.huawei.app.devicecontrol.view.device.SweepRobotConsumableItemView;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.EdgeEntity;
import com.huawei.smarthome.common.entity.servicetype.HepaEntity;
import com.huawei.smarthome.common.entity.servicetype.RollEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.dialog.UserComfirmDialogEmui;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homecommon.ui.view.NewTitleView;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 扫地机，消耗品界面
 */
public class SweepRobotSettingConsumableActivity extends BaseActivity {
    /**
     * Tag passed to Logger2 when the loading dialog cannot be shown in ResetConfirmListener.
     */
    public static final String logTag = SweepRobotSettingConsumableActivity.class.getSimpleName();
    /**
     * Key ("edge", "hepa" or "roll") of the item whose reset was last tapped; ResetButtonListener
     * writes it and ResetConfirmListener reads it, because the cached confirm dialog carries no
     * key of its own. Being static, it is shared by every instance of this activity.
     */
    public static String resetItemKey;

    public NewTitleView titleView;
    public SweepRobotConsumableItemView edgeItem;
    public SweepRobotConsumableItemView hepaItem;
    public SweepRobotConsumableItemView rollItem;
    /**
     * Device passed to modifyDeviceProperty2 for resets; stays null if the launch intent lacks a
     * matching "transfer_device" extra.
     */
    public AiLifeDeviceEntity transferDevice;
    public EdgeEntity edgeEntity;
    public HepaEntity hepaEntity;
    public RollEntity rollEntity;
    public CustomDialog.Builder dialogBuilder;
    public CustomDialog dialog;
    public UserComfirmDialogEmui confirmDialog;

    public StatusBarHelper immersiveHelper;

    /**
     * Created by a field initializer, so it exists before onCreate; it hands request results to
     * ActivityHandler bound to this activity.
     */
    public BaseResultCallback<Object> requestCallback = new ActivityHandler(this);

    /**
     * Packs the three entities, as last parsed or null, under the same keys used for the launch
     * extras, so the caller sees any refreshed percentages. Result code 0 is
     * Activity.RESULT_CANCELED.
     */
    public final void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("edge", edgeEntity);
        intent.putExtra("hepa", hepaEntity);
        intent.putExtra("roll", rollEntity);
        setResult(0, intent);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed() finishes the activity, or the caller
        // would not receive it.
        sendResult();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        immersiveHelper = new StatusBarHelper();
        // The status bar helper is set up before super.onCreate runs.
        immersiveHelper.init(this, true);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent the activity finishes before any layout is set, so none of the view
        // fields are assigned.
        if (intent == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_sweep_robot_consumable);
        SafeIntent safeIntent = new SafeIntent(intent);
        // An extra that is missing or of another type leaves its entity null, and the item below
        // then shows the unknown text with a 0 percent bar.
        Serializable edgeSerializable = safeIntent.getSerializableExtra("edge");
        if (edgeSerializable instanceof EdgeEntity) {
            edgeEntity = (EdgeEntity) edgeSerializable;
        }
        Serializable hepaSerializable = safeIntent.getSerializableExtra("hepa");
        if (hepaSerializable instanceof HepaEntity) {
            hepaEntity = (HepaEntity) hepaSerializable;
        }
        Serializable rollSerializable = safeIntent.getSerializableExtra("roll");
        if (rollSerializable instanceof RollEntity) {
            rollEntity = (RollEntity) rollSerializable;
        }
        Serializable transfer = safeIntent.getSerializableExtra("transfer_device");
        if (transfer instanceof AiLifeDeviceEntity) {
            transferDevice = (AiLifeDeviceEntity) transfer;
        }

        // 初始化标题栏
        titleView = findViewById(R.id.sweep_robot_setting_consumable_title);
        titleView.setBackClickListener(new BackClickListener(this));
        // 初始化条目
        edgeItem = findViewById(R.id.sweep_robot_setting_consumable_edge);
        hepaItem = findViewById(R.id.sweep_robot_setting_consumable_hepa);
        rollItem = findViewById(R.id.sweep_robot_setting_consumable_roll);
        if (edgeEntity != null) {
            // The same left percentage feeds both the text (via String.valueOf) and the bar, so
            // the two stay in step; updateView repeats this pattern.
            edgeItem.setItemValue(String.valueOf(edgeEntity.getLeftPercentage()));
            edgeItem.setPercent(edgeEntity.getLeftPercentage());
        } else {
            edgeItem.setItemValue(getString(R.string.IDS_common_unknown));
            edgeItem.setPercent(0f);
        }
        if (hepaEntity != null) {
            hepaItem.setItemValue(String.valueOf(hepaEntity.getLeftPercentage()));
            hepaItem.setPercent(hepaEntity.getLeftPercentage());
        } else {
            hepaItem.setItemValue(getString(R.string.IDS_common_unknown));
            hepaItem.setPercent(0f);
        }
        if (rollEntity != null) {
            rollItem.setItemValue(String.valueOf(rollEntity.getLeftPercentage()));
            rollItem.setPercent(rollEntity.getLeftPercentage());
        } else {
            rollItem.setItemValue(getString(R.string.IDS_common_unknown));
            rollItem.setPercent(0f);
        }
        // These keys match the launch extra names, the service ids checked in updateView and the
        // property key sent on reset.
        edgeItem.setResetButtonListener(new ResetButtonListener(this, "edge"));
        hepaItem.setResetButtonListener(new ResetButtonListener(this, "hepa"));
        rollItem.setResetButtonListener(new ResetButtonListener(this, "roll"));

        // 注册消息中心
        EventBus.register(eventListener, 1, "device_Data_Changed");

        // 初始化dialog
        dialogBuilder = new CustomDialog.Builder(this);
        dialogBuilder.style = CustomDialog.Style.LOADING;
        dialogBuilder.setMessage(R.string.hw_otherdevices_setting_modify_name_wait_tip);
        dialog = dialogBuilder.create();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching updateView after teardown, and dismissing
        // both dialogs keeps their windows from outliving the activity.
        EventBus.unregister(eventListener);
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Drops the event on a null event, an empty name, a missing intent or an "entity_key" payload
     * that is not an AiLifeDeviceEntity; only "device_Data_Changed" leads to a refresh.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String eventName = event.name;
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            Intent intent = event.intent;
            if (intent == null) {
                return;
            }
            // 取参数
            Serializable serializable = StringUtils2.getSafeSerializableExtra(intent, "entity_key");
            // AiLifeDeviceEntity is used through its HiLinkDeviceEntity supertype, which is all
            // updateView needs.
            HiLinkDeviceEntity aiLifeDeviceEntity = (serializable instanceof AiLifeDeviceEntity)
                    ? (AiLifeDeviceEntity) serializable : null;
            if (aiLifeDeviceEntity == null) {
                return;
            }
            // 根据不同的事件进行不同的处理
            switch (eventName) {
                case "device_Data_Changed":
                    updateView(aiLifeDeviceEntity);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Walks the device's services and, for each id equal to "edge", "hepa" or "roll", parses its
     * JSON data and updates that item; services with other ids are ignored, and a null or empty
     * list changes nothing. If two services share an id, the later one wins.
     */
    private void updateView(HiLinkDeviceEntity deviceEntity) {
        List<ServiceEntity> serviceEntities = deviceEntity.getServices();
        if (serviceEntities == null || serviceEntities.isEmpty()) {
            return;
        }
        // 数据刷新，更新耗材剩余百分比
        Iterator<ServiceEntity> iterator = serviceEntities.iterator();
        while (iterator.hasNext()) {
            ServiceEntity service = iterator.next();
            if (TextUtils.equals(service.getServiceId(), "edge")) {
                String serviceData = service.getData();
                // This parses with the current entity, or with a new one when the launch intent had
                // no "edge" extra.
                if (edgeEntity == null) {
                    edgeEntity = new EdgeEntity();
                }
                BaseServiceTypeEntity typeEntity = edgeEntity.parseJsonData(serviceData);
                // If parsing does not yield the expected subtype, the view is left unchanged and
                // the loop moves on. The field may still be the new empty entity created just
                // above, which sendResult would then return.
                if (!(typeEntity instanceof EdgeEntity)) {
                    continue;
                }
                edgeEntity = (EdgeEntity) typeEntity;
                edgeItem.setItemValue(String.valueOf(edgeEntity.getLeftPercentage()));
                edgeItem.setPercent(edgeEntity.getLeftPercentage());
            } else if (TextUtils.equals(service.getServiceId(), "hepa")) {
                String serviceData = service.getData();
                // Same flow as the edge branch, for the hepa service.
                if (hepaEntity == null) {
                    hepaEntity = new HepaEntity();
                }
                BaseServiceTypeEntity typeEntity = hepaEntity.parseJsonData(serviceData);
                if (!(typeEntity instanceof HepaEntity)) {
                    continue;
                }
                hepaEntity = (HepaEntity) typeEntity;
                hepaItem.setItemValue(String.valueOf(hepaEntity.getLeftPercentage()));
                hepaItem.setPercent(hepaEntity.getLeftPercentage());
            } else if (TextUtils.equals(service.getServiceId(), "roll")) {
                String serviceData = service.getData();
                // Same flow as the edge branch, for the roll service.
                if (rollEntity == null) {
                    rollEntity = new RollEntity();
                }
                BaseServiceTypeEntity typeEntity = rollEntity.parseJsonData(serviceData);
                if (!(typeEntity instanceof RollEntity)) {
                    continue;
                }
                rollEntity = (RollEntity) typeEntity;
                rollItem.setItemValue(String.valueOf(rollEntity.getLeftPercentage()));
                rollItem.setPercent(rollEntity.getLeftPercentage());
            }
        }
    }

    /**
     * Receives the result of a reset request and posts ResetResultTask, with the request type, to
     * the UI thread, since the callback may come from a background thread.
     */
    public static final class ActivityHandler extends ActivityCallbackBase {
        public ActivityHandler(SweepRobotSettingConsumableActivity activity) {
            super(activity);
        }

        @Override
        public void handleResult(Object target, int requestType, String result, Object obj) {
            SweepRobotSettingConsumableActivity activity = (SweepRobotSettingConsumableActivity) target;
            if (activity == null) {
                return;
            }
            // Only requestType is forwarded; result and obj are not passed on here.
            activity.runOnUiThread(new ResetResultTask(this, activity, requestType));
        }
    }

    /**
     * Title bar back button; it does what onBackPressed does, sendResult then finish, but holds
     * the activity through a SoftReference and does nothing once it has been cleared.
     */
    public static class BackClickListener implements View.OnClickListener {
        public SoftReference<SweepRobotSettingConsumableActivity> activityRef;

        public BackClickListener(SweepRobotSettingConsumableActivity activity) {
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public void onClick(View v) {
            SweepRobotSettingConsumableActivity tempActivity = activityRef.get();
            if (tempActivity == null) {
                return;
            }
            // 发送结果
            tempActivity.sendResult();
            tempActivity.finish();
        }
    }

    /**
     * Opens the reset confirmation for one item. The dialog is built on the first tap and cached
     * in activity.confirmDialog, so later taps on any item reuse it, and only resetItemKey tells
     * the confirm step which item to reset.
     */
    public static class ResetButtonListener implements View.OnClickListener {
        public String itemKey;
        public SoftReference<SweepRobotSettingConsumableActivity> activityRef;

        public ResetButtonListener(SweepRobotSettingConsumableActivity activity, String itemKey) {
            this.activityRef = new SoftReference<>(activity);
            this.itemKey = itemKey;
        }

        @Override
        public void onClick(View view) {
            SweepRobotSettingConsumableActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Set before the dialog is shown, so confirming after tapping, for example, "hepa"
            // then "roll" resets "roll".
            SweepRobotSettingConsumableActivity.resetItemKey = itemKey;
            if (activity.confirmDialog == null) {
                UserComfirmDialogEmui.Builder builder = new UserComfirmDialogEmui.Builder(activity);
                // Cancel only closes the dialog, leaving resetItemKey set but unused until the
                // next tap.
                builder.cancelListener = new DismissClickListener();
                builder.confirmListener = new ResetConfirmListener(activity);
                builder.title = activity.getString(R.string.sweep_robot_setting_item_consumable_reset);
                builder.comment = activity.getString(R.string.sweep_robot_setting_item_consumable_reset_hint);
                builder.confirmText = activity.getString(R.string.button_ok);
                builder.cancelText = activity.getString(R.string.button_cancle);
                // 构建确认对话框
                builder.dialog = new UserComfirmDialogEmui(builder.context,
                        com.huawei.smarthome.common.ui.R.style.Custom_Dialog_Style);
                View contentView = LayoutInflater.from(builder.context)
                        .inflate(com.huawei.smarthome.common.ui.R.layout.common_dialog_user_confirm_layout, null);
                builder.titleView = (TextView) contentView.findViewById(
                        com.huawei.smarthome.common.ui.R.id.common_user_confirm_dialog_title);
                TextView commentView = (TextView) contentView.findViewById(
                        com.huawei.smarthome.common.ui.R.id.common_user_confirm_dialog_comment);
                builder.confirmButton = (Button) contentView.findViewById(
                        com.huawei.smarthome.common.ui.R.id.common_user_confirm_dialog_btn_comfirm);
                builder.titleView.setText(builder.title);
                commentView.setText(builder.comment);
                builder.confirmButton.setText(builder.confirmText);
                Button cancelButton = (Button) contentView.findViewById(
                        com.huawei.smarthome.common.ui.R.id.common_user_confirm_dialog_btn_cancle);
                cancelButton.setText(builder.cancelText);
                cancelButton.setOnClickListener(new ConfirmDialogCancelClickListener(builder));
                builder.confirmButton.setOnClickListener(new ConfirmDialogConfirmClickListener(builder));
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                builder.dialog.addContentView(contentView, new WindowManager.LayoutParams(-1, -2));
                builder.dialog.setContentView(contentView);
                // Touching outside cannot close it, so the user has to choose a button.
                builder.dialog.setCanceledOnTouchOutside(false);
                // 对话框显示在底部并占满宽度
                Window window = builder.dialog.getWindow();
                if (window != null) {
                    // 80 is Gravity.BOTTOM; with width -1 (MATCH_PARENT) the dialog spans the
                    // bottom edge.
                    window.setGravity(80);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        attributes.width = -1;
                        window.setAttributes(attributes);
                    }
                }
                activity.confirmDialog = builder.dialog;
            }
            // Showing a dialog for an activity that is finishing can fail, so the show is skipped
            // then; the dialog stays cached either way.
            if (!activity.isFinishing()) {
                activity.confirmDialog.show();
            }
        }
    }

    /**
     * Sends the reset for the item in resetItemKey. The confirm dialog is dismissed first, even if
     * the activity has been released and nothing else is done.
     */
    public static class ResetConfirmListener implements DialogInterface.OnClickListener {
        public SoftReference<SweepRobotSettingConsumableActivity> activityRef;

        public ResetConfirmListener(SweepRobotSettingConsumableActivity activity) {
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            SweepRobotSettingConsumableActivity activity = activityRef.get();
            if (dialog != null) {
                dialog.dismiss();
            }
            if (activity == null) {
                return;
            }
            String itemKey = SweepRobotSettingConsumableActivity.resetItemKey;
            // Request payload is {"reset": 1} under the item key; capacity 1 fits the single
            // entry.
            Map<String, Object> values = new HashMap<>(1);
            values.put("reset", 1);
            // The loading dialog is shown only if it exists and is not already visible; a failed
            // show is only logged, and the request is still sent.
            if (activity.dialog != null && activity.dialogBuilder != null && !activity.dialog.isShowing()) {
                try {
                    activity.dialog.show();
                } catch (IllegalArgumentException exception) {
                    Logger2.i(true, logTag, new Object[]{"showDialog() IllegalArgumentException"});
                }
            }
            // The result comes back through requestCallback, which is ActivityHandler.
            BackgroundWorker.getInstance()
                    .modifyDeviceProperty2(activity.transferDevice, itemKey, values, activity.requestCallback);
        }
    }

    /**
     * Used as the cancel action of the confirm dialog; it only dismisses the dialog it is given.
     */
    public static class DismissClickListener implements DialogInterface.OnClickListener {
        public DismissClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
