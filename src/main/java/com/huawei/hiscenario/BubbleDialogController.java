/*
 * Turns scene text containing "${...}" placeholders into BubbleBean records and, when a bubble is
 * clicked, decides what to open. The choices are a purchase guide, a text-input dialog, a
 * Bluetooth dialog, a dialog built locally from config or the dialog registry, or a dialog built
 * from a cloud inquiry. Network callbacks return results through BubbleHandler, which shows
 * dialogs on the main thread by message code. The static dialogShowing flag and
 * BubbleTextView.clickFlag gate repeated clicks. The sync methods merge the user's selected event,
 * conditions and actions into the "instance" arrays that come back from the cloud.
 */
package com.huawei.hiscenario;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cafebabe.NetworkServiceProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.bean.scene.CatalogInfo;
import com.huawei.hiscenario.bean.scene.ErrorBody;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioActionDelay;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.bean.scene.upload.UpLoadBundle;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.Constants;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.NameBean;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.wisescenario.dialog.AutoLocationCityDialog;
import com.huawei.wisescenario.dialog.BaseBottomSheetDialogFragment;
import com.huawei.wisescenario.dialog.BtDeviceDialog;
import com.huawei.wisescenario.dialog.CaBluetoothDialog;
import com.huawei.wisescenario.dialog.CityDialog;
import com.huawei.wisescenario.dialog.ConnectBtDeviceDialog;
import com.huawei.wisescenario.dialog.DelayTimeLengthDialog;
import com.huawei.wisescenario.dialog.GenericUIBaseDialog;
import com.huawei.wisescenario.dialog.HourTimePickerDialog;
import com.huawei.wisescenario.dialog.MediaControlDialog;
import com.huawei.wisescenario.dialog.NoDeviceDialog;
import com.huawei.wisescenario.dialog.RangeTimeDialog;
import com.huawei.wisescenario.dialog.RangeTimeHmDialog;
import com.huawei.wisescenario.dialog.VoiceControlDialog;
import com.huawei.wisescenario.dialog.WlanListDialog;
import com.huawei.wisescenario.dialog.lightstrip.LightStripDialog;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationFenceMapDialog;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationMapDialog;
import com.huawei.wisescenario.dialog.record.RecordDialog;
import com.huawei.wisescenario.dialog.smarthome.AddActionDialog;
import com.huawei.wisescenario.dialog.smarthome.AddConditionDialog;
import com.huawei.wisescenario.dialog.smarthome.AddEventDialog;
import com.huawei.wisescenario.dialog.smarthome.SelectAppTextDlg;
import com.huawei.wisescenario.dialog.smarthome.SmartHomeDialog;
import com.huawei.wisescenario.dialog.smarthome.SoundTextDlg;
import com.huawei.wisescenario.dialog.smarthome.YiSpecialTextDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.DeviceCapabilityInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;
import com.huawei.wisescenario.fragment.create.SceneCreateFragment;
import com.huawei.wisescenario.fragment.create.systemcapability.dialog.DoorLockCustomDialog;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;
import com.huawei.wisescenario.fragment.faq.FaqActivity;
import com.huawei.wisescenario.musiclight.dialog.MusicSelDialog;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handling bubbleBean click
 */
public class BubbleDialogController {
    /**
     * Shared by the nested handler and the static helpers, so all log lines from bubble handling
     * carry one logger name.
     */
    public static final Logger LOG = LoggerFactory.getLogger(BubbleDialogController.class);
    /**
     * Static, so it is shared by every controller instance; onBubbleClicked and BubbleHandler
     * refuse to open a new dialog while it is true.
     */
    public static boolean dialogShowing = false;
    /**
     * In the activity constructor this is the activity's base context, not the activity, so it is
     * used for toasts, strings and broadcast registration rather than for window work.
     */
    public Context context;
    /**
     * Set only by the activity constructor; createBubbleDialog uses it to check and request
     * permissions when sourceType is "SystemCapability".
     */
    public Activity activity;
    /**
     * Set only by the activity constructor; BubbleHandler shows dialogs with it for the
     * "SystemCapability" source.
     */
    public FragmentManager fragmentManager;
    /**
     * Read by getAnchorLocation to place bottom dialogs; when null, dialogs receive an empty
     * location array.
     */
    public View anchorView;
    public Fragment fragment;
    /**
     * Created in both constructors on the constructing thread's looper, so dialogs posted from
     * network threads are shown there.
     */
    public BubbleHandler mUIHandler;
    /**
     * Holds the dialog most recently built by onBubbleClicked, including one that was not shown
     * because a permission request was started.
     */
    public BaseBottomSheetDialogFragment currentDialog;
    /**
     * Seeded from ShowData and overwritten by buildDialogParams whenever ScenarioHelper returns
     * bubble-specific params, so later lookups use the latest object.
     */
    public JsonObject defaultParams;
    public List<JsonObject> input;
    public List<ScenarioAction> actions;
    public ScenarioActionDelay delay;
    public FragmentListener dialogCallback;
    public ShowData showData;
    public UpLoadBundle uploadBundle;
    public String sourceType;
    /**
     * INIT allows dialogs to be shown directly; createBubbleDialog switches it to GRANTING when it
     * starts a permission request, and onBubbleClicked then holds the dialog back.
     */
    public Constants.Permission permissionState = Constants.Permission.INIT;

    /**
     * Leaves every field null, including mUIHandler and showData, so the click and inquiry paths
     * cannot run on an instance built this way.
     */
    public BubbleDialogController() {
    }

    /**
     * Fragment-hosted form: defaults, input, actions and delay are copied from showData, which
     * must be non-null, so buildDialogParams and the dialogs read the item being edited.
     */
    public BubbleDialogController(Fragment fragment, ShowData showData, FragmentListener fragmentListener,
        UpLoadBundle uploadBundle, Context context) {
        this.context = context;
        this.fragment = fragment;
        this.defaultParams = showData.getDefaultParam();
        this.input = showData.getInput();
        this.actions = showData.getActions();
        this.delay = showData.getDelay();
        this.showData = showData;
        this.mUIHandler = new BubbleHandler(this);
        this.dialogCallback = fragmentListener;
        this.uploadBundle = uploadBundle;
    }

    /**
     * Activity-hosted form: the fragment is a fresh Fragment that is never added, so isAdded()
     * stays false, showBottomDialog cannot show through it, and BubbleHandler routes dialogs
     * through fragmentManager instead; showData stays null here.
     */
    public BubbleDialogController(FragmentManager fragmentManager, String sourceType, Activity activity,
        FragmentListener fragmentListener) {
        this.fragmentManager = fragmentManager;
        this.context = activity.getBaseContext();
        this.activity = activity;
        this.mUIHandler = new BubbleHandler(this);
        this.dialogCallback = fragmentListener;
        this.sourceType = sourceType;
        this.fragment = new Fragment();
    }

    /**
     * parseNameBeanNoTitle
     *
     * @param text text
     * @return NameBean
     */
    public static NameBean parseNameBeanNoTitle(String text) {
        // Empty or null text yields null rather than an empty NameBean.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // The bubbles get a null dialog title.
        return parseBubbleText(text, null);
    }

    /**
     * parseNameBean
     *
     * @param text text
     * @param dialogTitle text
     * @return NameBean
     */
    public static NameBean parseNameBean(String text, String dialogTitle) {
        // Empty or null text yields null, so callers must check the result.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return parseBubbleText(text, dialogTitle);
    }

    /**
     * Scans placeholders of the form "${key=description}", where key may be "category:name" or
     * "category:name:params". It builds the display text with each placeholder replaced by its
     * description, and records where each description sits in that text (UI indices) and in the
     * raw text (desc indices).
     */
    public static NameBean parseBubbleText(String text, String dialogTitle) {
        List<BubbleBean> bubbleBeans = new ArrayList<>();
        int bubbleNameUiEndIndex = 0;
        int bubbleTextToUIIndex = 0;
        String nameDescription = "";
        // Each pass consumes one placeholder and cuts text down to what follows its closing brace,
        // so the loop ends once no "${" remains.
        while (text.contains("${")) {
            int bubbleNameStartIndex = text.indexOf("${") + 2;
            // Copies the literal text before the placeholder into the display text.
            nameDescription = new StringBuilder().append(nameDescription)
                .append(cafebabe.StringUtils2.safeSubstring(text, 0, text.indexOf("${")))
                .toString();
            int equalSign = text.indexOf("=");
            // A placeholder without an "=" stops parsing; the leftover text is handled after the
            // loop.
            if (equalSign <= 0 || equalSign >= text.length()) {
                break;
            }
            // The raw key runs from just after "${" to the first "="; it may still hold
            // colon-separated parts.
            String bubbleName = cafebabe.StringUtils2.safeSubstring(text, bubbleNameStartIndex, equalSign);
            int bubbleNameUiDescriptionStartIndex = text.indexOf("=") + 1;
            int bubbleNameUiDescriptionEndIndex = text.indexOf("}");
            String desc = cafebabe.StringUtils2.safeSubstring(text, bubbleNameUiDescriptionStartIndex,
                bubbleNameUiDescriptionEndIndex);
            nameDescription = new StringBuilder().append(nameDescription).append(desc).toString();
            // UI positions continue from the end of the previous bubble
            int bubbleNameUiStartIndex = text.indexOf("${") + bubbleNameUiEndIndex;
            bubbleNameUiEndIndex = desc.length() + bubbleNameUiStartIndex;
            int bubbleColorInt = SceneWindowStyleUtils.getColorByName("BUBBLE_TEXT_COLOR");
            String onlytypeCategory = "";
            String typeCategoryAndParams = "";
            // "a:b:c" yields paramsKey "a", name "b" and params "c"; "a:b" leaves params empty; a
            // key without a second part keeps the whole string as its name.
            if (bubbleName.contains(":")) {
                String[] bubbles = bubbleName.split(":");
                if (bubbles.length > 1) {
                    onlytypeCategory = bubbles[0];
                    bubbleName = bubbles[1];
                    if (bubbles.length > 2) {
                        typeCategoryAndParams = bubbles[2];
                    }
                }
            }
            // bubbleTextToUIIndex is the number of raw characters consumed so far, so these
            // indices point into the original text; in the example they are 15 and 19.
            int descStartIndex = bubbleNameUiDescriptionStartIndex + bubbleTextToUIIndex;
            int descEndIndex = bubbleNameUiDescriptionEndIndex + bubbleTextToUIIndex;
            BubbleBean bubbleBean = new BubbleBean.BubbleBeanBuilder().bubbleDescription(desc)
                .bubbleName(bubbleName)
                .bubbleColorInt(bubbleColorInt)
                .descEndIndex(descEndIndex)
                .descStartIndex(descStartIndex)
                .paramsKey(onlytypeCategory.trim())
                .dialogTitle(dialogTitle)
                .UIEndIndex(bubbleNameUiEndIndex)
                .UIStartIndex(bubbleNameUiStartIndex)
                .typeCategoryAndParams(typeCategoryAndParams)
                .build();
            bubbleBeans.add(bubbleBean);
            // Drops everything up to and including "}"; in the example text becomes " now" and the
            // raw offset becomes 20.
            text = cafebabe.StringUtils2.substringFrom(text, bubbleNameUiDescriptionEndIndex + 1);
            bubbleTextToUIIndex += bubbleNameUiDescriptionEndIndex + 1;
        }
        // Appends the tail after the last placeholder.
        nameDescription = new StringBuilder().append(nameDescription).append(text).toString();
        // When parsing stopped at a placeholder without "=", the description becomes only the
        // remaining text before that "${".
        if (text.contains("${") && !text.contains("=")) {
            nameDescription = cafebabe.StringUtils2.safeSubstring(text, 0, text.indexOf("${"));
        }
        return new NameBean(nameDescription, bubbleBeans);
    }

    /**
     * notifyListChangedStatic
     *
     * @param bubbleDialogController bubbleDialogController
     */
    public static void notifyListChangedStatic(BubbleDialogController bubbleDialogController) {
        // Static forwarder to the instance method; the static accessors below let BubbleHandler
        // and callback classes reach controller state.
        bubbleDialogController.notifyListChanged();
    }

    /**
     * getUIHandler
     *
     * @param bubbleDialogController bubbleDialogController
     * @return BubbleHandler
     */
    public static BubbleHandler getUIHandler(BubbleDialogController bubbleDialogController) {
        // The handler through which callbacks post dialogs to the main thread.
        return bubbleDialogController.mUIHandler;
    }

    /**
     * getSourceType
     *
     * @param bubbleDialogController bubbleDialogController
     * @return sourceType
     */
    public static String getSourceType(BubbleDialogController bubbleDialogController) {
        // BubbleHandler compares this with "SystemCapability" to choose how dialogs are shown.
        return bubbleDialogController.sourceType;
    }

    /**
     * getFragmentManager
     *
     * @param bubbleDialogController bubbleDialogController
     * @return FragmentManager
     */
    public static FragmentManager getFragmentManager(BubbleDialogController bubbleDialogController) {
        // Null for controllers built with the fragment constructor.
        return bubbleDialogController.fragmentManager;
    }

    /**
     * getContext
     *
     * @param bubbleDialogController bubbleDialogController
     * @return Context
     */
    public static Context getContext(BubbleDialogController bubbleDialogController) {
        // Returns the context stored at construction; may be null for the no-argument constructor.
        return bubbleDialogController.context;
    }

    /**
     * getFragment
     *
     * @param bubbleDialogController bubbleDialogController
     * @return Fragment
     */
    public static Fragment getFragment(BubbleDialogController bubbleDialogController) {
        // BubbleHandler ignores messages when this returns null.
        return bubbleDialogController.fragment;
    }

    public static void syncConditionsStatic(BubbleDialogController bubbleDialogController, JsonObject params,
        DialogParams bubbleParams) {
        // Forwards to syncConditions, which writes into params' "instance.conditions" array in
        // place.
        bubbleDialogController.syncConditions(params, bubbleParams);
    }

    public static void onInquiryResponseStatic(BubbleDialogController bubbleDialogController,
        Response<String> response, InquiryReq inquiryReq, DialogParams params, boolean isNeedLoading) {
        // Forwards a network response so the callback classes can reuse the instance logic.
        bubbleDialogController.onInquiryResponse(response, inquiryReq, params, isNeedLoading);
    }

    public static void handleInquiryErrorStatic(BubbleDialogController bubbleDialogController,
        Response<String> response, DialogParams params) {
        // Must run on the UI thread, since the instance method shows toasts and is annotated
        // @UiThread.
        bubbleDialogController.handleInquiryError(response, params);
    }

    public static void runOnUiThreadStatic(BubbleDialogController bubbleDialogController, Runnable action) {
        // Dropped silently when the fragment is not attached.
        bubbleDialogController.runOnUiThread(action);
    }

    public static void syncActionsStatic(BubbleDialogController bubbleDialogController,
        List<ScenarioAction> selectedActions, JsonObject params) {
        // Forwards to syncActions, which rewrites params' "instance.actions" array.
        bubbleDialogController.syncActions(selectedActions, params);
    }

    /**
     * isIotDeviceBubble
     *
     * @param bubbleBean bubbleBean
     * @return boolean
     */
    public static boolean isIotDeviceBubble(BubbleBean bubbleBean) {
        // Matches any name containing "iot-devices-list" or exactly one of three names; unlike
        // isIotDeviceListBubble, the lightstrip multiple-choice name also counts.
        return bubbleBean.getBubbleName().contains("iot-devices-list") || bubbleBean.getBubbleName().equals("ui.huawei.selectIoTDevice") || bubbleBean.getBubbleName().equals("ui.huawei.selectIoTDeviceList") || bubbleBean.getBubbleName().equals("ui.onelevel.multipleChoice.lightstrip");
    }

    /**
     * isIotDeviceListBubble
     *
     * @param bubbleBean bubbleBean
     * @return boolean
     */
    public static boolean isIotDeviceListBubble(BubbleBean bubbleBean) {
        // Same test as isIotDeviceBubble without the lightstrip name.
        return bubbleBean.getBubbleName().contains("iot-devices-list") || bubbleBean.getBubbleName().equals("ui.huawei.selectIoTDevice") || bubbleBean.getBubbleName().equals("ui.huawei.selectIoTDeviceList");
    }

    /**
     * isLightRingBubble
     *
     * @param bubbleBean bubbleBean
     * @return boolean
     */
    public static boolean isLightRingBubble(BubbleBean bubbleBean) {
        // Substring match, so any name that contains the light-ring key counts.
        return bubbleBean.getBubbleName().contains("ui.huawei.lightRing");
    }

    /**
     * copyNameBeanDetails
     *
     * @param targetNameBean targetNameBean
     * @param sourceNameBean sourceNameBean
     */
    public static void copyNameBeanDetails(NameBean targetNameBean, NameBean sourceNameBean) {
        // Only the display description and each bubble's UI indices are copied; names, colors, raw
        // desc indices and params keep the target's values.
        targetNameBean.setNameDescription(sourceNameBean.getNameDescription());
        // The loop runs over the target's size, so the source must have at least as many bubbles
        // or get(i) throws.
        int size = targetNameBean.getBubbleBeans().size();
        List<BubbleBean> targetBubbleBeans = targetNameBean.getBubbleBeans();
        List<BubbleBean> sourceBubbleBeans = sourceNameBean.getBubbleBeans();
        for (int i = 0; i < size; i++) {
            targetBubbleBeans.get(i).setBubbleDescription(sourceBubbleBeans.get(i).getBubbleDescription());
            targetBubbleBeans.get(i).setUIStartIndex(sourceBubbleBeans.get(i).getUIStartIndex());
            targetBubbleBeans.get(i).setUIEndIndex(sourceBubbleBeans.get(i).getUIEndIndex());
        }
    }

    /**
     * showBottomDialog
     *
     * @param dialog dialog
     */
    public void showBottomDialog(BaseBottomSheetDialogFragment dialog) {
        // dialogShowing is set before the show attempt and reset if the host fragment is not
        // attached. The next click then is not blocked by a dialog that never appeared.
        if (dialog != null) {
            dialogShowing = true;
            dialog.setListener(dialogCallback);
            dialog.setLocation(getAnchorLocation());
            // showSafely needs the child fragment manager of an attached fragment.
            if (fragment.isAdded()) {
                dialog.showSafely(fragment.getChildFragmentManager());
            } else {
                dialogShowing = false;
                BubbleTextView.clickFlag = false;
            }
        } else {
            // A null dialog still reaches the listener as a dismissal with a throwaway Fragment.
            // createBubbleDialog returns null whenever it starts an async request or handles the
            // click itself, so onBubbleClicked reports such clicks as dismissed.
            dialogCallback.onDialogDismissed(new Fragment());
        }
    }

    /**
     * get and set android progressView
     *
     * @param visible Visibility
     */
    public void setProgressVisibility(int visible) {
        // The spinner lives in the host fragment's layout under R.id.progress_bar; without an
        // attached fragment nothing is shown, and only the click gate is released.
        if (fragment != null && fragment.isAdded()) {
            HwProgressBar babyProgressBar = fragment.getView().findViewById(R.id.progress_bar);
            // Raises the spinner above sibling views so a list redraw cannot cover it.
            babyProgressBar.bringToFront();
            babyProgressBar.setVisibility(visible);
        } else {
            BubbleTextView.clickFlag = false;
        }
    }

    /**
     * The content view is inflated with the controller's context, but the dialog builder and
     * button texts use the context passed in.
     */
    public final void showGoVmallDialog(Context context, String vmallAppName) {
        View view = View.inflate(this.context, R.layout.hiscenario_dialog_go_vmall_app, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(context);
        builder.contentView = view;
        builder.layoutParams = layoutParams;
        String confirmText = context.getString(R.string.hiscenario_confirm_go);
        DialogInterface.OnClickListener confirmListener =
            (dialog, which) -> jumpToVmall(context, vmallAppName, dialog, which);
        builder.positiveText = confirmText;
        builder.positiveListener = confirmListener;
        String cancelText = context.getString(R.string.hiscenario_cancel);
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
        builder.negativeText = cancelText;
        builder.negativeListener = cancelListener;
        builder.build().show();
    }

    /**
     * onBubbleClicked
     *
     * @param bubbleBean BubbleBean object
     * @param index index
     * @param position position
     * @param isOneClickAction flags
     */
    public void onBubbleClicked(BubbleBean bubbleBean, int index, int position, boolean isOneClickAction) {
        // The fragment is told about every click, including ones ignored below.
        if (fragment instanceof BubbleFragmentCallback) {
            ((BubbleFragmentCallback) fragment).prepareBubbleClick();
        }
        // While any controller shows a dialog, further clicks are ignored; one-click actions never
        // open a bubble dialog.
        if (isOneClickAction || dialogShowing) {
            return;
        }
        // Item type 2 with a grayed and sunk action item does not react to clicks.
        if (showData.getItemType() == 2 && showData.getActionItem().isGrayAndSink()) {
            return;
        }
        // The purchase guide replaces the normal dialog when needPurchaseGuide holds and
        // DeviceInfo2.isHonor() is false.
        if (needPurchaseGuide(bubbleBean, showData) && !DeviceInfo2.isHonor()) {
            BubbleTextView.clickFlag = false;
            Context context = this.context;
            ShowData data = showData;
            String promotion = "";
            String cid = "";
            // Promotion and cid come from the action item first, otherwise from the trigger item;
            // with neither both stay empty.
            if (data.getActionItem() != null) {
                promotion = data.getActionItem().getPromotion();
                cid = data.getActionItem().getCid();
            } else if (data.getTriggerItem() != null) {
                promotion = data.getTriggerItem().getPromotion();
                cid = data.getTriggerItem().getCid();
            } else {
                LOG.info("action & event are null");
            }
            LOG.debug("need purchase guide, promotion is {}, cid is {}", promotion, cid);
            BubbleTextView.clickFlag = false;
            // When AppUtils.isHuaweiDevice() holds, a confirm dialog is shown; otherwise a search
            // activity is opened directly by explicit component with the promotion as search key.
            if (AppUtils.isHuaweiDevice()) {
                showGoVmallDialog(context, promotion);
            } else {
                ComponentName cN = new ComponentName(context,
                    "com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity");
                Intent intent = new Intent();
                intent.setComponent(cN);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("extra_vmall_search_key", promotion);
                intent.putExtra("cid", cid);
                intent.putExtra("searchFlag", "jumpFromDuola");
                try {
                    // The click is reported as successful before the launch; SecurityException or
                    // ActivityNotFoundException changes the report to a failure with reason
                    // "activity_not_find".
                    reportSceneEdit(promotion, "succ", "");
                    LOG.info("start jump to vmall");
                    ActivityLauncher.safeStartActivity(context, intent);
                } catch (SecurityException | ActivityNotFoundException ex) {
                    reportSceneEdit(promotion, "fail", "activity_not_find");
                    LOG.info("jumpActivity not find");
                }
            }
            return;
        }
        // Light-ring bubbles that did not need the purchase guide have no dialog; the click gate
        // is released so the next tap works.
        if (bubbleBean.getBubbleName().contains("ui.huawei.lightRing")) {
            BubbleTextView.clickFlag = false;
            return;
        }
        // start to pass params
        DialogParams params = buildDialogParams(bubbleBean, position, index, bubbleBean.getDialogTitle());
        // start handle bubble click or powerlabel click
        String bubbleKey = bubbleBean.getBubbleName().trim();

        // Ability selection for a chosen IoT device: with no network a toast is shown and the
        // click released. Otherwise the device id and query type are chosen from the item type and
        // the capabilities are queried asynchronously.
        if (bubbleKey.equals("ui.huawei.selectIoTAbilities")) {
            if (!NetworkUtils.isNetworkConnected(context)) {
                ToastUtils.showToast(context.getString(R.string.hiscenario_network_no));
                setProgressVisibility(View.INVISIBLE);
                BubbleTextView.clickFlag = false;
                notifyListChanged();
            } else {
                // Set before the async query so extra taps are ignored while it runs.
                dialogShowing = true;
                String devId = DeviceInfoUtils.parseDeviceInfoFallback(params).getDeviceId();
                int queryType = 0;
                // Item types 2 and 12 read the device from the params and use query type 2.
                if (showData.getItemType() == 2 || showData.getItemType() == 12) {
                    devId = DeviceInfoUtils.findDeviceInfoInParams(params).getDeviceId();
                    queryType = 2;
                }
                if (showData.getItemType() == 2 || showData.getItemType() == 12) {
                    devId = DeviceInfoUtils.findDeviceInfoInParams(params).getDeviceId();
                }
                // Types 3, 16 and 17, or a condition bubble, override with query type 1 and
                // parseDeviceInfo; as the later check, it wins when both match. Other types keep
                // query type 0 and the fallback device id.
                if (showData.getItemType() == 3 || showData.getItemType() == 16 || params.getBubbleBean().isConditionFlag() || showData.getItemType() == 17) {
                    queryType = 1;
                    devId = DeviceInfoUtils.parseDeviceInfo(params).getDeviceId();
                }
                DeviceInfo deviceInfo = ScenarioHelper.findDeviceInfoById(devId);
                // A device id with no local DeviceInfo means the device was removed: the gate
                // flags are cleared, a toast is shown and the listener gets a dismissal.
                if (deviceInfo == null) {
                    LOG.error("deviceInfo is null");
                    dialogShowing = false;
                    notifyListChanged();
                    fragment.getContext();
                    ToastUtils.showToast(fragment.getString(R.string.hiscenario_device_had_deleted));
                    setProgressVisibility(View.INVISIBLE);
                    BubbleTextView.clickFlag = false;
                    dialogCallback.onDialogDismissed(fragment);
                    return;
                }
                String deviceName = deviceInfo.getDeviceName();
                String deviceType = deviceInfo.getDeviceType();
                String prodId = deviceInfo.getProdId();
                params.setDevId(devId);
                params.setDevName(deviceName);
                params.setDevType(deviceType);
                params.setProdId(prodId);
                // An empty id asks the user to select a device first and does not start a query.
                if (devId.length() == 0) {
                    fragment.getContext();
                    ToastUtils.showToast(fragment.getString(R.string.hiscenario_select_device_message));
                    notifyListChanged();
                } else {
                    // The catalog query describes the device by id, type and product, with the
                    // query type from above and sub type 0.
                    CatalogInfo catalog = new CatalogInfo.CatalogInfoBuilder().
                        id(devId).
                        devType(deviceType).
                        prodId(prodId).
                        subType(0).
                        type(queryType).
                        build();
                    setProgressVisibility(View.VISIBLE);
                    LOG.debug("bubble click|handleCreateSceneFromZeroBubble|start to query: {}",
                        System.currentTimeMillis());
                    ScenarioModelHolder.sInstance.
                        queryAbilities(catalog).enqueue(new CreateQueryCallback(this, params, queryType));
                }
            }
        } else {
            // Bubbles in goHomeActions open no dialog here; the params and current event go to the
            // host fragment as JSON.
            if (DialogConfig.getInstance().goHomeActions.contains(bubbleKey)) {
                String bubbleParams = GsonUtils.toJson(params);
                String bubbleEvent  = GsonUtils.toJson(showData.getEvent());
                if (fragment instanceof BubbleFragmentCallback) {
                    ((BubbleFragmentCallback) fragment).onDialogData(bubbleParams, bubbleEvent);
                }
                return;
            }
            // Lightstrip choice on a detail or create page queries the light mode for the scenario
            // card; the author type is only known on the detail page. On other hosts the click
            // falls through to the checks below.
            if (Objects.equals(bubbleKey, "ui.onelevel.multipleChoice.lightstrip")) {
                if (fragment instanceof DetailShowFragment || fragment instanceof SceneCreateFragment) {
                    String instanceId;
                    String authorType = null;
                    if (fragment instanceof DetailShowFragment) {
                        instanceId = ((DetailShowFragment) fragment).getScenarioDetail().getScenarioCard().getScenarioCardId();
                        authorType = ((DetailShowFragment) fragment).getSceneAuthorType();
                    } else {
                        instanceId = ((SceneCreateFragment) fragment).getScenarioDetail().getScenarioCard().getScenarioCardId();
                    }
                    setProgressVisibility(View.VISIBLE);
                    MusicLightHelper.queryLightMode(instanceId, authorType, params, fragment);
                    BubbleTextView.clickFlag = false;
                    return;
                }
            }
            // These two text-input bubbles use their own dialogs on the child fragment manager,
            // bypassing showBottomDialog and the permission logic.
            if ("ui.huawei.selectYiTextInput".equals(bubbleKey)) {
                YiSpecialTextDlg dlg = YiSpecialTextDlg.create(params);
                dlg.setDismissListener(dialogCallback);
                dlg.show(fragment.getChildFragmentManager(), YiSpecialTextDlg.class.getName());
                dialogShowing = true;
                return;
            }
            if ("ui.huawei.selectApp.TextInput".equals(bubbleKey)) {
                SelectAppTextDlg dlg = SelectAppTextDlg.create(params);
                dlg.setDismissListener(dialogCallback);
                dlg.show(fragment.getChildFragmentManager(), SelectAppTextDlg.class.getName());
                dialogShowing = true;
                return;
            }

            // Any other configured text-input bubble gets the generic sound/text dialog.
            if (DialogConfig.getInstance().textInputDialogs.contains(bubbleKey)) {
                SoundTextDlg soundTextDlg = SoundTextDlg.create(params);
                soundTextDlg.setDismissListener(dialogCallback);
                soundTextDlg.show(fragment.getChildFragmentManager(), soundTextDlg.getClass().getName());
                dialogShowing = true;
                return;
            }
            // Unsupported bubbles open the FAQ screen instead of a dialog.
            if (bubbleKey.equals("ui.huawei.eca_not_support")) {
                BubbleTextView.clickFlag = false;
                Intent intent = new Intent(context, FaqActivity.class);
                ActivityLauncher.safeStartActivity(context, intent);
                return;
            }

            // The generic path: createBubbleDialog may return a ready dialog, null after starting
            // an async request, or null after starting a permission request.
            BaseBottomSheetDialogFragment newDialog = createBubbleDialog(bubbleBean, params);
            currentDialog = newDialog;
            // A dialog is shown only while permissions are in INIT; after createBubbleDialog
            // starts a request the state is GRANTING and the stored currentDialog is not shown
            // here.
            if (permissionState == Constants.Permission.INIT) {
                showBottomDialog(newDialog);
            }
        }
    }

    /**
     * needPurchaseGuide
     *
     * @param bubbleBean bubbleBean
     * @param showData showData
     * @return whether the purchase guide is shown instead of the dialog
     */
    public static boolean needPurchaseGuide(BubbleBean bubbleBean, ShowData showData) {
        // Item types 2 and 12 count as actions, 1 and 11 as triggers; other types have no
        // promotion.
        boolean isAction = showData.getItemType() == 2 || showData.getItemType() == 12;
        boolean isTrigger = showData.getItemType() == 1 || showData.getItemType() == 11;
        String promotion;
        if (isAction) {
            promotion = showData.getActionItem().getPromotion();
        } else if (isTrigger) {
            promotion = showData.getTriggerItem().getPromotion();
        } else {
            LOG.info("! action & event");
            promotion = "";
        }
        boolean needPurchaseGuide = bubbleBean.isNeedPurchaseGuide();
        // Device promotion needs an action or trigger, an IoT device bubble, a non-empty
        // promotion, a bubble color equal to one of two named colors, and the bubble's own
        // purchase-guide flag.
        boolean isDeviceProm = (isAction || isTrigger)
            && isIotDeviceBubble(bubbleBean)
            && promotion != null
            && !promotion.isEmpty()
            && (SceneWindowStyleUtils.getColorByName("#007DFF") == bubbleBean.getBubbleColorInt()
                || SceneWindowStyleUtils.getColorByName("#61000000") == bubbleBean.getBubbleColorInt())
            && needPurchaseGuide;
        // Light-ring promotion applies to actions only and skips the color test.
        boolean isLightRingProm = isAction
            && promotion != null
            && !promotion.isEmpty()
            && bubbleBean.getBubbleName().contains("ui.huawei.lightRing")
            && needPurchaseGuide;
        LOG.debug("DeviceProm is {}, LightRingProm is {}", isDeviceProm, isLightRingProm);
        return isDeviceProm || isLightRingProm;
    }

    /**
     * Shows the spinner and fires an async inquiry; it always returns null, and AppListCallback
     * later delivers the dialog.
     */
    public final BaseBottomSheetDialogFragment requestAppDialog(DialogParams params, int type) {
        setProgressVisibility(View.VISIBLE);
        String intentId = params.getBubbleBean().getBubbleName();
        // With no bubble name nothing is requested.
        final boolean aBoolean = (intentId == null || intentId.isEmpty());
        if (aBoolean) {
            return null;
        }
        String intentNameV2 = StringUtils2.concatString(intentId, "V2");
        String typeCategory = params.getBubbleBean().getOnlyTypeCategory();
        // Drops the closing parenthesis and appends "V2)": "type(game)" becomes "type(gameV2)",
        // and the intent name gets the same "V2" suffix.
        StringBuilder cidV2 = new StringBuilder(typeCategory).deleteCharAt(typeCategory.length() - 1).append("V2")
            .append(")");
        ArrayList<InquirySlot> slot = new ArrayList<>();
        InquirySlot inquirySlot = new InquirySlot.InquirySlotBuilder().value(cidV2.toString()).dataType("String")
            .build();
        slot.add(inquirySlot);
        InquiryReq inquiryReqV2 = new InquiryReq.InquiryReqBuilder().intent(intentNameV2).slots(slot).build();
        LOG.debug("bubble click|showAppDialog|start to get app list: {}", System.currentTimeMillis());
        requestAppInquiry(params, inquiryReqV2, type, null);
        return null;
    }

    /**
     * For the paired-device tag with Bluetooth off, the mode-1 dialog is returned without turning
     * the adapter on. Otherwise the code tries to enable Bluetooth and shows the dialog once it is on.
     * Returns null when no dialog is built.
     */
    public final BaseBottomSheetDialogFragment createBtDialog(String dialogName, DialogParams params,
        String dialogTag) {
        if ("BtPairedDeviceDialog".equals(dialogTag) && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return new CaBluetoothDialog(dialogName, params, 1);
        }
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // enable() only starts switching the adapter on. When it is accepted but the adapter is
        // not yet on, the dialog is deferred until the state broadcast; the caller gets null and
        // showBottomDialog reports a dismissal.
        if (!defaultAdapter.isEnabled() && defaultAdapter.enable() && !defaultAdapter.isEnabled()) {
            showBtDialogWhenEnabled(dialogName, params, dialogTag);
            return null;
        }
        // Reached when enable() was refused or the adapter stayed off, or when it was on from the
        // start; only the off case ends in a dismissal.
        if (!defaultAdapter.isEnabled()) {
            dialogCallback.onDialogDismissed(fragment);
        } else {
            // With bonded non-audio devices, the tag picks the dialog: BtDeviceDialog, the paired
            // dialog in mode 0, or the connect dialog for any other tag.
            if (!ScenarioUtils.getBondedNonAudioDevices().isEmpty()) {
                if ("BtDeviceDialog".equals(dialogTag)) {
                    return new BtDeviceDialog(dialogName, params);
                }
                if ("BtPairedDeviceDialog".equals(dialogTag)) {
                    return new CaBluetoothDialog(dialogName, params, 0);
                }
                return new ConnectBtDeviceDialog(dialogName, params);
            }
            // With no bonded device the paired dialog opens in mode 2; the other tags show a toast
            // and dismiss.
            if ("BtPairedDeviceDialog".equals(dialogTag)) {
                return new CaBluetoothDialog(dialogName, params, 2);
            }
            ToastUtils.showTextToast(context.getString(R.string.hiscenario_no_bt_device),
                Toast.LENGTH_SHORT);
            if (fragment != null) {
                dialogCallback.onDialogDismissed(fragment);
            }
        }
        return null;
    }

    /**
     * Shows the Bluetooth dialog after the adapter reports that it is on.
     */
    private void showBtDialogWhenEnabled(String dialogName, DialogParams params, String dialogTag) {
        // Registers a one-shot receiver for adapter state changes on the controller's context.
        final Context receiverContext = context;
        receiverContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Intermediate states such as turning on are ignored; the receiver unregisters
                // itself on the first ON or OFF so it fires once.
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    receiverContext.unregisterReceiver(this);
                    if (state == BluetoothAdapter.STATE_ON) {
                        // Rebuilding through createBtDialog sees the adapter on and picks the
                        // dialog from bonded devices; an OFF result shows nothing.
                        showBottomDialog(createBtDialog(dialogName, params, dialogTag));
                    }
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * showDialogWithManager
     *
     * @param dialog dialog
     * @param manager manager
     * @param params params
     */
    public void showDialogWithManager(BaseBottomSheetDialogFragment dialog, FragmentManager manager,
        DialogParams params) {
        // BubbleHandler calls this with null params for the "SystemCapability" source, so the
        // text-input branch only runs for callers that pass params.
        if (params != null) {
            String bubbleKey = params.getBubbleBean().getBubbleName().trim();
            if (DialogConfig.getInstance().textInputDialogs.contains(bubbleKey)) {
                SoundTextDlg soundTextDlg = SoundTextDlg.create(params);
                soundTextDlg.setDismissListener(dialogCallback);
                soundTextDlg.show(manager, soundTextDlg.getClass().getName());
                dialogShowing = true;
                return;
            }
        }
        // Unlike showBottomDialog, no attachment check is made and dialogShowing is set after the
        // show call.
        if (dialog != null) {
            dialog.setListener(dialogCallback);
            dialog.setLocation(getAnchorLocation());
            dialog.showSafely(manager);
            dialogShowing = true;
        }
    }

    public final DialogParams buildDialogParams(BubbleBean bubbleBean, int position, int index,
        String dialogTitle) {
        String bubbleKey = bubbleBean.getBubbleName().trim();
        // The lookup key gains ":category" unless the category is empty or contains "devTypes", or
        // the bubble is one of two event kinds. Name "ui.a" with category "type(x)" gives key
        // "ui.a:type(x)".
        if (!bubbleBean.getOnlyTypeCategory().contains("devTypes")
            && !bubbleBean.getBubbleName().contains("ui.huawei.selectIoTdeviceEvent")
            && !bubbleBean.getBubbleName().contains("ui.huawei.selectSpecialEventAbilities")
            && !bubbleBean.getOnlyTypeCategory().isEmpty()) {
            bubbleKey = StringUtils2.concatAsBuilder(bubbleKey, ":").append(bubbleBean.getOnlyTypeCategory())
                .toString();
        }
        JsonObject bubbleParams = ScenarioHelper.getBubbleParams(showData, bubbleBean);
        // Bubble-specific params replace the stored defaults, so this and later lookups read them.
        if (bubbleParams != null) {
            defaultParams = bubbleParams;
        }
        JsonObject params;
        // The clock action reads its params from the second input object; with fewer than two
        // inputs the params are null.
        if ("ui.huawei.select.action.app.clock".equals(bubbleKey)) {
            List<JsonObject> input = showData.getInput();
            if (input.size() > 1 && input.get(1) != null) {
                params = this.input.get(1);
            } else {
                params = null;
            }
        } else {
            String finalBubbleKey = bubbleKey;
            // A key that is absent or maps to JSON null gives null params, and a present value is
            // used as a JSON object.
            params = ScenarioOptional.ofNullable(defaultParams)
                .map((ValueFunction<JsonObject, JsonElement>) it -> it.get(finalBubbleKey))
                .filter((ValuePredicate<JsonElement>) it -> !it.isJsonNull())
                .map(JsonElement::getAsJsonObject)
                .orElse(null);
        }
        // The built params carry the position, index, input, actions and flow data that the
        // dialogs and sync methods read back later.
        return new DialogParams.DialogParamsBuilder().position(position).index(index).params(params).input(
            this.input).actions(actions).bubbleBean(bubbleBean).uploadBundle(uploadBundle).dialogTitle(
            dialogTitle).flowParams(showData.getFlowParams()).deviceEventType(showData.getDeviceEventType()).build();
    }

    private void jumpToVmall(Context context, String vmallAppName, DialogInterface dialog, int which) {
        // Without the store app installed, the app market is searched for a fixed name and the
        // dialog closes.
        if (!AppUtils.isAppInstalled(context, "com.vmall.client")) {
            AppMarketLauncher.searchInMarket(context, "\u534e\u4e3a\u5546\u57ce");
            dialog.dismiss();
            return;
        }
        // The store's search deep link gets the keyword appended, then the dialog closes.
        String url = StringUtils2.concatString("vmall://com.vmall.client/search/index?keyWord=", vmallAppName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        ActivityLauncher.safeStartActivity(context, intent);
        dialog.dismiss();
    }

    public final void reportSceneEdit(String promotion, String resCd, String resDesc) {
        // With no upload bundle nothing is reported.
        if (uploadBundle == null) {
            return;
        }
        // Three report pages by origin: scene created from scratch, discovery, and any other scene
        // detail; only discovery builds its own extra JSON and sends an empty scenario id.
        if (uploadBundle.isSceneCreateFromZero()) {
            String extra = ReportHelper.buildPromotionJson(promotion);
            reportVmallClick("page_mine_carddetail_editmore_scenario", resCd, resDesc, extra,
                uploadBundle.getScenarioId());
        } else if (uploadBundle.isFromDiscovery()) {
            String themeId = uploadBundle.getThemeId();
            String themeName = uploadBundle.getThemeName();
            String templateId = uploadBundle.getTemplateId();
            String templateName = uploadBundle.getTemplateName();
            JSONObject jSO = new JSONObject();
            try {
                // Only non-empty fields go into the JSON, so a discovery report may carry just
                // some of the theme and template fields.
                if (!TextUtils.isEmpty(promotion)) {
                    jSO.put("promotion", promotion);
                }
                if (!TextUtils.isEmpty(themeId)) {
                    jSO.put("theme_id", themeId);
                }
                if (!TextUtils.isEmpty(themeName)) {
                    jSO.put("theme_name", themeName);
                }
                if (!TextUtils.isEmpty(templateId)) {
                    jSO.put("template_id", templateId);
                }
                if (!TextUtils.isEmpty(templateName)) {
                    jSO.put("template_name", templateName);
                }
            } catch (JSONException e) {
                LOG.error("JSONException");
            }
            String extra = jSO.toString();
            // Article views from a theme or theme list card use the article page name.
            String pageName = uploadBundle.isFromDiscoveryTheme() || uploadBundle.isFromDiscoveryThemeListCard()
                ? "page_discover_see_article_scenario" : "page_discover_see_scenario";
            reportVmallClick(pageName, resCd, resDesc, extra, "");
        } else {
            String extra = ReportHelper.buildPromotionJson(promotion);
            reportVmallClick("page_mine_carddetail_scenario", resCd, resDesc, extra, uploadBundle.getScenarioId());
        }
    }

    /**
     * Asks the host fragment to redraw the list; hosts without BubbleFragmentCallback are not
     * told.
     */
    public final void notifyListChanged() {
        if (fragment instanceof BubbleFragmentCallback) {
            ((BubbleFragmentCallback) fragment).notifyDataSetChanged();
        }
    }

    /**
     * Every report uses the same event name with an empty third field; only page, result and extra
     * vary.
     */
    public final void reportVmallClick(String pageName, String resCd, String resDesc, String extra,
        String scenarioId) {
        ReportHelper.reportClickEvent("click_enter_vmall_scenario", pageName, "", extra, resCd, resDesc, scenarioId);
    }

    /**
     * createBubbleDialog
     *
     * @param bubbleBean  bubbleBean
     * @param params      params
     * @return BaseBottomSheetDialogFragment
     */
    public BaseBottomSheetDialogFragment createBubbleDialog(BubbleBean bubbleBean, DialogParams params) {
        LOG.debug("bubble click start time: {}", System.currentTimeMillis());
        // The config lookup key is the trimmed name plus ":" and the first segment of
        // typeCategoryAndParams.
        String bubbleName = bubbleBean.getBubbleName().trim();
        String bubble = "ui.huawei.selectNormalizedTimeRange";
        String typeCategoryAndParams = bubbleBean.getTypeCategoryAndParams();
        // A time-range selector becomes a count range when ScenarioHelper reports count ranges as
        // supported.
        if (bubbleBean.getBubbleName().equals(bubble)
            && bubbleBean.getTypeCategoryAndParams().equals("type(timeRange)")
            && ScenarioHelper.isCountRangeSupported()) {
            typeCategoryAndParams = "type(countRange)";
        }
        ArrayMap<String, String> paramsHashMap = new ArrayMap<>();
        if (!typeCategoryAndParams.isEmpty()) {
            // "&&" splits key(value) pairs: "type(list)&&max(10)&&min(1)" fills the map with
            // type=list, max=10, min=1, and the key suffix becomes "type(list)". Pairs without
            // both parentheses are skipped.
            if (typeCategoryAndParams.contains("&&")) {
                List<String> payLoadStringList = Arrays.asList(typeCategoryAndParams.split("&&"));
                for (String pair : payLoadStringList) {
                    if (!TextUtils.isEmpty(pair) && pair.contains("(") && pair.contains(")")) {
                        String[] payLoad = pair.split("\\(");
                        paramsHashMap.put(payLoad[0].replace("(", "").replace(")", ""),
                            payLoad[1].replace("(", "").replace(")", ""));
                    }
                }
                if (payLoadStringList.size() > 0) {
                    typeCategoryAndParams = payLoadStringList.get(0);
                } else {
                    typeCategoryAndParams = "";
                }
                bubbleName = new StringBuilder().append(bubbleName).append(":").append(typeCategoryAndParams)
                    .toString();
            } else {
                bubbleName = new StringBuilder().append(bubbleName).append(":").append(typeCategoryAndParams)
                    .toString();
            }
        }
        // The config gives a comma-separated permission list for the key; with none, nothing is
        // requested.
        String perms = DialogConfig.getInstance().dialogPermissions.get(bubbleName.trim());
        boolean actionFlag;
        if (perms == null) {
            actionFlag = false;
            LOG.debug("perms is null");
        } else if (permissionState == Constants.Permission.INIT) {
            if ("SystemCapability".equals(sourceType)
                && activity != null
                && !PermissionHelper.instance.hasAllPermissions(perms.split(","), activity)) {
                PermissionHelper.instance.requestActivityPermissions(perms.split(","), activity, 113);
                actionFlag = true;
                if (fragment instanceof BubbleFragmentCallback) {
                    ((BubbleFragmentCallback) fragment).onBubbleDialog(this, bubbleBean, params);
                }
                permissionState = Constants.Permission.GRANTING;
            } else if (!"SystemCapability".equals(sourceType)
                && fragment != null
                && !PermissionHelper.instance.checkFragmentPermissions(perms.split(","), fragment)) {
                PermissionHelper.instance.requestFragmentPermissions(perms.split(","), fragment, 113);
                actionFlag = true;
                if (fragment instanceof BubbleFragmentCallback) {
                    ((BubbleFragmentCallback) fragment).onBubbleDialog(this, bubbleBean, params);
                }
                permissionState = Constants.Permission.GRANTING;
            } else {
                actionFlag = false;
            }
        } else {
            actionFlag = false;
            LOG.debug("permissionFlag is not init");
        }
        // The phone action opens the contacts picker with request code 1010 instead of a dialog,
        // unless a permission request was just started; both cases return null.
        if ("ui.huawei.select.action.app.phone".equals(bubbleName)) {
            if (!actionFlag) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                ActivityLauncher.safeStartActivityForResult(fragment, intent, 1010);
                if (fragment instanceof BubbleFragmentCallback) {
                    ((BubbleFragmentCallback) fragment).onBubbleDialog(this, bubbleBean, params);
                }
            }
            return null;
        }
        // A config dialog name selects the switch below; otherwise a registered factory or a cloud
        // inquiry supplies the dialog.
        String dialogName = ScenarioUtils.getOrDefaultCompat(DialogConfig.getInstance().dialogNames, bubbleName, "");
        if (dialogName.isEmpty()) {
            BaseBottomSheetDialogFragment basicDialog = null;
            ValueFunction<DialogParams, BaseBottomSheetDialogFragment> dialogFac
                = DialogRegistry.INSTANCE.dialogFactories.get(bubbleName);
            if (dialogFac != null) {
                basicDialog = dialogFac.apply(params);
            }
            // A non-null factory dialog is returned at once, with no network request.
            if (basicDialog != null) {
                return basicDialog;
            }
            List<InquirySlot> slot = new ArrayList<>();
            // get bubbleName（without type）
            if (bubbleName.contains(":")) {
                // The inquiry intent is the name without the ":type" suffix.
                bubbleName = cafebabe.StringUtils2.safeSubstring(bubbleName, 0, bubbleName.indexOf(":"));
            }
            boolean failFlag = false;
            // iot-devices-list  selectIoTDevice
            if (!DialogConfig.getInstance().textInputDialogs.contains(bubbleName)) {
                // Without network the click is released and the list redrawn; failFlag stops every
                // later step.
                if (!NetworkUtils.isNetworkConnected(context)) {
                    ToastUtils.showToast(context.getString(R.string.hiscenario_network_no));
                    failFlag = true;
                    BubbleTextView.clickFlag = false;
                    notifyListChanged();
                } else {
                    // The default slot carries the bubble's type category as its value.
                    InquirySlot inquirySlot = new InquirySlot.InquirySlotBuilder().dataType("String")
                        .name("")
                        .value(params.getBubbleBean().getOnlyTypeCategory())
                        .build();
                    // Device ability and event bubbles send the device id in the slot named
                    // "deviceId". The id comes from the params lookup, or the fallback parse for
                    // "events" bubbles or bubbles with params.
                    if (bubbleName.contains("selectIoTDeviceAbilities") || bubbleName.contains(
                        "selectIoTdeviceEvent")) {
                        String devId = DeviceInfoUtils.findDeviceInfoInParams(params).getDeviceId();
                        String bubbleType = params.getBubbleBean().getBubbleType();
                        if ((bubbleType != null && bubbleType.equals("events")) || params.getParams() != null) {
                            devId = DeviceInfoUtils.parseDeviceInfoFallback(params).getDeviceId();
                        }
                        // An empty id means no device is chosen yet, so the user is asked to pick
                        // one.
                        if (devId.length() == 0) {
                            failFlag = true;
                            fragment.getContext();
                            ToastUtils.showToast(fragment.getString(R.string.hiscenario_select_device_message));
                            BubbleTextView.clickFlag = false;
                            notifyListChanged();
                        } else {
                            failFlag = false;
                            inquirySlot.setValue(devId);
                            inquirySlot.setName("deviceId");
                        }
                    }
                    if (!failFlag) {
                        // The slot is sent only when there is a category or the bubble is an
                        // ability selector.
                        if (params.getBubbleBean().getOnlyTypeCategory().length() != 0 || bubbleName.contains(
                            "selectIoTDeviceAbilities")) {
                            slot.add(inquirySlot);
                        }
                        // iot-device-ability, specialDevice
                        if (bubbleName.contains("selectIoTDeviceAbilities") || bubbleName.contains(
                            "selectIoTdeviceEvent") || bubbleName.contains("selectSpecialEventAbilities")) {
                            String capability;
                            String devId;
                            DeviceInfo deviceInfo;
                            String prodId2;
                            String devType;
                            // Event bubbles use the category as capability ids. Both branches
                            // build "prodId(P)&devType(T)&capabilityIds(C)&devId(D)", with P and T
                            // empty when the device is not found locally.
                            if (bubbleName.contains("selectIoTdeviceEvent") || bubbleName.contains(
                                "selectSpecialEventAbilities")) {
                                devId = DeviceInfoUtils.parseDeviceInfoFallback(params).getDeviceId();
                                deviceInfo = ScenarioHelper.findDeviceInfoById(devId);
                                if (deviceInfo != null) {
                                    prodId2 = deviceInfo.getProdId();
                                    devType = deviceInfo.getDeviceType();
                                } else {
                                    prodId2 = "";
                                    devType = "";
                                }
                                capability = new StringBuilder().
                                    append("prodId(").
                                    append(prodId2).
                                    append(")&devType(").
                                    append(devType).
                                    append(")&capabilityIds(").
                                    append(params.getBubbleBean().getOnlyTypeCategory()).
                                    append(")&devId(").
                                    append(devId).
                                    append(")").
                                    toString();
                            } else {
                                // Each comma-separated entry of the params key gives the text
                                // between "|" and "]": "[a|x],[b|y]" yields "x,y". Entries failing
                                // the index check are skipped.
                                String[] capabilities = params.getBubbleBean().getParamsKey().split(",");
                                StringBuilder capabilityList = new StringBuilder();
                                // iot-device-ability's id
                                for (int j = 0; j < capabilities.length; j++) {
                                    int index = capabilities[j].indexOf("|") + 1;
                                    int index2 = capabilities[j].indexOf("]");
                                    if (InputValidator.isIndexValid(capabilities[j], index) && InputValidator.isIndexValid(
                                        capabilities[j], index2)) {
                                        capabilityList.append(cafebabe.StringUtils2.safeSubstring(capabilities[j], index, index2));
                                        capabilityList.append(",");
                                    }
                                }
                                if (capabilityList.length() != 0) {
                                    // Drops the trailing comma left by the loop.
                                    capability = capabilityList.subSequence(0, capabilityList.length() - 1).toString();
                                } else {
                                    capability = "";
                                }
                                devId = DeviceInfoUtils.findDeviceInfoInParams(params).getDeviceId();
                                deviceInfo = ScenarioHelper.findDeviceInfoById(devId);
                                if (deviceInfo != null) {
                                    prodId2 = deviceInfo.getProdId();
                                    devType = deviceInfo.getDeviceType();
                                } else {
                                    prodId2 = "";
                                    devType = "";
                                }
                                capability = new StringBuilder().
                                    append("prodId(").
                                    append(prodId2).
                                    append(")&devType(").
                                    append(devType).
                                    append(")&capabilityIds(").
                                    append(capability).
                                    append(")&devId(").
                                    append(devId).
                                    append(")").
                                    toString();
                            }
                            // A device id with no local device is treated as deleted; otherwise
                            // the request carries the single capability slot, replacing the
                            // category slot.
                            if (deviceInfo == null) {
                                failFlag = true;
                                fragment.getContext();
                                ToastUtils.showToast(fragment.getString(R.string.hiscenario_device_had_deleted));
                                BubbleTextView.clickFlag = false;
                                notifyListChanged();
                            } else {
                                failFlag = false;
                                InquirySlot capabilityInquirySlot = new InquirySlot.InquirySlotBuilder()
                                    .dataType("String")
                                    .name("")
                                    .value(capability)
                                    .build();
                                slot.clear();
                                slot.add(capabilityInquirySlot);
                            }
                        }
                    }
                }
                if (!failFlag) {
                    // Device selection filters the item's devices by type or product id. With no
                    // capability ids or no matching devices, the selection page is built locally
                    // and returned at once.
                    if (isIotDeviceBubble(params.getBubbleBean()) && (bubbleName.equals("ui.huawei.selectIoTDevice")
                        || bubbleName.equals("ui.huawei.selectIoTDeviceList"))) {
                        BubbleBean iotBubbleBean = params.getBubbleBean();
                        LOG.info("inquiry device start");
                        List<DeviceInfo> resultDeviceInfoList = filterDeviceInfo(showData.getFilterDeviceInfoList(),
                            iotBubbleBean.getTypeCategoryAndParams());
                        String intent = iotBubbleBean.getBubbleName().trim();
                        List<String> capabilityIds = DeviceAbilityInquiry.collectCapabilityIds(showData);
                        if (capabilityIds.size() <= 0 || resultDeviceInfoList.size() <= 0) {
                            String uiJsonString = DeviceInquiryHelper.buildDeviceSelectionPage(intent,
                                resultDeviceInfoList, context);
                            if (TextUtils.isEmpty(uiJsonString)) {
                                LOG.warn("The device or capability does not exist.");
                                // An empty page shows the no-device dialog through message 6 and
                                // reports a dismissal.
                                mUIHandler.sendEmptyMessage(6);
                                setProgressVisibility(View.GONE);
                                dialogCallback.onDialogDismissed(fragment);
                                return null;
                            }
                            if (TextUtils.isEmpty(uiJsonString)) {
                                return new BaseBottomSheetDialogFragment();
                            }
                            JsonObject uiDialogData = null;
                            try {
                                // A parse failure leaves the data null and still passes it to
                                // SmartHomeDialog.
                                uiDialogData = GsonUtils.fromJson(uiJsonString, JsonObject.class);
                            } catch (ScenarioException exception) {
                                LOG.error("parse uiJsonString failed");
                            }
                            return SmartHomeDialog.createDialog(uiDialogData, params, params.getBubbleBean().getParamsKey(),
                                false);
                        } else {
                            int type = showData.getItemType();
                            // With both capabilities and devices, the cloud filters the devices by
                            // ability; DeviceCapabilityCallback builds the dialog and this call
                            // returns null.
                            InquiryReq abilityInquiryReq = DeviceAbilityInquiry
                                .buildDeviceAbilityInquiry(showData.isEventType(), type, capabilityIds,
                                    resultDeviceInfoList);
                            LOG.info("start use capabilities query and filter device");
                            setProgressVisibility(View.VISIBLE);
                            LOG.info("inquiry device cloud start");
                            NetworkServiceProvider.createNetworkService()
                                .inquiry(abilityInquiryReq)
                                .enqueue(new DeviceCapabilityCallback(this, resultDeviceInfoList, params));
                        }
                    } else {
                        // Music and map selectors ask the resulting dialog to show loading.
                        boolean isNeedLoading = bubbleName != null && (bubbleName.equals("ui.huawei.selectMusicInfo") ||
                            bubbleName.equals("ui.huawei.selectMap"));
                        // inquiry
                        InquiryReq inquiryReq = new InquiryReq.InquiryReqBuilder().intent(bubbleName).slots(slot).build();
                        setProgressVisibility(View.VISIBLE);
                        LOG.debug("Inquiry UI Store inquiryReq.");
                        long start = System.currentTimeMillis();
                        LOG.debug("bubble click|getDialogFromHiScenarioCloud|start to inquiry: {}", start);
                        // InquiryStoreCallback keeps the request and params so onInquiryResponse
                        // can pick the dialog type from the intent.
                        NetworkServiceProvider.createNetworkService()
                            .inquiry(inquiryReq)
                            .enqueue(new InquiryStoreCallback(this, inquiryReq, params, isNeedLoading));
                    }
                }
            }
        } else {
            switch (dialogName) {
                case "BtDeviceDialog":
                    return createBtDialog(dialogName, params, "BtDeviceDialog");
                case "BtPairedDeviceDialog":
                    return createBtDialog(dialogName, params, "BtPairedDeviceDialog");
                case "ConnectBtDeviceDialog":
                    return createBtDialog(dialogName, params, "ConnectBtDeviceDialog");
                case "AppDialog":
                    // The app list inquiry uses type 7 and passes the pairs parsed from "&&" as
                    // max and min bounds.
                    requestAppInquiry(params, new InquiryReq.InquiryReqBuilder().intent(
                            "hot_application_info_query").build(),
                        7, paramsHashMap);
                    return null;
                case "hourMinSecPickerDialog":
                    return new RangeTimeDialog(dialogName, params);
                case "CityDialog":
                    return new CityDialog(dialogName, params);
                case "CityDialogAutoLocation":
                    // Map-based dialogs need the map libraries; checkMapLibs(true) failing returns
                    // null, which is reported as a dismissal.
                    if (DepLibHelper.checkMapLibs(true)) {
                        return new AutoLocationCityDialog(dialogName, params);
                    }
                    return null;
                case "MapDialog":
                    if (DepLibHelper.checkMapLibs(true)) {
                        return new AutoNavigationMapDialog(params);
                    }
                    return null;
                case "FenceMapDialog":
                    if (DepLibHelper.checkMapLibs(true)) {
                        return new AutoNavigationFenceMapDialog(params);
                    }
                    return null;
                case "GameDialog":
                    // Game and camera lists reuse requestAppDialog with types 2 and 4, matching
                    // the names chosen in requestAppInquiry.
                    return requestAppDialog(params, 2);
                case "CameraDialog":
                    return requestAppDialog(params, 4);
                case "hourMinPickerDialog":
                    return new RangeTimeHmDialog(dialogName, params);
                case "delayTimeDialog": {
                    // With no delay the dialog opens with an empty preset time; the title is empty
                    // when there is no fragment.
                    String delayTime = (delay != null ? delay.getTime() : "");
                    String title = (fragment != null
                        ? fragment.getString(R.string.hiscenario_create_item_action_delayTime_dialog_title)
                        : "");
                    return new DelayTimeLengthDialog(params.getPosition(), params.getIndex(), title, delayTime);
                }
                case "musicDialog":
                    return new MusicSelDialog(params);
                case "RecordDialog": {
                    String recordInstanceId;
                    String authorType = null;
                    // The record dialog needs a detail or create page host; any host that is not
                    // the detail page is cast to SceneCreateFragment.
                    if (fragment instanceof DetailShowFragment) {
                        recordInstanceId = ((DetailShowFragment) fragment).getScenarioDetail()
                                                                          .getScenarioCard()
                                                                          .getScenarioCardId();
                        authorType = ((DetailShowFragment) fragment).getSceneAuthorType();
                    } else {
                        recordInstanceId = ((SceneCreateFragment) fragment).getScenarioDetail()
                                                                            .getScenarioCard()
                                                                            .getScenarioCardId();
                    }
                    return new RecordDialog(params, recordInstanceId, authorType);
                }
                case "MediaControlModeDialog":
                    return new MediaControlDialog(params);
                case "voiceControlDialog":
                    return new VoiceControlDialog(params);
                case "WlanListDialog":
                    return new WlanListDialog(dialogName, params);
                case "vibrate_tip_dialog": {
                    // The preset vibration duration is the "duration" string of the first input
                    // object, or empty when any step is missing.
                    Object time = ScenarioOptional.ofNullable(input)
                                                  .map(it -> it.get(0))
                                                  .map(it -> it.get("duration"))
                                                  .map(JsonElement::getAsString)
                                                  .value;
                    String title = (time == null ? "" : (String) time);
                    Fragment fragment = this.fragment;
                    String titleStr = (fragment != null ? fragment.getString(R.string.hiscenario_vibration_tip) : "");
                    return new DelayTimeLengthDialog(params.getPosition(), params.getIndex(), titleStr, title, 1);
                }
                case "arrayPickHourDialog":
                    return createHourPickerDialog(params);
                default:
                    return null;
            }
        }
        return null;
    }

    public final BaseBottomSheetDialogFragment createHourPickerDialog(DialogParams params) {
        // Both helpers read the controller's showData rather than their arguments, so the start
        // time is the current item's event description.
        Object startTimeValue = ScenarioOptional.ofNullable(showData)
                                                .map(this::getEventFromData)
                                                .map(this::getEventDescription)
                                                .value;
        String startTime = (String) (startTimeValue == null ? "" : startTimeValue);
        // Without a start time the picker opens with its own default.
        if (TextUtils.isEmpty(startTime)) {
            return new HourTimePickerDialog(params);
        }
        return new HourTimePickerDialog(startTime, params);
    }

    /**
     * Runs on the network callback thread. The dialog is sent through the handler as message 1 so
     * it is shown on the UI thread. An empty body hides the spinner and releases the click.
     */
    public final void onInquiryResponse(Response<String> response, InquiryReq inquiryReq,
        DialogParams params, boolean isNeedLoading) {
        if (response.isOK()) {
            LOG.info("inquiry UI Store success.");
            long start = System.currentTimeMillis();
            LOG.debug("bubble click|getDialogFromHiScenarioCloud|start to inquiry completed: {}", start);
            // The spinner is shown on the UI thread while the body is parsed here.
            runOnUiThread(this::showLoading);
            String uiJsonString = response.getBody();
            // An empty body ends the click: gate released, list redrawn, spinner hidden and
            // dismissal reported.
            if (TextUtils.isEmpty(uiJsonString)) {
                runOnUiThread(() -> {
                    BubbleTextView.clickFlag = false;
                    notifyListChanged();
                    setProgressVisibility(View.INVISIBLE);
                    dialogCallback.onDialogDismissed(fragment);
                });
                return;
            }
            JsonObject uiDialogData = null;
            try {
                uiDialogData = GsonUtils.fromJson(uiJsonString, JsonObject.class);
            } catch (ScenarioException exception) {
                LOG.error("parse uiJSONString failed");
            }
            // The parsed body is stored on the params as well as passed to the dialog.
            params.setInQueryResponseBody(uiDialogData);
            GenericUIBaseDialog dialog;
            // Special-event inquiries get the door-lock dialog, lightstrip bubbles the lightstrip
            // dialog, and all others the generic SmartHomeDialog.
            if (Objects.equals(inquiryReq.getIntent(), "ui.huawei.selectSpecialEventAbilities")) {
                dialog = new DoorLockCustomDialog(uiDialogData, params);
            } else if (Objects.equals(params.getBubbleBean().getBubbleName(), "ui.onelevel.multipleChoice.lightstrip")) {
                dialog = new LightStripDialog(uiDialogData, params);
            } else {
                dialog = SmartHomeDialog.createDialog(uiDialogData, params, params.getBubbleBean().getParamsKey(),
                    isNeedLoading);
            }
            if (dialog != null) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = dialog;
                // Message 1 is shown by BubbleHandler only while no dialog is showing.
                mUIHandler.sendMessage(msg);
            }
        } else {
            StringUtils2.logResponseCode(response, LOG, "Inquiry UI store is not OK, responseCode={}");
            // Error handling shows toasts and dialogs, so it is moved to the UI thread.
            runOnUiThread(() -> onInquiryFailed(response, params));
        }
    }

    /**
     * Redraws the list, shows the error feedback, hides the spinner and reports the dismissal, in
     * that order.
     */
    private void onInquiryFailed(Response<String> response, DialogParams params) {
        notifyListChanged();
        handleInquiryError(response, params);
        setProgressVisibility(View.INVISIBLE);
        dialogCallback.onDialogDismissed(fragment);
    }

    @UiThread
    public final void handleInquiryError(Response<String> response, DialogParams params) {
        try {
            // An empty error body gives no feedback.
            String errorBodyStr = new String(response.getErrorBody(), StandardCharsets.UTF_8);
            if (TextUtils.isEmpty(errorBodyStr)) {
                return;
            }
            try {
                ErrorBody errorBody = GsonUtils.fromJson(errorBodyStr, ErrorBody.class);
                // Code 404 means the device or capability is missing: IoT bubbles get the
                // no-device dialog through message 6, others a network toast. Code 1001 asks for a
                // device choice, and any other code shows the network toast.
                if (errorBody.getErrcode() == 404) {
                    if (isIotDeviceBubble(params.getBubbleBean())) {
                        mUIHandler.sendEmptyMessage(6);
                    } else {
                        ToastUtils.showTextToastNow(fragment.getString(R.string.hiscenario_network_not_ready),
                            Toast.LENGTH_SHORT);
                    }
                    LOG.warn("The device or capability does not exist.Show ErrorDialog");
                } else if (errorBody.getErrcode() == 1001) {
                    ToastUtils.showResToast(R.string.hiscenario_select_device_message);
                } else {
                    ToastUtils.showTextToastNow(fragment.getString(R.string.hiscenario_network_not_ready),
                        Toast.LENGTH_SHORT);
                }
            } catch (ScenarioException exception) {
                LOG.error("parse errorBodyStr failed");
            }
        } catch (JsonParseException e) {
            LOG.error("The errorBody from cloud is invalid.");
            ToastUtils.showTextToastNow(fragment.getString(R.string.hiscenario_network_not_ready),
                Toast.LENGTH_SHORT);
        }
    }

    public final void requestAppInquiry(DialogParams params, InquiryReq inquiryReq, int type,
        Map<String, String> maxAndMin) {
        // Type 2 maps to "GameDialog", 4 to "CameraDialog", and any other value, such as 7, to
        // "AppDialog".
        String appDialogName = (type == 2) ? "GameDialog"
            : (type == 4)
            ? "CameraDialog"
            : "AppDialog";
        NetworkServiceProvider.createNetworkService().inquiry(inquiryReq)
            .enqueue(new AppListCallback(this, type, params, appDialogName, maxAndMin));
    }

    /**
     * Ignores its argument and reads the current item's event.
     */
    private ScenarioTriggerEvent getEventFromData(ShowData data) {
        ScenarioTriggerEvent showDataEvent = showData.getEvent();
        return showDataEvent;
    }

    /**
     * Reads the description from showData's event, not from the event passed in.
     */
    private String getEventDescription(ScenarioTriggerEvent event) {
        String eventDescription = showData.getEvent().getDescription();
        return eventDescription;
    }

    /**
     * Returns the anchor's window x and y, or an empty array when no anchor view is set.
     */
    public int[] getAnchorLocation() {
        View view = anchorView;
        if (view == null) {
            return new int[0];
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    /**
     * Actions are dropped when the fragment is missing, detached or has no activity, so late
     * network results do not touch a closed screen.
     */
    public final void runOnUiThread(Runnable action) {
        if (fragment == null) {
            return;
        }
        if (fragment.isAdded() && fragment.getActivity() != null) {
            fragment.requireActivity().runOnUiThread(action);
        }
    }

    /**
     * BubbleFragment Callback
     */
    /**
     * Marks an activity whose fragments open bubble dialogs.
     */
    public interface ListenerMarker {
    }

    /**
     * The hooks the controller calls on its host fragment: before each click, to redraw the list,
     * to pass go-home data, and with a pending bubble when a permission request or contact pick
     * starts.
     */
    public interface BubbleFragmentCallback {
      /**
       * onDialogData
       *
       * @param params params
       * @param event event
       */
        void onDialogData(String params, String event);

      /**
       * onBubbleDialog
       *
       * @param controller controller
       * @param bubbleBean bubbleBean
       * @param params params
       */
        void onBubbleDialog(BubbleDialogController controller, BubbleBean bubbleBean, DialogParams params);

      /**
       * prepareBubbleClick
       */
        void prepareBubbleClick();

      /**
       * notifyDataSetChanged
       */
        void notifyDataSetChanged();
    }

    public interface Callback {
    }

    /**
     * A method reference target so onInquiryResponse can post the spinner to the UI thread.
     */
    private void showLoading() {
        setProgressVisibility(View.VISIBLE);
    }

    /**
     * Holds the controller only weakly, so queued messages do not keep it alive; messages arriving
     * after it is collected or without a fragment are dropped.
     */
    public static class BubbleHandler extends Handler {
        public WeakReference<BubbleDialogController> ownerRef;

        public BubbleHandler(BubbleDialogController dialogController) {
            ownerRef = new WeakReference<>(dialogController);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The switch below handles only the codes it lists; other codes are ignored.
            super.handleMessage(msg);
            BubbleDialogController dialogController = ownerRef.get();
            if (dialogController == null || getFragment(dialogController) == null) {
                return;
            }
            // Codes 0, 1, 2, 4, 5 and 7 carry a ready dialog in obj and are skipped while any
            // dialog is showing. "SystemCapability" hosts show through the stored fragment
            // manager, all others through showBottomDialog.
            switch (msg.what) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 5:
                case 7:
                    if (!dialogShowing) {
                        BaseBottomSheetDialogFragment dialog = (BaseBottomSheetDialogFragment) msg.obj;
                        if ("SystemCapability".equals(getSourceType(dialogController))) {
                            dialogController.showDialogWithManager(dialog,
                                getFragmentManager(dialogController), null);
                            dialogController.setProgressVisibility(View.GONE);
                        } else {
                            dialogController.showBottomDialog(dialog);
                            dialogController.setProgressVisibility(View.GONE);
                        }
                    }
                    break;
                // arg1 picks the add dialog: 0 event, 1 condition, anything else action; it is
                // shown without checking dialogShowing.
                case 3: {
                    int showDialogType = msg.arg1;
                    DialogParams dialogParams = (DialogParams) msg.obj;
                    GenericUIBaseDialog dialog;
                    if (showDialogType == 0) {
                        dialog = new AddEventDialog(dialogParams);
                        dialog.setListener(dialogController.dialogCallback);
                        dialog.setLocation(dialogController.getAnchorLocation());
                    } else if (showDialogType == 1) {
                        dialog = new AddConditionDialog(dialogParams);
                        dialog.setListener(dialogController.dialogCallback);
                        dialog.setLocation(dialogController.getAnchorLocation());
                    } else {
                        dialog = new AddActionDialog(dialogParams);
                        dialog.setListener(dialogController.dialogCallback);
                        dialog.setLocation(dialogController.getAnchorLocation());
                    }
                    dialog.showSafely(getFragment(dialogController).getChildFragmentManager());
                    dialogController.setProgressVisibility(View.GONE);
                    break;
                }
                // Shows the no-device dialog sent for missing devices or capabilities.
                case 6: {
                    GenericUIBaseDialog errorDialog = new NoDeviceDialog();
                    errorDialog.setListener(dialogController.dialogCallback);
                    errorDialog.setLocation(dialogController.getAnchorLocation());
                    errorDialog.showSafely(getFragment(dialogController).getChildFragmentManager());
                    dialogController.setProgressVisibility(View.GONE);
                    break;
                }
                default:
                    break;
            }
            long start = System.currentTimeMillis();
            LOG.debug("bubble click completed time: {}", start);
        }
    }

    /**
     * Finds the first cloud event with the same capability id as the item's event, copies its
     * title and params, and enables it. The whole array is then written back to "instance.events";
     * a parse failure leaves the JSON unchanged.
     */
    public static void syncTriggerEvent(BubbleDialogController controller, JsonObject params) {
        ScenarioTriggerEvent event = controller.showData.getEvent();
        if (params.has("instance")) {
            JsonObject instance = params.getAsJsonObject("instance");
            if (instance.has("events")) {
                JsonArray eventsJsonArrayFromCloud = instance.getAsJsonArray("events");
                if (eventsJsonArrayFromCloud == null) {
                    return;
                }
                List<ScenarioTriggerEvent> eventsFromCloud;
                try {
                    eventsFromCloud = GsonUtils.fromJson(eventsJsonArrayFromCloud, new EventListType().getType());
                } catch (ScenarioException e) {
                    return;
                }
                for (int i = 0; i < eventsFromCloud.size(); i++) {
                    ScenarioTriggerEvent scenarioTriggerEvent = eventsFromCloud.get(i);
                    if (scenarioTriggerEvent.getCapabilityId().equals(event.getCapabilityId())) {
                        scenarioTriggerEvent.setTitle(event.getTitle());
                        scenarioTriggerEvent.setParams(event.getParams());
                        scenarioTriggerEvent.setEnabled(true);
                        break;
                    }
                }
                // add into adapter data
                instance.add("events", GsonUtils.toJsonTree(eventsFromCloud,
                    new EventListType().getType()).getAsJsonArray());
            }
        }
    }

    /**
     * Chooses the local condition: conditionIndex into the event's conditions for condition
     * bubbles, the single effective condition for item types other than 17, and conditionIndex
     * into the effective conditions for type 17. The index must be in range.
     */
    public final void syncConditions(JsonObject params, DialogParams bubbleParams) {
        BubbleBean bubbleBean = bubbleParams.getBubbleBean();
        if (bubbleBean == null) {
            return;
        }
        boolean conditionFlag = bubbleBean.isConditionFlag();
        int index = bubbleBean.getConditionIndex();
        ScenarioTriggerCondition condition;
        if (conditionFlag) {
            List<ScenarioTriggerCondition> scenarioTriggerConditions = showData.getEvent().getConditions();
            condition = scenarioTriggerConditions.get(index);
        } else if (showData.getItemType() != 17) {
            condition = showData.getEffectiveCondition();
        } else {
            List<ScenarioTriggerCondition> conditions = showData.getEffectiveConditions();
            condition = conditions.get(index);
        }
        if (params.has("instance")) {
            JsonObject instance = params.getAsJsonObject("instance");
            if (instance.has("conditions")) {
                JsonArray conditionsJsonArrayFromCloud = instance.getAsJsonArray("conditions");
                if (conditionsJsonArrayFromCloud == null) {
                    return;
                }
                List<ScenarioTriggerCondition> conditionsFromCloud;
                try {
                    conditionsFromCloud = GsonUtils.fromJson(conditionsJsonArrayFromCloud,
                        new ConditionListType().getType());
                } catch (ScenarioException e) {
                    return;
                }
                for (int i = 0; i < conditionsFromCloud.size(); i++) {
                    ScenarioTriggerCondition scenarioTriggerEvent = conditionsFromCloud.get(i);
                    // Unlike events, the first cloud condition with a matching capability id is
                    // replaced by the local object as a whole.
                    if (scenarioTriggerEvent.getCapabilityId().equals(condition.getCapabilityId())) {
                        conditionsFromCloud.set(i, condition);
                        break;
                    }
                }
                instance.add("conditions", GsonUtils.toJsonTree(conditionsFromCloud,
                    new ConditionListType().getType()).getAsJsonArray());
            }
        }
    }

    /**
     * Runs only when the user selected actions and none of them is "onOff". Then the first cloud
     * "onOff" action is enabled and "commandParams.on" is written into its inputs.
     */
    public final void syncOnOffActions(List<ScenarioAction> selectedActions,
        List<ScenarioAction> actionsFromCloud) {
        if (selectedActions.isEmpty()) {
            return;
        }
        if (new Pipeline<>(selectedActions).map(ScenarioAction::getCapabilityId).anyMatch("onOff"::equals)) {
            return;
        }
        new Pipeline<>(actionsFromCloud)
            .filter(it -> "onOff".equals(it.getCapabilityId()))
            .peek(it -> it.setEnabled(true))
            .findFirst()
            .map(ScenarioAction::getInput)
            .ifPresent(inputs -> {
                JsonPath path = JsonPath.from("commandParams.on");
                for (JsonObject obj : inputs) {
                    // Stops at the first input object for which JsonPath.setValue reports success.
                    if (path.setValue(obj, "1", "1")) {
                        break;
                    }
                }
            });
    }

    public final void syncActions(List<ScenarioAction> selectedActions, JsonObject params) {
        if (params.has("instance")) {
            JsonObject instance = params.getAsJsonObject("instance");
            if (instance.has("actions")) {
                JsonArray actionsJsonArrayFromCloud = instance.getAsJsonArray("actions");
                // A missing array or one that fails to parse leaves the params unchanged.
                if (actionsJsonArrayFromCloud == null) {
                    return;
                }
                List<ScenarioAction> actionsFromCloud;
                try {
                    actionsFromCloud = GsonUtils.fromJson(actionsJsonArrayFromCloud,
                        new ActionListType().getType());
                } catch (ScenarioException e) {
                    LOG.error("parse actionsJsonArrayFromCloud failed");
                    return;
                }
                // An empty cloud list has nothing to merge.
                if (ScenarioUtils.isEmpty(actionsFromCloud)) {
                    return;
                }
                // replace each cloud action with the first selected action of the same capability
                IndexedConsumer<ScenarioAction> setSelectedAction = (index, cloudAction) -> {
                    for (ScenarioAction selectedAction : selectedActions) {
                        if (cloudAction.getCapabilityId().equals(selectedAction.getCapabilityId())) {
                            actionsFromCloud.set(index, selectedAction);
                            break;
                        }
                    }
                };
                int i = 0;
                // If two cloud actions share a capability, both are replaced by the same selected
                // object.
                for (ScenarioAction cloudAction : actionsFromCloud) {
                    setSelectedAction.consume(i, cloudAction);
                    i++;
                }
                // Must follow the replacement, since it inspects the merged cloud list for an
                // "onOff" action.
                syncOnOffActions(selectedActions, actionsFromCloud);
                instance.add("actions", GsonUtils.toJsonTree(actionsFromCloud,
                    new ActionListType().getType()).getAsJsonArray());
            }
        }
    }

    /**
     * Keeps devices whose type, or non-null product id, occurs anywhere in typeCategoryAndParams,
     * using plain substring matching. With "devTypes(00A)", types "00A" and "00B" give only the
     * first. The set drops duplicates and loses the input order.
     */
    public static List<DeviceInfo> filterDeviceInfo(List<DeviceInfo> filterDeviceInfoList,
        String typeCategoryAndParams) {
        // dedup
        Set<DeviceInfo> deviceInfoSet = new HashSet<>();
        for (DeviceInfo deviceInfo : filterDeviceInfoList) {
            if (typeCategoryAndParams.contains(deviceInfo.getDeviceType())
                || deviceInfo.getProdId() != null && typeCategoryAndParams.contains(deviceInfo.getProdId())) {
                deviceInfoSet.add(deviceInfo);
            }
        }
        List<DeviceInfo> deviceInfoList = new ArrayList<>(deviceInfoSet);
        return deviceInfoList;
    }

    /**
     * Keeps user devices whose product id equals any cloud device's product id, in input order and
     * with duplicates kept; each device scans the whole cloud list.
     */
    public static List<DeviceInfo> filterDevicesByProdId(List<DeviceInfo> userDeviceList,
        List<DeviceCapabilityInfo> cloudDeviceList) {
        List<DeviceInfo> result = new ArrayList<>();
        for (DeviceInfo deviceInfo : userDeviceList) {
            final boolean aBoolean = cloudDeviceList.stream()
                .anyMatch(it -> deviceInfo.getProdId().equals(it.getProdId()));
            if (aBoolean) {
                result.add(deviceInfo);
            }
        }
        return result;
    }

    /**
     * Subclasses keep the generic list type that Gson needs at runtime; the sync methods create
     * one per parse and write-back.
     */
    public static class EventListType extends TypeToken<List<ScenarioTriggerEvent>> {}

    public static class ConditionListType extends TypeToken<List<ScenarioTriggerCondition>> {}

    public static class ActionListType extends TypeToken<List<ScenarioAction>> {}
}
