/*
 * Scene detail screen opened from a device, adding execute and save buttons below the inherited
 * detail content and tracking a run of the scene until a result arrives. initContent builds the
 * shared DeviceSceneState and picks an event handler from the intent's detail type. It wires that
 * handler, with this activity as callback, into an EventStateDispatcher; view callbacks store data
 * in that state and dispatch numeric events to it. Execution results arrive through an
 * FGCDispatcher manual-state listener, and device status through onTypeForResult and
 * onTypeNoResult. Both become messages for SceneDetailHandler, which updates the buttons and the
 * scene. onDestroy unregisters the listener and drops pending messages.
 */
package com.huawei.wisescenario.fragment.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.huawei.fgc.dispatch.FGCDispatcher;
import com.huawei.fgc.dispatch.IFGCDispatcher;
import com.huawei.hiscenario.HostAliveFragment;
import com.huawei.hiscenario.DefaultEventHandler;
import com.huawei.hiscenario.DeviceSceneState;
import com.huawei.hiscenario.DeviceSceneView;
import com.huawei.hiscenario.DeviceStatusUtils;
import com.huawei.hiscenario.EventStateDispatcher;
import com.huawei.hiscenario.ExecuteClickListener;
import com.huawei.hiscenario.FGCUtils;
import com.huawei.hiscenario.JadeEventHandler;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioModelHolder;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.SleepEventHandler;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.util.SecurityUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.fgc.ExecType;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wisescenario.bean.DeviceStatusInfo;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设备跳转的智能场景的详情页面
 */
public class DevicesSceneDetailActivity extends SceneDetailActivity implements DeviceSceneView, DeviceSceneState.EventCallback {
    public static final Logger LOG = LoggerFactory.getLogger(DevicesSceneDetailActivity.class);

    public FrameLayout executeContainer;
    public HwButton executeButton;
    public HwButton saveButton;
    public IFGCDispatcher.OnManualState manualStateListener;
    public DeviceSceneState detailState;
    public EventStateDispatcher presenter;
    public SceneDetailHandler uiHandler;

    /**
     * Takes the edited detail from the fragment as the current one before dispatching, so handling
     * of event 1003 sees the saved version.
     */
    @Override
    public void onSaveSuccess() {
        LOG.info("update current scene");
        detailState.scenarioDetail = detailShowFragment.getScenarioDetail();
        presenter.dispatch(1003);
    }

    @Override
    public void showData(List<ShowData> showData) {
        detailState.showDataList = showData;
        presenter.dispatch(1001);
    }

    @Override
    public void honorNotice(List<ShowData> showData) {
        detailState.showDataList = showData;
        presenter.dispatch(1002);
    }

    /**
     * Clicks are ignored unless executeResult is -1, the value showExecuteResult(true) restores
     * after a finished run.
     */
    @Override
    public void executeScene(int operateState) {
        /* 如果未执行完成，不响应点击事件 */
        if (detailState.executeResult != -1) {
            return;
        }

        showExecuteResult(false);

        // 是否有修改执行内容
        if (operateState == 3 || operateState == 0 || (!saveButton.isEnabled() && operateState == 1)) {
            // States 0 and 3, or 1 while the save button is disabled, run the stored detail as it
            // is; any other case first compares the edited detail with the loaded one.
            LOG.info("execute scene directly");
            detailState.operateState = operateState;
            ScenarioDetail sceneDetail = detailState.scenarioDetail;
            if (sceneDetail != null) {
                String scenarioId = sceneDetail.getScenarioCard().getScenarioCardId();
                // A card version accepted by isSuccessCode is executed by id alone; otherwise the
                // VA versions and manual VA id are passed for a manual run.
                if (ScenarioModelHolder.isSuccessCode(sceneDetail.getCardVersion())) {
                    FGCUtils.INSTANCE.deployAndExecuteScenario(scenarioId);
                } else {
                    Map<String, String> vaIdAndVersions = sceneDetail.getVaIdAndVersions();
                    String manualVaId = sceneDetail.getManualVaId();
                    FGCUtils.INSTANCE.deployAndExecuteScenario(scenarioId, vaIdAndVersions, manualVaId, ExecType.MANUAL);
                }
            }
        } else {
            detailState.operateState = 2;
            detailState.scenarioDetail = detailShowFragment.getScenarioDetail();
            // Both details are compared as JSON text. Example: state 1 with save enabled but
            // identical JSON disables save and re-enters with state 0, which takes the direct
            // branch; executeResult is still -1, so the guard lets it through.
            ScenarioDetail currentDetail = scenarioDetail;
            if (currentDetail == null || detailState.scenarioDetail == null
                || GsonUtils.toJson(currentDetail).equals(GsonUtils.toJson(detailState.scenarioDetail))) {
                LOG.info("no scenario to upDate,so execute scene directly");
                saveButton.setEnabled(false);
                executeScene(0);
                return;
            }
            // 保存场景成功后执行
            LOG.info("save scenario first");
            // Reached only when the edit really differs; operateState stays 2, and onSaveSuccess
            // later dispatches 1003 with the saved detail.
            onSaveClicked(saveButton);
        }
    }

    @Override
    public void updateExecuteButton(int state) {
        if (state == 1) {
            executeButton.setEnabled(true);
        } else if (state == 2) {
            executeButton.setEnabled(false);
        }
    }

    @Override
    public void initContent() {
        // Handler and state are created before initViews, because the listener it registers sends
        // to uiHandler and writes to detailState.
        uiHandler = new SceneDetailHandler(this);
        detailState = new DeviceSceneState();
        detailState.scenarioDetail = detailShowFragment.getScenarioDetail();
        String type = new SafeIntent(getIntent()).getStringExtra("devicesSceneDetailType");
        // A missing extra becomes an empty string, since switching on a null String throws
        // NullPointerException; an empty type falls to DefaultEventHandler.
        detailState.detailType = TextUtils.isEmpty(type) ? "" : type;
        EventStateDispatcher.Builder builder = new EventStateDispatcher.Builder();
        builder.model = detailState;
        builder.callback = this;
        switch (detailState.detailType) {
            case "flamingoStartSleep":
                builder.eventHandler = new SleepEventHandler();
                break;
            case "jadeCall":
            case "jadeLight":
                builder.eventHandler = new JadeEventHandler();
                break;
            default:
                builder.eventHandler = new DefaultEventHandler();
                break;
        }
        presenter = new EventStateDispatcher(builder);
        initViews();
    }

    public final void initViews() {
        executeContainer = findViewById(R.id.fl_container);
        int lrMargin = mAutoScreenColumn.getCardLRMargin();
        executeContainer.setPadding(lrMargin, ScenarioUtils.dpToPx(24), lrMargin, ScenarioUtils.dpToPx(24));
        // Inflated without a parent and added to the container below, which is padded with the
        // card side margins and 24 dp above and below.
        View executeView = LayoutInflater.from(this).inflate(R.layout.hiscenario_item_scenedetail_execute_scene, null);
        executeButton = executeView.findViewById(R.id.button_execute);
        saveButton = executeView.findViewById(R.id.button_save);
        executeButton.setOnClickListener(new ExecuteClickListener(this));
        saveButton.setOnClickListener(this::onSaveClicked);
        executeContainer.addView(executeView);

        /* 设置右箭头不可见 */
        mTitleView.setRightDrawable(-1);
        LinearLayout bottomButtonArea = findViewById(R.id.bottom_button_area);
        bottomButtonArea.setVisibility(View.GONE);

        registerManualStateListener();
    }

    @Override
    public void onTypeForResult(String detail) {
        // Moves the device status JSON onto uiHandler as message 100; onTypeNoResult sends 101,
        // which disables execution.
        Message message = Message.obtain();
        message.what = 100;
        message.obj = detail;
        uiHandler.sendMessage(message);
    }

    @Override
    public void onTypeNoResult() {
        Message message = Message.obtain();
        message.what = 101;
        uiHandler.sendMessage(message);
    }

    @Override
    public void setSaveEnabled(boolean isEnabled) {
        if (saveButton != null) {
            saveButton.setEnabled(isEnabled);
        }
    }

    @Override
    public void onBackPressed() {
        // An enabled save button goes through the inherited back handling; otherwise the screen
        // closes at once.
        if (saveButton.isEnabled()) {
            super.onBackPressed();
        } else {
            /* 设备属性页未做改动，直接退出 */
            finish();
        }
    }

    public final void showExecuteResult(boolean isFinished) {
        if (isFinished) {
            // Resetting to -1 lets executeScene accept clicks again, but the button itself is only
            // re-enabled after the 2000 ms delay.
            detailState.executeResult = -1;
            String notification = getString(R.string.hiscenario_execute_success);
            /* 显示执行成功toast */
            Toast.makeText(this, notification, Toast.LENGTH_SHORT).show();
            /* 两秒后刷新界面，执行按钮可用 */
            uiHandler.postDelayed(this::enableExecuteButton, 2000L);
        } else {
            executeButton.setEnabled(false);
        }
    }

    /**
     * Runs from the delayed post and enables execution only when both buttons were found.
     */
    private void enableExecuteButton() {
        if (executeButton != null && saveButton != null) {
            executeButton.setEnabled(true);
        }
    }

    /**
     * 跟手动标准执行方进行结果监听
     */
    public final void registerManualStateListener() {
        // 设置监听
        manualStateListener = this::handleManualState;
        FGCDispatcher.getInstance().addManualState(manualStateListener);
    }

    private void handleManualState(Intent intent) {
        SafeIntent safeIntent = new SafeIntent(intent);
        String action = safeIntent.getAction();
        if (null == action) {
            return;
        }
        if (!"com.huawei.fgc.action.manual_state".equals(action)) {
            LOG.error("Ignore. Cannot show the progress of a pure auto scenario.");
            return;
        }
        // Only results for the scene shown here count; a missing detail compares against an empty
        // id, and Objects.equals copes with a null id extra.
        String scenarioId = safeIntent.getStringExtra("scenarioCardId");
        ScenarioDetail sceneDetail = scenarioDetail;
        if (Objects.equals(scenarioId, sceneDetail == null ? "" : sceneDetail.getScenarioCard().getScenarioCardId())) {
            // Without the extra the result is 200, which SceneDetailHandler ignores, so
            // executeScene keeps refusing clicks until a later result in the handler's finished
            // list arrives.
            detailState.executeResult = safeIntent.getIntExtra("executeResult", 200);
            LOG.debug("scenarioId = {}, current executeResult={}", SecurityUtils.fuzzyData(scenarioId),
                detailState.executeResult);
            int result = detailState.executeResult;
            if (uiHandler != null) {
                Message message = new Message();
                message.what = result;
                uiHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executeContainer != null) {
            executeContainer.removeAllViews();
            executeContainer = null;
        }
        if (manualStateListener != null) {
            FGCDispatcher.getInstance().removeManualState(manualStateListener);
        }
        if (uiHandler != null) {
            // Also drops the delayed enableExecuteButton post and any status or result messages
            // still queued.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep it alive, and drops messages once
     * it is gone.
     */
    public static class SceneDetailHandler extends HostAliveFragment {
        public WeakReference<DevicesSceneDetailActivity> activityRef;

        public SceneDetailHandler(DevicesSceneDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            DevicesSceneDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // These result codes, 0 included, all count as a finished run:
                // showExecuteResult(true) shows the success toast and schedules re-enabling.
                case -201:
                case -200:
                case -11:
                case -7:
                case -6:
                case -5:
                case -4:
                case -3:
                case -2:
                case -1:
                case 0:
                    DevicesSceneDetailActivity.setExecuteResult(activity, true);
                    break;
                case 100:
                    String type = (String) FindBugs.cast(msg.obj);
                    DevicesSceneDetailActivity.setExecuteEnabled(activity, true);
                    ScenarioDetail scenarioDetail = DevicesSceneDetailActivity.getDetailState(activity).scenarioDetail;
                    try {
                        DeviceStatusInfo result = GsonUtils.fromJson(type, DeviceStatusInfo.class);
                        DeviceStatusInfo.ServicesBean.CharacteristicBean characteristic = DeviceStatusUtils.findCharacteristic(
                            result.getServices());
                        if (characteristic != null) {
                            String existTs = DeviceStatusUtils.getStatusTs(scenarioDetail);
                            // Applied only when the scene already has a timestamp that sorts
                            // before the device's by String.compareTo, so an equal or older report
                            // leaves the scene untouched; the same detail object is then
                            // serialised into the fragment.
                            if (!TextUtils.isEmpty(existTs) && existTs.compareTo(characteristic.getTs()) < 0) {
                                String value = characteristic.getValue();
                                DeviceStatusUtils.applyStatusValue(value, scenarioDetail);
                                DevicesSceneDetailActivity.getDetailShowFragment(activity).updateSceneJson(GsonUtils.toJson(
                                    scenarioDetail));
                            }
                        }
                    } catch (ScenarioException e) {
                        // A parse failure is only logged; the execute button stays enabled from
                        // above.
                        DevicesSceneDetailActivity.LOG.debug("DeviceStatusInfo parse fail");
                    }
                    break;
                case 101:
                    DevicesSceneDetailActivity.setExecuteEnabled(activity, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static accessors that SceneDetailHandler uses to reach the activity's fields.
     */
    public static void setExecuteEnabled(DevicesSceneDetailActivity activity, boolean isEnabled) {
        activity.executeButton.setEnabled(isEnabled);
    }

    public static void setExecuteResult(DevicesSceneDetailActivity activity, boolean isFinished) {
        activity.showExecuteResult(isFinished);
    }

    public static EventStateDispatcher getPresenter(DevicesSceneDetailActivity activity) {
        return activity.presenter;
    }

    public static DetailShowFragment getDetailShowFragment(DevicesSceneDetailActivity activity) {
        return activity.detailShowFragment;
    }

    public static DeviceSceneState getDetailState(DevicesSceneDetailActivity activity) {
        return activity.detailState;
    }
}
