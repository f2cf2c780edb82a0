/*
 * Shows one scenario as a scrollable list of condition, event, action and author rows, and either
 * creates it as a new scenario or passes an edit to ScenarioDeployUtils.searchAndDeploy.
 * onCreateView reads the arguments and the cached device list and parses the scenario JSON into
 * scenarioDetail. refreshShowData then flattens its flows into showDataList, with a parallel
 * actionPositions list that maps each row back to a flow index and an action or event index.
 * Dialog and activity results write into scenarioDetail and then rebuild or notify the rows.
 * Network callbacks report back through MessageHandler, whose codes drive list refreshes, save
 * feedback and uploads on the main thread. sceneJson keeps the last saved JSON, and isSceneChanged
 * compares the current detail against it.
 */
package com.huawei.wisescenario.fragment.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cafebabe.BundleReader;
import cafebabe.MusicLightServiceProvider;
import cafebabe.NetworkServiceProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ActivityBackListener;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.AdapterCallback;
import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.BackListener;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.BubblePopupWindow;
import com.huawei.hiscenario.BubblePositioner;
import com.huawei.hiscenario.ContactPickerHelper;
import com.huawei.hiscenario.CreateCallback;
import com.huawei.hiscenario.DataHolder;
import com.huawei.hiscenario.DelayTimeResultListener;
import com.huawei.hiscenario.DeviceSceneView;
import com.huawei.hiscenario.DetailItemClickListener;
import com.huawei.hiscenario.DetailItemTouchListener;
import com.huawei.hiscenario.DeviceBackfillHelper;
import com.huawei.hiscenario.DeviceInfoTypeToken;
import com.huawei.hiscenario.DeviceInfoUtils;
import com.huawei.hiscenario.DeviceInquiryHelper;
import com.huawei.hiscenario.FGCUtils;
import com.huawei.hiscenario.FeatureSwitchUtils;
import com.huawei.hiscenario.FragmentListener;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.LoadingHost;
import com.huawei.hiscenario.MusicLightModeUtils;
import com.huawei.hiscenario.Pipeline;
import com.huawei.hiscenario.PopupFactory;
import com.huawei.hiscenario.RenameListener;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.RhythmCallback;
import com.huawei.hiscenario.SceneAuthorCallback;
import com.huawei.hiscenario.SceneBubbleUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.SceneCardHolder;
import com.huawei.hiscenario.ScenarioBriefCache;
import com.huawei.hiscenario.ScenarioBriefCallback;
import com.huawei.hiscenario.ScenarioCheckUtils;
import com.huawei.hiscenario.ScenarioDeployUtils;
import com.huawei.hiscenario.ScenarioDialog;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.ScenarioModelHolder;
import com.huawei.hiscenario.ScenarioOptional;
import com.huawei.hiscenario.ScenarioRepository;
import com.huawei.hiscenario.ScenarioStateUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.TokenRefresher;
import com.huawei.hiscenario.TryDialogCallback;
import com.huawei.hiscenario.UploadCallback;
import com.huawei.hiscenario.UploadStarter;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioCard;
import com.huawei.hiscenario.bean.scene.ScenarioCardSetting;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.bean.scene.ScenarioTrigger;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.bean.scene.SceneEventInfo;
import com.huawei.hiscenario.bean.scene.upload.UpLoadReq;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.fgc.ExecType;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.Constants;
import com.huawei.hiscenario.ui.InquiryService;
import com.huawei.hiscenario.ui.adapter.SceneDetailDividerItemDecoration;
import com.huawei.hiscenario.ui.adapter.SpacesItemDecoration;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;
import com.huawei.hiscenario.ui.bean.params.BackfillParams;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionItem;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionPostion;
import com.huawei.hiscenario.ui.bean.recyclerview.AuthorItem;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.ConditionItem;
import com.huawei.hiscenario.ui.bean.recyclerview.ECAStatus;
import com.huawei.hiscenario.ui.bean.recyclerview.ExpandItem;
import com.huawei.hiscenario.ui.bean.recyclerview.NameBean;
import com.huawei.hiscenario.ui.bean.recyclerview.SceneAuthorInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.bean.recyclerview.TriggerItem;
import com.huawei.hiscenario.ui.bean.recyclerview.create.ConditionInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hiscenario.ui.bean.upload.UploadFile;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.author.AuthorHomepageActivity;
import com.huawei.wisescenario.bean.DelayTimeResultParams;
import com.huawei.wisescenario.bean.HomeComputerInfo;
import com.huawei.wisescenario.dialog.application.AppDialog;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.fragment.detail.events.EventDetailActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 展示场景的事件、条件和动作，并负责创建或更新场景
 */
public class DetailShowFragment extends Fragment implements BtDeviceListener, BubbleDialogController.BubbleFragmentCallback, DelayTimeResultListener {
    /**
     * Holds up to 100 briefs waiting to reach the Mine page; addBriefToMine drains it in FIFO
     * order while a MineFragment instance exists.
     */
    public static final LinkedBlockingQueue<ScenarioBrief> pendingBriefs = new LinkedBlockingQueue<>(100);
    public static final Logger LOG = LoggerFactory.getLogger(DetailShowFragment.class);
    public FragmentListener dialogCallback;
    public boolean biOpenReported;
    public ActionAdapter adapter;
    public DataStore dataStore;
    public boolean editable;
    public String from;
    public List<DeviceInfo> deviceInfos;
    /**
     * Created in onCreateView before refreshShowData runs, because refreshShowData and the helpers
     * it calls post messages through it; onDestroy clears its queue.
     */
    public MessageHandler handler;
    public BubbleBean bubbleBean;
    public ItemTouchHelperNestedScrollable itemTouchHelper;
    public DataHolder dataHolder;
    public DialogParams dialogParams;
    public BackListener backCallback;
    public BubbleDialogController bubbleDialog;
    /**
     * Runs parallel to showDataList for every flow row (expand, condition, trigger, action), so
     * index i maps row i to its flow index and its action or event index; author rows are appended
     * without an entry, so they always come after every mapped row.
     */
    public List<ActionPostion> actionPositions;
    public AuthorClickListener authorListener;
    public AutoScreenColumn mAutoScreenColumn;
    /**
     * Set from the card id by updateRingLightScene and hashed into the page-stay report when
     * sceneAuthorType is empty.
     */
    public String mScenarioId;
    public MineViewModel mineViewModel;
    public boolean fromTheme;
    public boolean fromThemeListCard;
    public HwRecyclerView recyclerView;
    public String discoveryTabId;
    /**
     * The working copy edited by every dialog result; it is mutated in place, and isSceneChanged
     * compares its JSON to sceneJson.
     */
    public ScenarioDetail scenarioDetail;
    public String sceneAuthorType;
    public int shareType;
    public long startTime;
    public String templateId;
    public String templateName;
    public String themeId;
    public String themeName;
    public PopupWindow hintPopup;
    public String discoveryTabName;
    public View view;
    /**
     * Baseline JSON for change detection: taken from the arguments at start, replaced by message 8
     * and by the JSON returned on a successful update (message 203).
     */
    public String sceneJson;
    /**
     * Rebuilt from scratch by refreshShowData; the adapter, DataHolder and item decorations all
     * receive this same list instance, so it is cleared and refilled rather than replaced.
     */
    public List<ShowData> showDataList;
    public boolean ringLightScene = false;
    /**
     * Written during refreshShowData from FeatureSwitchUtils each time a light-ring bubble is met;
     * when false, that bubble shows a purchase guide.
     */
    public volatile boolean featureEnabled = false;
    /**
     * Guard against opening a second rename or save while one is in progress: showRenameDialog and
     * saveWithUniqueTitle clear it, and creation results (messages 2 and 3) and permission request
     * 111 set it back.
     */
    public boolean renamePending = true;
    /**
     * Shared with DeviceInquiryHelper: ensureCid fills it at the end of onCreateView and applyCid
     * reads it for rows whose devices are missing.
     */
    public final AtomicReference<String> cardId = new AtomicReference<>();
    /**
     * Files picked in bubble dialogs; onBubbleResult appends to it, and requestUploadFiles sends
     * them once the created card id is known.
     */
    public List<UploadFile> uploadFiles = new ArrayList<>();
    /**
     * Set while rebuilding rows when an event or action enabled flag had to change to match its
     * support check; at the end of refreshShowData it either triggers the deploy prompt or is
     * reset.
     */
    public boolean hasPendingChanges = false;
    /**
     * Set when a disabled event or action turns out to be supported again; passed to the try
     * dialog together with hasPendingChanges.
     */
    public boolean hasDisabledChanges = false;

    /**
     * 点击item的监听器
     */
    public ActionAdapter.ItemClickListener itemClickListener = new DetailItemClickListener(this);

    /**
     * Main-thread dispatcher for this fragment's asynchronous results, keyed by msg.what: 1 full
     * refresh, 2 created brief, 3 create failure, 4 uploads, 5 range refresh, 6 backfill, 7
     * single-row refresh, 8 baseline snapshot, 203 update success and 202 update failure.
     */
    public static class MessageHandler extends Handler {
        /**
         * Weak, so a queued message cannot keep a destroyed fragment alive; a cleared reference
         * makes the message a no-op.
         */
        public WeakReference<DetailShowFragment> fragmentRef;

        public MessageHandler(DetailShowFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            final DetailShowFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Without an adapter (no scenario JSON was passed, or the view is not built yet) every
            // message, including save results, is dropped.
            if (fragment.adapter == null) {
                return;
            }
            switch (msg.what) {
                // Messages queued during onCreateView are handled after it returns, by which time
                // the adapter exists.
                case 1:
                    fragment.adapter.notifyDataSetChanged();
                    break;
                // Creation succeeded and msg.obj carries the brief JSON; the rename guard opens
                // again whether or not the fragment is still attached.
                case 2:
                    fragment.renamePending = true;
                    if (fragment.isAdded()) {
                        // A cardShare deep link only notifies the host activity and finishes it,
                        // while other entry points show the add-result dialog or run the faJump
                        // deploy path.
                        if (msg.obj instanceof String) {
                            String scenarioBriefStr = (String) FindBugs.cast(msg.obj);
                            // 从分享卡片的深链接进入时，使用简易处理
                            if ("fromCardShareDeepLink".equals(fragment.from)) {
                                fragment.onSceneBriefJsonSimple(scenarioBriefStr);
                            } else {
                                fragment.onSceneBriefJson(scenarioBriefStr);
                            }
                        }
                        // Runs after the success handling above and parses the same brief JSON a
                        // second time for the host callback.
                        handleBriefMessage(fragment, msg);
                    }
                    break;
                // Creation failed; arg1 holds the server code and msg.obj an optional detail.
                case 3:
                    int codeValue = msg.arg1;
                    if (fragment.isAdded()) {
                        String content = fragment.getString(R.string.hiscenario_add_scene_fail);
                        // For example code 16 yields the max-created string formatted with 100,
                        // code 3006 the duplicate-name string, and an unknown code such as 500
                        // keeps the generic add-failure text.
                        if (codeValue == 16) {
                            // 如果添加场景数达到上限，则弹出提示
                            content = fragment.getString(R.string.hiscenario_max_created_num, 100);
                        } else if (codeValue == 3006) {
                            // 如果场景名称重复，则弹出提示
                            content = fragment.getString(R.string.hiscenario_duplicate_scenario_name);
                        } else if (codeValue == 2002 || codeValue == 2003) {
                            // msg.obj is substituted into the voice-command string, so the sender
                            // is expected to place the conflicting text there.
                            content = fragment.getString(R.string.hiscenario_voice_command_repeat, msg.obj);
                        } else if (codeValue == 91022) {
                            // Code 91022 shows the server-provided text in msg.obj as is.
                            content = (String) FindBugs.cast(msg.obj);
                        } else {
                            FindBugs.nop();
                        }
                        AppContext.getContext();
                        ToastUtils.showToast(content);
                    }
                    // Reset even when detached, so a later save attempt is not blocked by the
                    // guard.
                    fragment.renamePending = true;
                    break;
                // Sent by requestUploadFiles with the new card id in msg.obj.
                case 4:
                    uploadFiles(fragment, msg);
                    break;
                // arg1 is the first position and arg2 the count; for example arg1=3, arg2=2
                // refreshes rows 3 and 4.
                case 5:
                    int positionStart = msg.arg1;
                    int itemCount = msg.arg2;
                    fragment.adapter.notifyItemRangeChanged(positionStart, itemCount);
                    break;
                // Delegates to backfillParams, which ignores payloads that are not BackfillParams.
                case 6:
                    fragment.backfillParams(msg);
                    break;
                // arg1 is the row to redraw; onBubbleResult posts this for the edited row.
                case 7:
                    int itemPosition = msg.arg1;
                    fragment.adapter.notifyItemChanged(itemPosition);
                    break;
                // Makes the current detail the new baseline, so isSceneChanged returns false until
                // the next edit.
                case 8:
                    cacheSceneJson(fragment);
                    break;
                // sceneJson is overwritten before the empty check, so an empty result also clears
                // the baseline.
                case 203:
                    // 场景更新成功
                    String sceneJson = (String) msg.obj;
                    fragment.sceneJson = sceneJson;
                    if (TextUtils.isEmpty(sceneJson)) {
                        LOG.error("nowDetailStr is empty");
                        return;
                    }
                    // On a parse error the previous scenarioDetail is kept while the baseline
                    // already holds the new text.
                    try {
                        fragment.scenarioDetail = GsonUtils.fromJson(sceneJson, ScenarioDetail.class);
                    } catch (ScenarioException e) {
                        LOG.error("parse nowDetailStr failed");
                    }
                    // Keeps the drag-and-drop holder pointing at the current list and detail after
                    // the replacement.
                    if (fragment.dataHolder != null && fragment.showDataList != null) {
                        DataHolder dataHolder1 = fragment.dataHolder;
                        List<ShowData> showDataList1 = fragment.showDataList;
                        ScenarioDetail scenarioDetail1 = fragment.scenarioDetail;
                        dataHolder1.showDataList = showDataList1;
                        dataHolder1.scenarioDetail = scenarioDetail1;
                    }
                    // backCallback must be an ActivityBackListener here; it is set by
                    // showBackConfirmDialog or setBackCallback.
                    if (fragment.backCallback != null) {
                        ((ActivityBackListener) fragment.backCallback).onFinish();
                    }
                    // A DeviceSceneView activity handles the success feedback itself; otherwise a plain
                    // toast is shown.
                    if (fragment.getActivity() instanceof DeviceSceneView) {
                        DeviceSceneView detailHostActivity = (DeviceSceneView) FindBugs.cast(fragment.getActivity());
                        detailHostActivity.onSaveSuccess();
                    } else {
                        ToastUtils.showResToast(R.string.hiscenario_detail_save_success_toast_change);
                    }
                    // Hides the toolbar after success; the failure branch shows it again so the
                    // user can retry.
                    fragment.setToolbarVisible(false);
                    break;
                // Update failed; arg1 is the error code and msg.obj may carry a command text or
                // server message.
                case 202:
                    // 场景更新失败
                    if (fragment.isAdded()) {
                        Context context = fragment.getContext();
                        int errorCode = msg.arg1;
                        int resContent;
                        String messageInfo;
                        // Codes map to fixed strings: 90132 share not supported, 2002/2003
                        // repeated voice command with msg.obj, 90113/90413 action count limit,
                        // 90137 cyclic nesting, 91022 server text, 1000 retry, anything else
                        // network not ready.
                        switch (errorCode) {
                            case 90132:
                                resContent = R.string.hiscenario_current_version_not_support_share;
                                ToastUtils.showResToast(resContent);
                                break;
                            case 2002:
                            case 2003:
                                messageInfo = context.getString(R.string.hiscenario_voice_command_repeat, msg.obj);
                                ToastUtils.showTextToast(messageInfo, Toast.LENGTH_SHORT);
                                break;
                            case 90113:
                            case 90413:
                                messageInfo = context.getString(R.string.hiscenario_create_action_count_limit);
                                ToastUtils.showTextToast(messageInfo, Toast.LENGTH_SHORT);
                                break;
                            case 90137:
                                resContent = R.string.hiscenario_cyclic_nesting_tip;
                                ToastUtils.showResToast(resContent);
                                break;
                            case 91022:
                                messageInfo = (String) FindBugs.cast(msg.obj);
                                ToastUtils.showTextToast(messageInfo, Toast.LENGTH_SHORT);
                                break;
                            case 1000:
                                ToastUtils.showResToast(R.string.hiscenario_retry_message);
                                break;
                            default:
                                resContent = R.string.hiscenario_network_not_ready;
                                ToastUtils.showResToast(resContent);
                                break;
                        }
                        fragment.setToolbarVisible(true);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Forwards a created brief to a host activity implementing ScenarioBriefCallback; other
         * hosts get nothing.
         */
        public final void handleBriefMessage(DetailShowFragment fragment, Message msg) {
            if (!(fragment.getActivity() instanceof ScenarioBriefCallback)) {
                return;
            }
            // msg.obj was already checked in the caller, but this method can be reached only with
            // a String payload as well.
            if (!(msg.obj instanceof String)) {
                return;
            }
            String scenarioBriefStr = (String) FindBugs.nonNullCast(msg.obj);
            ScenarioBrief scenarioBrief = null;
            try {
                scenarioBrief = GsonUtils.fromJson(scenarioBriefStr, ScenarioBrief.class);
            } catch (ScenarioException e) {
                LOG.error("parse scenarioBriefStr failed");
            }
            if (scenarioBrief == null) {
                return;
            }
            String scenarioCardId = scenarioBrief.getScenarioCardId();
            ScenarioBriefCallback mCallback = (ScenarioBriefCallback) FindBugs.cast(fragment.requireActivity());
            // Without a theme the first id passed is this scenario's own card id, and the call is
            // skipped when the detail or its card is missing; with a theme the theme id is passed
            // instead. The new card id and 0 are passed in both cases.
            if (fragment.themeId == null) {
                ScenarioOptional.ofNullable(fragment.scenarioDetail)
                        .map(ScenarioDetail::getScenarioCard)
                        .map(ScenarioCard::getScenarioCardId)
                        .ifPresent(id -> mCallback.onBriefUpdatedWithCard(id, scenarioCardId, 0));
            } else {
                mCallback.onBriefUpdatedWithCard(fragment.themeId, scenarioCardId, 0);
            }
            // After the card mapping the host receives the full brief, then is told there are no
            // unsaved changes left.
            mCallback.onBriefUpdated(scenarioBrief);
            mCallback.onSceneChanged(false);
        }
    }

    public interface AuthorClickListener {
        void onAuthorClick();
    }

    /**
     * Static accessors used by helper classes that hold only a fragment reference; they return the
     * live fields, not copies.
     */
    public static List<ShowData> getShowDataList(DetailShowFragment fragment) {
        return fragment.showDataList;
    }

    public static DataStore getDataStore(DetailShowFragment fragment) {
        return fragment.dataStore;
    }

    public static MessageHandler getHandler(DetailShowFragment fragment) {
        return fragment.handler;
    }

    public static ItemTouchHelperNestedScrollable getItemTouchHelper(DetailShowFragment fragment) {
        return fragment.itemTouchHelper;
    }

    /**
     * Does nothing when no file was picked; otherwise posts message 4 with the brief's card id so
     * uploads run on the handler thread.
     */
    public static void requestUploadFiles(DetailShowFragment fragment, ScenarioBrief brief) {
        if (!fragment.uploadFiles.isEmpty()) {
            Message message = Message.obtain();
            message.what = 4;
            message.obj = brief.getScenarioCardId();
            fragment.handler.sendMessage(message);
        }
    }

    /**
     * Starts one asynchronous upload per pending file, each with its own UploadCallback; the list
     * is not cleared here.
     */
    public static void uploadFiles(DetailShowFragment fragment, Message msg) {
        if (fragment.uploadFiles.isEmpty()) {
            return;
        }
        String cardId = (String) FindBugs.nonNullCast(msg.obj);
        for (final UploadFile file : fragment.uploadFiles) {
            UpLoadReq request = UploadStarter.buildRequest(file.getResourceId(), file.getFile());
            InquiryService.NETWORK_MANAGER_NOT_INIT.upload(cardId, request)
                    .enqueue(new UploadCallback(fragment, file));
        }
    }

    /**
     * Serialises scenarioDetail into the change-detection baseline.
     */
    public static void cacheSceneJson(DetailShowFragment fragment) {
        fragment.sceneJson = GsonUtils.toJson(fragment.scenarioDetail);
    }

    /**
     * Pushes briefs to the Mine page only while MineFragment.mInstance exists; otherwise returns
     * and leaves the queue untouched.
     */
    public static void addBriefToMine(ScenarioBrief brief) {
        if (MineFragment.mInstance == null) {
            return;
        }
        // With an empty queue only the passed brief is sent.
        if (pendingBriefs.isEmpty()) {
            MineFragment.mInstance.updateScenario(brief);
        } else {
            // Otherwise queued briefs are sent oldest first until poll returns null; the passed
            // brief is not among them unless it was queued earlier.
            while (pendingBriefs.peek() != null) {
                ScenarioBrief pendingBrief = pendingBriefs.poll();
                if (pendingBrief == null) {
                    return;
                }
                MineFragment.mInstance.updateScenario(pendingBrief);
            }
            // Removes anything added by other threads between the last poll and here.
            pendingBriefs.clear();
        }
    }

    /**
     * 创建场景
     */
    public final void createScenario() {
        // Entry point for saving a new scenario: marks quick-menu cards and, when the flow
        // contains a music-play action, requests a rhythm configuration first so RhythmCallback
        // can finish the save; otherwise it saves directly.
        LOG.info("createScenario: start createScenario");
        if (scenarioDetail == null) {
            LOG.info("createScenario: create scenario，scenarioRespDtl is null");
            return;
        }
        int cardType = scenarioDetail.getScenarioCard().getType();
        // Card types 0 and 1 get quickMenu set to 1 when they already have settings.
        if (cardType == 0 || cardType == 1) {
            if (scenarioDetail.getScenarioCard() != null && scenarioDetail.getScenarioCard().getSettings() != null) {
                scenarioDetail.getScenarioCard().getSettings().setQuickMenu(1);
            }
        }
        // 灯效功能，创建场景时下载节律
        ScenarioAction scenarioAction = MusicLightModeUtils.findPlayMusicAction(this.scenarioDetail);
        if (scenarioAction == null) {
            createScenarioDirect();
        } else {
            JsonObject requestBody = MusicLightModeUtils.buildScenarioLightParams(scenarioAction, null);
            // If no light request body can be built the save still goes ahead without rhythm data.
            if (requestBody == null) {
                createScenarioDirect();
                return;
            }
            MusicLightServiceProvider.createMusicLightService().generateRhythmConf(requestBody)
                    .enqueue(new RhythmCallback(this, scenarioAction));
        }
    }

    /**
     * Sends the create request; both paths pass a what=3 message to CreateCallback, which
     * MessageHandler renders as the failure toast when it is sent.
     */
    public final void createScenarioDirect() {
        if (scenarioDetail == null) {
            return;
        }
        // shareType 2 creates a copy of a shared scenario under the current account.
        if (shareType == 2) {
            Message message = Message.obtain();
            message.what = 3;
            List<ScenarioInfo> flow1 = this.scenarioDetail.getFlow();
            // Every top-level event and every nested event gets a fresh random id, so the copy
            // does not reuse the event ids of the shared scenario.
            for (ScenarioInfo scenarioInfo : flow1) {
                for (ScenarioTriggerEvent scenarioTriggerEvent : scenarioInfo.getTrigger().getEvents()) {
                    scenarioTriggerEvent.setEventId(UUID.randomUUID().toString());
                    if (scenarioTriggerEvent.getEvents() != null && scenarioTriggerEvent.getEvents().size() > 0) {
                        List<ScenarioTriggerEvent> events = scenarioTriggerEvent.getEvents();
                        for (ScenarioTriggerEvent triggerEvent : events) {
                            triggerEvent.setEventId(UUID.randomUUID().toString());
                        }
                    }
                }
            }

            // For card types 0 and 1 the shared settings are replaced by a fresh
            // ScenarioCardSetting with only quickMenu set to 1.
            int cardType = this.scenarioDetail.getScenarioCard().getType();
            if (cardType == 0 || cardType == 1) {
                ScenarioCardSetting scenarioCardSetting = new ScenarioCardSetting();
                this.scenarioDetail.getScenarioCard().setSettings(scenarioCardSetting);
                this.scenarioDetail.getScenarioCard().getSettings().setQuickMenu(1);
            }

            // The copy is stamped with the signed-in account's nickname and avatar as author and
            // logo.
            String userName = TokenRefresher.INSTANCE.mToken.getNickName();
            String userAvatar = TokenRefresher.INSTANCE.mToken.getAvatarUri();
            this.scenarioDetail.getScenarioCard().setAuthor(userName);
            this.scenarioDetail.getScenarioCard().setLogo(userAvatar);
            this.scenarioDetail.getScenarioCard().getSettings().setSupportFormat(true);
            this.scenarioDetail.getScenarioCard().setEnabled(true);
            this.scenarioDetail.getScenarioCard().setOrder(1);
            // The show flag is "1" only when the fragment was opened with from equal to
            // SmartHome-NFC, and empty otherwise.
            this.scenarioDetail.getScenarioCard().setShowFlag("SmartHome-NFC".equals(from) ? "1" : "");
            ScenarioModelHolder.sInstance.create(this.scenarioDetail).enqueue(new CreateCallback(this, message));
        } else {
            // Enabled only when ScenarioStateUtils reports state 0 for this detail; any other
            // state saves it disabled.
            if (ScenarioStateUtils.getScenarioState(scenarioDetail) == 0) {
                this.scenarioDetail.getScenarioCard().setEnabled(true);
            } else {
                this.scenarioDetail.getScenarioCard().setEnabled(false);
            }

            this.scenarioDetail.getScenarioCard().setOrder(1);
            this.scenarioDetail.getScenarioCard().setShowFlag("SmartHome-NFC".equals(from) ? "1" : "");
            Message message = Message.obtain();
            message.what = 3;

            // Source type "2" marks a scenario added from a theme and "1" any other source; it is
            // sent along with the card, theme and discovery tab ids.
            String sourceType = "1";
            if (fromTheme) {
                sourceType = "2";
            }
            ScenarioRepository repository = ScenarioModelHolder.sInstance;
            repository.create(scenarioDetail, scenarioDetail.getScenarioCard().getScenarioCardId(), themeId, sourceType, discoveryTabId)
                    .enqueue(new CreateCallback(this, message));
        }
    }

    /**
     * 刷新所有数据
     */
    public final void refreshShowData() {
        // Both lists are cleared first, so on a null detail or flow the screen becomes empty
        // rather than showing stale rows.
        showDataList.clear();
        actionPositions.clear();
        if (scenarioDetail == null || scenarioDetail.getFlow() == null) {
            LOG.info("request scenarioRespDtl is null");
            return;
        }
        // The brief cache is loaded and copied so action titles can name other scenarios that an
        // action refers to.
        ScenarioBriefCache cache = ScenarioBriefCache.INSTANCE;
        cache.ensureLoaded();
        List<ScenarioBrief> scenarioBriefList = cache.copyBriefs();
        List<ScenarioInfo> flow = scenarioDetail.getFlow();
        int scenarioPosition = 0;
        // Each flow contributes rows in this order: an optional expand header, one condition row,
        // one row per shown event, then one row per action; scenarioPosition is the flow index
        // stored in every mapping.
        for (ScenarioInfo scenario : flow) {
            boolean isHide = false;
            // A non-empty collapse text adds an expand header (type 7) and hides the rest of this
            // flow's rows until it is expanded.
            if (scenario.getCollapse() != null && scenario.getCollapse().length() != 0) {
                ExpandItem expandItem = new ExpandItem(scenario.getCollapse(), false);
                ShowData showData = new ShowData(7, expandItem);
                showDataList.add(showData);
                ActionPostion actionPostion = new ActionPostion.ActionPostionBuilder()
                        .scenarioPosition(scenarioPosition).actionPosition(0).build();
                actionPositions.add(actionPostion);
                isHide = true;
            }
            // All global conditions of a flow share a single row of type 17, whose support status
            // is checked over the whole list.
            List<ScenarioTriggerCondition> conditionList = scenario.getTrigger().getConditions();
            if (!ScenarioUtils.isEmpty(conditionList)) {
                requireContext();
                String conditionTitle = ScenarioHelper.joinConditionTexts(conditionList);
                // A null parse result means no condition row and no mapping entry is added, so the
                // parallel lists stay aligned.
                NameBean conditionBean = BubbleDialogController.parseNameBeanNoTitle(conditionTitle);
                if (conditionBean != null) {
                    ScenarioHelper.fillConditionListBubbles(conditionBean, conditionTitle, conditionList);
                    NameBean globalConditionNameBean = ScenarioHelper.buildGlobalConditionNameBean(conditionList);
                    ScenarioHelper.copyConditionIndexes(globalConditionNameBean, conditionBean);
                    ConditionItem conditionItem = new ConditionItem.ConditionItemBuilder().nameDescription(conditionBean.getNameDescription()).bubbleBeans(conditionBean.getBubbleBeans())
                            .ecaStatus(ScenarioCheckUtils.checkConditionsStatus(17, conditionList)).build();
                    ShowData showData = new ShowData(17, conditionItem);
                    ScenarioHelper.highlightConditionItems(showData, conditionList);

                    // The row stores the flow index and the live condition list, so later edits
                    // write back into scenarioDetail.
                    showData.setFlowIndex(scenarioPosition);
                    showData.setHide(isHide);
                    showData.setEffectiveConditions(conditionList);
                    showDataList.add(showData);
                    ActionPostion actionPostion = new ActionPostion.ActionPostionBuilder()
                            .scenarioPosition(scenarioPosition).globalConditionNameBean(globalConditionNameBean).build();
                    actionPositions.add(actionPostion);
                    // 去寻找设备名称添加到 bubble bean列表中
                    if (!isHide) {
                        if (showData.getConditionItem() != null) {
                            List<BubbleBean> bubbleBeans = showData.getConditionItem().getBubbleBeans();
                            for (int bubbleIndex = 0; bubbleIndex < bubbleBeans.size(); bubbleIndex++) {
                                BubbleBean bean = bubbleBeans.get(bubbleIndex);
                                // Ability-selection bubbles only get a deleted-device list built
                                // from the device id in the row's default parameters.
                                if (StringUtils2.isBubbleOfType(bean, "ui.huawei.selectIoTAbilities")) {
                                    String deviceId = ScenarioHelper.getDeviceIdFromDefaultParam(showData, bean.getBubbleName());
                                    bean.setDeleteDeviceInfos(ScenarioHelper.buildDeleteDeviceInfoList(deviceId));
                                } else if (BubbleDialogController.isIotDeviceBubble(bean)) {
                                    ConditionItem cItem = showData.getConditionItem();
                                    List<DeviceInfo> deviceInfoList = DeviceInquiryHelper.filterDevices(bean, deviceInfos, false);
                                    if (deviceInfoList.size() > 0) {
                                        LOG.info("inquiry event devices success");
                                        showData.setNeedFillDeviceBubble(true);
                                        showData.setDeviceBubbleIndex(bubbleIndex);
                                        bean.setNeedPurchaseGuide(false);
                                    } else {
                                        LOG.error("inquiry event devices not success");
                                        DeviceInquiryHelper.applyCid(showData, cardId);
                                        String promotion = cItem.getPromotion();
                                        if (promotion != null && !promotion.isEmpty()) {
                                            bean.setNeedPurchaseGuide(true);
                                            LOG.debug("event devices purchase guide");
                                        } else {
                                            bean.setNeedPurchaseGuide(false);
                                            LOG.error("can not inquiry event device and no promotion");
                                        }
                                    }
                                    // The filtered list, possibly empty, is stored on the row and
                                    // used to fill the bubble text.
                                    showData.setFilterDeviceInfoList(deviceInfoList);
                                    String deviceIdFromDefaultParam = ScenarioHelper.getDeviceIdFromDefaultParam(showData, bean.getBubbleName());
                                    StringUtils2.fillDeviceBubble(this, deviceIdFromDefaultParam, deviceInfoList, bean);
                                }
                            }
                        }
                    }
                }
            }
            // faJump跳转不需要添加事件
            if (scenarioDetail != null && scenarioDetail.getScenarioCard() != null && !"faJump".equals(from)) {
                ScenarioTrigger trigger = scenario.getTrigger();
                List<ScenarioTriggerEvent> events = trigger.getEvents();
                // Only the first eventSize events of the trigger are turned into rows.
                int eventSize = ScenarioHelper.countValidEvents(events);
                String eventLogic = trigger.getEventLogic();
                eventLogic = ScenarioHelper.getEventLogicText(eventLogic, getContext());
                // Records whether any event is manual; the first event row actually built gets the
                // manual icon and the flag is then cleared, so at most one row per flow shows it.
                boolean iSManualEvent = false;
                for (ScenarioTriggerEvent scenarioTriggerEvent : trigger.getEvents()) {
                    if (isManualEvent(scenarioTriggerEvent)) {
                        iSManualEvent = true;
                        break;
                    }
                }
                String deviceEventType = ScenarioUtils.getTriggerType(scenarioDetail, scenarioPosition);
                for (int eventIndex = 0; eventIndex < eventSize; eventIndex++) {
                    ScenarioTriggerEvent event = trigger.getEvents().get(eventIndex);
                    handleNfcTouchEvent(event);
                    // 存在两个及以上事件时，过滤掉手动事件
                    boolean isShaketype = false;
                    // With two or more events manual events get no row; a single manual event is
                    // still shown.
                    if (eventSize > 1) {
                        isShaketype = isManualEvent(event);
                    }
                    if (!isShaketype) {
                        List<ScenarioTriggerCondition> eventConditionList = event.getConditions();
                        ConditionInfo conditionInfo = ScenarioHelper.buildConditionInfo(eventConditionList);
                        String singleEventCondition = ScenarioHelper.joinConditionTitles(eventConditionList);
                        SceneEventInfo sceneEventInfo = new SceneEventInfo.SceneEventInfoBuilder().eventIndex(eventIndex).eventLen(eventSize).eventLogic(eventLogic).eventTitle(event.getTitle()).build();
                        String triggerTitle = ScenarioHelper.buildEventTitle(sceneEventInfo, singleEventCondition, trigger, getContext());
                        // A null parse result skips the row and its mapping entry together.
                        NameBean triggerNameBean = BubbleDialogController.parseNameBeanNoTitle(triggerTitle);
                        if (triggerNameBean != null) {
                            ScenarioHelper.copyConditionFlags(conditionInfo, triggerNameBean);
                            ScenarioHelper.fillEventBubbles(triggerNameBean, triggerTitle, event, AppContext.getContext());
                            List<ScenarioTriggerCondition> conditions = scenario.getTrigger().getConditions();
                            // An event counts as supported only if its own check passes and the
                            // flow's global conditions pass; for example a supported event under
                            // an unsupported condition list is disabled.
                            boolean conditionStatus = true;
                            if (!ScenarioUtils.isEmpty(conditions)) {
                                conditionStatus = ScenarioCheckUtils.checkConditionsStatus(17, conditions).isSupport();
                            }
                            ECAStatus resultEcaStatus = ScenarioCheckUtils.checkEventStatus(1, event, scenario);
                            boolean support = resultEcaStatus.isSupport() && conditionStatus;
                            // 让item里面和数据一致
                            hasPendingChanges = hasPendingChanges || event.isEnabled() != support;
                            // A disabled event that is now supported also marks the
                            // disabled-change flag passed to the try dialog.
                            if (!event.isEnabled() && support) {
                                hasDisabledChanges = true;
                            }
                            event.setEnabled(support);
                            TriggerItem triggerItem = new TriggerItem.TriggerItemBuilder().nameDescription(triggerNameBean.getNameDescription()).bubbleBeans(triggerNameBean.getBubbleBeans()).promotion(event.getPromotion()).
                                    ecaStatus(resultEcaStatus).build();
                            ShowData showDataTrigger = new ShowData(1, triggerItem);
                            showDataTrigger.setDeviceEventType(deviceEventType);
                            // Only the first built event row receives the manual icon, since the
                            // flag is cleared right after.
                            if (iSManualEvent) {
                                showDataTrigger.getTriggerItem().setShowManualIcon(true);
                                iSManualEvent = false;
                            }
                            showDataTrigger.setHide(isHide);
                            showDataTrigger.setCapabilities(ScenarioHelper.collectEventCapabilities(event));
                            // The mapping is built from the same trigger row, flow and event
                            // index, keeping both lists aligned before the row is added.
                            ActionPostion actionPostion = ScenarioHelper.buildActionPosition(showDataTrigger, scenarioPosition, scenario, conditionInfo, eventIndex);
                            actionPositions.add(actionPostion);
                            ScenarioHelper.highlightTriggerBubbles(showDataTrigger, scenario, actionPostion);
                            showDataList.add(showDataTrigger);

                            // lastData is the trigger row just added, since dataSize - 1 indexes
                            // the newest entry.
                            if (!isHide) {
                                int dataSize = this.showDataList.size();
                                if (showDataTrigger.getTriggerItem() != null) {
                                    List<BubbleBean> bubbleBeans = showDataTrigger.getTriggerItem().getBubbleBeans();
                                    List<DeviceInfo> filterDeviceInfoList = new ArrayList<>();
                                    ShowData lastData = this.showDataList.get(dataSize - 1);
                                    for (int bubbleIndex = 0; bubbleIndex < bubbleBeans.size(); bubbleIndex++) {
                                        BubbleBean bean = bubbleBeans.get(bubbleIndex);
                                        // Ability-selection bubbles get a deleted-device list from
                                        // the default device id.
                                        if (StringUtils2.isBubbleOfType(bean, "ui.huawei.selectIoTAbilities")) {
                                            String deviceId = ScenarioHelper.getDeviceIdFromDefaultParam(lastData, bean.getBubbleName());
                                            bean.setDeleteDeviceInfos(ScenarioHelper.buildDeleteDeviceInfoList(deviceId));
                                        } else if (BubbleDialogController.isIotDeviceBubble(bean)) {
                                            TriggerItem triggerItemCopy = lastData.getTriggerItem();
                                            List<DeviceInfo> deviceInfoList = DeviceInquiryHelper.filterDevices(bean, deviceInfos, false);
                                            if (deviceInfoList.size() > 0) {
                                                LOG.info("inquiry event devices success");
                                                lastData.setNeedFillDeviceBubble(true);
                                                lastData.setDeviceBubbleIndex(bubbleIndex);
                                                bean.setNeedPurchaseGuide(false);
                                            } else {
                                                LOG.error("inquiry event devices not success");
                                                DeviceInquiryHelper.applyCid(lastData, cardId);
                                                String promotion = triggerItemCopy.getPromotion();
                                                if (promotion != null && !promotion.isEmpty()) {
                                                    bean.setNeedPurchaseGuide(true);
                                                    LOG.debug("event devices purchase guide");
                                                } else {
                                                    bean.setNeedPurchaseGuide(false);
                                                    LOG.error("can not inquiry event device and no promotion");
                                                }
                                            }
                                            filterDeviceInfoList.addAll(deviceInfoList);
                                            String deviceIdFromData = ScenarioHelper.getDeviceIdFromDefaultParam(lastData, bean.getBubbleName());
                                            // When this event has its own conditions for the
                                            // bubble, the device id from those parameters wins
                                            // over the default one.
                                            JsonObject conditionParams = ScenarioHelper.getConditionParams(eventConditionList, bean);
                                            if (conditionParams != null) {
                                                deviceIdFromData = ScenarioHelper.getDeviceIdFromParams(conditionParams);
                                            }
                                            StringUtils2.fillDeviceBubble(this, deviceIdFromData, deviceInfoList, bean);
                                        }
                                    }
                                    // Matches from every device bubble in the event are collected
                                    // into one list for the row.
                                    lastData.setFilterDeviceInfoList(filterDeviceInfoList);
                                }
                            }
                        }
                    }
                }
            }
            // actionIndex counts every action, including skipped ones, so each mapping points at
            // the real index in the flow's action list.
            int actionIndex = 0;
            for (ScenarioAction action : scenario.getActions()) {
                // 循环渲染动作item
                String actionTitle = ScenarioHelper.buildActionTitle(action, scenarioBriefList, getContext());
                // An action whose title cannot be parsed gets no row but still advances
                // actionIndex.
                NameBean actionNameBean = BubbleDialogController.parseNameBean(actionTitle, action.getDialogTitle());
                if (actionNameBean == null) {
                    actionIndex++;
                    continue;
                }
                ScenarioHelper.fillActionBubbles(actionNameBean, actionTitle, action, AppContext.getContext());
                ActionPostion position = new ActionPostion.ActionPostionBuilder()
                        .scenarioPosition(scenarioPosition).actionPosition(actionIndex).build();
                actionPositions.add(position);
                // Support is checked per action against its flow.
                ECAStatus resultEcaStatus = ScenarioCheckUtils.checkActionStatus(2, action, scenario);
                // A disabled action that is now supported marks the disabled-change flag, but it
                // stays disabled here.
                if (!action.isEnabled() && resultEcaStatus.isSupport()) {
                    hasDisabledChanges = true;
                }
                // Only enabled actions can be switched off by the check, and a switch counts as a
                // pending change; disabled actions are never switched on here.
                if (action.isEnabled()) {
                    hasPendingChanges = hasPendingChanges || !resultEcaStatus.isSupport();
                    action.setEnabled(resultEcaStatus.isSupport());
                }
                ActionItem actionItem = new ActionItem.ActionItemBuilder()
                        .actionId(action.getActionId())
                        .nameDescription(actionNameBean.getNameDescription()).bubbleBeans(actionNameBean.getBubbleBeans()).isChecked(action.isEnabled()).isChanged(false)
                        .promotion(action.getPromotion())
                        .ecaStatus(resultEcaStatus)
                        .build();
                ShowData actionData = new ShowData(2, actionItem);
                actionData.setFlowIndex(scenarioPosition);
                ScenarioHelper.markActionItemType(actionData, action);
                ScenarioHelper.markActionItem(actionData, action, getContext());
                actionData.getActionItem().setEnableChange(true);
                actionData.setHide(isHide);
                actionData.setHint(action.getHint());
                actionData.setCapabilities(ScenarioHelper.collectActionCapabilities(action));
                showDataList.add(actionData);
                // Device handling again runs only for visible rows, and dataSize - 1 points at the
                // action row just added and at its mapping.
                if (!isHide) {
                    int dataSize = this.showDataList.size();
                    if (actionData.getActionItem() != null) {
                        List<BubbleBean> bubbleBeans = actionData.getActionItem().getBubbleBeans();
                        for (int bubbleIndex = 0; bubbleIndex < bubbleBeans.size(); bubbleIndex++) {
                            BubbleBean bean = bubbleBeans.get(bubbleIndex);
                            // When the feature switch is off, a light-ring action shows a purchase
                            // guide, and in author views it is also unchecked and disabled in
                            // scenarioDetail via its mapping.
                            if (BubbleDialogController.isLightRingBubble(bean)) {
                                DeviceInquiryHelper.applyCid(actionData, cardId);
                                featureEnabled = FeatureSwitchUtils.isFeatureEnabled();
                                if (!featureEnabled) {
                                    bean.setNeedPurchaseGuide(true);
                                    if (sceneAuthorType != null) {
                                        int sceneIndex = actionPositions.get(dataSize - 1).getScenarioPosition();
                                        int pIndex = actionPositions.get(dataSize - 1).getActionPosition();
                                        actionData.getActionItem().setChecked(false);
                                        scenarioDetail.getFlow().get(sceneIndex).getActions().get(pIndex).setEnabled(false);
                                    }
                                }
                            } else {
                                // All bubbles that are not light rings take the device path below.
                                ShowData lastData = this.showDataList.get(dataSize - 1);
                                if (StringUtils2.isBubbleOfType(bean, "ui.huawei.selectIoTAbilities")) {
                                    String deviceId = ScenarioHelper.getDeviceIdFromData(lastData);
                                    bean.setDeleteDeviceInfos(ScenarioHelper.buildDeleteDeviceInfoList(deviceId));
                                } else if (BubbleDialogController.isIotDeviceBubble(bean)) {
                                    ActionItem childItemDataItem = lastData.getActionItem();
                                    List<DeviceInfo> filterDevices = DeviceInquiryHelper.filterDevices(bean, deviceInfos, true);
                                    // With no matching device an author-view action is unchecked
                                    // and disabled in scenarioDetail, so the saved copy does not
                                    // include it.
                                    if (filterDevices.size() == 0) {
                                        LOG.error("inquiry action devices not success");
                                        String promotion = childItemDataItem.getPromotion();
                                        DeviceInquiryHelper.applyCid(lastData, cardId);
                                        if (sceneAuthorType != null) {
                                            childItemDataItem.setChecked(false);
                                            int sceneIndex = actionPositions.get(dataSize - 1).getScenarioPosition();
                                            int pIndex = actionPositions.get(dataSize - 1).getActionPosition();
                                            scenarioDetail.getFlow().get(sceneIndex).getActions().get(pIndex).setEnabled(false);
                                        }
                                        // Without a promotion there is no purchase guide, and in
                                        // author views the row is also grayed and hidden.
                                        if (promotion != null && !promotion.isEmpty()) {
                                            bean.setNeedPurchaseGuide(true);
                                        } else {
                                            bean.setNeedPurchaseGuide(false);
                                            if (sceneAuthorType != null) {
                                                childItemDataItem.setGrayAndSink(true);
                                                lastData.setHide(true);
                                            }
                                        }
                                    } else {
                                        LOG.info("inquiry action devices success");
                                        lastData.setNeedFillDeviceBubble(true);
                                        lastData.setDeviceBubbleIndex(bubbleIndex);
                                        bean.setNeedPurchaseGuide(false);
                                    }
                                    // The filter result is stored per bubble, so the last device
                                    // bubble of the action decides the stored list.
                                    actionData.setFilterDeviceInfoList(filterDevices);
                                    StringUtils2.fillDeviceBubble(this, ScenarioHelper.getDeviceIdFromData(lastData), filterDevices, bean);
                                }
                            }
                        }
                    }
                }
                actionIndex++;
            }
            scenarioPosition++;
        }
        // Author views move grayed rows to the end and then remove them, keeping showDataList and
        // actionPositions in step, then queue a full refresh.
        if (sceneAuthorType != null) {
            DeviceBackfillHelper.moveGrayedItemsToEnd(scenarioDetail, showDataList, actionPositions);
            DeviceBackfillHelper.removeGrayedItems(scenarioDetail, showDataList, actionPositions, handler);
            handler.sendEmptyMessage(1);
        }
        // Runs in all cases to fill device bubbles asynchronously; results come back through the
        // handler.
        DeviceBackfillHelper.backfillDeviceBubbles(scenarioDetail, showDataList, actionPositions, handler, sceneAuthorType);
        // In author views only the "authorItem" type adds an author row.
        if (sceneAuthorType != null) {
            if (sceneAuthorType.equals("authorItem")) {
                loadAuthorInfo();
            }
        } else {
            // Own scenarios without a template show the signed-in user as author, or empty text
            // when no account is signed in; template-based ones load the template author.
            if (scenarioDetail.getScenarioCard() == null || scenarioDetail.getScenarioCard().getTemplateId() == null) {
                ShowData authorShowData;
                // 已登录时显示当前账号作为创建者
                if (HiScenario.INSTANCE.isAccountLoggedIn()) {
                    String imgUrl = HiScenario.INSTANCE.getSharedData().get("AvatarPath");
                    authorShowData = new ShowData(3, new AuthorItem.AuthorItemBuilder()
                            .authorName(HiScenario.INSTANCE.getSharedData().get("UserName"))
                            .title(getString(R.string.hiscenario_empty))
                            .authorLogo(imgUrl).build());
                } else {
                    authorShowData = new ShowData(3, new AuthorItem.AuthorItemBuilder()
                            .authorName(getString(R.string.hiscenario_empty))
                            .title(getString(R.string.hiscenario_empty)).build());
                }
                showDataList.add(authorShowData);
                if (dataHolder != null) {
                    dataHolder.showDataList = showDataList;
                    dataHolder.scenarioDetail = scenarioDetail;
                }
                handler.sendEmptyMessage(1);
            } else {
                loadAuthorInfo();
            }
        }
        // Queues a full refresh that the handler runs after the current call returns.
        handler.sendEmptyMessage(1);
        // The preference defaults to true, so the try dialog is shown unless it was switched off.
        boolean noDeployTips = new PLSharedPreferences(AppContext.getContext(), "no_deploy_tip")
                .getBoolean("no_deploy_tip", true);
        // Only cards opened from the Mine page act on pending changes; every other entry discards
        // both flags.
        if (hasPendingChanges && "cardInMinePage".equals(from)) {
            if (noDeployTips) {
                ScenarioCheckUtils.showTryDialog(getContext(), scenarioDetail.getScenarioCard().getScenarioCardId(),
                        new TryDialogCallback(this), hasDisabledChanges);
            } else {
                requestPermissionsForDeploy();
                hasPendingChanges = false;
                hasDisabledChanges = false;
            }
        } else {
            hasPendingChanges = false;
            hasDisabledChanges = false;
        }
        // 通知详情页
        if (getActivity() instanceof DeviceSceneView) {
            // The host activity receives the same list instance after every rebuild.
            DeviceSceneView detailShowActivity = (DeviceSceneView) FindBugs.cast(getActivity());
            detailShowActivity.showData(showDataList);
            detailShowActivity.honorNotice(showDataList);
        }
    }

    /**
     * Placeholder author row with empty tag, name and title, shown until author info arrives.
     */
    public final ShowData buildEmptyAuthorItem() {
        String empty = getString(R.string.hiscenario_empty);
        AuthorItem tempAuthorItem = new AuthorItem.AuthorItemBuilder().tag(empty).authorName(empty)
                .title(empty).build();
        return new ShowData(3, tempAuthorItem);
    }

    /**
     * Adds an author row from cached author info, falling back to the placeholder when it is
     * missing or unreadable, then queries the author asynchronously through SceneAuthorCallback.
     */
    public final void loadAuthorInfo() {
        // Author info is cached under the card's author followed by "_authorInfo".
        String sceneAuthorInfoJsonString = this.dataStore.getString(this.scenarioDetail.getScenarioCard().getAuthor() + "_authorInfo");
        ShowData showData;
        if (!TextUtils.isEmpty(sceneAuthorInfoJsonString)) {
            SceneAuthorInfo sceneAuthorInfo = null;
            try {
                sceneAuthorInfo = GsonUtils.fromJson(sceneAuthorInfoJsonString, SceneAuthorInfo.class);
            } catch (ScenarioException e) {
                LOG.error("parse sceneAuthorInfoJsonString failed");
            }
            if (sceneAuthorInfo != null) {
                showData = new ShowData(3, new AuthorItem.AuthorItemBuilder()
                        .tag(sceneAuthorInfo.getTag()).authorName(sceneAuthorInfo.getAuthorName()).title(sceneAuthorInfo.getTitle()).build());
            } else {
                showData = buildEmptyAuthorItem();
            }
        } else {
            showData = buildEmptyAuthorItem();
        }
        // The row is appended after all flow rows and has no actionPositions entry.
        showDataList.add(showData);
        if (dataHolder != null) {
            dataHolder.showDataList = showDataList;
            dataHolder.scenarioDetail = scenarioDetail;
        }
        // Runs on every load, even when cached info was found.
        NetworkServiceProvider.createNetworkService().queryAuthorById(this.scenarioDetail.getScenarioCard().getAuthor())
                .enqueue(new SceneAuthorCallback(this));
    }

    /**
     * Starts saving a new scenario: skips when no card exists or a save is already in progress,
     * and either saves right away or asks for a new title first.
     */
    public void showRenameDialog() {
        if (scenarioDetail == null || scenarioDetail.getScenarioCard() == null) {
            return;
        }
        // 防止二次弹框
        if (!renamePending) {
            return;
        }
        // Closed here and opened again by the creation result, by permission request 111 or by a
        // later message 3.
        renamePending = false;
        String oldTitle = scenarioDetail.getScenarioCard().getTitle();
        String newTitle = ScenarioHelper.uniqueSceneTitle(oldTitle);
        // An empty suggestion from uniqueSceneTitle means the current title can be saved as is.
        if (newTitle.isEmpty()) {
            // 直接保存
            createScenario();
            return;
        }
        String title = getString(R.string.hiscenario_rename_scenes);
        String hint = getString(R.string.hiscenario_input_scenes_name);
        String message = getString(R.string.hiscenario_add_scene_rename_tip);
        // RenameListener receives the dialog and old title to apply the chosen name before saving.
        EditDlg renameDialog = EditDlg.newInstance(new EditDlg.Params(title, newTitle, hint, message, 20));
        renameDialog.setOnBtnClickListener(new RenameListener(this, renameDialog, oldTitle));
        renameDialog.show(getChildFragmentManager(), renameDialog.getClass().getName());
    }

    /**
     * 数据上报
     */
    public final void reportPageStay(long start, long end) {
        // Page-stay reporting: onResume calls it with (now, 0) and onPause with (0, now); without
        // sceneAuthorType the Mine-page event carries an HMAC-SHA256 of mScenarioId, otherwise the
        // discover event carries tab and template info.
        if (TextUtils.isEmpty(this.sceneAuthorType)) {
            String jsonString = ReportHelper.buildScenarioJson(ReportHelper.hmacSha256(mScenarioId));
            ReportHelper.reportPageEvent("page_mine_carddetail_scenario", "page_mine_scenario", start, end, jsonString);
        } else {
            JSONObject jsonObj = new JSONObject();
            try {
                putTabAndTemplateInfo(jsonObj);
            } catch (JSONException e) {
                LOG.error("JSONException");
            }
            String jsonSting = jsonObj.toString();
            // Theme entries not coming from a theme list card report the deep-link push page
            // instead of the discover page.
            if (fromTheme && !fromThemeListCard) {
                ReportHelper.reportPageEvent("page_discover_see_scenario", "page_deeplink_push_scenario", start, end, jsonSting);
            } else {
                ReportHelper.reportPageEvent("page_discover_see_scenario", "page_discover_scenario", start, end, jsonSting);
            }
        }
    }

    // 订阅按钮点击上报
    public final void reportSubscribeClick(String sceneId, String sourceId, String speakerId) {
        // Adds theme id and name to the tab and template info when present, then picks the target
        // page id from the entry point.
        String pageId;
        String tgPageId;
        JSONObject jsonObj = new JSONObject();
        try {
            putTabAndTemplateInfo(jsonObj);
            if (!TextUtils.isEmpty(this.themeId)) {
                jsonObj.put("theme_id", this.themeId);
            }
            if (!TextUtils.isEmpty(this.themeName)) {
                jsonObj.put("theme_name", this.themeName);
            }
        } catch (JSONException e) {
            LOG.error("JSONException");
        }
        String jsonString = jsonObj.toString();
        String subscribeClick = "click_subscribe_scenario";
        // Each known from value maps to its own page id; all branches send the same event name,
        // JSON and ids.
        if ("faJump".equals(from)) {
            pageId = ReportHelper.getTraceId();
            tgPageId = "page_hongmeng_fa_scenario";
            ReportHelper.reportClickEvent(subscribeClick, tgPageId, pageId, jsonString, sceneId, sourceId, speakerId);
        } else if ("SmartHome-LPoints".equals(from)) {
            tgPageId = "page_smarthome_L_Points";
            pageId = ReportHelper.getTraceId();
            ReportHelper.reportClickEvent(subscribeClick, tgPageId, pageId, jsonString, sceneId, sourceId, speakerId);
            LOG.info("BI log update: BI_CLICK_SUBSCRIBE_SCENARIO");
        } else if ("blinkRing".equals(from)) {
            pageId = ReportHelper.getTraceId();
            tgPageId = "page_deeplink_blinkring_push_scenario";
            ReportHelper.reportClickEvent(subscribeClick, tgPageId, pageId, jsonString, sceneId, sourceId, speakerId);
        } else if ("fromDeepLinkTemplateDetail".equals(from)) {
            pageId = ReportHelper.getTraceId();
            tgPageId = "page_deeplink_template_push_scenario";
            ReportHelper.reportClickEvent(subscribeClick, tgPageId, pageId, jsonString, sceneId, sourceId, speakerId);
        } else if ("fromDeepLinkThemeDetail".equals(from)) {
            pageId = ReportHelper.getTraceId();
            tgPageId = "page_deeplink_theme_push_scenario";
            ReportHelper.reportClickEvent(subscribeClick, tgPageId, pageId, jsonString, sceneId, sourceId, speakerId);
        } else {
            // Unknown entries fall back to the article page for theme entries and the plain
            // discover page otherwise.
            if (fromTheme || fromThemeListCard) {
                tgPageId = "page_discover_see_article_scenario";
            } else {
                tgPageId = "page_discover_see_scenario";
            }
            pageId = ReportHelper.getTraceId();
            ReportHelper.reportClickEvent(subscribeClick, tgPageId, pageId, jsonString, sceneId, sourceId, speakerId);
        }
    }

    /**
     * 点击item条目按钮的监听器
     */
    public final void onItemChildClick(View view, int position) {
        // Dispatches clicks on child views of a row by view id; position is the adapter position,
        // which equals the index into showDataList and actionPositions.
        int vid = view.getId();
        // Checkbox: copies the checked state to both the row and the matching action in
        // scenarioDetail via the row's mapping, then tells the host whether the scenario now
        // differs from the baseline.
        if (vid == R.id.selected) {
            ActionPostion actionPostion = actionPositions.get(position);
            int actionSecondIndex = actionPostion.getActionPosition();
            int actionFirstIndex = actionPostion.getScenarioPosition();
            CheckBox checkBox = view.findViewById(R.id.selected);
            showDataList.get(position).getActionItem().setChecked(checkBox.isChecked());
            // scenarioDetail is what gets saved, so updating only the row would lose the toggle.
            scenarioDetail.getFlow().get(actionFirstIndex).getActions().get(actionSecondIndex).setEnabled(checkBox.isChecked());
            notifyAuthorChanged();
        } else if (vid == R.id.marketPageAddScene) {
            showRenameDialog();
        } else if (vid == R.id.item_scenedetail_layout || vid == R.id.iv_item_expand_icon) {
            // Row header and expand icon toggle collapsed rows.
            ScenarioHelper.toggleExpandItem(position, showDataList, handler);
        } else if (vid == R.id.iv_action_hint) {
            // Closes any previous hint first, so only one hint popup exists at a time.
            dismissHintPopup();
            View popupContent = LayoutInflater.from(getContext()).inflate(PopupFactory.IMPL.getFirstGuidanceLayout(), null);
            HwTextView hintText = popupContent.findViewById(R.id.hint);
            hintText.setText(showDataList.get(position).getHint());
            BubblePositioner bubblePositioner = (BubblePositioner) PopupFactory.IMPL.createManualPopup(view, popupContent);
            // The positioner returns x, y, width and height in that order, used to size and place
            // the popup.
            int[] xyWH = bubblePositioner.apply();
            HwTextView iKnow = popupContent.findViewById(R.id.hiscenario_known);
            iKnow.setText(iKnow.getText().toString().toUpperCase(Locale.ENGLISH));
            iKnow.setVisibility(View.GONE);
            // The popup is kept in hintPopup so dismissHintPopup and onDestroy can close it.
            hintPopup = new BubblePopupWindow(popupContent, xyWH[2], xyWH[3], true);
            hintPopup.showAtLocation(view, Gravity.NO_GRAVITY, xyWH[0], xyWH[1]);
        } else {
            LOG.warn("no target hit");
        }
    }

    /**
     * Routes returned results: request 6 with RESULT_OK goes to child AppDialogs, 1010 is the
     * contact picker, and result codes 205, 200 and 201 refresh the list after their own handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SafeIntent safeIntent = new SafeIntent(data);
        // -1 is RESULT_OK; any other result for request 6 falls through to the result-code checks
        // below.
        if (requestCode == 6 && resultCode == -1) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof AppDialog) {
                    ((AppDialog) fragment).onActivityResult(requestCode, resultCode, safeIntent);
                }
            }
            return;
        }
        // A contact pick is turned into parameters, applied to the detail and redrawn; a null
        // result changes nothing.
        if (requestCode == 1010) {
            GenericParams params = ContactPickerHelper.buildContactParams(getContext(), safeIntent, scenarioDetail, dialogParams, actionPositions);
            if (params != null) {
                ScenarioHelper.updateActionOrCondition(params, scenarioDetail, showDataList, actionPositions, getContext());
                notifyDataSetChanged();
            }
            return;
        }
        // 205 carries parameters as JSON; when they parse, the nested actions of the first flow's
        // first play-music-and-light action are copied in before the usual bubble result handling.
        if (resultCode == 205) {
            String genericParamsJson = safeIntent.getStringExtra("genericParams");
            if (!TextUtils.isEmpty(genericParamsJson)) {
                GenericParams params = null;
                try {
                    params = GsonUtils.fromJson(genericParamsJson, GenericParams.class);
                } catch (ScenarioException e) {
                    LOG.error("parse genericParamsJson failed");
                }
                if (params != null) {
                    // Only the first flow is searched for the music-light action.
                    for (ScenarioAction action : scenarioDetail.getFlow().get(0).getActions()) {
                        if (Objects.equals(action.getActionType(), "actions.huawei.device.playMusicAndLight")) {
                            params.setActions(action.getActions());
                            break;
                        }
                    }
                    onBubbleResult(params);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        } else if (resultCode == 200) {
            ScenarioHelper.restoreFromIntent(safeIntent, showDataList, scenarioDetail, actionPositions);
        } else if (resultCode != 201) {
            return;
        }
        // Reached for 200, 201, and for 205 when the JSON was empty or unreadable.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Sizes cards to the screen; also used for padding and the add button width in
        // onViewCreated.
        mAutoScreenColumn = new AutoScreenColumn(getContext());
        BubbleDialogController.dialogShowing = false;
        BubbleTextView.clickFlag = false;
        // Static dialog and click flags are reset so leftovers from a previous screen do not block
        // bubble clicks.
        handler = new MessageHandler(this);
        view = inflater.inflate(R.layout.hiscenario_fragment_action, null);
        dataStore = DataStore.getInstance();
        // All entry options come from the fragment arguments; the theme flags count as set when
        // their string is non-empty.
        BundleReader bundle = new BundleReader(getArguments());
        fromTheme = !TextUtils.isEmpty(bundle.getString("fromTheme"));
        sceneJson = bundle.getString("sceneJsonString");
        sceneAuthorType = bundle.getString("sceneAuthorType");
        themeId = bundle.getString("themeId");
        themeName = bundle.getString("nameId");
        fromThemeListCard = !TextUtils.isEmpty(bundle.getString("fromThemeListCard"));
        discoveryTabId = bundle.getString("hiscenario_discovery_tab_id");
        discoveryTabName = bundle.getString("hiscenario_discovery_tab_name");
        from = bundle.getString("from");

        // Scoped to this fragment; used on the faJump path to clear the new-card tip.
        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        if ("SmartHome-LPoints".equals(from)) {
            // BI埋点：进入页面
            ReportHelper.reportPageEvent("page_discover_see_scenario", "page_smarthome_L_Points",
                    System.currentTimeMillis(), 0L, "");
            LOG.info("BI log update: BI_ENTER_PAGE_DISCOVER_SEE_SCENARIO");
        }
        // shareType 2 hides the author row in the adapter and takes the copy path in
        // createScenarioDirect.
        shareType = bundle.getInt("shareType", 0);

        // Devices cached for scenario creation; when missing or unreadable deviceInfos stays null
        // for the device filters.
        String deviceInfosString = dataStore.getString("CREATE_SCENE_DEVICE_INFO_KEY_");
        if (!TextUtils.isEmpty(deviceInfosString)) {
            try {
                deviceInfos = (List<DeviceInfo>) GsonUtils.fromJson(deviceInfosString, new DeviceInfoTypeToken(this).getType());
            } catch (ScenarioException e) {
                LOG.warn("DeviceInfo data type mismatch");
            }
        }
        // Without scenario JSON no list, adapter or touch helper is created and every handler
        // message is ignored.
        if (!TextUtils.isEmpty(sceneJson)) {
            try {
                scenarioDetail = GsonUtils.fromJson(sceneJson, ScenarioDetail.class);
            } catch (ScenarioException e) {
                LOG.warn("Scene data type mismatch");
            }
            if (getActivity() instanceof DeviceSceneView) {
                ((DeviceSceneView) FindBugs.cast(getActivity())).initContent();
            }
            // Both lists must exist before refreshShowData, which clears them; dataHolder is still
            // null here, so that first rebuild skips the holder update.
            showDataList = new ArrayList<>();
            actionPositions = new ArrayList<>();
            refreshShowData();
            Set stringSet = DeviceInfoUtils.collectDeviceIdsByType(Constants.secondaryStringSet);
            // 填写设备信息
            Pipeline<ShowData> pipeline = new Pipeline<>(showDataList);
            // Starts device status lookups for rows whose action input names a device of the
            // secondary types.
            pipeline.forEach(data -> fillDeviceInfo(stringSet, data));
            this.recyclerView = view.findViewById(R.id.rcv_action);
            if (mAutoScreenColumn.isScreenNormal()) {
                recyclerView.setPadding(mAutoScreenColumn.getCardLRMargin(), 0, mAutoScreenColumn.getCardLRMargin(), 0);
            }
            // Author views record the card id and title as template info for reports.
            if (!TextUtils.isEmpty(this.sceneAuthorType)) {
                if (this.scenarioDetail != null && this.scenarioDetail.getScenarioCard() != null) {
                    this.templateId = this.scenarioDetail.getScenarioCard().getScenarioCardId();
                    this.templateName = this.scenarioDetail.getScenarioCard().getTitle();
                }
            }
            LinearLayoutManager layManager = new LinearLayoutManager(view.getContext());
            recyclerView.setLayoutManager(layManager);
            // The adapter shares showDataList, so later rebuilds only need a notify.
            adapter = new ActionAdapter(showDataList, this, new AdapterCallback(this));
            if (shareType == 2) {
                adapter.setShowAuthor(false);
            } else {
                adapter.setShowAuthor(true);
            }
            recyclerView.enableOverScroll(false);
            recyclerView.enablePhysicalFling(false);
            recyclerView.setAdapter(adapter);
            ((SimpleItemAnimator) FindBugs.cast(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
            recyclerView.addItemDecoration(new SpacesItemDecoration(sceneAuthorType, showDataList, scenarioDetail));
            recyclerView.addItemDecoration(new SceneDetailDividerItemDecoration(view.getContext(), showDataList));
            // Built after the adapter because it holds the adapter, both lists and this fragment
            // for drag handling.
            dataHolder = new DataHolder(showDataList, scenarioDetail, adapter, actionPositions, this);
            NestedScrollView nestedScrollView = getActivity().findViewById(R.id.nested_scroll_view);
            // The touch helper is tied to the activity's nested scroll view, which the host layout
            // must provide.
            itemTouchHelper = new ItemTouchHelperNestedScrollable(dataHolder, nestedScrollView);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(itemClickListener);
            recyclerView.addOnItemTouchListener(new DetailItemTouchListener(this, recyclerView));
        }

        // Records the card id and the ring-light flag once the detail is known; skipped when no
        // card id exists.
        ScenarioOptional.ofNullable(scenarioDetail)
                .map(ScenarioDetail::getScenarioCard)
                .map(ScenarioCard::getScenarioCardId)
                .ifPresent(this::updateRingLightScene);

        // Runs at the end so the card id is available to later applyCid calls.
        DeviceInquiryHelper.ensureCid(cardId);
        return this.view;
    }

    /**
     * Drops all queued handler messages and runnables, including the delayed full refreshes, and
     * closes the hint popup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler messageHandler = this.handler;
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        PopupWindow popup = this.hintPopup;
        if (popup != null) {
            if (popup.isShowing()) {
                this.hintPopup.dismiss();
            }
            this.hintPopup = null;
        }
    }

    /**
     * Handles permissions asked for saving (111), deploying (112) and contacts (113).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LOG.info("handle perm request result");
        // grantResults entries are 0 when granted.
        boolean granted = ScenarioDeployUtils.allZero(grantResults);
        switch (requestCode) {
            // The rename guard reopens before saving, and a denial still leaves it open for a
            // retry.
            case 111:
                LOG.info("new perm request case");
                renamePending = true;
                if (granted) {
                    createScenario();
                }
                break;
            // Granted permissions restart the deploy search.
            case 112:
                LOG.info("update perm request case");
                if (granted) {
                    requestPermissionsForDeploy();
                }
                break;
            // Opens the pending bubble dialog unless contacts access was requested and the first
            // result was denied; bubbleDialog comes from onBubbleDialog, which must have run
            // first.
            case 113: {
                LOG.info("refresh case");
                boolean hasContactsPermission = false;
                for (String permission : permissions) {
                    if ("android.permission.READ_CONTACTS".equals(permission)) {
                        hasContactsPermission = true;
                    }
                }
                // On denial the bubble click flags are released and the list redrawn so the bubble
                // can be tapped again; the settings dialog appears only when no rationale should
                // be shown.
                if (hasContactsPermission && grantResults[0] == -1) {
                    BubbleTextView.clickFlag = false;
                    BubbleDialogController.dialogShowing = false;
                    handler.post(() -> notifyDataSetChanged());
                    // 用户选择不再询问时引导到设置页
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        ContactPickerHelper.showContactPermissionDialog(getContext());
                    }
                    break;
                }
                // Reuses the bubble and parameters saved by onBubbleDialog.
                BubbleDialogController dialog = this.bubbleDialog;
                dialog.showBottomDialog(dialog.createBubbleDialog(bubbleBean, dialogParams));
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                LOG.info("perm request result default");
                break;
        }
    }

    /**
     * Handles a created brief for the regular entry points: asks Mine to refresh, parses the JSON
     * and either deploys and closes (faJump) or shows the add-result dialog.
     */
    public final void onSceneBriefJson(String scenarioBriefStr) {
        MineFragment.requestRefresh();
        if (TextUtils.isEmpty(scenarioBriefStr)) {
            LOG.error("scenarioBriefStr is empty");
            return;
        }
        ScenarioBrief scenarioBrief = null;
        try {
            scenarioBrief = GsonUtils.fromJson(scenarioBriefStr, ScenarioBrief.class);
        } catch (ScenarioException e) {
            LOG.error("parse scenarioBriefStr failed");
        }
        if (scenarioBrief == null) {
            LOG.error("scene data from cloud is error");
            return;
        }
        // faJump deploys and runs the new scenario right away, passing version ids and the manual
        // id when the card version is not a success code.
        if ("faJump".equals(from)) {
            if (ScenarioModelHolder.isSuccessCode(scenarioBrief.getCardVersion())) {
                FGCUtils.INSTANCE.deployAndExecuteScenario(scenarioBrief.getScenarioCardId());
            } else {
                FGCUtils.INSTANCE.deployAndExecuteScenario(scenarioBrief.getScenarioCardId(), scenarioBrief.getVaIdAndVersions(),
                        scenarioBrief.getManualVaId(), ExecType.MANUAL);
            }
            // Clears the new-scenario tip for this card, tells the host about the added brief and
            // finishes the activity.
            MineUICard card = mineViewModel.getCard(scenarioBrief.getScenarioCardId());
            if (card != null) {
                String mineCardId = card.getMineCardId();
                card.setNewCard(false);
                mineViewModel.removeNewScenarioTip(mineCardId);
            }
            AppContext.getContext();
            ToastUtils.showToast(AppContext.getContext().getString(R.string.hiscenario_add_scene));
            if (requireActivity() instanceof ScenarioBriefCallback) {
                ((ScenarioBriefCallback) FindBugs.cast(getActivity())).onScenarioAdded(scenarioBrief);
            }
            requireActivity().finish();
            return;
        }
        // Effectively final copy for the dialog lambdas.
        final ScenarioBrief addedBrief = scenarioBrief;
        ScenarioDialog.Builder builder = new ScenarioDialog.Builder(getContext());
        builder.positiveButtonText = getString(R.string.hiscenario_add_scene_look);
        builder.positiveListener = (dialog, which) -> onLookSceneClick(addedBrief, dialog, which);
        builder.negativeButtonText = getString(R.string.hiscenario_add_scene);
        // The add button only closes the dialog.
        builder.negativeListener = (dialog, which) -> {
        };
        ScenarioDialog scenarioDialog = builder.create();
        scenarioDialog.show();
        // The dialog closes itself after 3000 ms if the fragment still has a context.
        new Handler().postDelayed(() -> dismissIfAttached(scenarioDialog), 3000L);
    }

    /**
     * Skips the dismissal once the fragment is detached.
     */
    private void dismissIfAttached(ScenarioDialog scenarioDialog) {
        if (getContext() != null) {
            scenarioDialog.dismiss();
        }
    }

    /**
     * The look button reports the added brief to a host that implements the callback and finishes
     * the activity.
     */
    private void onLookSceneClick(ScenarioBrief scenarioBrief, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (getActivity() instanceof ScenarioBriefCallback) {
            ((ScenarioBriefCallback) FindBugs.cast(getActivity())).onScenarioAdded(scenarioBrief);
        }
        requireActivity().finish();
    }

    /**
     * Reduced handling for the card-share deep link: no dialog and no deploy; the host is told
     * about the brief and the activity finishes.
     */
    public final void onSceneBriefJsonSimple(String scenarioBriefStr) {
        MineFragment.requestRefresh();
        if (TextUtils.isEmpty(scenarioBriefStr)) {
            LOG.error("scenarioBriefStr is empty");
            return;
        }
        ScenarioBrief scenarioBrief = null;
        try {
            scenarioBrief = GsonUtils.fromJson(scenarioBriefStr, ScenarioBrief.class);
        } catch (ScenarioException e) {
            LOG.error("parse scenarioBriefStr failed");
        }
        if (scenarioBrief == null) {
            LOG.error("scene data from cloud is error");
            return;
        }
        if (requireActivity() instanceof ScenarioBriefCallback) {
            ((ScenarioBriefCallback) FindBugs.cast(getActivity())).onScenarioAdded(scenarioBrief);
        }
        requireActivity().finish();
    }

    /**
     * Looks up live status for a device targeted by an action row's inputs and fills the row
     * through SceneCardHolder asynchronously.
     */
    private void fillDeviceInfo(Set stringSet, ShowData data) {
        if (data.getActionItem() == null) {
            return;
        }
        List<ScenarioAction> actions = data.getActions();
        // Nothing happens for rows without actions or when no device ids of the secondary types
        // exist.
        if (ScenarioUtils.isEmpty(actions) || ScenarioUtils.isEmpty(stringSet)) {
            return;
        }
        for (ScenarioAction action : actions) {
            List<JsonObject> input = action.getInput();
            HomeComputerInfo info = new HomeComputerInfo();
            for (JsonObject object : input) {
                try {
                    // A true result from parseTargetDevice ends processing for this row, including
                    // any remaining actions.
                    if (SceneBubbleUtils.parseTargetDevice(stringSet, info, object)) {
                        return;
                    }
                    if (object.has("commandParams")) {
                        info.setCommandParams(GsonUtils.getJsonObject(object, "commandParams"));
                    }
                } catch (ScenarioException e) {
                    LOG.error("get jsonObjectTargetEntity|deviceId failed in SceneBubbleUtils.");
                }
            }
            // An action without a valid device also ends processing for the row.
            if (!info.isValidDevice()) {
                return;
            }
            info.setTitle(SceneBubbleUtils.findBubbleDescription(data, info.getCapabilityId()));
            info.generateSceneInfo();
            // The status query reports into a SceneCardHolder bound to this row and device info.
            SceneBubbleUtils.queryDeviceStatus(info.getDeviceId(), new SceneCardHolder(this, info, data));
        }
    }

    /**
     * Asks whether to keep or drop edits when leaving; the listener is stored so a later update
     * success can finish through it.
     */
    public void showBackConfirmDialog(BackListener backListener) {
        backCallback = backListener;
        View contentView = View.inflate(getContext(), R.layout.hiscenario_dialog_detail_back, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(getContext());
        builder.contentView = contentView;
        builder.layoutParams = lp;
        String backConfirmPositive = getResources().getString(R.string.hiscenario_detail_save_success_toast).toUpperCase(Locale.ENGLISH);
        builder.positiveText = backConfirmPositive;
        // Save returns a result to the host activity, records the click and starts deploying;
        // discard reports the click and finishes the activity.
        builder.positiveListener = (dialog, which) -> onSaveDialogClick(backListener, dialog, which);
        String backConfirmNegative = getResources().getString(R.string.music_light_abandon).toUpperCase(Locale.ENGLISH);
        builder.negativeText = backConfirmNegative;
        builder.negativeListener = (dialog, which) -> onDiscardDialogClick(backListener, dialog, which);
        builder.build().show();
    }

    private void onSaveDialogClick(BackListener backListener, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (backListener != null) {
            // The listener must be an ActivityBackListener, since its activity receives the
            // result.
            SceneDetailActivity.returnResult(((ActivityBackListener) backListener).activity);
            ReportHelper.clickRecords.put("page_mine_carddetail_scenario", "page_mine_carddetail_scenario");
        }
        requestPermissionsForDeploy();
    }

    /**
     * Discard needs a card on the detail to report its id.
     */
    private void onDiscardDialogClick(BackListener backListener, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (backListener != null) {
            ReportHelper.reportClickEvent("click_discard_scenario", "page_mine_carddetail_scenario", "", "", "succ", "",
                    scenarioDetail.getScenarioCard().getScenarioCardId());
            ((ActivityBackListener) backListener).activity.finish();
        }
    }

    /**
     * Sets ringLightScene when the card id equals one fixed id and keeps the id for page reports.
     */
    private void updateRingLightScene(String scenarioId) {
        boolean isRingLightScene = ringLightScene = "999880366643200000".equals(scenarioId);
        LOG.debug("isRingLightScene is {}", isRingLightScene);
        this.mScenarioId = scenarioId;
    }

    /**
     * Builds the NFC title from a rendered device name followed by the deleted-device text in
     * parentheses.
     */
    private void setNfcTitleByName(ScenarioTriggerEvent event, JsonElement deviceName) {
        String string2 = StringUtils2.newBuilder("(")
                .append(AppContext.getContext().getString(R.string.hiscenario_device_delete))
                .append(")").toString();
        event.setTitle(getResources().getString(R.string.hiscenario_nfc_touch, " " + deviceName + string2));
    }

    /**
     * Prefers the name of a cached device matching the default value; without one it falls back to
     * the rendered name under "defaultValue~", and leaves the title untouched if that is missing
     * too.
     */
    private void setNfcTitleByElement(ScenarioTriggerEvent event, JsonElement defaultValue) {
        DeviceInfo deviceInfo = ScenarioHelper.findDeviceInfoById(defaultValue.toString());
        if (deviceInfo != null) {
            event.setTitle(getResources().getString(R.string.hiscenario_nfc_touch,
                    StringUtils2.newBuilder(" ").append(deviceInfo.getDeviceName()).toString()));
        } else {
            // 本地无设备数据时，使用渲染的设备名
            ScenarioOptional.ofNullable(event.getParams())
                    .map(param -> param.getAsJsonObject("deviceId"))
                    .map(deviceId -> deviceId.get("defaultValue~"))
                    .ifPresent(deviceName -> setNfcTitleByName(event, deviceName));
        }
    }

    /**
     * Add-theme button uses the same save flow as the market page add button.
     */
    private void onAddThemeClick(View view) {
        showRenameDialog();
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isFromTheme() {
        return fromTheme;
    }

    public boolean isFromThemeListCard() {
        return fromThemeListCard;
    }

    /**
     * Only author views report changes; the host must implement ScenarioBriefCallback.
     */
    public final void notifyAuthorChanged() {
        if (this.sceneAuthorType != null && getActivity() != null && getActivity() instanceof ScenarioBriefCallback) {
            ((ScenarioBriefCallback) FindBugs.cast(this.getActivity())).onSceneChanged(isSceneChanged());
        }
    }

    /**
     * Adds only non-empty tab and template values, so the report JSON may be empty.
     */
    public final void putTabAndTemplateInfo(JSONObject jsonObj) throws JSONException {
        if (!TextUtils.isEmpty(discoveryTabId)) {
            jsonObj.put("tab_id", discoveryTabId);
        }
        if (!TextUtils.isEmpty(discoveryTabName)) {
            jsonObj.put("tab_name", discoveryTabName);
        }
        if (!TextUtils.isEmpty(templateId)) {
            jsonObj.put("template_id", templateId);
        }
        if (!TextUtils.isEmpty(templateName)) {
            jsonObj.put("template_name", templateName);
        }
    }

    /**
     * Stored and pushed to the adapter when it exists; before the adapter is created only the
     * field is set.
     */
    public void setEditable(boolean isEditable) {
        editable = isEditable;
        if (adapter != null) {
            adapter.setEditable(editable);
        }
    }

    /**
     * Deploying works on the current scenarioDetail and reports back through the handler.
     */
    public void requestPermissionsForDeploy() {
        ScenarioDeployUtils.searchAndDeploy(scenarioDetail, handler);
    }

    /**
     * 设置toolbar的显示及隐藏
     *
     * @param showToolbar 是否显示toolBar
     */
    public final void setToolbarVisible(boolean showToolbar) {
        // Only hosts implementing LoadingHost have a toolbar to toggle.
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof LoadingHost) {
            ((LoadingHost) getActivity()).setToolbarShown(showToolbar);
        }
    }

    /**
     * Leaving edit mode shows the toolbar and reports the change state before the adapter leaves
     * edit mode.
     */
    public void setEditMode(boolean isShow) {
        if (!isShow) {
            setToolbarVisible(true);
            notifyAuthorChanged();
        }
        setEditable(isShow);
    }

    /**
     * Works only on an ActionAdapter; any other adapter is ignored.
     */
    public void setItemsChanged(RecyclerView rcv, boolean flag) {
        if (rcv.getAdapter() instanceof ActionAdapter) {
            ActionAdapter actionAdapter = (ActionAdapter) rcv.getAdapter();
            List<ShowData> list = actionAdapter.getList();
            for (int i = 0; i < list.size(); i++) {
                // Action rows store the flag and redraw with it as payload, while trigger rows
                // only redraw.
                if (list.get(i).getItemType() == 2) {
                    list.get(i).getActionItem().setChanged(flag);
                    actionAdapter.notifyItemChanged(i, flag);
                }
                if (list.get(i).getItemType() == 1) {
                    actionAdapter.notifyItemChanged(i, flag);
                }
            }
        }
    }

    /**
     * Keeps the controller, bubble and parameters so permission request 113 can open the dialog
     * after contacts access.
     */
    @Override
    public void onBubbleDialog(BubbleDialogController dialog, BubbleBean bubbleBean, DialogParams dialogParams) {
        bubbleDialog = dialog;
        this.bubbleBean = bubbleBean;
        this.dialogParams = dialogParams;
    }

    public void setBackCallback(BackListener mCallback) {
        backCallback = mCallback;
    }

    public void setDialogCallback(FragmentListener cb) {
        dialogCallback = cb;
    }

    /**
     * Device action results update the delay action in the detail, then rebuild and redraw the
     * list.
     */
    @Override
    public void onDeviceActionResult(GenericParams genericParams) {
        ScenarioHelper.updateDelayAction(genericParams, this.scenarioDetail, this.actionPositions, getContext());
        refreshShowData();
        handler.sendEmptyMessage(1);
    }

    /**
     * Delay seconds are written into the action found through actionPositions before the rebuild.
     */
    @Override
    public void onDelayTimeResult(DelayTimeResultParams params) {
        ScenarioHelper.applyDelaySeconds(scenarioDetail, actionPositions, params, getContext());
        refreshShowData();
        handler.sendEmptyMessage(1);
    }

    /**
     * Applies a bubble dialog result at genericParams.getPosition().
     */
    @Override
    public void onBubbleResult(GenericParams genericParams) {
        // Condition rows (type 17) only update the detail; there is no upload, no change notice
        // and no row redraw here.
        if (this.showDataList.get(genericParams.getPosition()).getItemType() == 17) {
            ScenarioHelper.updateActionOrCondition(genericParams, this.scenarioDetail, this.showDataList, this.actionPositions, requireContext());
            return;
        }
        ScenarioHelper.applyDeviceSelection(genericParams, this.scenarioDetail, this.showDataList, this.actionPositions);
        ScenarioHelper.updateActionOrCondition(genericParams, this.scenarioDetail, this.showDataList, this.actionPositions, getContext());
        // Files picked in the dialog wait in uploadFiles until the scenario has a card id.
        if (genericParams.getUploadFile() != null) {
            this.uploadFiles.add(genericParams.getUploadFile());
        }
        notifyAuthorChanged();
        // Posts message 7 so only the edited row redraws.
        ScenarioHelper.dispatchHandlerMessage(genericParams.getPosition(), 7, this.handler);
    }

    /**
     * Action delay results rewrite the delay, then rebuild the list.
     */
    @Override
    public void onActionDelayResult(DelayTimeResultParams params) {
        ScenarioHelper.applyDelayTime(scenarioDetail, actionPositions, params, getContext());
        refreshShowData();
        handler.sendEmptyMessage(1);
    }

    /**
     * Compares the event type with the manual event id; a null type throws.
     */
    public final boolean isManualEvent(ScenarioTriggerEvent scenarioTriggerEvent) {
        return scenarioTriggerEvent.getEventType().equals("huawei.events.manualEvent");
    }

    /**
     * Queues a full redraw on the handler.
     */
    public void notifyListChanged() {
        handler.sendEmptyMessage(1);
    }

    /**
     * Only NFC touch events are retitled, using the device named in their deviceId default value.
     */
    public final void handleNfcTouchEvent(ScenarioTriggerEvent event) {
        if ("events.huawei.hilink.nfcTouchEvent".equals(event.getEventType())) {
            ScenarioOptional.ofNullable(event.getParams())
                    .map(param -> param.getAsJsonObject("deviceId"))
                    .map(deviceId -> deviceId.get("defaultValue"))
                    .ifPresent(defaultValue -> setNfcTitleByElement(event, defaultValue));
        }
    }

    /**
     * Replaces the event at the mapped position, then rebuilds the list.
     */
    @Override
    public void onDeviceEventResult(GenericParams genericParams) {
        ScenarioHelper.replaceTriggerEvent(genericParams, scenarioDetail, actionPositions);
        refreshShowData();
        handler.sendEmptyMessage(1);
    }

    /**
     * Replaces the flow's global conditions at the mapped position, then rebuilds the list.
     */
    @Override
    public void onDeviceGlobalConditionResult(GenericParams genericParams) {
        ScenarioHelper.replaceAdditionalCondition(genericParams, scenarioDetail, actionPositions);
        refreshShowData();
        handler.sendEmptyMessage(1);
    }

    /**
     * Input edits are written into the mapped action before the rebuild.
     */
    @Override
    public void onBubbleInputResult(GenericParams genericParams) {
        LOG.info("scene create fragment bubble onInputResult");
        getContext();
        ScenarioHelper.updateActionInput(genericParams, this.scenarioDetail, this.actionPositions);
        refreshShowData();
        handler.sendEmptyMessage(1);
    }

    /**
     * 以第一个事件为界，更新动作是否允许修改
     */
    public void updateEnableChange(List<ShowData> list, int position) {
        // Actions are editable only when no trigger row lies between them and position, in either
        // direction; for example types [2,1,2,2] with position 2 give false, true, true for the
        // three actions.
        if (position < 0) {
            return;
        }
        int size = list.size();
        boolean enableBefore = true;
        // Walks backwards from position; after the first trigger row every earlier action is
        // locked.
        for (int index = position; index >= 0; index--) {
            if (list.get(index).getItemType() == 1) {
                enableBefore = false;
            }
            if (list.get(index).getItemType() == 2) {
                list.get(index).getActionItem().setEnableChange(enableBefore);
            }
        }
        // Walks forwards from the same position, so the row at position is visited in both passes.
        boolean enableAfter = true;
        for (; position < size; position++) {
            if (list.get(position).getItemType() == 1) {
                enableAfter = false;
            }
            if (list.get(position).getItemType() == 2) {
                list.get(position).getActionItem().setEnableChange(enableAfter);
            }
        }
    }

    /**
     * 准备点击弹窗
     */
    @Override
    public void prepareBubbleClick() {
        // Shows the toolbar before a bubble dialog opens.
        setToolbarVisible(true);
    }

    /**
     * Getters return the live fields used by helper classes.
     */
    public ScenarioDetail getScenarioDetail() {
        return scenarioDetail;
    }

    public String getSceneAuthorType() {
        return sceneAuthorType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    /**
     * Safe to call before the adapter exists; it then does nothing.
     */
    @Override
    public void notifyDataSetChanged() {
        RecyclerView.Adapter actionAdapter = this.adapter;
        if (actionAdapter != null) {
            actionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the host as author click listener when it implements the interface.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = requireActivity();
        if (activity instanceof AuthorClickListener) {
            this.authorListener = (AuthorClickListener) FindBugs.nonNullCast(activity);
        }
    }

    /**
     * startTime marks creation so onResume can report how long the first open took.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
    }

    /**
     * Sends the exit page event for the SmartHome-LPoints entry, paired with the enter event in
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if ("SmartHome-LPoints".equals(from)) {
            ReportHelper.reportPageEvent("page_discover_see_scenario", "page_smarthome_L_Points",
                    0L, System.currentTimeMillis(), "");
            LOG.info("BI log update: BI_EXIT_PAGE_DISCOVER_SEE_SCENARIO");
        }
    }

    /**
     * Closes the page-stay interval with the end time.
     */
    @Override
    public void onPause() {
        super.onPause();
        reportPageStay(0L, System.currentTimeMillis());
    }

    /**
     * Reports the open delay only on the first resume, then opens a page-stay interval.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!biOpenReported) {
            ReportHelper.reportOpenSpendTime("hiscenario_open_create_detail_delay",
                    System.currentTimeMillis() - startTime);
            biOpenReported = true;
        }
        reportPageStay(System.currentTimeMillis(), 0L);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The add-theme button shows only for theme entries and takes half the usable modal width.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HwButton addSceneThemeBtn = view.findViewById(R.id.add_scene_theme);
        addSceneThemeBtn.setOnClickListener(this::onAddThemeClick);
        addSceneThemeBtn.setVisibility(fromTheme ? View.VISIBLE : View.GONE);
        // mAutoScreenColumn is set in onCreateView, which runs before this.
        addSceneThemeBtn.getLayoutParams().width = mAutoScreenColumn.getUsableWidthForModal() / 2;
    }

    /**
     * 动画播放及打开个人主页
     *
     * @param view 需要播放动画的View
     */
    public final void openAuthorPage(View view) {
        // Opens the author page with the cached author JSON, starting for request 5005.
        Intent intent = new Intent(getActivity(), AuthorHomepageActivity.class);
        String rawJson = dataStore.getString(scenarioDetail.getScenarioCard().getAuthor() + "_authorInfo");
        // Without cached info there is nothing to show, so only the avatar animation plays.
        if (TextUtils.isEmpty(rawJson)) {
            playAuthorAnim(view.findViewById(R.id.detail_authorHeadImage));
            return;
        }
        // When opened from an author page the host handles the click instead of stacking another
        // author page.
        if ("fromAuthor".equals(from)) {
            if (this.authorListener != null) {
                authorListener.onAuthorClick();
            }
            return;
        }
        LOG.debug("DetailShowFragment jump 2 authorHomePage");
        intent.putExtra("authorDetail", rawJson);
        ActivityLauncher.safeStartActivityForResult(this, intent, 5005);
    }

    /**
     * Opens the event detail screen for request 100 only while attached.
     */
    @Override
    public void onDialogData(String dialogParamsJson, String sceneEventJson) {
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), EventDetailActivity.class);
            intent.putExtra("dialogParamsJsonString", dialogParamsJson);
            intent.putExtra("sceneEventJsonString", sceneEventJson);
            ActivityLauncher.safeStartActivityForResult(this, intent, 100);
        }
    }

    /**
     * Plays the avatar animation when the given view contains the head image.
     */
    public final void playAuthorAnim(View view) {
        View authorImage = view.findViewById(R.id.detail_authorHeadImage);
        if (authorImage == null) {
            return;
        }
        authorImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.hiscenario_author_anim));
    }

    /**
     * Ends device backfill with the given parameters; other payloads are ignored.
     */
    public final void backfillParams(Message msg) {
        Object payload = msg.obj;
        if (payload instanceof BackfillParams) {
            BackfillParams params = (BackfillParams) payload;
            DeviceBackfillHelper.finishBackfill(scenarioDetail, showDataList, actionPositions, handler, params);
        }
    }

    /**
     * Replaces the detail from new JSON and redraws; a parse error keeps the old detail, and the
     * sceneJson baseline is not changed here.
     */
    public void updateSceneJson(String sceneJsonString) {
        if (TextUtils.isEmpty(sceneJsonString)) {
            LOG.error("sceneJson is empty");
            return;
        }
        try {
            scenarioDetail = GsonUtils.fromJson(sceneJsonString, ScenarioDetail.class);
        } catch (ScenarioException e) {
            LOG.error("parse sceneJson failed");
        }
        refreshShowData();
        notifyDataSetChanged();
    }

    /**
     * 判断用户编辑场景后是否发生变化
     *
     * @return true，场景发生变化； false，场景没有变化
     */
    public boolean isSceneChanged() {
        // Changes are detected by comparing the serialised detail with the sceneJson baseline
        // text, so any difference in field order or formatting also counts.
        if (scenarioDetail == null) {
            LOG.info("updateScenario: scenarioRespDtl is null");
            return false;
        }
        String nowDetailStr = GsonUtils.toJson(scenarioDetail);
        if (nowDetailStr.equals(sceneJson)) {
            LOG.info("updateScenario: scenarioRespDtl is not change");
            return false;
        }
        return true;
    }

    /**
     * Closes and forgets the hint popup; a second call does nothing.
     */
    public final void dismissHintPopup() {
        PopupWindow popup = this.hintPopup;
        if (popup != null) {
            if (popup.isShowing()) {
                this.hintPopup.dismiss();
            }
            this.hintPopup = null;
        }
    }

    /**
     * Saves without a dialog: same guard as showRenameDialog, but a suggested unique title is
     * applied directly.
     */
    public void saveWithUniqueTitle() {
        if (scenarioDetail == null || scenarioDetail.getScenarioCard() == null) {
            return;
        }
        if (!renamePending) {
            return;
        }
        renamePending = false;
        // An empty suggestion keeps the current title.
        String newTitle = ScenarioHelper.uniqueSceneTitle(this.scenarioDetail.getScenarioCard().getTitle());
        if (!newTitle.isEmpty()) {
            this.scenarioDetail.getScenarioCard().setTitle(newTitle);
        }
        createScenario();
    }
}
