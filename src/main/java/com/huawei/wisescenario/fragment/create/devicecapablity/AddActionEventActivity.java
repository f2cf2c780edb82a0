/*
 * Runs a device action or event editor screen. onCreateImpl inflates the layout and joins two
 * recycler lists into a DialogListHost: the page list and the list inside a bottom sheet. It then
 * has initData read the selection JSON from the intent into the shared model, and the
 * SmartHomeDlgController turns the main page into dialogs. The controller calls back into showDlg
 * to choose whether a dialog draws in the activity or in a SecondStepAddActionEventDialog sheet,
 * and into closeHostWnd or finishWithResult to end it. Each time the controller reports a data
 * change, isConfirmable sets the next button again. For device types that ScenarioUtils flags as
 * special, an optional tips banner links out to an external health app.
 */
package com.huawei.wisescenario.fragment.create.devicecapablity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.NotificationUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ScenarioActionBase;
import com.huawei.hiscenario.SmartHomeDlgController;
import com.huawei.hiscenario.TitleBarOps;
import com.huawei.hiscenario.TitleBarAdapter;
import com.huawei.hiscenario.DialogListHost;
import com.huawei.hiscenario.DialogListHolder;
import com.huawei.hiscenario.DialogCallbackAdapter;
import com.huawei.hiscenario.DeviceContextHolder;
import com.huawei.hiscenario.HealthDownloadHelper;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.HorizontalPaddingUtil;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.adapter.BackFillDividerItemDecor;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.adapter.DialogListAdapter;
import com.huawei.wisescenario.bean.SceneCreateDeviceEventTips;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIConfigDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.UIConflictGroup;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlgItem;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlgWnd;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIRadioGroup;
import com.huawei.wisescenario.dialog.smarthome.bean.UITimeDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 添加action逻辑基类
 */
public abstract class AddActionEventActivity<T extends ScenarioActionBase> extends AutoResizeToolbarActivity
    implements UIDlgWnd, View.OnClickListener {
    public static final Logger LOG = LoggerFactory.getLogger(AddActionEventActivity.class);

    /**
     * Shared per-screen state passed in by the subclass constructor. initData fills its device
     * fields, result JSON and action input, and finishWithResult serialises its mResult as the
     * returned module.
     */
    public final T model;

    /**
     * Built with this activity as its window, so the controller calls back into showDlg,
     * closeHostWnd, notifyItemChanged and the other UIDlgWnd methods here.
     */
    public final SmartHomeDlgController dialogHelper = new SmartHomeDlgController(this);

    /**
     * Holds a value only while a nested dialog is shown as a bottom sheet. showDlg and
     * closeHostWnd dismiss it and set it back to null, so the next nested dialog builds a fresh
     * sheet.
     */
    public SecondStepAddActionEventDialog secondStepDialog;

    /**
     * True when the current dialog has no parent and draws into the activity's own list.
     * updateFromDialog recomputes it on every showDlg.
     */
    public boolean fromActivity = true;

    /**
     * Holds both recycler lists and is told through setFromActivity which of them is active.
     */
    public DialogListHost controller;

    public HwRecyclerView mRecyclerView;

    /**
     * Inflated without a parent and used as the bottom sheet's content; it holds the second
     * recycler view and the sheet title.
     */
    public View baseView;

    public HwButton nextButton;

    public RelativeLayout tipsLayout;

    public TextView tipsTitleView;

    public TextView tipsHintView;

    public TextView gotoConfirmView;

    /**
     * Set in initData from the device type. It decides whether tapping the tips link opens the
     * health app or just hides the banner.
     */
    public boolean healthSupported;

    /**
     * preSelected, conditionAddFlag and effectiveConditionData come from intent extras in initData
     * and are read by AddConditionActivity when it builds its result.
     */
    public boolean preSelected;

    public boolean conditionAddFlag;

    public String effectiveConditionData;

    /**
     * Local device record looked up by model.mDevId. It stays null when the lookup fails, which
     * also suppresses the tips banner.
     */
    public DeviceInfo deviceInfo;

    public AddActionEventActivity(T model) {
        this.model = model;
    }

    @Override
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // The view lookups below need this layout to be set first; each findViewById would
        // otherwise return null.
        setContentView(R.layout.hiscenario_activity_addactionevent);

        nextButton = findViewById(R.id.btn_create_device_detail_next);
        tipsLayout = findViewById(R.id.rl_tips_hint);
        tipsTitleView = findViewById(R.id.tv_tips_title);
        tipsHintView = findViewById(R.id.tv_tips_hint);
        gotoConfirmView = findViewById(R.id.tv_goto_confirm);
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_cancel);
        mTitleView.setRightDrawable(R.drawable.hiscenario_state_list_drawable_confirm);
        baseView = LayoutInflater.from(this).inflate(R.layout.hiscenario_fragment_dialog_baseview, null);
        mRecyclerView = findViewById(R.id.flt_create_device_detail_content);
        HwRecyclerView rvDialog = baseView.findViewById(R.id.recyclerView);
        GeneralTitleView dialogTitle = baseView.findViewById(R.id.dialog_title);
        mTitleView.setOnClickListener(this);
        dialogTitle.setOnClickListener(this);
        // Wraps both the activity title bar and the sheet title, so the model can update whichever
        // surface is active through one object.
        model.mTitleView = new TitleBarAdapter(mTitleView, dialogTitle);
        BackFillDividerItemDecor fromDecor = new BackFillDividerItemDecor(getContext());
        BackFillDividerItemDecor toDecor = new BackFillDividerItemDecor(getContext());
        // Both adapters start empty; the dialog controller fills them once the main page is
        // parsed.
        DialogListAdapter fromAdapter = new DialogListAdapter(Collections.emptyList());
        DialogListAdapter toAdapter = new DialogListAdapter(Collections.emptyList());
        DialogListHolder.ListBuilder listBuilder = new DialogListHolder.ListBuilder(false);
        listBuilder.fromRecyclerView = mRecyclerView;
        listBuilder.toRecyclerView = rvDialog;
        listBuilder.fromAdapter = fromAdapter;
        listBuilder.toAdapter = toAdapter;
        listBuilder.fromDecor = fromDecor;
        listBuilder.toDecor = toDecor;
        controller = listBuilder.build();
        SceneWindowStyleUtils.getInstance()
            .applyBackgroundColor(ContextCompat.getColor(this, R.color.hiscenario_color_sub_background), this);
        // Runs after the view fields and controller are assigned, because initData may call
        // showTips on the tips views and may finish the activity on bad input.
        initData();
        bindConfirmListener();
        SmartHomeDlgController.setupRecyclerView(rvDialog, toAdapter, this, toDecor);
        SmartHomeDlgController.setupRecyclerView(mRecyclerView, fromAdapter, this, fromDecor);

        // The cast assumes the list sits in a RelativeLayout. Each side margin is the card margin
        // minus the left edge width; for example, 24 px and 8 px give 16 px.
        RelativeLayout.LayoutParams layoutParams = FindBugs.cast(mRecyclerView.getLayoutParams());
        layoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin()
            - HorizontalPaddingUtil.getInstance().getLeftEdgeWidth());
        layoutParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin()
            - HorizontalPaddingUtil.getInstance().getLeftEdgeWidth());
        dialogHelper.attachDlg(controller, null, getContext(), this);
        // Every data change in the controller re-runs updateConfirmState, which keeps the button's
        // enabled state and visibility current.
        dialogHelper.registerDataObserver(this::updateConfirmState);
        gotoConfirmView.setOnClickListener(this::jumpToHealth);
        nextButton.setEnabled(isConfirmable());
    }

    /**
     * Reads the selection JSON and flags from the intent into the model. If the selection extra is
     * missing or empty, it returns at once and leaves every model field at its default.
     */
    public void initData() {
        SafeIntent safeIntent = new SafeIntent(getIntent());
        String actionEventConditionSelect = safeIntent.getStringExtra("actionEventConditionSelect");
        if (TextUtils.isEmpty(actionEventConditionSelect)) {
            return;
        }
        conditionAddFlag = safeIntent.getBooleanExtra("conditionAddFlag", false);
        effectiveConditionData = safeIntent.getStringExtra("effectiveConditionData");
        preSelected = safeIntent.getBooleanExtra("isPreSelected", false);
        // Each device field from the global listener is normalised to an empty string when null,
        // so later code never sees null ids or names.
        String deviceIds = DeviceContextHolder.INSTANCE.mListener.getDeviceIds();
        model.mDevId = deviceIds == null ? "" : deviceIds;
        String deviceNickName = DeviceContextHolder.INSTANCE.mListener.getDeviceNickName();
        model.mDevNickName = deviceNickName == null ? "" : deviceNickName;
        String deviceType = DeviceContextHolder.INSTANCE.mListener.getDeviceType();
        model.mDevType = deviceType == null ? "" : deviceType;
        String productId = DeviceContextHolder.INSTANCE.mListener.getProductId();
        model.mProdId = productId == null ? "" : productId;
        String deviceName = DeviceContextHolder.INSTANCE.mListener.getDeviceName();
        if (deviceName == null) {
            deviceName = "";
        }
        // With no nickname, both the model nickname and the page title fall back to the localized
        // unknown-device string. Otherwise the title uses the device name, which may differ from
        // the nickname.
        if (TextUtils.isEmpty(model.mDevNickName)) {
            model.mDevNickName = getResources().getString(R.string.hiscenario_unknown_device);
            deviceName = model.mDevNickName;
        }
        try {
            // Expected shape: an "instance" object, kept as mResult and later returned on finish,
            // and a "dataInfo" object holding the action input. Its "mainPage" gets titleName
            // overwritten with the device name.
            JsonObject rParent = GsonUtils.fromJson(actionEventConditionSelect, JsonObject.class);
            model.mResult = GsonUtils.getJsonObject(rParent, "instance");
            model.actionInput = GsonUtils.getJsonObject(rParent, "dataInfo");
            JsonObject mainPage = GsonUtils.getJsonObject(model.actionInput, "mainPage");
            GsonUtils.put(mainPage, "titleName", deviceName);
            model.actionType = GsonUtils.optString(mainPage, "actionTitlePrefix", "");
            model.recordName = GsonUtils.optString(mainPage, "onOffCapabilityId", "");
            // Subclass hook. It runs after mResult and actionInput are set, so overrides can read
            // them; the base passes null for the dialog data and params.
            parseInput(rParent, null, null);

            String deviceEventType = safeIntent.getStringExtra("deviceEventType;");
            if (!TextUtils.isEmpty(deviceEventType)) {
                GsonUtils.put(model.actionInput, "deviceEventType;", deviceEventType);
            }

            // The tips banner appears only when the device is found locally and the main page has
            // a non-empty JSON "tip" with title, content and operation text.
            deviceInfo = ScenarioHelper.findDeviceInfoById(model.mDevId);
            String tip = GsonUtils.optString(mainPage, "tip", "");
            if (deviceInfo != null && !TextUtils.isEmpty(tip)) {
                SceneCreateDeviceEventTips tips = GsonUtils.fromJson(tip, SceneCreateDeviceEventTips.class);
                String content = tips.getContent();
                String title = tips.getTitle();
                healthSupported = ScenarioUtils.isSpecialDeviceType(deviceInfo.getDeviceType());
                showTips(title, content, tips.getOperation());
            }
            // Builds the dialog tree from the action input, then prepares the main dialog's
            // transform with that dialog's drawable items.
            dialogHelper.parseMainPage(model.actionInput);
            dialogHelper.mainDlg.getTransform().prepare(dialogHelper.mainDlg.getDrawableItems(), dialogHelper.mainDlg);
        } catch (ScenarioException | IllegalStateException | JsonSyntaxException e) {
            LOG.error("Failed to init data", e);
            finish();
        }
    }

    /**
     * The cast assumes the tips layout sits in a LinearLayout. Side margins match the list margin,
     * with 16 dp above and 8 dp below.
     */
    public final void showTips(String title, String content, String hint) {
        tipsLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = FindBugs.cast(tipsLayout.getLayoutParams());
        int margin = mAutoScreenColumn.getCardLRMargin() - HorizontalPaddingUtil.getInstance().getLeftEdgeWidth();
        layoutParams.setMargins(margin, ScenarioUtils.dpToPx(16F), margin, ScenarioUtils.dpToPx(8F));
        tipsTitleView.setText(title);
        tipsHintView.setText(content);
        gotoConfirmView.setText(hint);
    }

    @Override
    public void notifyItemChanged(int position) {
        dialogHelper.dialogListHost.getListAdapter().notifyItemChanged(position);
    }

    /**
     * Swaps the confirm icon for the reset icon only while the controller is not on its alternate
     * page.
     */
    public void applyResetDrawable(TitleBarOps managedAdapter) {
        if (!dialogHelper.useAltPage) {
            managedAdapter.setRightDrawable(R.drawable.hiscenario_state_list_drawable_reset);
        }
    }

    @Override
    public void closeHostWnd() {
        // In activity mode, closing ends the whole screen. In sheet mode only the sheet is
        // dismissed and the reference cleared, so showDlg creates a new sheet next time.
        if (fromActivity) {
            finish();
        } else {
            if (secondStepDialog != null) {
                secondStepDialog.dismiss();
                secondStepDialog = null;
            }
        }
    }

    @Override
    public void updateAllSelectStatus(boolean isSelectAll) {
    }

    @Override
    public boolean isVisibleDlg(UIDlg dialog) {
        return dialogHelper.currentDlg == dialog;
    }

    @Override
    public final void showDlg(UIDlg uiDialog, boolean addToBackStack, boolean goBack) {
        // fromActivity is recomputed before the sheet check, so a sheet is created only for a
        // dialog that has a parent.
        updateFromDialog(uiDialog);
        if (!fromActivity && secondStepDialog == null) {
            secondStepDialog = new SecondStepAddActionEventDialog(baseView);
            secondStepDialog.setListener(new DialogCallbackAdapter(this));
            secondStepDialog.showSafely(getSupportFragmentManager());
        }

        // When setCurrentDlg returns false the screen finishes. goBack becomes finishWithResult's
        // flag, so a result is written only when it is true.
        if (dialogHelper.setCurrentDlg(uiDialog, addToBackStack, goBack, model.mTitleView)) {
            // Going back to an activity-level dialog restores the reset icon and closes any open
            // sheet.
            if (fromActivity) {
                applyResetDrawable(model.mTitleView);
                if (secondStepDialog != null) {
                    secondStepDialog.dismiss();
                    secondStepDialog = null;
                }
            }
        } else {
            finishWithResult(goBack);
        }
    }

    @Override
    public void updateConfirmButton() {
        dialogHelper.refreshConfirmState(model.mTitleView);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFromBottomSheet() {
        return false;
    }

    @Override
    public void onClick(View view) {
        dialogHelper.onClick(view);
    }

    private void updateConfirmState() {
        nextButton.setEnabled(isConfirmable());
        // INVISIBLE rather than GONE keeps the button's space while a non-main dialog is shown, so
        // the layout does not shift.
        nextButton.setVisibility(dialogHelper.isVisibleDlg(dialogHelper.mainDlg) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Confirmable only when the main dialog is showing and one of two cases holds. Either it is a
     * config dialog with exactly one top-level radio or conflict group that has a checked item its
     * transform accepts, or it passes the final time-dialog check. A config dialog with zero or
     * several top-level items falls through to that last check.
     */
    public final boolean isConfirmable() {
        if (dialogHelper.mainDlg == null) {
            return false;
        }
        if (!dialogHelper.isVisibleDlg(dialogHelper.mainDlg)) {
            return false;
        }
        if (this.dialogHelper.mainDlg instanceof UIConfigDlg) {
            UIConfigDlg dialog = FindBugs.cast(this.dialogHelper.mainDlg);
            if (dialog.getTopLevelItemCount() == 1) {
                UIDlgItem topLevelItem = dialog.getTopLevelItem(0);
                if (topLevelItem instanceof UIRadioGroup) {
                    UIRadioGroup parent = FindBugs.cast(topLevelItem);
                    return (parent.isItemChecked() && this.dialogHelper.mainDlg.getTransform()
                            .canBeConfirmed(parent));
                } else if (topLevelItem instanceof UIConflictGroup) {
                    UIConflictGroup parent = FindBugs.cast(topLevelItem);
                    return (parent.isItemChecked() && this.dialogHelper.mainDlg.getTransform()
                            .canBeConfirmed(parent));
                }
            }
        }
        return this.dialogHelper.mainDlg instanceof UITimeDlg;
    }

    @Override
    public String getDevId() {
        return model.mDevId;
    }

    /**
     * Subclass hook, called once from initData with the whole parsed intent JSON.
     */
    public abstract void parseInput(JsonObject rootObj, DialogParams data, String params);

    @Override
    public RecyclerView getRecyclerView() {
        return controller.getRecyclerView();
    }

    public void updateFromDialog(UIDlg uiDialog) {
        // A null dialog, or one without a parent, counts as activity-level. The flag goes to both
        // the list host and the title adapter so they target the same surface.
        fromActivity = uiDialog == null || uiDialog.getParent() == null;
        controller.setFromActivity(fromActivity);
        model.mTitleView.setFromActivity(fromActivity);
    }

    /**
     * Writes the model's mResult as the "module" extra with result code 3001, but only when the
     * flag is set and the model needs back-fill. The activity finishes in every case.
     */
    public void finishWithResult(boolean addToBackStack) {
        if (addToBackStack && model.needsBackFill) {
            String moduleData = GsonUtils.toJson(model.mResult);
            Intent intent = new Intent();
            intent.putExtra("module", moduleData);
            setResult(3001, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the left title button, so back and cancel share the
        // controller's click handling.
        mTitleView.getLeftImageButton().performClick();
    }

    @Override
    public FragmentManager getFragmentManagerForChildren() {
        return getSupportFragmentManager();
    }

    @Override
    public View getRootView() {
        // Returns the first child of the content frame, which is the root of the layout set in
        // onCreateImpl.
        return FindBugs.<ViewGroup>cast(findViewById(android.R.id.content)).getChildAt(0);
    }

    public final void bindConfirmListener() {
        nextButton.setOnClickListener(view -> onConfirmClicked(view));
    }

    private void onConfirmClicked(View view) {
        // Re-checked at click time. Passing the check means the main dialog is visible, so
        // onConfirm reaches the current dialog's own handler.
        if (isConfirmable()) {
            dialogHelper.currentDlg.onConfirm();
        }
    }

    /**
     * Without health support the link only hides the banner. Otherwise, if the health app is
     * missing, the user is offered a download through the app market when it can be launched, or
     * shown a toast when it cannot. An installed app must meet a minimum version code and pass a
     * signature check before the deep link is opened.
     */
    private void jumpToHealth(View v) {
        if (healthSupported) {
            if (deviceInfo == null) {
                HealthDownloadHelper.LOG.error("deviceInfo is null");
                return;
            }
            String productId = deviceInfo.getProdId();
            String deviceType = deviceInfo.getDeviceType();
            String operationType = "";
            boolean appInstalled = HealthDownloadHelper.isHealthAppInstalled();
            if (!appInstalled) {
                boolean isAppLaunchable = AppSignatureUtils.isAppLaunchable("com.huawei.appmarket");
                if (!isAppLaunchable) {
                    HealthDownloadHelper.LOG.info("healthVersion is not installed");
                    ToastUtils.showResToast(R.string.hiscenario_health_app_not_installed);
                } else {
                    HealthDownloadHelper.showHealthDownloadDialog(this);
                }
            } else {
                long healthVersionCode = AppSignatureUtils.getAppVersionCode(this, "com.huawei.health");
                long version40025Code = 1000055502L;
                long version40036Code = 990057300L;
                // Special device types use the other minimum version code. Below the chosen
                // threshold, the user is asked to upgrade and nothing opens.
                if (ScenarioUtils.isSpecialDeviceType(deviceType) && TextUtils.isEmpty("")) {
                    version40025Code = version40036Code;
                }
                HealthDownloadHelper.LOG.info("healthVersionCode={}", healthVersionCode);
                if (healthVersionCode < version40025Code) {
                    HealthDownloadHelper.LOG.warn("healthVersion not support jump");
                    ToastUtils.showResToast(R.string.hiscenario_upgrade_health_app_to_new_version);
                    return;
                }
                // 鉴权
                boolean verifySign = AppSignatureUtils.verifySignature(this, "com.huawei.health");
                if (!verifySign) {
                    ToastUtils.showResToast(R.string.hiscenario_health_app_not_installed);
                    HealthDownloadHelper.LOG.warn("Signature is fault");
                    return;
                }
                // When the device has no MAC, the sub-MAC falls back to the last "-"-separated
                // part of the device name; for example, "Scale-A1B2" gives "A1B2". A name without
                // "-" leaves it empty.
                String macAddUnit = deviceInfo.getMac();
                if (TextUtils.isEmpty(macAddUnit)) {
                    macAddUnit = "";
                    String deviceName = deviceInfo.getDeviceName();
                    if (!TextUtils.isEmpty(deviceName)) {
                        String[] strs = deviceName.split("-");
                        int len = strs.length;
                        if (len >= 2) {
                            macAddUnit = strs[len - 1];
                        }
                    }
                }

                if (TextUtils.isEmpty(productId)) {
                    HealthDownloadHelper.LOG.warn("jumpToHealth productId empty");
                    return;
                }
                // The query carries ProductID and DeviceType. It adds SubMAC unless the operation
                // is an add, and Opcode only when an operation is set; with operationType empty
                // here, SubMAC is appended and Opcode is not.
                StringBuilder intentUri = new StringBuilder("huaweischeme");
                String addDeviceFlag = "Add";
                intentUri.append("://healthapp/devicemanagement?")
                    .append("ProductID=")
                    .append(productId)
                    .append("&DeviceType=")
                    .append(deviceType);
                if (!TextUtils.equals(operationType, addDeviceFlag)) {
                    intentUri.append("&SubMAC=").append(macAddUnit);
                }
                if (!TextUtils.isEmpty(operationType)) {
                    intentUri.append("&Opcode=").append(operationType);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentUri.toString()));
                try {
                    intent.setPackage("com.huawei.health");
                } catch (IllegalArgumentException e) {
                    HealthDownloadHelper.LOG.error("intent setPackage IllegalArgumentException");
                }
                // NEW_TASK lets the link open the other app in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HealthDownloadHelper.LOG.info("start to jumpToHealth, prodId ={} operationType={}",
                    productId,
                    operationType);
                // If no activity can handle the link, it is only logged and the user sees nothing.
                if (!NotificationUtils.safeStartActivity(this, intent)) {
                    HealthDownloadHelper.LOG.error("jumpToHealth Activity not found");
                }
            }
        } else {
            this.tipsLayout.setVisibility(View.GONE);
        }
    }
}
