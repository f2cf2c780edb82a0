/*
 * Runs the page where a user builds a scenario made of flows, each with conditions, trigger events
 * and actions. The ScenarioDetail parsed from the saved state or launch arguments is the model.
 * refreshShowData flattens it into two parallel lists: showDataList holds the adapter rows, and
 * actionPositions maps each row back to its flow, event, action or condition index. Edits from
 * popups, bubble dialogs, activity results and drag moves change scenarioDetail, rebuild the rows,
 * post message 1 to the handler to redraw, and pass the JSON to the host through saveScenario.
 * Icon and capability lists come from network queries and a DataStore cache, and saveSceneName
 * checks the name before createScenario submits the detail.
 */
package com.huawei.wisescenario.fragment.create;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BundleReader;
import cafebabe.NetworkServiceProvider;
import cafebabe.SharedHelpers;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.CapabilityQueryCallback;
import com.huawei.hiscenario.DelayTimeResultListener;
import com.huawei.hiscenario.DeviceBackfillHelper;
import com.huawei.hiscenario.DeviceInquiryHelper;
import com.huawei.hiscenario.SceneCreateHost;
import com.huawei.hiscenario.DetailPopMenu;
import com.huawei.hiscenario.DeviceInfoListToken;
import com.huawei.hiscenario.FGCUtils;
import com.huawei.hiscenario.FeatureSwitchUtils;
import com.huawei.hiscenario.FragmentCallbackAdapter;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.InputValidator;
import com.huawei.hiscenario.ItemClickHandler;
import com.huawei.hiscenario.LengthLimitCallback;
import com.huawei.hiscenario.LengthLimitFilter;
import com.huawei.hiscenario.LocaleUtils;
import com.huawei.hiscenario.ContactPickerHelper;
import com.huawei.hiscenario.InquiryCallback;
import com.huawei.hiscenario.PositionChangeObserver;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ScenarioCheckUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.ScenarioBriefCache;
import com.huawei.hiscenario.ScenarioModelHolder;
import com.huawei.hiscenario.ScenarioOptional;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.SceneLogic;
import com.huawei.hiscenario.SceneCreateCallback;
import com.huawei.hiscenario.ScrollListener;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.TitleTextWatcher;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.TouchListener;
import com.huawei.hiscenario.DialogButtonListener;
import com.huawei.hiscenario.UrlFileNameUtils;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioCard;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.bean.scene.ScenarioTrigger;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.bean.scene.SceneEventInfo;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.SceneCreateDividerItemDecoration;
import com.huawei.hiscenario.ui.bean.params.BackfillParams;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionItem;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionPostion;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.ConditionItem;
import com.huawei.hiscenario.ui.bean.recyclerview.ExpandItem;
import com.huawei.hiscenario.ui.bean.recyclerview.NameBean;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.bean.recyclerview.TriggerItem;
import com.huawei.hiscenario.ui.bean.recyclerview.create.ConditionInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.GetAbilityInfoReqBean;
import com.huawei.hiscenario.ui.fragment.mine.HiscenarioMainActivity;
import com.huawei.hiscenario.ui.utils.AnimationGallery;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwedittext.widget.HwEditText;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.DelayTimeResultParams;
import com.huawei.wisescenario.bean.SceneCreateIconImgBean;
import com.huawei.wisescenario.bean.SceneNameIconBean;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.dialog.DelayTimeLengthDialog;
import com.huawei.wisescenario.dialog.SceneNameIconDialog;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.fragment.detail.ActionAdapter;
import com.huawei.wisescenario.fragment.detail.events.EventDetailActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cafebabe.NpsManager;

/**
 * Most state lives in public fields, and this instance is passed to helper objects built here,
 * such as ItemClickHandler, FragmentCallbackAdapter, ScrollListener, TouchListener and the move
 * callback. Most methods assume that onCreate and onCreateView have already run, so that
 * sceneHandler, mLogic, the lists, dataStore and the header views are non-null.
 */
public class SceneCreateFragment extends Fragment implements BubbleDialogController.BubbleFragmentCallback,
        BtDeviceListener, DelayTimeResultListener {
    public static final Logger LOG = LoggerFactory.getLogger(SceneCreateFragment.class);

    /**
     * Read from saved state when there is one, otherwise from the arguments, with -1 when the key
     * is absent. onSaveInstanceState writes it back so a restored page keeps it.
     */
    public int preSelectType;

    public View view;

    public View headerView;

    public HwEditText sceneNameEdit;

    public RoundCornerImageView sceneIconBgView;

    public RoundCornerImageView sceneIconView;

    public TextView editErrorTip;

    public HwImageView errorLineView;

    public DataStore dataStore;

    public String from;

    /**
     * refreshShowData resets eventCount, actionCount and globalConditionCount at the start of
     * every flow. After a rebuild they therefore hold the counts of the last flow only, and
     * canSave and onTitleChanged read those values.
     */
    public int eventCount;

    public int actionCount;

    public int globalConditionCount;

    public String defaultColor;

    public ScenarioDetail scenarioDetail;

    /**
     * showDataList and actionPositions are filled side by side: index i of one and index i of the
     * other describe the same row. Every insert in refreshShowData is made on both lists at the
     * same index, and computeEmptyState gives up when their sizes differ.
     */
    public List<ShowData> showDataList;

    public List<ActionPostion> actionPositions;

    public ActionAdapter actionAdapter;

    public SceneCreateDividerItemDecoration dividerDecoration;

    public LinearLayoutManager layoutManager;

    public ItemTouchHelper itemTouchHelper;

    /**
     * Created in onCreate. Messages routed through it: 1 full redraw, 2 successful save, 3 error
     * tip, 5 range redraw, 6 device backfill, 1001 network toast.
     */
    public SceneCreateHandler sceneHandler;

    public SceneLogic mLogic;

    public HwRecyclerView recyclerView;

    public ConstraintLayout hoverLayout;

    public HwTextView actionTitleView;

    public PopupWindow popupWindow;

    public ActionAdapter.ItemClickListener itemClickListener;

    /**
     * Effective-time condition template read once in onCreateView. onBubbleResult parses a fresh
     * object from it for every time-range condition, so the string itself is never edited.
     */
    public String triggerConditionJson;

    /**
     * bubbleCallback, pendingBubble and dialogParams are stored by onBubbleDialog. The permission
     * result for request 113 uses them to reopen the same bubble dialog.
     */
    public BubbleDialogController bubbleCallback;

    public BubbleBean pendingBubble;

    public DialogParams dialogParams;

    public List<DeviceInfo> deviceInfoList;

    public SceneNameIconDialog iconDialog;

    public SceneCreateHost sceneCallback;

    public List<SceneNameIconBean> iconList;

    public List<SceneNameIconBean> defaultIconList;

    /**
     * Guard against a second submission. saveSceneName clears it before submitting and returns
     * early while it is false. Handler message 2 and showTipMessage set it back to true.
     */
    public boolean canSubmit = true;

    public HwProgressBar progressBar;

    public String sceneAuthorType;

    public RelativeLayout sceneIconLayout;

    /**
     * JSON the page was opened with. isScenarioChanged compares the serialized current detail
     * against it.
     */
    public String sceneJsonString;

    /**
     * Set from the "detailFlag" argument in parseSceneJson, with -1 when the argument is missing.
     * canSave requires -1, isScenarioChanged reports a change only for 0, and onCreateView hides
     * the icon background for 0.
     */
    public int detailFlag;

    /**
     * The random pick of a default icon is made only while this flag is true. applyCardDefaults
     * clears it on the first call, and later calls reuse randomIconIndex, so the card keeps the
     * same default icon across rebuilds.
     */
    public boolean randomIconPending = true;

    public int randomIconIndex;

    public boolean jumpToMine;

    /**
     * Handed to DeviceInquiryHelper.ensureCid in onCreateView, and to applyCid for rows whose
     * device lookup finds no matching device.
     */
    public final AtomicReference<String> cid = new AtomicReference<>();

    /**
     * Row index that refreshShowData scrolls to at the end of every rebuild.
     */
    public int scrollPosition = 0;

    /**
     * Changed only through setDragEnabled, which also switches the adapter's editable state.
     * startDragIfAllowed sets it on the first long press, and startDragIfEnabled only drags while
     * it is set.
     */
    public boolean dragEnabled;

    /**
     * scrollListener and touchListener are kept so that onStart and setupItemTouch can remove the
     * previous instance before adding a new one. Without the removal, each restart or re-show
     * would stack another listener on the RecyclerView.
     */
    private ScrollListener scrollListener;

    private TouchListener touchListener;

    /**
     * The click listener is created once here, and onStart attaches it to every new adapter.
     */
    public SceneCreateFragment() {
        itemClickListener = new ItemClickHandler(this);
    }

    /**
     * These static accessors return the current field value, which is null until onCreate or
     * onCreateView has assigned it.
     */
    public static SceneCreateHandler getSceneHandler(SceneCreateFragment fragment) {
        return fragment.sceneHandler;
    }

    public static DataStore getDataStore(SceneCreateFragment fragment) {
        return fragment.dataStore;
    }

    public static String getFrom(SceneCreateFragment fragment) {
        return fragment.from;
    }

    public static ScenarioDetail getScenarioDetailOf(SceneCreateFragment fragment) {
        return fragment.scenarioDetail;
    }

    /**
     * Only four values of from are reported. Each value maps to a page id, and every reported
     * branch takes a trace id from ReportHelper. Any other value returns without a report. For
     * example, "SmartHome-NFC" reports "click_save_scenario" with page id page_smarthome_NFC and
     * also writes the BI log line, while "SmartHome" reports without the log line.
     */
    public static void reportCreateResult(SceneCreateFragment fragment, String result, String errorCode, String scenarioId) {
        String traceId;
        String pageId;
        if ("createSceneInScenarioPage".equals(fragment.from)) {
            traceId = ReportHelper.getTraceId();
            pageId = "page_mine_create_scenario";
        } else if ("SmartHome".equals(fragment.from)) {
            traceId = ReportHelper.getTraceId();
            pageId = "page_smarthome_create_scenario";
        } else {
            if ("SmartHome-LPoints".equals(fragment.from)) {
                traceId = ReportHelper.getTraceId();
                pageId = "page_smarthome_L_Points";
            } else if ("SmartHome-NFC".equals(fragment.from)) {
                traceId = ReportHelper.getTraceId();
                pageId = "page_smarthome_NFC";
            } else {
                FindBugs.nop();
                return;
            }
            ReportHelper.reportClickEvent("click_save_scenario", pageId, traceId, "", result, errorCode, scenarioId);
            LOG.info("BI log update: BI_CLICK_SAVE_SCENARIO");
            return;
        }
        ReportHelper.reportClickEvent("click_save_scenario", pageId, traceId, "", result, errorCode, scenarioId);
    }

    /**
     * The named subclass keeps the generic List<SystemCapabilityInfo> type available at run time,
     * so Gson can build typed lists in buildCapabilityJson and parseCapabilityList.
     */
    public static class CapabilityInfoTypeToken extends TypeToken<List<SystemCapabilityInfo>> {
    }

    /**
     * Receives item position updates.
     */
    public interface PositionCallback {
        /**
         * Notifies the position change.
         *
         * @param position position
         */
        void onPositionChanged(int position);
    }

    /**
     * Built with the default constructor in onCreate, so it posts to the looper of the thread that
     * created the fragment. It holds the fragment weakly and drops any message that arrives after
     * the fragment has been collected.
     */
    public class SceneCreateHandler extends Handler {
        public WeakReference<SceneCreateFragment> mWeakReference;

        public SceneCreateHandler(SceneCreateFragment sceneCreateFragment) {
            mWeakReference = new WeakReference<>(sceneCreateFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            SceneCreateFragment sceneCreateFragment = mWeakReference.get();
            if (sceneCreateFragment == null) {
                LOG.info("scene create fragment sceneCreateFragment is null");
                return;
            }
            switch (msg.what) {
                // A full redraw of the list. The adapter is null before the first onStart, so the
                // check skips messages sent earlier.
                case 1 :
                    if (sceneCreateFragment.actionAdapter != null) {
                        sceneCreateFragment.actionAdapter.notifyDataSetChanged();
                    }
                    return;
                // The save succeeded. The progress bar is hidden and submission is re-enabled.
                // When obj is a String, it is returned to the caller as the "scenarioBrief" extra
                // with result code 4996, and then the page exits through exitToMainPage.
                case 2 :
                    sceneCreateFragment.progressBar.setVisibility(View.INVISIBLE);
                    sceneCreateFragment.canSubmit = true;
                    if (msg.obj instanceof String) {
                        Intent intent = SharedHelpers.extraIntent("scenarioBrief",
                                (String) FindBugs.nonNullCast(msg.obj));
                        if (sceneCreateFragment.getActivity() != null) {
                            sceneCreateFragment.requireActivity().setResult(4996, intent);
                        }
                    }
                    if (sceneCreateFragment.getActivity() != null) {
                        SceneCreateFragment.exitToMainPage(SceneCreateFragment.this);
                    }
                    return;
                // Error path: arg1 carries the error code and obj the optional text argument that
                // showTipMessage uses.
                case 3 :
                    sceneCreateFragment.showTipMessage(sceneCreateFragment, msg);
                    return;
                // Partial redraw: arg1 is the first changed row and arg2 is the number of rows.
                case 5 :
                    sceneCreateFragment.actionAdapter.notifyItemRangeChanged(msg.arg1, msg.arg2);
                    return;
                // Device backfill results arrive here with a BackfillParams object in obj.
                case 6 :
                    sceneCreateFragment.handleBackfill(msg);
                    return;
                case 1001 :
                    // getString needs an attached fragment, so the toast is skipped once the
                    // fragment is detached.
                    if (sceneCreateFragment.isAdded()) {
                        AppContext.getContext();
                        ToastUtils.showToast(
                                sceneCreateFragment.getString(R.string.hiscenario_network_not_ready));
                    }
                    return;
                default :
                    return;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // sceneCallback is set only when the activity implements SceneCreateHost. Nearly every
        // edit path calls it without a null check, so the page depends on such a host.
        if (getActivity() instanceof SceneCreateHost) {
            sceneCallback = (SceneCreateHost) getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before SceneLogic is built, because SceneLogic receives it.
        // onDestroy releases mLogic.
        sceneHandler = new SceneCreateHandler(this);
        mLogic = new SceneLogic(this, sceneHandler);
    }

    /**
     * Called when View ready.
     *
     * @return view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LOG.info("scene create fragment onCreateView");
        // The confirm button comes from the host activity's title view when that view exists.
        // onTitleChanged enables and disables it.
        GeneralTitleView titleView =
                getActivity().findViewById(R.id.baseGeneralTitleView);
        if (titleView != null) {
            confirm = titleView.getRightImageButton();
        }

        // Clears the static flags shared with the bubble dialog controller and bubble text views
        // each time the view is built, so a value left over from earlier screens does not apply
        // here.
        BubbleDialogController.dialogShowing = false;
        BubbleTextView.clickFlag = false;
        view = inflater.inflate(R.layout.hiscenario_fragment_create_scene, container, false);
        // The header layout is chosen by font scale. The header becomes the adapter's first row,
        // which is why toDataPosition subtracts one from view positions.
        headerView = inflater.inflate(AppSignatureUtils.isLargeFontScale()
                ? R.layout.hiscenario_fragment_create_scene_header_big : R.layout.hiscenario_fragment_create_scene_header, null, false);

        LinearLayout.LayoutParams linearLayout =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(linearLayout);
        hoverLayout = view.findViewById(R.id.layout_hover);
        actionTitleView = hoverLayout.findViewById(R.id.htv_create_action_title);
        recyclerView = view.findViewById(R.id.rcv_create);
        sceneIconLayout = headerView.findViewById(R.id.rl_create_scene_icon);
        sceneIconView = headerView.findViewById(R.id.create_scene_icon);
        sceneIconBgView = headerView.findViewById(R.id.create_scene_icon_bg);
        editErrorTip = headerView.findViewById(R.id.edit_error_tip);
        errorLineView = headerView.findViewById(R.id.image_error_line);
        progressBar = view.findViewById(R.id.progress_bar);

        // The tip is formatted with the range 1 to 20, the same 20-character limit used by the
        // name filter and by saveSceneName.
        String errorTip = getString(R.string.hiscenario_scene_name_input, 1, 20);
        editErrorTip.setText(errorTip);
        dividerDecoration = new SceneCreateDividerItemDecoration(view.getContext());
        recyclerView.addItemDecoration(dividerDecoration);
        sceneNameEdit = headerView.findViewById(R.id.create_scene_name);
        dataStore = DataStore.getInstance();
        showDataList = new ArrayList<>();
        actionPositions = new ArrayList<>();
        // Vector gives synchronized lists. Both lists are cleared and refilled in place by the
        // cache loaders and by updateIconList.
        iconList = new Vector<>();
        defaultIconList = new Vector<>();
        triggerConditionJson = ScenarioHelper.readEffectiveTimeTemplate();
        layoutManager = new LinearLayoutManager(view.getContext());
        iconDialog = new SceneNameIconDialog();

        BundleReader bundleReader = new BundleReader(getArguments());
        String sceneJson = bundleReader.getString("sceneJson");
        from = bundleReader.getString("from");
        // Saved state takes priority over the arguments for preSelectType and sceneJson. from and
        // jump2Mine are always read from the arguments.
        if (savedInstanceState != null) {
            preSelectType = savedInstanceState.getInt("preSelectType", -1);
            sceneJson = savedInstanceState.getString("sceneJson");
        } else {
            preSelectType = bundleReader.getInt("preSelectType", -1);
        }
        jumpToMine = bundleReader.getBoolean("jump2Mine", false);
        // HK and TW are tested before ZH, so a language value that contains both ZH and TW still
        // gets the traditional-script image.
        if (LocaleUtils.getLanguage().contains("HK")
                || LocaleUtils.getLanguage().contains("TW")) {
            sceneIconBgView.setImageResource(R.drawable.hiscenario_scene_create_name_edit_hant);
        } else if (LocaleUtils.getLanguage().contains("ZH")) {
            sceneIconBgView.setImageResource(R.drawable.hiscenario_scene_create_name_edit_default);
        } else {
            sceneIconBgView.setImageResource(R.drawable.hiscenario_scene_create_name_edit_other);
        }

        // detailFlag is set only later in parseSceneJson, so the argument is read directly here.
        if (bundleReader.getInt("detailFlag", -1) == 0) {
            sceneIconBgView.setVisibility(View.GONE);
        } else {
            sceneIconBgView.setVisibility(View.VISIBLE);
        }

        // Must run after sceneNameEdit has been found, because it sets that field's text, input
        // filter, watcher and focus listener.
        parseSceneJson(bundleReader, sceneJson);

        DeviceInquiryHelper.ensureCid(cid);

        // defaultColor is built from the hex text of the default icon colour resource:
        // substringFrom cuts it at index 2, the result is upper-cased with the root locale, and
        // "#" is put in front. The result is used as the card background when no icon colour
        // applies.
        defaultColor = cafebabe.StringUtils2.substringFrom(
                Integer.toHexString(getResources().getColor(R.color.hiscenario_icon_defcolor)), 2);
        defaultColor = StringUtils2.newStringBuilder("#")
            .append(defaultColor.toUpperCase(Locale.ROOT)).toString();

        // Cached JSON may fail to parse. Both exception types are caught, so a bad cache never
        // stops the view from being returned. queryIconList(false) then asks the server for a
        // fresh list in every case.
        try {
            loadIconCache();
        } catch (IllegalStateException ex) {
            LOG.info("The cache information is not clear");
        } catch (JsonSyntaxException e) {
            LOG.info("Data type mismatch");
        }
        queryIconList(false);
        return view;
    }

    /**
     * Reads the icon cache and replaces each list only when the cached list is non-empty. It then
     * calls applyCardIconToView, which needs defaultIconList for its random pick, and
     * loadIconListCache, which reads the same cache again and wires the icon click. A cache parse
     * failure is logged and both lists are left as they were.
     */
    public final void loadIconCache() {
        /* Gets the cache information of the ICON resource */
        String iconCache = dataStore.getString("icon-resource-list-cache");
        if (!TextUtils.isEmpty(iconCache)) {
            SceneCreateIconImgBean imgBean = null;
            try {
                imgBean = GsonUtils.fromJson(iconCache, SceneCreateIconImgBean.class);
            } catch (ScenarioException e) {
                LOG.error("parse imgBean failed");
            }
            if (imgBean != null) {
                List<SceneNameIconBean> defaultIconList1 = imgBean.getDefaultIconList();
                List<SceneNameIconBean> iconList1 = imgBean.getIconList();
                if (defaultIconList1 != null && defaultIconList1.size() > 0) {
                    defaultIconList.clear();
                    defaultIconList.addAll(defaultIconList1);
                }

                if (iconList1 != null && iconList1.size() > 0) {
                    iconList.clear();
                    iconList.addAll(iconList1);
                }
            }
        }

        applyCardIconToView();
        loadIconListCache();
    }

    public final void applyCardIconToView() {
        // Does nothing unless both scenarioDetail and its card are non-null.
        ScenarioOptional.ofNullable(scenarioDetail)
          .map(ScenarioDetail::getScenarioCard)
          .ifPresent(card -> applyCardDefaults(card));
    }

    private void applyCardDefaults(ScenarioCard card) {
        int randomIndex;
        if (randomIconPending) {
            randomIconPending = false;

            // randomly generated default img icon.
            randomIndex = 1;
            // The bound is the list size, or 1 when the list holds fewer than two icons. For
            // example, 6 default icons give a bound of 6 and an index from 0 to 5, while a bound
            // of 1 always gives 0. If NpsManager returns no generator, the index stays at 1.
            int boundMax = defaultIconList.size() > 1 ? defaultIconList.size() : 1;
            SecureRandom random = NpsManager.newSecureRandom();
            if (random != null) {
                randomIndex = Math.abs(random.nextInt(boundMax));
            }
            randomIconIndex = randomIndex;
        } else {
            randomIndex = randomIconIndex;
        }

        if (card != null) {
            String url;

            // if the card does not contain a logo, a default one is used.
            if (!TextUtils.isEmpty(card.getLogo())) {
                if (TextUtils.isEmpty(card.getBackgroundColor())) {
                    card.setBackgroundColor(defaultColor);
                }
                ImageLoader.display(UrlFileNameUtils.applyDarkModeSuffix(card.getLogo(), card.getLogoDark()), sceneIconView,
                        R.drawable.hiscenario_scene_create_name_default_icon);
                applyIconBackground(card);
            } else {
                // A card without a logo takes the URL, dark logo and foreground colour of the
                // randomly chosen default icon, with defaultColor used when that icon has no
                // colour. With no default icons loaded, the card's own logo values are displayed
                // unchanged.
                if (defaultIconList.size() > 0) {
                    card.setLogo(defaultIconList.get(randomIndex).getUrl());
                    card.setLogoDark(defaultIconList.get(randomIndex).getLogoDark());

                    /* set foregroundImg to backgoundColor. */
                    String foregroundImg = defaultIconList.get(randomIndex).getForegroundImg();
                    card.setBackgroundColor(TextUtils.isEmpty(foregroundImg) ? defaultColor : foregroundImg);

                    url = UrlFileNameUtils.applyDarkModeSuffix(defaultIconList.get(randomIndex).getUrl(),
                            defaultIconList.get(randomIndex).getLogoDark());
                } else {
                    url = UrlFileNameUtils.applyDarkModeSuffix(card.getLogo(), card.getLogoDark());
                }
                ImageLoader.display(url, sceneIconView,
                        R.drawable.hiscenario_scene_create_name_default_icon);
            }

            // Every call with a card persists the possibly changed card through the host,
            // including on page start.
            String value = GsonUtils.toJson(scenarioDetail);
            sceneCallback.saveScenario(value);
        }
    }

    public final void parseSceneJson(BundleReader bundleReader, String value) {
        // The raw JSON is kept as the baseline for isScenarioChanged before any edit can change
        // the detail.
        sceneJsonString = value;
        detailFlag = bundleReader.getInt("detailFlag", -1);
        if (!TextUtils.isEmpty(value)) {
            try {
                // On a parse failure scenarioDetail stays null and the name field stays empty.
                // refreshShowData then builds no rows, and the icon code skips its work.
                scenarioDetail = GsonUtils.fromJson(value, ScenarioDetail.class);
            } catch (ScenarioException e) {
                LOG.error("parse sceneJsonString failed");
            }

            if (scenarioDetail != null && scenarioDetail.getScenarioCard() != null) {
                String scenarioTitle = scenarioDetail.getScenarioCard().getTitle();
                sceneNameEdit.setText(scenarioTitle);
            }
        }

        // Limits the name to 20 units through LengthLimitFilter, which reports overflow to
        // LengthLimitCallback. The TitleTextWatcher added next leads to onTitleChanged.
        sceneNameEdit.setFilters(new InputFilter[] {
            new LengthLimitFilter(20, new LengthLimitCallback(this))
        });
        sceneNameEdit.addTextChangedListener(new TitleTextWatcher(this));
        sceneNameEdit.setOnFocusChangeListener((view, focus) -> onTitleFocusChanged(view, focus));
    }

    /**
     * While the field has focus, its hint is moved into the view tag and cleared, and on focus
     * loss it is restored from the tag. Restoring relies on focus having been gained first, so
     * that the tag already holds the hint string.
     */
    private void onTitleFocusChanged(View unused, boolean hasFocus) {
        EditText editText = sceneNameEdit;
        if (hasFocus) {
            String hint = editText.getHint().toString();
            sceneNameEdit.setTag(hint);
            sceneNameEdit.setHint("");
        } else {
            String hint = (String) FindBugs.cast(editText.getTag());
            sceneNameEdit.setHint(hint);
        }
    }

    @Override
    public void onBubbleDialog(BubbleDialogController bubbleDialogController, BubbleBean bubbleBean,
                               DialogParams dialogParams1) {
        // Only stores the values. They are used when the contacts permission result for request
        // 113 arrives.
        bubbleCallback = bubbleDialogController;
        pendingBubble = bubbleBean;
        dialogParams = dialogParams1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result codes are checked before request codes, so a result of 205 or 200 is handled by
        // its branch whatever the request was. Only the remaining results reach the 1010 and
        // module-based branches.
        super.onActivityResult(requestCode, resultCode, data);
        SafeIntent safeIntent = new SafeIntent(data);
        if (resultCode == 205) {
            String genericParamsJson = safeIntent.getStringExtra("genericParams");
            // An empty or unparsable "genericParams" extra only redraws the list.
            if (TextUtils.isEmpty(genericParamsJson)) {
                actionAdapter.notifyDataSetChanged();
                return;
            }
            GenericParams genericParams = null;
            try {
                genericParams = GsonUtils.fromJson(genericParamsJson, GenericParams.class);
            } catch (ScenarioException e) {
                LOG.error("parse genericParamsJson failed");
            }
            if (genericParams == null) {
                actionAdapter.notifyDataSetChanged();
                return;
            }
            // Only the first flow is searched. The sub-actions of its first playMusicAndLight
            // action are copied into the parameters before they are merged into the detail.
            for (ScenarioAction scenarioAction : scenarioDetail.getFlow().get(0).getActions()) {
                if (Objects.equals(scenarioAction.getActionType(), "actions.huawei.device.playMusicAndLight")) {
                    genericParams.setActions(scenarioAction.getActions());
                    break;
                }
            }
            LOG.info("scene create fragment bubble onResult");
            ScenarioHelper.updateActionOrCondition(genericParams, scenarioDetail, showDataList, actionPositions,
                    getContext());
            sceneCallback.saveScenario(GsonUtils.toJson(scenarioDetail));
            sceneHandler.sendEmptyMessage(1);
            return;
        }
        // Result 200 restores the rows and detail from the intent through ScenarioHelper, without
        // saving to the host.
        if (resultCode == 200) {
            ScenarioHelper.restoreFromIntent(data, showDataList, scenarioDetail, actionPositions);
            actionAdapter.notifyDataSetChanged();
            return;
        }
        // The contact picker result is turned into parameters. A null result means nothing to
        // apply, so the detail is left untouched.
        if (requestCode == 1010) {
            GenericParams genericParams = ContactPickerHelper.buildContactParams(getContext(), safeIntent,
                    scenarioDetail, dialogParams, actionPositions);
            if (genericParams == null) {
                return;
            }
            ScenarioHelper.updateActionOrCondition(genericParams, scenarioDetail, showDataList, actionPositions,
                    getContext());
            sceneCallback.saveScenario(GsonUtils.toJson(scenarioDetail));
            notifyDataSetChanged();
            return;
        }
        String actionEventModule = safeIntent.a("module");
        // The remaining cases need a non-empty module string. Request 1002 reopens device
        // selection for an event, request 1000 does the same for an action, and both require
        // result 3001.
        if (TextUtils.isEmpty(actionEventModule)) {
            LOG.error("the actionEventModule is empty");
            return;
        }
        if (requestCode == 1002 && resultCode == 3001) {
            sceneCallback.openDeviceSelect("deviceSelectFragment", actionEventModule, "event");
        }
        if (requestCode == 1000 && resultCode == 3001) {
            sceneCallback.openDeviceSelect("deviceSelectFragment", actionEventModule, "action");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        LOG.info("scene create fragment handle perm request result");
        boolean result = false;
        switch (requestCode) {
        // result becomes true when READ_CONTACTS is among the requested permissions.
        // grantResults[0] equal to -1 is the Android denied value.
        case 113 :
            for (String tempStr : permissions) {
                if (android.Manifest.permission.READ_CONTACTS.equals(tempStr)) {
                    result = true;
                }
            }
            if (result && grantResults[0] == -1) {
                // On denial the shared bubble flags are reset and a redraw is posted. When the
                // rationale check returns false, the app shows its own contact-permission dialog
                // instead of the system prompt.
                BubbleDialogController.dialogShowing = false;
                BubbleTextView.clickFlag = false;
                sceneHandler.post(() -> notifyListChanged());
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        permissions[0])) {
                    ContactPickerHelper.showContactPermissionDialog(getContext());
                }
            } else {
                // When permission was granted, or READ_CONTACTS was not in the request, the bubble
                // dialog is rebuilt from the values onBubbleDialog stored.
                bubbleCallback.showBottomDialog(bubbleCallback.createBubbleDialog(pendingBubble, dialogParams));
            }
            break;
        default :
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            LOG.info("scene create fragment perm request result default");
            break;
        }
    }

    private void notifyListChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is built on every start and wraps showDataList, so refreshShowData must
        // run before the adapter is attached to show current rows. NFC pages switch the adapter to
        // mode 0.
        FragmentCallbackAdapter callbackAdapter = new FragmentCallbackAdapter(this);
        actionAdapter = new ActionAdapter(showDataList, this, callbackAdapter);
        actionAdapter.setCreateFragment(true);
        if ("SmartHome-NFC".equals(from)) {
            actionAdapter.setMode(0);
        }

        try {
            // The device list cached in DataStore is what the device bubbles in refreshShowData
            // filter against. A parse failure leaves the previous list in place.
            deviceInfoList = GsonUtils.fromJson(
                    dataStore.getString("CREATE_SCENE_DEVICE_INFO_KEY_"),
                    new DeviceInfoListToken().getType());
        } catch (ScenarioException e) {
            LOG.error("parse deviceDataList failed");
        }

        // Capability briefs are requested for actions (2), events (0) and conditions (1). The
        // replies arrive asynchronously in CapabilityQueryCallback.
        queryCapabilityBrief(2, false);
        queryCapabilityBrief(0, false);
        queryCapabilityBrief(1, false);
        refreshShowData();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);
        recyclerView.setAdapter(actionAdapter);
        actionAdapter.setHeaderView(headerView);
        // The divider decoration is told whether a header row exists, so it can account for the
        // offset of one row.
        dividerDecoration.setHasHeader(
                actionAdapter.getHeaderView() != null);
        actionAdapter.setOnItemClickListener(itemClickListener);
        setupItemTouch();

        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new ScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Called again from onHiddenChanged; each call replaces the previous ItemTouchHelper and touch
     * listener on the RecyclerView.
     */
    public final void setupItemTouch() {
        // The move callback receives the same lists and detail as the adapter, and after a move it
        // persists the detail through syncScenarioToStore.
        SceneCreateMoveCallBack moveCallback = new SceneCreateMoveCallBack(
                showDataList, scenarioDetail, actionAdapter,
                actionPositions, this, actionAdapter.getHeaderView() != null);
        moveCallback.setOnDataChangedListener(this::syncScenarioToStore);
        if (itemTouchHelper != null) {
            // Detaching the old helper with null before attaching the new one keeps only one
            // ItemTouchHelper active on the RecyclerView.
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(moveCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        if (touchListener != null) {
            recyclerView.removeOnItemTouchListener(touchListener);
        }
        touchListener = new TouchListener(this, recyclerView);
        recyclerView.addOnItemTouchListener(touchListener);
    }

    public final void setupIconDialog() {
        // A picked icon goes to pickIcon, which updates the card and closes the dialog.
        iconDialog.setItemClickListener(this::pickIcon);
    }

    /**
     * Refreshes iconList from the cache, keeping the current list when the cached one is empty or
     * unparsable. It then wires the icon dialog and the header icon click in every case except a
     * cache that fails to parse.
     */
    public final void loadIconListCache() {
        String iconCache = dataStore.getString("icon-resource-list-cache");
        if (!TextUtils.isEmpty(iconCache)) {
            SceneCreateIconImgBean imgBean = null;
            try {
                imgBean = GsonUtils.fromJson(iconCache, SceneCreateIconImgBean.class);
            } catch (ScenarioException e) {
                LOG.error("parse imgBean failed");
            }

            if (imgBean == null) {
                return;
            }

            List<SceneNameIconBean> iconList1 = imgBean.getIconList();
            if (iconList1 != null && iconList1.size() > 0) {
                iconList.clear();
                iconList.addAll(iconList1);
            }
        }

        setupIconDialog();
        sceneIconLayout.setOnClickListener(this::onIconPickerClick);
    }

    private void onIconPickerClick(View view) {
        // Does nothing without a detail. When a cache exists, each icon is marked checked only if
        // its URL equals the card logo, and the dialog is shown. Without a cache, the list is
        // requested with the flag set to true.
        if (scenarioDetail == null) {
            return;
        }

        String mobileIcon = dataStore.getString("icon-resource-list-cache");
        if (!TextUtils.isEmpty(mobileIcon)) {
            if (iconList != null) {
                for (int iconIndex = 0; iconIndex < iconList.size(); iconIndex++) {
                    if (scenarioDetail.getScenarioCard().getLogo().equals(iconList.get(iconIndex).getUrl())) {
                        iconList.get(iconIndex).setCheck(true);
                    } else {
                        iconList.get(iconIndex).setCheck(false);
                    }
                }
            }
            iconDialog.setData(iconList);
            iconDialog.showSafely(getChildFragmentManager());
        } else {
            queryIconList(true);
        }
    }

    /**
     * Query smart scene ICON resources.
     */
    public final void queryIconList(boolean flag) {
        InquirySlot inquirySlots = new InquirySlot.InquirySlotBuilder()
                .name("icon_list_v2")
                .dataType("String")
                .build();
        ArrayList<InquirySlot> inquirySlotList = new ArrayList<>();
        inquirySlotList.add(inquirySlots);

        InquiryReq inquiryReq = new InquiryReq.InquiryReqBuilder()
                .intent("icon-resource-list")
                .slots(inquirySlotList)
                .build();

        (NetworkServiceProvider.createNetworkService().inquiry(inquiryReq))
                .enqueue(new InquiryCallback(this, flag));
    }

    public final void onItemChildClick(View view, int viewType, int position) {
        // Positions come from the click handler and are checked against showDataList before any
        // actionPositions lookup.
        if (position < 0 || position >= showDataList.size()) {
            return;
        }

        if (viewType == R.id.ll_create_add_trigger_item || viewType == R.id.rl_create_trigger_item) {
            LOG.info("scene create fragment handleAddEvent");
            int scenarioPos = actionPositions.get(position).getScenarioPosition();
            // A flow may hold at most 10 events. The count comes from the raw event list of the
            // row's flow.
            int eventSize = scenarioDetail.getFlow().get(scenarioPos).getTrigger().getEvents().size();

            if (eventSize >= 10) {
                AppContext.getContext();
                ToastUtils.showTextToast(
                        getString(R.string.hiscenario_create_event_count_limit), 0);
            } else {
                String eventLogic = scenarioDetail.getFlow().get(scenarioPos).getTrigger().getEventLogic();
                // When the flow has exactly one event, and its logic is empty or the next row is a
                // manual event, the logic is set to "any" and saved before the picker opens. The
                // new event then joins with that logic.
                if (eventSize == 1 && (TextUtils.isEmpty(eventLogic)
                        || ScenarioHelper.isManualEventAt(scenarioDetail, actionPositions, position + 1))) {
                    LOG.info("scene create fragment relation select");

                    LOG.info("scene create fragment setEventLogic");
                    scenarioDetail.getFlow().get(scenarioPos).getTrigger().setEventLogic("any");
                    String value = GsonUtils.toJson(scenarioDetail);
                    sceneCallback.saveScenario(value);
                }
                sceneCallback.setFlowIndex(scenarioPos);
                startCapabilitySelect(0, "capability_event_brief", true);
            }
        } else if (viewType == R.id.ll_create_add_action_item || viewType == R.id.rl_create_action_item) {
            // The row's stored action count caps a flow at 100 actions.
            if (actionPositions.get(position).getActionCount() >= 100) {
                AppContext.getContext();
                ToastUtils.showTextToast(
                        getString(R.string.hiscenario_create_action_count_limit), 0);
                return;
            }
            int position1 = actionPositions.get(position).getScenarioPosition();
            sceneCallback.setFlowIndex(position1);
            startCapabilitySelect(2, "capability_action_brief", true);
        } else if (viewType == R.id.btn_create_scene_done) {
            saveSceneName();
        } else if (viewType == R.id.item_scenedetail_layout || viewType == R.id.iv_item_expand_icon) {
            // Only collapse rows (type 7) toggle. For example, with rows [7, 14, 16, 11, 9, 15,
            // 12, 10] followed by the next flow's row, the loop walks from 14 to 10 and stops at
            // the other flow. An expanded group before the click means every visited row gets hide
            // set to true.
            if (showDataList.get(position).getItemType() != 7) {
                return;
            }
            boolean isExpand = showDataList.get(position).getExpandItem().isExpand();
            showDataList.get(position).getExpandItem().setExpand(!isExpand);
            // Toggles rows of item types 1, 2, 9, 10, 11, 12, 14, 15 and 16 of the same flow that
            // follow the expand row, and stops at the first row of any other type or flow. Rows
            // are hidden when the group was expanded before the click.
            int flowPosition = actionPositions.get(position).getScenarioPosition();
            for (int size = position + 1; size < showDataList.size(); size++) {
                int itemTypeTemp = showDataList.get(size).getItemType();
                if (actionPositions.get(size).getScenarioPosition() != flowPosition
                        || itemTypeTemp != 1
                        && itemTypeTemp != 2
                        && itemTypeTemp != 11
                        && itemTypeTemp != 12
                        && itemTypeTemp != 9
                        && itemTypeTemp != 10
                        && itemTypeTemp != 14
                        && itemTypeTemp != 15
                        && itemTypeTemp != 16) {
                    break;
                }
                showDataList.get(size).setHide(isExpand);
            }
            notifyDataSetChanged();
        } else if (viewType == R.id.rl_create_add_tigger_more) {
            showTriggerPopup(view, position);
        } else if (viewType == R.id.rl_create_add_action_more) {
            showActionPopup(view, position);
        } else if (viewType == R.id.rl_create_add_condition_more) {
            showConditionPopup(view, position);
        } else {
            FindBugs.nop();
        }
    }

    /**
     * Opens the capability selection page.
     */
    public void startCapabilitySelect(int capabilityType, String capabilityBrief, boolean isHaveAsked) {
        // The event picker receives event and condition capabilities merged into one list. Other
        // briefs are read directly from DataStore.
        String capability;
        if (capabilityBrief.equals("capability_event_brief")) {
            capability = buildCapabilityJson(capabilityBrief);
        } else {
            capability = DataStore.getInstance().getString(capabilityBrief);
        }
        if (!TextUtils.isEmpty(capability)) {
            Bundle bundle = SharedHelpers.stringBundle(capabilityBrief, capability);
            boolean flag = true;
            // flag becomes false when any flow contains a callHiVoice action. The scan stops
            // early, leaving flag true, at a null flow, a null action or an action with an empty
            // type.
            if (scenarioDetail != null) {
                List<ScenarioInfo> scenarioInfos = scenarioDetail.getFlow();
                if (!ScenarioUtils.isEmpty(scenarioInfos)) {
                    scenarioLoop:
                    for (int scenarioIndex = 0; scenarioIndex < scenarioInfos.size(); scenarioIndex++) {
                        ScenarioInfo scenarioInfo = scenarioInfos.get(scenarioIndex);
                        if (scenarioInfo == null) {
                            break;
                        }
                        List<ScenarioAction> actions = scenarioInfo.getActions();
                        if (ScenarioUtils.isEmpty(actions)) {
                            continue;
                        }
                        for (int actionIndex = 0; actionIndex < actions.size(); actionIndex++) {
                            ScenarioAction action = actions.get(actionIndex);
                            if (action == null) {
                                break scenarioLoop;
                            }
                            String actionType = action.getActionType();
                            if (TextUtils.isEmpty(actionType)) {
                                break scenarioLoop;
                            }
                            if ("actions.huawei.device.callHiVoice".equals(actionType)) {
                                flag = false;
                                break scenarioLoop;
                            }
                        }
                    }
                }
            }
            if (!flag) {
                bundle.putBoolean("add_skill_yi_flag", false);
            } else {
                bundle.putBoolean("add_skill_yi_flag", true);
            }
            if ("capability_action_brief".equals(capabilityBrief)) {
                sceneCallback.navigateFragment("sceneCreateFragment", "addActionFragment", bundle);
            } else {
                sceneCallback.navigateFragment("sceneCreateFragment", "addEventFragment", bundle);
            }
        } else if (isHaveAsked) {
            queryCapabilityBrief(capabilityType, true);
        } else {
            if ("capability_action_brief".equals(capabilityBrief)) {
                sceneCallback.openFragment("sceneCreateFragment", "addActionFragment");
            } else {
                sceneCallback.openFragment("sceneCreateFragment", "addEventFragment");
            }
        }
    }

    /**
     * Called by the move callback after a drag. It tolerates a missing host.
     */
    private void syncScenarioToStore() {
        if (sceneCallback != null) {
            sceneCallback.saveScenario(GsonUtils.toJson(scenarioDetail));
        }
    }

    public final void showActionPopup(View view, int position) {
        // A tap while a popup is showing only closes that popup.
        if (dismissPopupIfShowing()) {
            return;
        }
        // The menu order is try, delay and delete. onActionPopupSelected relies on this order to
        // map clicked indexes.
        List<String> mOptions = new ArrayList<>();
        mOptions.add(getString(R.string.hiscenario_create_item_action_pop_try));
        mOptions.add(getString(R.string.hiscenario_create_item_action_pop_delayTime));
        mOptions.add(getString(R.string.hiscenario_create_item_action_pop_delete));
        int defaultSize = mOptions.size();

        int positionTemp = actionPositions.get(position).getScenarioPosition();
        int actionPositionTemp = actionPositions.get(position).getActionPosition();
        List<ScenarioAction> scenarioActionList = scenarioDetail.getFlow().get(positionTemp).getActions();

        // Both checks inspect the row's device action. The voice result marks the divider position
        // and blocks trying, and the online result is the index removed from the menu.
        int controlDeviceVoice = ScenarioUtils.checkControlDeviceAction(
            position, actionPositions, scenarioDetail, true);
        int controlDeviceOnline = ScenarioUtils.checkControlDeviceAction(
            position, actionPositions, scenarioDetail, false);

        DetailPopMenu detailPopMenu = new DetailPopMenu(getContext(), mOptions, view);
        detailPopMenu.itemClickListener = (v, temp) ->
                onActionPopupSelected(mOptions, defaultSize, controlDeviceVoice, position,
                    scenarioActionList, actionPositionTemp, positionTemp, v, temp);
        DetailPopMenu trimmedMenu = detailPopMenu.removeItem(controlDeviceOnline);
        // The voice divider is added only when nothing was removed. The built popup is stored so
        // that dismissPopupIfShowing and onDestroy can close it.
        popupWindow = (controlDeviceOnline <= -1 ? trimmedMenu.addDividerIndex(controlDeviceVoice) : trimmedMenu)
                .build();
    }

    private void onActionPopupSelected(List<String> mOptions, int defaultSize,
                                       int controlDeviceVoice, int position,
                                       List<ScenarioAction> scenarioActionList,
                                       int actionPositionTemp, int positionTemp,
                                       PopupWindow popupWindow1, int temp) {
        popupWindow1.dismiss();
        // Removed entries are treated as leading ones. For example, when "try" is removed the menu
        // holds 2 items, and a click on index 0 becomes 0 + (3 - 2) = 1, the delay entry.
        if (mOptions.size() < defaultSize) {
            temp = temp + (defaultSize - mOptions.size());
        }
        if (temp == 0) {
            // Trying is blocked with an offline toast when the device check marked the action.
            // Otherwise the confirmation dialog is shown unless trying is already allowed.
            if (controlDeviceVoice > -1) {
                getContext();
                ToastUtils.showToast(
                        getContext().getString(R.string.hiscenario_device_had_offline_notice));
            } else {
                if (!ScenarioUtils.isActionTryAllowed(getContext())) {
                    showTryDialog(position);
                } else {
                    executeActionTry(position);
                }
            }
        } else if (temp == 1) {
            ScenarioAction scenarioAction = scenarioActionList.get(actionPositionTemp);
            // The delay dialog opens with the action's current delay time, or an empty string when
            // none is set.
            String delayTime = scenarioAction.getDelay() != null ? scenarioAction.getDelay().getTime() : "";
            DelayTimeLengthDialog delayTimeLengthDialog = new DelayTimeLengthDialog(position, -1,
                    getString(R.string.hiscenario_create_item_action_delayTime_dialog_title),
                    delayTime);
            delayTimeLengthDialog.showSafely(getChildFragmentManager());
        } else if (temp == 2) { // delete
            LOG.info("scene create fragment action delete");
            // The action is removed from its flow's raw list by index, the rows are rebuilt, and
            // the detail is saved with an empty event type.
            scenarioActionList.remove(actionPositionTemp);
            scenarioDetail.getFlow().get(positionTemp).setActions(scenarioActionList);
            refreshShowData();
            sceneCallback.setFlowIndex(positionTemp);
            String value = GsonUtils.toJson(scenarioDetail);
            sceneCallback.saveScenarioDetail(value, "");
        } else {
            FindBugs.nop();
        }
    }

    public final void showTryDialog(int position) {
        View dialogView = View.inflate(getContext(), R.layout.hiscenario_scene_create_dialog_try, null);
        HwCheckBox checkBox = dialogView.findViewById(R.id.check_try);
        PLSharedPreferences plSharedPreferences = new PLSharedPreferences(getContext(), "hiscenario_data");
        // Preference "isAllowNextForActionTry" records whether the user chose to skip this dialog.
        boolean isAllowNext = plSharedPreferences.getBoolean("isAllowNextForActionTry", false);
        AtomicBoolean isCheckedRef = new AtomicBoolean(isAllowNext);
        checkBox.setOnClickListener(view -> isCheckedRef.set(checkBox.isChecked()));

        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(getContext());
        builder.title = getString(R.string.hiscenario_create_item_action_pop_try);
        builder.negativeText = getString(R.string.hiscenario_cancel).toUpperCase(Locale.ENGLISH);
        builder.negativeListener = (dialogInterface, agree) -> dialogInterface.dismiss();
        builder.positiveText = getString(R.string.hiscenario_confirm).toUpperCase(Locale.ENGLISH);
        builder.positiveListener = (dialogInterface, agree) ->
                onTryDialogConfirm(isCheckedRef, position, dialogInterface, agree);
        builder.contentView = dialogView;
        Dialog dialog = builder.build();
        // The reference is set to true before the dialog opens, so confirming without touching the
        // checkbox stores true. Tapping the box sets it to the box's state. When the preference is
        // already true, the action runs at once.
        if (!isCheckedRef.get()) {
            isCheckedRef.set(true);
            dialog.show();
        } else {
            executeActionTry(position);
        }
    }

    private void onTryDialogConfirm(AtomicBoolean isCheckedRef, int position, DialogInterface dialogInterface, int agree) {
        // The current checkbox state is stored before the try runs, and it decides whether the
        // dialog appears next time.
        boolean isAllowedNext = isCheckedRef.get();
        PLSharedPreferences plSharedPreferences =
                new PLSharedPreferences(getContext(), "hiscenario_data");
        plSharedPreferences.putBoolean("isAllowNextForActionTry", isAllowedNext);
        dialogInterface.dismiss();
        executeActionTry(position);
    }

    public final void executeActionTry(int position) {
        int positionTemp = actionPositions.get(position).getScenarioPosition();
        int eventPositionTemp = actionPositions.get(position).getActionPosition();
        ScenarioAction oldScenarioAction =
                scenarioDetail.getFlow().get(positionTemp).getActions().get(eventPositionTemp);
        ScenarioAction scenarioAction;
        List<ScenarioAction> actionList = new ArrayList<>();
        // Only the sub-actions of the chosen action are executed. With none, nothing runs.
        if (ScenarioUtils.isEmpty(oldScenarioAction.getActions())) {
            return;
        }

        for (ScenarioAction scenarioAction1 : oldScenarioAction.getActions()) {
            scenarioAction = null;
            try {
                // Each sub-action is serialized and parsed back, so setActionId changes the parsed
                // object rather than the stored one. If any single parse fails, the whole try is
                // cancelled.
                scenarioAction = GsonUtils.fromJson(GsonUtils.toJson(scenarioAction1),
                        ScenarioAction.class);
            } catch (ScenarioException e) {
                LOG.error("parse scenarioAction1 failed");
            }

            if (scenarioAction == null) {
                return;
            }

            scenarioAction.setActionId(scenarioAction.getActionType());
            actionList.add(scenarioAction);
        }

        // The copies are sent together as one JSON array.
        FGCUtils.INSTANCE.executeAction(GsonUtils.toJson(actionList));
    }

    public final void showTriggerPopup(View view, int position) {
        if (dismissPopupIfShowing()) {
            return;
        }
        // The menu order is additional conditions, then delete. onEventPopupSelected shifts
        // indexes by one when an entry was removed.
        List<String> mOptions = new ArrayList<>();
        mOptions.add(getString(R.string.hiscenario_additional_conditions));
        mOptions.add(getString(R.string.hiscenario_create_item_action_pop_delete));
        int defaultSize = mOptions.size();
        DetailPopMenu detailPopMenu = new DetailPopMenu(getContext(), mOptions, view);
        detailPopMenu.itemClickListener = (v, temp) ->
                onEventPopupSelected(mOptions, defaultSize, position, v, temp);

        int triggerType = -1;
        // triggerType stays -1 when there is no detail or the position is negative. Otherwise it
        // is the category of the row's event type, and removeItem uses that value as the entry
        // index.
        if (scenarioDetail != null && position >= 0) {
            int positionTemp = actionPositions.get(position).getScenarioPosition();
            int eventPosition = actionPositions.get(position).getEventPosition();
            ScenarioTriggerEvent scenarioTriggerEvent = StringUtils2.getEventAt(scenarioDetail.getFlow().get(positionTemp), eventPosition);
            triggerType = ScenarioHelper.getEventTypeCategory(scenarioTriggerEvent.getEventType());
        }

        popupWindow = detailPopMenu.removeItem(triggerType)
                .addDividerIndex(ScenarioUtils.findVoiceControlPosition(scenarioDetail, actionPositions, position))
                .build();
    }

    private void onEventPopupSelected(List<String> mOptions, int defaultSize, int position,
                                      PopupWindow popupWindow1, int temp) {
        LOG.info("scene create fragment event delete");
        popupWindow1.dismiss();
        // Only one entry can be missing, so a shortened menu shifts the clicked index by exactly
        // one.
        if (mOptions.size() < defaultSize) {
            temp++;
        }

        if (temp == 0) {
            // Adding a condition passes the event's current conditions as JSON, plus the row
            // position and the event index, so the condition page knows where to add the new one.
            // The merged event and condition capabilities go in the same bundle.
            int positionTemp = actionPositions.get(position).getScenarioPosition();
            int eventPositionTemp = actionPositions.get(position).getEventPosition();
            ScenarioTriggerEvent eventTemp = StringUtils2.getEventAt(
                    scenarioDetail.getFlow().get(positionTemp), eventPositionTemp);
            List<ScenarioTriggerCondition> effectiveConditionData = eventTemp.getConditions();
            sceneCallback.setFlowIndex(positionTemp);
            Bundle bundle = new Bundle();
            bundle.putBoolean("conditionAddFlag", true);
            bundle.putString("effectiveConditionData", GsonUtils.toJson(effectiveConditionData));
            bundle.putInt("condition_add_index", position);
            bundle.putInt("add_condition_event_index", eventPositionTemp);

            String capability = buildCapabilityJson("capability_event_brief");
            if (!TextUtils.isEmpty(capability)) {
                bundle.putString("capability_event_brief", capability);
            }

            sceneCallback.navigateFragment("sceneCreateFragment",
                    "addEventFragment", bundle);
        }
        if (temp == 1) {
            int triggerControlPositionTemp =
                    ScenarioUtils.findVoiceControlPosition(scenarioDetail,
                            actionPositions, position);
            // Events at the position found by findVoiceControlPosition cannot be deleted, and a
            // notice is shown instead.
            if (triggerControlPositionTemp != -1) {
                ToastUtils.showResToast(R.string.hiscenario_manual_event_delete_notice);
                return;
            }
            int positionTemp = actionPositions.get(position).getScenarioPosition();
            int eventPositionTemp = actionPositions.get(position).getEventPosition();
            List<ScenarioTriggerEvent> eventList = scenarioDetail.getFlow().get(positionTemp)
                    .getTrigger()
                    .getEvents();
            ScenarioTriggerEvent scenarioTriggerEvent = eventList.get(eventPositionTemp);
            String eventType = scenarioTriggerEvent.getEventType();
            FindBugs.unused(eventType);
            // After removal, the first remaining event whose type equals the deleted event's
            // correlative type is removed as well. Only one such match is removed.
            eventList.remove(eventPositionTemp);
            String correlativeEvent = scenarioTriggerEvent.getCorrelativeEvent();
            if (!TextUtils.isEmpty(correlativeEvent)) {
                // Remove the correlative event as well.
                for (int i = 0; i < eventList.size(); i++) {
                    if (eventList.get(i).getEventType().equals(correlativeEvent)) {
                        eventList.remove(i);
                        break;
                    }
                }
            }
            scenarioDetail.getFlow().get(positionTemp).getTrigger().setEvents(eventList);
            refreshShowData();
            ScenarioHelper.removeReverseFlows(scenarioDetail.getFlow());
            sceneCallback.setFlowIndex(positionTemp);
            String value = GsonUtils.toJson(scenarioDetail);
            // The deleted event's type is passed to the host along with the saved detail.
            sceneCallback.saveScenarioDetail(value, eventType);
        }
    }

    public final void showConditionPopup(View view, int position) {
        if (dismissPopupIfShowing()) {
            return;
        }
        List<String> popupItems = new ArrayList<>();
        popupItems.add(getString(R.string.hiscenario_create_item_action_pop_delete));
        // The menu has only one entry, delete, so index 0 is the only action.
        DetailPopMenu detailPopMenu = new DetailPopMenu(getContext(), popupItems, view);
        detailPopMenu.itemClickListener = (v, temp) ->
                onConditionPopupSelected(position, v, temp);
        popupWindow = detailPopMenu.build();
    }

    private void onConditionPopupSelected(int position, PopupWindow window, int itemIndex) {
        window.dismiss();
        if (itemIndex == 0) {
            int positionTemp = actionPositions.get(position).getScenarioPosition();
            int globalConditionPositionTemp =
                    actionPositions.get(position).getGlobalConditionPosition();
            // globalConditionPosition indexes the raw trigger condition list, including conditions
            // that refreshShowData skipped, so the removal hits the same condition the row shows.
            scenarioDetail.getFlow().get(positionTemp).getTrigger().getConditions()
                    .remove(globalConditionPositionTemp);
            refreshShowData();
            sceneHandler.sendEmptyMessage(1);
            // This path hands the detail object to the host through setScenarioDetail instead of
            // saving JSON.
            sceneCallback.setScenarioDetail(scenarioDetail);
        }
    }

    /**
     * Query the capability brief list.
     */
    public final void queryCapabilityBrief(int capabilityType, boolean isHaveAsked) {
        String capabilityBrief = "";
        // Type 2 maps to the action brief, 0 to the event brief and 1 to the condition brief. Any
        // other type logs and sends nothing.
        switch (capabilityType) {
            case 2 :
                capabilityBrief = "capability_action_brief";
                break;
            case 0 :
                capabilityBrief = "capability_event_brief";
                break;
            case 1 :
                capabilityBrief = "capability_condition_brief";
                break;
            default :
                LOG.error("query type not hit any target");
                return;
        }
        String capability = capabilityBrief;

        GetAbilityInfoReqBean getAbilityInfoReqBean = new GetAbilityInfoReqBean();
        // Sub-type 3 is sent for every query. The brief key is passed to the callback twice,
        // alongside the type and isHaveAsked.
        getAbilityInfoReqBean.setSubType(3);
        getAbilityInfoReqBean.setType(capabilityType);

        ScenarioModelHolder.sInstance.queryAction(getAbilityInfoReqBean).enqueue(
                new CapabilityQueryCallback(this, capability, isHaveAsked, capabilityType, capability));
    }

    public final boolean dismissPopupIfShowing() {
        // Returns true only when a popup was actually open and has now been dismissed. Callers use
        // the result to treat the click as a dismissal only.
        PopupWindow w = popupWindow;
        if (w != null && w.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void prepareBubbleClick() {
        // Do nothing.
    }

    @Override
    public void onBubbleResult(GenericParams genericParam) {
        LOG.info("scene create fragment bubble onResult");
        int position1 = genericParam.getPosition();
        // A condition row of type 16 is updated and the method returns there, without saving to
        // the host or posting a redraw.
        if (showDataList.get(position1).getItemType() == 16) {
            ScenarioHelper.updateActionOrCondition(genericParam,
                    scenarioDetail, showDataList, actionPositions, requireContext());
            return;
        }
        if (genericParam.isNewAdditionalConditionsFlag()) {
            //  handle additional conditions.
            if (genericParam.getBubbleId().equals("ui.huawei.selectNormalizedTimeRange")) {
                ScenarioTriggerCondition scenarioTriggerCondition = null;
                try {
                    scenarioTriggerCondition = GsonUtils.fromJson(triggerConditionJson,
                            ScenarioTriggerCondition.class);
                } catch (ScenarioException e) {
                    LOG.error("parse scenarioTriggerCondition failed");
                }
                if (scenarioTriggerCondition != null) {
                    String newTitle = scenarioTriggerCondition.getTitle();

                    String showVal = genericParam.getShowVal();

                    int equalIndex = newTitle.indexOf("=") + 1;
                    int letterIndex = newTitle.indexOf("}");
                    newTitle = cafebabe.StringUtils2.safeSubstring(newTitle, 0, equalIndex) + showVal
                                + cafebabe.StringUtils2.safeSubstring(newTitle, equalIndex + (letterIndex - equalIndex),
                            letterIndex + 1);
                    scenarioTriggerCondition.setTitle(newTitle);
                    genericParam.setScenarioTriggerCondition(scenarioTriggerCondition);
                }
            }
            if (genericParam.getScenarioTriggerCondition() != null) {
                // Add the new condition to its event.
                int positionTemp = genericParam.getPosition();
                int positionTemp2 = showDataList.get(positionTemp).getFlowIndex();
                ScenarioTriggerEvent eventTemp = StringUtils2.getEventAt(scenarioDetail.getFlow().get(positionTemp2), actionPositions.get(positionTemp).getEventPosition());
                List<ScenarioTriggerCondition> conditions = eventTemp.getConditions();
                if (conditions == null) {
                    conditions = new ArrayList<>();
                }
                genericParam.getScenarioTriggerCondition().setParams(genericParam.getParams());
                genericParam.getScenarioTriggerCondition()
                        .setConditionId(UUID.randomUUID().toString());
                conditions.add(genericParam.getScenarioTriggerCondition());
                eventTemp.setConditions(conditions);
                refreshShowData();
            }
            ScenarioHelper.updateDeviceParams(genericParam, scenarioDetail, showDataList, actionPositions);
        } else {
            // A regular bubble result first applies the device selection and then updates the
            // action or condition it belongs to.
            ScenarioHelper.applyDeviceSelection(genericParam, scenarioDetail, showDataList, actionPositions);
            ScenarioHelper.updateActionOrCondition(genericParam,
                    scenarioDetail, showDataList, actionPositions, getContext());
        }
        // Each path that reaches this point saves before redrawing, so the host always has the
        // detail the user now sees.
        sceneCallback.saveScenario(GsonUtils.toJson(scenarioDetail));
        sceneHandler.sendEmptyMessage(1);
    }

    @Override
    public void onBubbleInputResult(GenericParams genericParam) {
        LOG.info("scene create fragment bubble onInputResult");
        getContext();
        // Edits the action input in place. The rows are rebuilt from the changed detail before the
        // redraw.
        ScenarioHelper.updateActionInput(genericParam, scenarioDetail, actionPositions);
        refreshShowData();
        sceneCallback.saveScenario(GsonUtils.toJson(scenarioDetail));
        sceneHandler.sendEmptyMessage(1);
    }

    @Override
    public void onDeviceEventResult(GenericParams genericParam) {
        LOG.info("scene create fragment device onEventResult");
        // The mapped trigger event is replaced. The other device and delay callbacks below follow
        // the same pattern: update the detail, rebuild, redraw, save.
        ScenarioHelper.replaceTriggerEvent(genericParam, scenarioDetail, actionPositions);
        refreshShowData();
        sceneHandler.sendEmptyMessage(1);
        sceneCallback.saveScenario(GsonUtils.toJson(scenarioDetail));
    }

    @Override
    public void onDeviceActionResult(GenericParams genericParam) {
        LOG.info("scene create fragment device  onActionResult");
        ScenarioHelper.updateDelayAction(genericParam, scenarioDetail, actionPositions, getContext());
        refreshShowData();
        sceneHandler.sendEmptyMessage(1);
        sceneCallback.saveScenario(GsonUtils.toJson(scenarioDetail));
    }

    @Override
    public void onDeviceGlobalConditionResult(GenericParams genericParam) {
        LOG.info("scene create fragment device onGlobalConditionResult");
        ScenarioHelper.replaceAdditionalCondition(genericParam, scenarioDetail, actionPositions);
        refreshShowData();
        sceneHandler.sendEmptyMessage(1);
        sceneCallback.saveScenario(GsonUtils.toJson(scenarioDetail));
    }

    @Override
    public void onActionDelayResult(DelayTimeResultParams delayTimeResultParams) {
        LOG.info("scene create fragment bubble onActionDelay");
        ScenarioHelper.applyDelayTime(scenarioDetail, actionPositions, delayTimeResultParams, getContext());
        refreshShowData();
        sceneHandler.sendEmptyMessage(1);
        sceneCallback.saveScenario(GsonUtils.toJson(scenarioDetail));
    }

    @Override
    public void onDelayTimeResult(DelayTimeResultParams delayTimeResultParams) {
        ScenarioHelper.applyDelaySeconds(scenarioDetail, actionPositions, delayTimeResultParams, getContext());
        refreshShowData();
        sceneHandler.sendEmptyMessage(1);
        sceneCallback.saveScenario(GsonUtils.toJson(scenarioDetail));
    }

    public final void handleBackfill(Message message) {
        Object backfill = message.obj;
        // Message 6 is acted on only when obj is a BackfillParams. Any other payload is ignored.
        if (backfill instanceof BackfillParams) {
            BackfillParams backParam = (BackfillParams) backfill;
            DeviceBackfillHelper.finishBackfill(
                    scenarioDetail, showDataList, actionPositions, sceneHandler, backParam);
        }
    }

    /**
     * Rebuilds the show data from the scenario detail.
     */
    public final void refreshShowData() {
        // Both lists are cleared together. A missing detail or flow list leaves them empty, so the
        // page shows only the header.
        showDataList.clear();
        actionPositions.clear();
        if (scenarioDetail == null || scenarioDetail.getFlow() == null) {
            LOG.info("scene create fragment scenarioDetail is null");
            return;
        }
        ScenarioBriefCache briefCache = ScenarioBriefCache.INSTANCE;
        // Scenario briefs from the shared cache are copied once and used for every action title in
        // this rebuild.
        briefCache.ensureLoaded();
        List<ScenarioBrief> allScenarios = briefCache.copyBriefs();

        int flowIndex = 0;

        List<ScenarioInfo> list = scenarioDetail.getFlow();

        for (ScenarioInfo info : list) {
            eventCount = 0;
            actionCount = 0;
            globalConditionCount = 0;
            boolean isExpand = false;

            // A non-empty collapse text adds a type 7 row first and hides every other row of that
            // flow, because their hide flag takes isExpand.
            if (info.getCollapse() != null && info.getCollapse().length() != 0) {
                isExpand = true;
                ShowData showData1 = new ShowData(7,
                        new ExpandItem(info.getCollapse(), false));
                showDataList.add(showData1);
                actionPositions.add(new ActionPostion.ActionPostionBuilder().scenarioPosition(flowIndex)
                    .actionPosition(0).build());
            }

            List<ScenarioTriggerCondition> conditions = info.getTrigger().getConditions();
            int conditionCount = 0;
            int conditionIndex = 0;
            // Conditions that yield no name bean are skipped, but conditionIndex still advances.
            // For example, with conditions [A, B, C] and B unparsable, the rows map to positions 0
            // and 2 of the raw list.
            if (!ScenarioUtils.isEmpty(conditions)) {
                conditionCount = ScenarioHelper.countConditionsWithTitle(conditions);
                for (ScenarioTriggerCondition condition : conditions) {
                    String conditionTitle = ScenarioHelper.formatConditionTitle(condition, globalConditionCount);
                    NameBean bean = BubbleDialogController.parseNameBeanNoTitle(conditionTitle);
                    if (bean == null) {
                        conditionIndex++;
                        continue;
                    }

                    globalConditionCount++;
                    ScenarioHelper.fillConditionBubbles(bean, condition.getTitle(), condition);
                    List<BubbleBean> bubbleBeans = bean.getBubbleBeans();
                    ShowData showData1 = new ShowData(16,
                            new ConditionItem.ConditionItemBuilder()
                            .bubbleBeans(bubbleBeans)
                            .nameDescription(bean.getNameDescription())
                            .ecaStatus(ScenarioCheckUtils.checkConditionStatus(16, condition, info)).build());
                    showData1.setHide(isExpand);
                    ScenarioHelper.highlightConditionBubbles(showData1, condition, bubbleBeans);
                    showData1.setFlowIndex(flowIndex);
                    showData1.setEffectiveCondition(condition);
                    showDataList.add(showData1);

                    NameBean globalConditionNameBean =
                            ScenarioHelper.buildConditionNameBean(condition.getTitle(), condition);
                    actionPositions.add(
                        new ActionPostion.ActionPostionBuilder()
                        .globalConditionPosition(conditionIndex++)
                        .scenarioPosition(flowIndex)
                        .globalConditionNameBean(globalConditionNameBean)
                        .build());

                    // Device bubbles are resolved only for visible rows. A selectIoTAbilities
                    // bubble gets a delete-device list, and an IoT device bubble is matched
                    // against deviceInfoList.
                    if (!isExpand && showData1.getConditionItem() != null) {
                        List<BubbleBean> bubbleBsList = showData1.getConditionItem().getBubbleBeans();
                        for (int bubbleIndex = 0; bubbleIndex < bubbleBsList.size(); bubbleIndex++) {
                            BubbleBean bckfillBean = bubbleBsList.get(bubbleIndex);
                            if (StringUtils2.isBubbleOfType(bckfillBean, "ui.huawei.selectIoTAbilities")) {
                                String deviceId = ScenarioHelper.getDeviceIdFromDefaultParam(showData1, bckfillBean.getBubbleName());
                                bckfillBean.setDeleteDeviceInfos(ScenarioHelper.buildDeleteDeviceInfoList(deviceId));
                            } else if (BubbleDialogController.isIotDeviceBubble(bckfillBean)) {
                                List<DeviceInfo> filterDeviceInfoList = DeviceInquiryHelper.filterDevices(bckfillBean, deviceInfoList, false);
                                ConditionItem conditionItem = showData1.getConditionItem();
                                // On a match, the row is flagged for device fill at this bubble
                                // index and no purchase guide is shown. On no match, the cid is
                                // applied and the purchase guide is shown only when the row has a
                                // non-empty promotion.
                                if (filterDeviceInfoList.size() > 0) {
                                    showData1.setNeedFillDeviceBubble(true);
                                    showData1.setDeviceBubbleIndex(bubbleIndex);
                                    bckfillBean.setNeedPurchaseGuide(false);
                                    LOG.info("inquiry event devices success");
                                } else {
                                    LOG.error("inquiry event devices not success");
                                    DeviceInquiryHelper.applyCid(showData1, cid);
                                    String promotion = conditionItem.getPromotion();
                                    boolean needPurchaseGuide = false;
                                    if (promotion != null && !promotion.isEmpty()) {
                                        LOG.debug("event devices purchase guide");
                                        needPurchaseGuide = true;
                                    } else {
                                        LOG.error("can not inquiry event device and no promotion");
                                    }
                                    bckfillBean.setNeedPurchaseGuide(needPurchaseGuide);
                                }
                                showData1.setFilterDeviceInfoList(filterDeviceInfoList);
                                String deviceId = ScenarioHelper.getDeviceIdFromDefaultParam(showData1, bckfillBean.getBubbleName());
                                StringUtils2.fillDeviceBubble(this, deviceId, filterDeviceInfoList, bckfillBean);
                            }
                        }
                    }
                }
            }

            ScenarioTrigger scenarioTrigger = info.getTrigger();
            String eventLogic = ScenarioHelper.getEventLogicText(scenarioTrigger.getEventLogic(), getContext());
            // Only the first eventLen events are turned into rows, where eventLen is the count of
            // valid events. Events whose title gives no name bean are skipped without a row.
            int eventLen = ScenarioHelper.countValidEvents(scenarioTrigger.getEvents());
            int eventIndex = ScenarioHelper.countValidEvents(scenarioTrigger.getEvents());
            String triggerEventTitle = ScenarioUtils.getTriggerType(scenarioDetail, flowIndex);
            FindBugs.unused(triggerEventTitle);
            for (int eventPosition = 0; eventPosition < eventLen; eventPosition++) {
                ScenarioTriggerEvent scenarioTriggerEvent = scenarioTrigger.getEvents().get(eventPosition);
                List<ScenarioTriggerCondition> conditionList = scenarioTriggerEvent.getConditions();
                ConditionInfo conditionInfo = ScenarioHelper.buildConditionInfo(conditionList);
                String conditionTitle = ScenarioHelper.joinConditionTitles(conditionList);
                SceneEventInfo sceneEventInfo = new SceneEventInfo.SceneEventInfoBuilder()
                        .eventIndex(eventPosition)
                        .eventLen(eventLen)
                        .eventLogic(eventLogic)
                        .eventTitle(scenarioTriggerEvent.getTitle())
                        .build();
                String title = ScenarioHelper.buildEventTitleWithoutTrigger(
                        sceneEventInfo, conditionTitle, getContext());

                NameBean nameBean1 = BubbleDialogController.parseNameBeanNoTitle(title);
                if (nameBean1 == null) {
                    continue;
                }

                ScenarioHelper.copyConditionFlags(conditionInfo, nameBean1);
                ScenarioHelper.fillEventBubbles(nameBean1, title, scenarioTriggerEvent, AppContext.getContext());

                eventCount++;
                ShowData showEventData = new ShowData(11,
                        new TriggerItem.TriggerItemBuilder()
                        .nameDescription(nameBean1.getNameDescription())
                        .bubbleBeans(nameBean1.getBubbleBeans())
                        .promotion(scenarioTriggerEvent.getPromotion())
                        .ecaStatus(ScenarioCheckUtils.checkEventStatus(11, scenarioTriggerEvent, info))
                        .build());
                showEventData.setDeviceEventType(triggerEventTitle);
                showEventData.setHide(isExpand);
                showEventData.setCapabilities(ScenarioHelper.collectEventCapabilities(scenarioTriggerEvent));
                // The helper builds the event's position entry, which records its event and
                // condition indexes for the popups and bubble handlers.
                ActionPostion actionPosition = ScenarioHelper.buildActionPosition(
                        showEventData, flowIndex, info, conditionInfo, eventPosition);
                actionPositions.add(actionPosition);

                ScenarioHelper.highlightTriggerBubbles(showEventData, info, actionPosition);

                showDataList.add(showEventData);

                // Event rows collect the filtered devices of all their device bubbles into one
                // list. Params found in the event's conditions override the device id taken from
                // the default params.
                if (!isExpand && showEventData.getTriggerItem() != null) {
                    List<BubbleBean> bubbleBsList = showEventData.getTriggerItem().getBubbleBeans();
                    List<DeviceInfo> allFilterDeviceInfoList = new ArrayList<>();
                    for (int bubbleIndex = 0; bubbleIndex < bubbleBsList.size(); bubbleIndex++) {
                        BubbleBean bekfillBean = bubbleBsList.get(bubbleIndex);
                        if (StringUtils2.isBubbleOfType(bekfillBean, "ui.huawei.selectIoTAbilities")) {
                            String deviceId = ScenarioHelper.getDeviceIdFromDefaultParam(showEventData, bekfillBean.getBubbleName());
                            bekfillBean.setDeleteDeviceInfos(ScenarioHelper.buildDeleteDeviceInfoList(deviceId));
                        } else if (BubbleDialogController.isIotDeviceBubble(bekfillBean)) {
                            // filter devices.
                            TriggerItem triggerItem = showEventData.getTriggerItem();
                            List<DeviceInfo> filterDeviceInfoList = DeviceInquiryHelper.filterDevices(bekfillBean, deviceInfoList, false);
                            if (filterDeviceInfoList.size() > 0) {
                                LOG.info("inquiry event devices success");
                                showEventData.setNeedFillDeviceBubble(true);
                                showEventData.setDeviceBubbleIndex(bubbleIndex);
                                bekfillBean.setNeedPurchaseGuide(false);
                            } else {
                                LOG.error("inquiry event devices not success");
                                DeviceInquiryHelper.applyCid(showEventData, cid);
                                String promotion = triggerItem.getPromotion();
                                if (promotion == null || promotion.isEmpty()) {
                                    bekfillBean.setNeedPurchaseGuide(false);
                                    LOG.error("can not inquiry event device and no promotion");
                                } else {
                                    bekfillBean.setNeedPurchaseGuide(true);
                                    LOG.debug("event devices purchase guide");
                                }
                            }
                            allFilterDeviceInfoList.addAll(filterDeviceInfoList);
                            String deviceId = ScenarioHelper.getDeviceIdFromDefaultParam(showEventData, bekfillBean.getBubbleName());
                            JsonObject paramObject = ScenarioHelper.getConditionParams(conditionList, bekfillBean);
                            if (paramObject != null) {
                                deviceId = ScenarioHelper.getDeviceIdFromParams(paramObject);
                            }
                            StringUtils2.fillDeviceBubble(this, deviceId, filterDeviceInfoList, bekfillBean);
                        }
                    }
                    showEventData.setFilterDeviceInfoList(allFilterDeviceInfoList);
                }
            }

            // actionIndex advances for skipped actions too, so actionPosition always indexes the
            // raw action list that the popups edit.
            int actionIndex = 0;
            int actionLen = ScenarioHelper.countActionsWithTitle(info.getActions());
            for (ScenarioAction scenarioAction : info.getActions()) {
                String actionTitle = ScenarioHelper.buildActionTitle(scenarioAction, allScenarios, getContext());
                NameBean actionNameBean = BubbleDialogController.parseNameBean(actionTitle, scenarioAction.getDialogTitle());
                if (actionNameBean == null) {
                    actionIndex++;
                    continue;
                }

                ScenarioHelper.fillActionBubbles(actionNameBean, actionTitle, scenarioAction, AppContext.getContext());

                actionCount++;
                String promotionLevel = scenarioAction.getPromotion();

                ShowData showData2 = new ShowData(12,
                        new ActionItem.ActionItemBuilder()
                        .actionId(scenarioAction.getActionId())
                        .nameDescription(actionNameBean.getNameDescription())
                        .bubbleBeans(actionNameBean.getBubbleBeans())
                        .promotion(promotionLevel)
                        .ecaStatus(ScenarioCheckUtils.checkActionStatus(12, scenarioAction, null))
                        .isChanged(false)
                        .build());

                showData2.setFlowIndex(flowIndex);
                ScenarioHelper.markActionItemType(showData2, scenarioAction);

                ScenarioHelper.markActionItem(showData2, scenarioAction, getContext());

                showData2.setCapabilities(ScenarioHelper.collectActionCapabilities(scenarioAction));

                showData2.setHide(isExpand);
                showDataList.add(showData2);
                actionPositions.add(new ActionPostion.ActionPostionBuilder().scenarioPosition(flowIndex)
                    .actionPosition(actionIndex++).build());

                if (!isExpand && showData2.getActionItem() != null) {
                    List<BubbleBean> bubbleBsList = showData2.getActionItem().getBubbleBeans();
                    for (int bubbleIndex = 0; bubbleIndex < bubbleBsList.size(); bubbleIndex++) {
                        BubbleBean bekfillBean = bubbleBsList.get(bubbleIndex);
                        // A light-ring bubble always gets the cid. While the feature switch is off
                        // it also shows the purchase guide and redraws at once. The IoT checks are
                        // then skipped for this bubble.
                        if (BubbleDialogController.isLightRingBubble(bekfillBean)) {
                            DeviceInquiryHelper.applyCid(showData2, cid);
                            if (!FeatureSwitchUtils.isFeatureEnabled()) {
                                bekfillBean.setNeedPurchaseGuide(true);
                                if (actionAdapter != null) {
                                    actionAdapter.notifyDataSetChanged();
                                }
                            }
                            continue;
                        }
                        if (StringUtils2.isBubbleOfType(bekfillBean, "ui.huawei.selectIoTAbilities")) {
                            String deviceId = ScenarioHelper.getDeviceIdFromData(showData2);
                            bekfillBean.setDeleteDeviceInfos(ScenarioHelper.buildDeleteDeviceInfoList(deviceId));
                        } else if (BubbleDialogController.isIotDeviceBubble(bekfillBean)) {
                            ActionItem actionItem = showData2.getActionItem();
                            boolean needPurchaseGuide = false;
                            // filter devices.
                            List<DeviceInfo> filterDeviceInfoList = DeviceInquiryHelper.filterDevices(bekfillBean, deviceInfoList, true);
                            if (filterDeviceInfoList.size() > 0) {
                                LOG.info("inquiry action device success");
                                showData2.setNeedFillDeviceBubble(true);
                                showData2.setDeviceBubbleIndex(bubbleIndex);
                            } else {
                                LOG.error("inquiry action device not success");
                                String promotion = actionItem.getPromotion();
                                DeviceInquiryHelper.applyCid(showData2, cid);
                                if (promotion != null && !promotion.isEmpty()) {
                                    needPurchaseGuide = true;
                                }
                            }
                            bekfillBean.setNeedPurchaseGuide(needPurchaseGuide);
                            showData2.setFilterDeviceInfoList(filterDeviceInfoList);
                            String deviceId = ScenarioHelper.getDeviceIdFromData(showData2);
                            StringUtils2.fillDeviceBubble(this, deviceId, filterDeviceInfoList, bekfillBean);
                        }
                    }
                }
            }
            // The type 9 row goes before this flow's actions at index size - actionCount. It is
            // left out only when no event or condition row was built although valid events and
            // titled conditions exist.
            if (eventCount != 0 || eventIndex <= 0 || globalConditionCount != 0 || conditionCount <= 0) {
                ShowData whenData = new ShowData(9);
                whenData.setHide(isExpand);
                showDataList.add(showDataList.size() - actionCount, whenData);
                actionPositions.add(actionPositions.size() - actionCount,
                        new ActionPostion.ActionPostionBuilder()
                        .scenarioPosition(flowIndex)
                        .actionPosition(0)
                        .eventCount(eventCount)
                        .actionCount(actionCount)
                        .globalConditionCount(globalConditionCount)
                        .build());
            }

            // The type 10 row is appended after the actions. It is left out only when actions
            // exist but none produced a row.
            if (actionCount != 0 || actionLen <= 0) {
                ShowData thenData = new ShowData(10);
                thenData.setHide(isExpand);
                showDataList.add(thenData);
                actionPositions.add(new ActionPostion.ActionPostionBuilder()
                        .scenarioPosition(flowIndex)
                        .actionPosition(0)
                        .eventCount(eventCount)
                        .actionCount(actionCount)
                        .globalConditionCount(globalConditionCount)
                        .build());
            }

            // For a flow with 1 condition, 2 events and 3 actions, the rows are [c, e, e, 9, a, a,
            // a, 10], size 8. Type 14 goes in at 8 - (2 + 3 + 1 + 2) = 0, and type 15 at 9 - 3 - 1
            // = 5, giving [14, c, e, e, 9, 15, a, a, a, 10]. The +2 counts the type 9 and 10 rows.
            if (eventCount != 0 || actionCount != 0 || globalConditionCount != 0) {
                ShowData addTriggerData = new ShowData(14);
                addTriggerData.setHide(isExpand);
                showDataList.add(showDataList.size()
                        - (eventCount + actionCount + globalConditionCount + 2), addTriggerData);
                actionPositions.add(
                        actionPositions.size() - (eventCount + actionCount + globalConditionCount + 2),
                        new ActionPostion.ActionPostionBuilder()
                        .scenarioPosition(flowIndex)
                        .actionPosition(0)
                        .eventCount(eventCount)
                        .actionCount(actionCount)
                        .globalConditionCount(globalConditionCount)
                        .build());
                ShowData addActionData = new ShowData(15);
                addActionData.setHide(isExpand);
                showDataList.add(showDataList.size() - actionCount - 1, addActionData);
                actionPositions.add(actionPositions.size() - actionCount - 1,
                        new ActionPostion.ActionPostionBuilder()
                        .scenarioPosition(flowIndex)
                        .actionPosition(0)
                        .eventCount(eventCount)
                        .actionCount(actionCount)
                        .globalConditionCount(globalConditionCount)
                        .build());
            }
            flowIndex++;
        }
        // Device backfill runs once after all flows are built, so its positions refer to the final
        // list. The decoration receives the same list.
        DeviceBackfillHelper.backfillDeviceBubbles(scenarioDetail, showDataList,
                actionPositions, sceneHandler, sceneAuthorType);
        dividerDecoration.setDataList(showDataList);
        recyclerView.scrollToPosition(scrollPosition);
    }

    public final int toDataPosition(int viewPosition) {
        // Converts adapter positions to list indexes. With a header, view position 3 is row 2, and
        // with no adapter the result is 0.
        if (actionAdapter == null) {
            return 0;
        } else if (actionAdapter.getHeaderView() != null) {
            return viewPosition - 1;
        } else {
            return viewPosition;
        }
    }

    public void applyIconBackground(ScenarioCard scenarioCard) {
        // Runs only when icons are loaded and the background is not a URL. Every icon whose URL
        // equals the logo sets the background to its colour, or to defaultColor, but only for
        // cards without a template id.
        if (iconList.size() > 0 && !scenarioCard.getBackgroundColor().contains("http")) {
            for (int iconIndex = 0; iconIndex < iconList.size(); iconIndex++) {
                if (iconList.get(iconIndex).getUrl().equals(scenarioCard.getLogo())) {
                    String foregroundImg = iconList.get(iconIndex).getForegroundImg();
                    if (scenarioCard.getTemplateId() == null) {
                        scenarioCard.setBackgroundColor(TextUtils.isEmpty(foregroundImg) ? defaultColor : foregroundImg);
                    }
                }
            }
        }
    }

    private void dismissIconDialog() {
        iconDialog.dismiss();
    }

    private void pickIcon(SceneNameIconBean data) {

        // The card is updated right away. The dialog is closed 100 ms later on the current
        // thread's looper, which leaves time for the dialog to show the new check mark.
        ScenarioOptional.ofNullable(scenarioDetail)
            .map(ScenarioDetail::getScenarioCard)
            .ifPresent(card -> applySelectedIcon(data, card));

        new Handler().postDelayed(() -> dismissIconDialog(), 100);
    }

    private void applySelectedIcon(SceneNameIconBean data, ScenarioCard scenarioCard) {
        // Choosing an icon hides the background placeholder. A missing foreground colour resets
        // the background to defaultColor even on template cards, while a colour is applied only
        // when the card has no template id.
        sceneIconBgView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getUrl())) {
            scenarioCard.setLogo(data.getUrl());
        }

        if (!TextUtils.isEmpty(data.getForegroundImg())) {
            if (scenarioCard.getTemplateId() == null) {
                scenarioCard.setBackgroundColor(data.getForegroundImg());
            }
        } else {
            scenarioCard.setBackgroundColor(defaultColor);
        }

        if (iconList == null) {
            return;
        }

        // Check marks follow the card logo after the update, so exactly the matching icons show as
        // checked.
        for (int iconIndex = 0; iconIndex < iconList.size(); iconIndex++) {
            if (iconList.get(iconIndex).getUrl().equals(scenarioCard.getLogo())) {
                iconList.get(iconIndex).setCheck(true);
            } else {
                iconList.get(iconIndex).setCheck(false);
            }
        }

        iconDialog.notifyDataSetChanged();
        ImageLoader.display(UrlFileNameUtils.applyDarkModeSuffix(data.getUrl(), data.getLogoDark()), sceneIconView,
                R.drawable.hiscenario_scene_create_name_default_icon);

        String value = GsonUtils.toJson(scenarioDetail);
        sceneCallback.saveScenario(value);
    }

    /**
     * Notifies that data changed.
     */
    @Override
    public void notifyDataSetChanged() {
        // The redraw is posted as message 1 instead of being done inline, and nothing is posted
        // until onStart has created the adapter.
        if (actionAdapter != null) {
            sceneHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the page is shown again, the rows are rebuilt from the detail, which other pages
        // may have changed, and the touch helper is attached again.
        if (!hidden) {
            refreshShowData();
            sceneHandler.sendEmptyMessage(1);
            // The touch helper is attached again when the page is shown. Each attach replaces the
            // previous TouchListener.
            if (actionAdapter != null) {
                setupItemTouch();
            }
        } else {
            // When the page is hidden, the typed name is written into the card and saved, and the
            // soft keyboard is closed for this view's window.
            if (sceneNameEdit != null) {
                String scenarioName = sceneNameEdit.getText().toString();
                scenarioDetail.getScenarioCard().setTitle(scenarioName);
                sceneCallback.saveScenario(GsonUtils.toJson(scenarioDetail));
            }
            if (view == null) {
                return;
            }
            if (view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE) instanceof InputMethodManager) {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("preSelectType", preSelectType);
        outState.putString("from", from);
        // The current detail is saved, not the original JSON, so a restored page continues with
        // the user's edits.
        outState.putString("sceneJson", GsonUtils.toJson(scenarioDetail));
    }

    // Return 0 if both event and action are included, 1 if no event is included, and 2 if no action is included.
    public int computeEmptyState() {
        if (showDataList == null || actionPositions == null) {
            return 0;
        }
        if (showDataList.size() != actionPositions.size()) {
            return 0;
        }
        // Rows are checked in order, so the first flow lacking events (1) or actions (2) decides
        // the result. A type 9 row counts as lacking events when its stored event count is 0.
        for (int i = 0; i < showDataList.size(); i++) {
            if (showDataList.get(i).getItemType() == 9
                    && actionPositions.get(i).getEventCount() == 0) {
                //Lack event
                return 1;
            }
            if (showDataList.get(i).getItemType() == 10
                    && actionPositions.get(i).getActionCount() == 0) {
                //None action
                return 2;
            }
        }
        return 0;
    }

    public final String buildCapabilityJson(String capabilityBrief) {
        // The event brief and the condition brief are merged into one JSON list. If either fails
        // to parse, an empty string is returned, which startCapabilitySelect treats as no cached
        // brief.
        String eventCapability = DataStore.getInstance().getString(capabilityBrief);
        String conditionCapability = DataStore.getInstance().getString("capability_condition_brief");

        Type infoType = new CapabilityInfoTypeToken().getType();
        String capability = "";
        try {
            List<SystemCapabilityInfo> capabilityList = GsonUtils.fromJson(eventCapability, infoType);
            List<SystemCapabilityInfo> conditionList = GsonUtils.fromJson(conditionCapability, infoType);
            capabilityList.addAll(conditionList);
            capability = GsonUtils.toJson(capabilityList);
        } catch (ScenarioException e) {
            LOG.error("parse systemCapabilityInfos failed");
        }
        return capability;
    }

    /**
     * Check if the scene can be saved.
     *
     * @return true if the scene can be saved, else return false
     */
    public boolean canSave() {
        // True only when detailFlag is -1 and the last rebuilt flow had at least one event row and
        // one action row. For example, detailFlag -1 with 2 events and 0 actions gives false.
        return !(
                detailFlag != -1
                        // Scene must have at least one event.
                        || eventCount <= 0
                        // Scene must have at least one action.
                        || actionCount <= 0);
    }

    /**
     * Parses system capability json and preloads the icons.
     *
     * @param capabilityListJson capability list json
     */
    public final void parseCapabilityList(String capabilityListJson) {
        Type infoType = new CapabilityInfoTypeToken().getType();
        try {
            // Parses the capability list and preloads its icon URLs, including nested beans.
            List<SystemCapabilityInfo> capabilityList = GsonUtils.fromJson(capabilityListJson, infoType);
            preloadCapabilityIcons(capabilityList);
        } catch (ScenarioException e) {
            LOG.error("parse systemCapabilityInfos failed");
        }
    }

    /**
     * Updates the icon list.
     *
     * @param iconResourceJson json of icon resource
     * @param isClicked if true it means user clicked, show the dialog
     */
    public final void updateIconList(String iconResourceJson, boolean isClicked) {
        SceneCreateIconImgBean imgBean = null;
        try {
            imgBean = GsonUtils.fromJson(iconResourceJson, SceneCreateIconImgBean.class);
        } catch (ScenarioException e) {
            LOG.error("parse bean failed");
        }

        if (imgBean == null) {
            return;
        }
        // Each list is replaced only when the new one is non-empty. The raw JSON is cached
        // whenever it parses, and the dialog opens only for a click-driven request.
        List<SceneNameIconBean> sceneNameIconBeanList = imgBean.getIconList();
        if (sceneNameIconBeanList != null && sceneNameIconBeanList.size() > 0) {
            iconList.clear();
            iconList.addAll(sceneNameIconBeanList);
        }

        if (imgBean.getDefaultIconList() != null && imgBean.getDefaultIconList().size() > 0) {
            defaultIconList.clear();
            defaultIconList.addAll(imgBean.getDefaultIconList());
        }

        dataStore.putString("icon-resource-list-cache", iconResourceJson);

        if (isClicked) {
            iconDialog.setData(iconList);
            iconDialog.showSafely(getChildFragmentManager());
        }
    }

    /**
     * Get scenario detail of this fragment.
     *
     * @return scenario detail
     */
    public ScenarioDetail getScenarioDetail() {
        return scenarioDetail;
    }

    /**
     * Set new scenario detail to this fragment.
     *
     * @param scenarioDetail scenario detail to set
     */
    public void setScenarioDetail(ScenarioDetail scenarioDetail) {
        // Only the reference changes and the adapter is notified. The rows stay those built from
        // the previous detail until refreshShowData runs.
        this.scenarioDetail = scenarioDetail;
        if (actionAdapter != null) {
            actionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gets edit text of title.
     *
     * @return edit text of title.
     */
    public HwEditText getSceneNameEdit() {
        return sceneNameEdit;
    }

    /**
     * Gets action position list which is being processed.
     *
     * @return action position list.
     */
    public List<ActionPostion> getActionPositionList() {
        return this.actionPositions;
    }

    /**
     * Registers position callback.
     *
     * @param positionCallback position callback
     */
    public void registerPositionCallback(PositionCallback positionCallback) {
        // The observer is registered only when the adapter already exists, that is after onStart.
        // An earlier call registers nothing.
        PositionChangeObserver observer = new PositionChangeObserver(this,
                positionCallback);
        if (actionAdapter != null) {
            actionAdapter.registerAdapterDataObserver(observer);
        }
    }

    /**
     * Starts dragging an action item and enables drag mode.
     *
     * @param holder item view holder
     */
    public final void startDragIfAllowed(RecyclerView.ViewHolder holder) {
        // Only action rows (type 12) can be dragged. The first long press vibrates for 200 ms,
        // turns on drag mode and starts the drag with a 1.05 scale animation. Later presses do
        // nothing here, because startDragIfEnabled covers them.
        int position = toDataPosition(holder.getLayoutPosition());
        if (position < 0 || position >= showDataList.size()) {
            return;
        }
        if (showDataList.get(position).getItemType() != 12) {
            return;
        }
        if (!dragEnabled) {
            // use vibrator to give a feedback.
            if (AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE) instanceof Vibrator) {
                Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(200);
            }
            setDragEnabled(true);

            // Draggable item needs a scaling animation when it is moving.
            AnimationGallery.scaleHolder(holder, 1.05F, 1f, 200);
            itemTouchHelper.startDrag(holder);
        }
    }

    /**
     * Starts dragging an action item when drag mode is already enabled.
     *
     * @param holder item view holder
     */
    public final void startDragIfEnabled(RecyclerView.ViewHolder holder) {
        // Same checks as startDragIfAllowed. It drags only when drag mode is already on, and it
        // gives no vibration.
        int position = toDataPosition(holder.getLayoutPosition());
        if (position < 0 || position >= showDataList.size()) {
            return;
        }
        if (showDataList.get(position).getItemType() != 12) {
            return;
        }
        if (!dragEnabled) {
            return;
        }
        AnimationGallery.scaleHolder(holder, 1.05F, 1f, 200);
        itemTouchHelper.startDrag(holder);
    }

    /**
     * Sets whether drag is enabled to the recycler view.
     *
     * @param dragEnabled true just for enabled and false just for disabled
     */
    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
        // actionAdapter must exist, so this is only valid after onStart.
        actionAdapter.setEditable(dragEnabled);
    }

    public final void showTipMessage(SceneCreateFragment sceneCreateFragment, Message msg) {
        int code = msg.arg1;
        // Submission is re-enabled even when the fragment is detached, so a later save is not
        // blocked.
        canSubmit = true;
        if (!isAdded()) {
            return;
        }
        progressBar.setVisibility(View.INVISIBLE);
        String text = sceneCreateFragment.getString(R.string.hiscenario_network_not_ready);
        // Codes 2002 and 2003 show the repeated-command text with obj, 3001 the creation limit of
        // 100, 3006 a duplicate name, 90113 and 90413 the action limit, 90132 no share support,
        // and 91022 the text carried in obj. Any other code keeps the network-not-ready text.
        switch (code) {
            case 2002 :
            case 2003 :
                text = sceneCreateFragment.getString(R.string.hiscenario_voice_command_repeat,
                        msg.obj);
                break;
            case 3001 :
                text = sceneCreateFragment.getString(R.string.hiscenario_max_created_num, 100);
                break;
            case 3006 :
                text = sceneCreateFragment.getString(R.string.hiscenario_duplicate_scenario_name);
                break;
            case 90113 :
            case 90413 :
                text = sceneCreateFragment.getString(R.string.hiscenario_create_action_count_limit);
                break;
            case 90132 :
                text = sceneCreateFragment.getString(
                        R.string.hiscenario_current_version_not_support_share);
                break;
            case 91022 :
                text = (String) FindBugs.cast(msg.obj);
                break;
            default :
                LOG.error("tips not hit any target");
                break;
        }
        AppContext.getContext();
        ToastUtils.showToast(text);
    }

    public final void createScenario() {
        // The prepared message has what set to 3, which the handler routes to showTipMessage, and
        // it is passed to the create callback.
        progressBar.setVisibility(View.VISIBLE);
        Message message = Message.obtain();
        message.what = 3;
        List<ScenarioInfo> flows = scenarioDetail.getFlow();
        // Every event and every nested event gets a new random UUID on each submission, so a retry
        // sends new ids.
        for (ScenarioInfo scenarioInfo : flows) {
            List<ScenarioTriggerEvent> events = scenarioInfo.getTrigger().getEvents();
            for (ScenarioTriggerEvent event : events) {
                event.setEventId(UUID.randomUUID().toString());
                List<ScenarioTriggerEvent> andFilterEvents = event.getEvents();
                if (andFilterEvents != null && andFilterEvents.size() > 0) {
                    for (ScenarioTriggerEvent smallFilterEvent : andFilterEvents) {
                        smallFilterEvent.setEventId(UUID.randomUUID().toString());
                    }
                }
            }
        }
        // The show flag is "1" only for NFC pages and empty otherwise.
        scenarioDetail.getScenarioCard().setShowFlag("SmartHome-NFC".equals(from) ? "1" : "");
        ScenarioModelHolder.sInstance.create(scenarioDetail).enqueue(new SceneCreateCallback(this, message));
    }

    /**
     * Jumps to the mine page if requested, then finishes the activity.
     */
    public static void exitToMainPage(SceneCreateFragment sceneCreateFragment) {
        // The main activity is started only when the caller asked for it and the app runs
        // standalone. The current activity is finished in every case.
        if (sceneCreateFragment.jumpToMine && AppUtils.isStandaloneApp()) {
            Intent mainIntent = new Intent(sceneCreateFragment.getActivity(), HiscenarioMainActivity.class);
            ActivityLauncher.safeStartActivity(sceneCreateFragment.requireActivity(), mainIntent);
        }
        sceneCreateFragment.requireActivity().finish();
    }

    /**
     * Taken from the host title view in onCreateView. It stays null when that view is absent.
     */
    public ImageButton confirm;

    /**
     * Validates the scene name and creates the scene.
     */
    public void saveSceneName() {
        LOG.info("scene create fragment createSceneFromZeroStart");
        // Card types 0 and 1 enable the quick menu, and supportFormat is always set. Both changes
        // happen before the submission guard is checked.
        ScenarioCard scenarioCard = scenarioDetail.getScenarioCard();
        int cardType = scenarioCard.getType();
        if (cardType == 0 || cardType == 1) {
            scenarioCard.getSettings().setQuickMenu(1);
        }
        scenarioCard.getSettings().setSupportFormat(true);
        if (!canSubmit) {
            return;
        }
        this.canSubmit = false;
        scenarioDetail.getScenarioCard().setTlpSource(2);

        String sceneName = sceneNameEdit.getText().toString().trim();
        String localSceneName;
        // An empty name is submitted as is. Otherwise its length counts Chinese characters twice:
        // 12 characters of which 5 are Chinese count as 17, which is within the limit of 20.
        if (sceneName.isEmpty()) {
            createScenario();
        } else {
            // Verify whether the specifications have duplicate names.
            int cnLength = ScenarioUtils.countChineseCharacters(sceneName);
            boolean specRes = (sceneName.length() + cnLength) > 20
                    || InputValidator.hasSpecialChars(sceneName);
            if (specRes) {
                FindBugs.nop();
                localSceneName = "";
            } else {
                // A name that passes the checks is submitted unchanged when uniqueSceneTitle
                // returns empty. Otherwise the suggestion is prefilled in the rename dialog.
                localSceneName = ScenarioHelper.uniqueSceneTitle(sceneName);
                if (localSceneName.isEmpty()) {
                    scenarioCard.setTitle(sceneName);
                    createScenario();
                    return;
                }
            }
            String title = getString(R.string.hiscenario_rename_scenes);
            String summary = getString(R.string.hiscenario_create_scene_rename_tip);

            // The dialog summary is chosen from the failures. Special characters are tested last,
            // so their message replaces the length message when both apply. A failed check
            // prefills an empty name.
            cnLength = ScenarioUtils.countChineseCharacters(sceneName);
            boolean lenResult = (sceneName.length() + cnLength) > 20;
            if (lenResult) {
                summary = getString(R.string.hiscenario_rename_max_limit);
            }
            boolean nextRes = InputValidator.hasSpecialChars(sceneName);
            if (nextRes) {
                summary = getString(R.string.hiscenario_cannot_contains_special_chars);
            }

            String titleHint = getString(R.string.hiscenario_input_scenes_name);
            EditDlg.Params inputDialogParams = new EditDlg.Params(title,
                    localSceneName, titleHint, summary, 20);
            EditDlg tempEditDlg = EditDlg.newInstance(inputDialogParams);
            tempEditDlg.setOnBtnClickListener(new DialogButtonListener(this,
                    tempEditDlg));
            tempEditDlg.show(getChildFragmentManager(), tempEditDlg.getClass().getName());
        }
    }

    public final void onTitleChanged(CharSequence sequence) {
        String name = sequence.toString();
        // Special characters disable the confirm button and show an error. A valid name clears the
        // error, enables the button only when the last rebuilt flow has events and actions, and
        // writes the name into the card and the adapter.
        if (InputValidator.hasSpecialChars(name)) {
            // Disable the confirmation button.
            if (confirm != null) {
                confirm.setEnabled(false);
                confirm.setBackgroundResource(R.drawable.hiscenario_layer_drawable_confirm_disabled);
            }
            showTitleError(getString(R.string.hiscenario_can_not_contains_special_characters));
        } else {
            // remove the error tip.
            showTitleError(null);

            // enable the confirmation button, which must have an event and an action.
            if ((eventCount > 0) && (actionCount > 0)) {
                confirm.setEnabled(true);
                confirm.setBackgroundResource(R.drawable.hiscenario_state_list_drawable_confirm);
            }
            if (scenarioDetail != null) {
                scenarioDetail.getScenarioCard().setTitle(sequence.toString());
                actionAdapter.setScenarioName(sequence.toString());
            }
        }
    }

    public final void showTitleError(String error) {
        // A null error hides the tip and restores the normal underline drawable. Any other text is
        // shown with a red underline.
        if (error != null) {
            editErrorTip.setVisibility(View.VISIBLE);
            editErrorTip.setText(error);
            errorLineView.setBackgroundColor(getResources().getColor(R.color.emui_badge_red));
        } else {
            editErrorTip.setText("");
            editErrorTip.setVisibility(View.GONE);
            errorLineView.setBackground(getContext().getDrawable(R.drawable.hiscenario_bg_33000000));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the logic helper and closes any open popup so it does not outlive the fragment.
        mLogic.release();
        dismissPopupIfShowing();
    }

    public boolean isScenarioChanged() {
        // Returns true only when the serialized detail differs from the opening JSON and
        // detailFlag is 0. A null detail or unchanged JSON gives false.
        ScenarioDetail temp = scenarioDetail;
        if (temp == null) {
            LOG.info("updateScenario: scenarioRespDtl is null");
        } else {
            String newSceneJsonString = GsonUtils.toJson(scenarioDetail);
            if (newSceneJsonString.equals(sceneJsonString)) {
                LOG.info("updateScenario: scenarioRespDtl is not change");
            } else {
                return detailFlag == 0;
            }
        }
        return false;
    }

    public final void preloadCapabilityIcons(List<SystemCapabilityInfo> capabilityList) {
        // Recurses into each entry's nested bean list, so icons at every depth are preloaded.
        if (!ScenarioUtils.isEmpty(capabilityList)) {
            for (SystemCapabilityInfo info : capabilityList) {
                ImageLoader.preload(info.getIconUrl());
                if (!ScenarioUtils.isEmpty(info.getBean())) {
                    preloadCapabilityIcons(info.getBean());
                }
            }
        }
    }

    @Override
    public void onDialogData(String dialogParamsJson, String sceneEventJson) {
        // Opens the event detail page with request code 100, only while attached, passing both
        // JSON strings as extras.
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), EventDetailActivity.class);
            intent.putExtra("dialogParamsJsonString", dialogParamsJson);
            intent.putExtra("sceneEventJsonString", sceneEventJson);
            ActivityLauncher.safeStartActivityForResult(this, intent, 100);
        }
    }
}
