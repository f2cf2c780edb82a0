/*
 * Builds the panel for picking a trigger or condition while a scene is being created. It reads a
 * scenario JSON and a capability list from the fragment arguments, then shows, hides, enables or
 * greys out each event item and global-condition item according to what the current flow supports.
 * The device items depend on ability queries: a cached reply is applied right away and a remote
 * reply arrives later through AbilityQueryCallback. Both filter the stored device list into
 * eventDevices and conditionDevices and then grey out items on the UI thread. Clicks either pass
 * data straight to the SceneCreateHost callback or start activities, whose results come back
 * through onActivityResult and are forwarded to that same callback. refreshEventPanel runs on each
 * start and each time the fragment is shown again, so the panel state is rebuilt every time from
 * the arguments and the shared DataStore.
 */
package com.huawei.wisescenario.fragment.create;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cafebabe.BundleReader;
import cafebabe.StringUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.FGCUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioModelHolder;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.HostAliveFragment;
import com.huawei.hiscenario.PopupFactory;
import com.huawei.hiscenario.BubblePopupWindow;
import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.BubblePositioner;
import com.huawei.hiscenario.TemplateRenderer;
import com.huawei.hiscenario.AddEventDeviceListToken;
import com.huawei.hiscenario.SceneCreateHost;
import com.huawei.hiscenario.DeviceInquiryHelper;
import com.huawei.hiscenario.ScenarioCheckUtils;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.VoiceControlUtils;
import com.huawei.hiscenario.DepLibHelper;
import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.CapabilityClickListener;
import com.huawei.hiscenario.AbilityQueryCallback;
import com.huawei.hiscenario.HandlerBinder;
import com.huawei.hiscenario.SystemCapabilityListTypeToken;
import com.huawei.hiscenario.bean.scene.CatalogInfo;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceAbility;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.QueryDevInfo;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.fragment.create.basecapability.SpecificTimeActivity;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddTimeGlobalConditionActivity;
import com.huawei.wisescenario.fragment.create.logic.AddModuleType;
import com.huawei.wisescenario.fragment.create.logic.ConditionRunningSituation;
import com.huawei.wisescenario.fragment.create.logic.EventRunningSituation;
import com.huawei.wisescenario.fragment.detail.VoiceControlActivity;
import com.huawei.wisescenario.view.CreateEventActionItemView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddEventFragment extends Fragment {
    public static final Logger LOG = LoggerFactory.getLogger(AddEventFragment.class);
    /**
     * Host that receives ECA data, condition updates and navigation requests; it is assigned only
     * in onAttach.
     */
    public SceneCreateHost callback;
    public View view;
    public DataStore dataStore;
    /**
     * Replaced as a whole from the DataStore JSON in refreshEventPanel and handleAbilityResponse;
     * when parsing throws, the previous list stays in place.
     */
    public List<DeviceInfo> deviceInfos;
    public CreateEventActionItemView clickItem;
    public CreateEventActionItemView timeItem;
    public CreateEventActionItemView deviceEventItem;
    public CreateEventActionItemView voiceControlItem;
    public CreateEventActionItemView locationItem;
    public CreateEventActionItemView stateItem;
    public LinearLayout globalLayout;
    public ConditionRunningSituation conditionRunningSituation;
    public EventRunningSituation eventRunningSituation;
    /**
     * Computed only in the condition-add flow and read only there, so it may be null or stale
     * while an event is being added.
     */
    public EventRunningSituation triggerEventSituation;
    public LinearLayout eventLayout;
    public HwImageView arrowImage;
    public LinearLayout globalContentLayout;
    public LinearLayout globalConditionTitleLayout;
    public HwTextView globalConditionDesc;
    public CreateEventActionItemView globalWeatherItem;
    public HwImageView effectConditionIcon;
    public PopupWindow popupWindow;
    public CreateEventActionItemView globalTimeItem;
    public CreateEventActionItemView globalLocationItem;
    public CreateEventActionItemView globalDeviceItem;
    /**
     * Filtered subset of deviceInfos whose products have an event ability; it is cleared and
     * refilled in place, so the list instance created in onCreateView is kept.
     */
    public List<DeviceInfo> eventDevices;
    /**
     * Same as eventDevices but for condition abilities; an empty list makes the global device item
     * show a toast instead of navigating.
     */
    public List<DeviceInfo> conditionDevices;
    public List<ScenarioTriggerCondition> triggerConditions;
    public ScenarioDetail scenarioDetail;
    /**
     * Read from the "conditionAddFlag" argument on every refresh; it switches the panel between
     * adding an event with global conditions and adding an extra condition to an existing event.
     */
    public boolean isConditionAdd;
    /**
     * Position taken from "condition_add_index" (default 0); it goes into DialogParams and into
     * buildAdditionalConditionParams so that the result updates the right slot.
     */
    public int conditionIndex;
    /**
     * Filled by BubblePositioner.apply(); elements 0 and 1 are the x and y given to
     * showAtLocation, and elements 2 and 3 are passed to the BubblePopupWindow constructor.
     */
    public int[] popupLocation;
    public FragmentHandler mHandler;
    /**
     * Index into scenarioDetail.getFlow(); onStart resets it to 0 after parsing the arguments,
     * before the panel is refreshed.
     */
    public int flowIndex;
    /**
     * Event position used to compute triggerEventSituation, read from "add_condition_event_index"
     * (default 0).
     */
    public int eventIndex;

    /**
     * Starts empty in onCreateView and is replaced by the parsed "capability_event_brief" list;
     * accessCapabilityInfos exposes it to other classes.
     */
    public List<SystemCapabilityInfo> systemCapabilityInfos;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity is only used when it implements SceneCreateHost. Otherwise
        // callback stays null, and any click that forwards data (manual template, device select,
        // activity results) would throw.
        if (getActivity() instanceof SceneCreateHost) {
            callback = (SceneCreateHost) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The assistant layout replaces this inflation, so both layouts must contain every id
        // looked up below, because the fields are used later without null checks.
        view = inflater.inflate(R.layout.hiscenario_fragment_create_add_trigger, container, false);
        if (AppUtils.isInVAssistant()) {
            view = inflater.inflate(R.layout.hiscenario_fragment_create_add_trigger_vassistant, container, false);
        }

        clickItem = view.findViewById(R.id.create_add_trigger_item_click);
        timeItem = view.findViewById(R.id.create_add_trigger_item_time);
        deviceEventItem = view.findViewById(R.id.create_add_trigger_item_deviceEvent);
        voiceControlItem = view.findViewById(R.id.create_add_trigger_item_voiceControl);
        view.findViewById(R.id.create_add_trigger_item_mine_app);
        globalWeatherItem = view.findViewById(R.id.rl_global_weather);
        locationItem = view.findViewById(R.id.create_add_trigger_item_location);
        stateItem = view.findViewById(R.id.create_add_trigger_item_state);
        globalTimeItem = view.findViewById(R.id.rl_global_time);
        globalLocationItem = view.findViewById(R.id.rl_global_loc);
        eventLayout = view.findViewById(R.id.ll_event);
        globalDeviceItem = view.findViewById(R.id.rl_global_device);
        arrowImage = view.findViewById(R.id.iv_arrow);
        globalContentLayout = view.findViewById(R.id.ll_global_content);
        globalConditionTitleLayout = view.findViewById(R.id.ll_global_condition_title);
        globalConditionDesc = view.findViewById(R.id.tv_global_condition_desc);
        effectConditionIcon = view.findViewById(R.id.iv_effect_condition);
        // FragmentHandler holds only a weak reference, so a message that arrives after the
        // fragment is collected or removed is dropped.
        mHandler = new FragmentHandler(this);

        new HandlerBinder(this, mHandler);
        globalLocationItem.setSubTitle(getString(R.string.hiscenario_condition_in_some_place_description, 500));
        globalLayout = view.findViewById(R.id.ll_global);

        // The lists are created anew with each view, so results from a previous view do not carry
        // over until the ability replies refill them.
        deviceInfos = new ArrayList<>();

        eventDevices = new ArrayList<>();
        conditionDevices = new ArrayList<>();
        systemCapabilityInfos = new ArrayList<>();

        dataStore = DataStore.getInstance();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding on every start just replaces the earlier listeners on the same views.
        bindClickListeners();

        Bundle arguments = getArguments();
        // Missing arguments are treated as an empty bundle, so scenarioDetail keeps its earlier
        // value (set through setScenarioDetail, or null) when no JSON is present.
        Bundle bundle = arguments == null ? new Bundle() : arguments;
        String sceneJsonString;
        try {
            sceneJsonString = bundle.getString("sceneJson");
        } catch (Exception e) {
            // A failed read is logged under the SafeBundle tag, and the parse below still runs.
            StringUtils2.logException(e, StringUtils2.buildMessage("getString exception: "), "SafeBundle", true);
            sceneJsonString = "";
        }
        if (sceneJsonString != null) {
            try {
                // When parsing throws, scenarioDetail keeps its earlier value and only an error is
                // logged.
                scenarioDetail = GsonUtils.fromJson(sceneJsonString, ScenarioDetail.class);
            } catch (ScenarioException e) {
                LOG.error("parse sceneJsonString failed");
            }
        }
        flowIndex = 0;
        // Has to run after scenarioDetail is parsed, because the refresh reads the flow at
        // flowIndex to decide which items are disabled.
        refreshEventPanel();

        // 解析系统能力信息
        Bundle capabilityArguments = getArguments();
        Bundle capabilityBundle = capabilityArguments == null ? new Bundle() : capabilityArguments;
        String systemCapabilityInfosString = "";
        try {
            systemCapabilityInfosString = capabilityBundle.getString("capability_event_brief");
        } catch (Exception e) {
            StringUtils2.logException(e, StringUtils2.buildMessage("getString exception: "), "SafeBundle", true);
        }
        if (!TextUtils.isEmpty(systemCapabilityInfosString)) {
            // The TypeToken subclass captures the full generic List type, which Gson needs because
            // type arguments are erased at runtime.
            Type systemType =
                new SystemCapabilityListTypeToken(this).getType();
            try {
                systemCapabilityInfos = GsonUtils.fromJson(systemCapabilityInfosString, systemType);
            } catch (ScenarioException e) {
                LOG.error("parse systemCapabilityInfos failed");
            }
            // Runs after refreshEventPanel, so a listed "35" or "30" entry makes its global item
            // visible even when setItemsVisible hid it there. For example, the ids "1" and "30"
            // show locationItem and globalWeatherItem with remote icons and fallback drawables.
            // "26" only changes the voice item's text and icon, and its visibility stays as
            // decided by the voice ability check.
            if (!ScenarioUtils.isEmpty(systemCapabilityInfos)) {
                for (SystemCapabilityInfo systemCapabilityInfo : systemCapabilityInfos) {
                    if ("1".equals(systemCapabilityInfo.getId())) {
                        locationItem.setVisibility(View.VISIBLE);
                        locationItem.loadIcon(systemCapabilityInfo.getIconUrl(),
                            R.drawable.hiscenario_scene_create_name_default_icon);
                    } else if ("26".equals(systemCapabilityInfo.getId())) {
                        voiceControlItem.setTitle(systemCapabilityInfo.getLabel());
                        voiceControlItem.setSubTitle(systemCapabilityInfo.getDescription());
                        voiceControlItem.loadIcon(systemCapabilityInfo.getIconUrl(),
                            R.drawable.hiscenario_scene_create_name_default_icon);
                    } else if ("2".equals(systemCapabilityInfo.getId())) {
                        stateItem.setVisibility(View.VISIBLE);
                        stateItem.loadIcon(systemCapabilityInfo.getIconUrl(),
                            R.drawable.hiscenario_scene_create_name_default_icon);
                    } else if ("35".equals(systemCapabilityInfo.getId())) {
                        globalLocationItem.setVisibility(View.VISIBLE);
                        globalLocationItem.loadIcon(systemCapabilityInfo.getIconUrl(),
                            R.drawable.hiscenario_ic_create_add_trigger_location);
                    } else if ("30".equals(systemCapabilityInfo.getId())) {
                        globalWeatherItem.setVisibility(View.VISIBLE);
                        globalWeatherItem.loadIcon(systemCapabilityInfo.getIconUrl(),
                            R.drawable.hiscenario_condition_weather);
                    }
                }
            }
        }
    }

    /**
     * 设置场景详情及流程索引
     *
     * @param scenarioDetail 当前详情
     * @param flowIndex      流程索引
     */
    public void setScenarioDetail(ScenarioDetail scenarioDetail, int flowIndex) {
        // Stores the values only; the panel is not redrawn until refreshEventPanel runs, and a
        // later onStart sets flowIndex back to 0.
        this.scenarioDetail = scenarioDetail;
        this.flowIndex = flowIndex;
    }

    /**
     * Rebuilds the panel state in a fixed order: visibility, then a reset of every item to
     * enabled, then the disables driven by the running situations and the flow logic, and finally
     * the device ability queries. Because of the reset, disables from an earlier refresh do not
     * carry over.
     */
    public final void refreshEventPanel() {
        boolean isVoiceControlEventEnabled =
            ScenarioCheckUtils.checkAbilitySet(11, "events.huawei.hivoice.voiceControl").isSupport();
        // The voice item is only ever hidden here and never shown again in this method, so once
        // hidden it stays hidden for the life of the view.
        if (!isVoiceControlEventEnabled) {
            voiceControlItem.setVisibility(View.GONE);
        }

        BundleReader intentReader = new BundleReader(getArguments());
        isConditionAdd = intentReader.getBoolean("conditionAddFlag", false);
        boolean isConditionFlow = isConditionAdd;

        // 添加条件
        if (isConditionFlow) {
            arrowImage.setVisibility(View.GONE);
            eventLayout.setVisibility(View.GONE);
            globalConditionTitleLayout.setVisibility(View.GONE);
            globalConditionDesc.setText(R.string.hiscenario_attachment_conditions_desc);

            String conditionDataJson = intentReader.getString("effectiveConditionData");
            try {
                // When parsing fails, triggerConditions keeps its earlier value;
                // openTimeRangeCondition then falls back to the default time template if no
                // timeRange entry is found.
                triggerConditions = GsonUtils.fromJson(conditionDataJson, new TriggerConditionListType().getType());
            } catch (ScenarioException e) {
                LOG.error("condition data conversion failed");
            }
            conditionIndex = intentReader.getInt("condition_add_index", 0);
            eventIndex = intentReader.getInt("add_condition_event_index", 0);
        } else {
            eventLayout.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.VISIBLE);
            globalConditionTitleLayout.setVisibility(View.VISIBLE);
            globalConditionDesc.setText(R.string.hiscenario_effective_condition_description);
        }

        // globalLayout is first forced visible. When an event is being added, setItemsVisible may
        // then hide the whole layout; when a condition is being added, the layout stays and only
        // three of its items are toggled. For example, with service version 108000 the event flow
        // loses globalLayout, while the condition flow keeps it but hides the device, weather and
        // location items.
        globalLayout.setVisibility(View.VISIBLE);
        setItemsVisible(isConditionFlow
            ? new View[]{globalDeviceItem, globalWeatherItem, globalLocationItem}
            : new View[]{globalLayout});
        // Both situations are computed for the current flow, and the code below calls them without
        // null checks.
        conditionRunningSituation = ScenarioCheckUtils.getConditionRunningSituation(scenarioDetail, flowIndex);
        eventRunningSituation = ScenarioCheckUtils.getEventRunningSituation(scenarioDetail, flowIndex);

        // 如果是添加条件，则判断条件状态
        if (isConditionFlow) {
            triggerEventSituation = ScenarioCheckUtils.getTriggerEventSituation(scenarioDetail, flowIndex, eventIndex);
        }

        // Resets every item to enabled and full opacity before the checks below disable some of
        // them.
        setItemsDisabled(false, clickItem, voiceControlItem, timeItem, locationItem, deviceEventItem, stateItem,
            globalWeatherItem, globalDeviceItem, globalLocationItem, globalTimeItem);

        // In the event flow, an unsupported mix condition disables both weather and time. In the
        // condition flow it disables weather only, and the time item stays enabled.
        if (!isConditionFlow) {
            if (!eventRunningSituation.isSupportCloudCondition()) {
                setItemsDisabled(true, globalDeviceItem);
            }
            if (!eventRunningSituation.isSupportLocalCondition()) {
                setItemsDisabled(true, globalLocationItem);
            }
            if (!eventRunningSituation.isSupportMixCondition()) {
                setItemsDisabled(true, globalWeatherItem, globalTimeItem);
            }
        } else {
            if (!triggerEventSituation.isSupportCloudCondition()) {
                setItemsDisabled(true, globalDeviceItem);
            }
            if (!triggerEventSituation.isSupportLocalCondition()) {
                setItemsDisabled(true, globalLocationItem);
            }
            if (!triggerEventSituation.isSupportMixCondition()) {
                setItemsDisabled(true, globalWeatherItem);
            }
        }

        // The event items depend on the condition running situation. An unsupported local event,
        // for example, greys out both locationItem and stateItem.
        if (!conditionRunningSituation.isSupportCloudEvent()) {
            setItemsDisabled(true, deviceEventItem);
        }
        if (!conditionRunningSituation.isSupportLocalEvent()) {
            setItemsDisabled(true, locationItem, stateItem);
        }
        if (!conditionRunningSituation.isSupportExclusiveEvent()) {
            setItemsDisabled(true, clickItem, timeItem, voiceControlItem);
        }
        // With no scenarioDetail these flow-logic checks are skipped. An eventLogic of "all"
        // disables every event item except deviceEventItem.
        if (scenarioDetail != null) {
            String eventLogic = scenarioDetail.getFlow().get(flowIndex).getTrigger().getEventLogic();
            boolean hasManualEvent = ScenarioHelper.hasManualEvent(scenarioDetail.getFlow());
            boolean isHasVoiceOrOtherManual = ScenarioHelper.hasVoiceOrOtherManual(scenarioDetail.getFlow(), flowIndex);
            if ("all".equals(eventLogic)) {
                setItemsDisabled(true, clickItem, voiceControlItem, timeItem, locationItem, stateItem);
            }
            // hasManualEvent looks at the whole flow list, while the voice check is given
            // flowIndex as well.
            if (hasManualEvent) {
                setItemsDisabled(true, clickItem);
            }
            if (isHasVoiceOrOtherManual) {
                setItemsDisabled(true, voiceControlItem);
            }
        }

        dataStore = DataStore.getInstance();
        try {
            // When parsing fails, the previous deviceInfos stays in place, and the null check
            // below only guards a parse that yields null.
            deviceInfos = GsonUtils.fromJson(dataStore.getString("CREATE_SCENE_DEVICE_INFO_KEY_"),
                new AddEventDeviceListToken(this).getType());
        } catch (ScenarioException e) {
            LOG.error("parse deviceDataList failed");
        }
        if (deviceInfos != null) {
            DeviceInquiryHelper.queryDeviceNames(deviceInfos);
            // 查询设备的事件能力
            queryDeviceAbilities("eventAbilitiesProdIds");

            // 查询设备的条件能力
            queryDeviceAbilities("conditionAbilitiesProdIds");
        }

        // Runs on every refresh whether or not device info was found.
        DeviceInquiryHelper.queryDeviceTypeCategory();
    }

    /**
     * Collects one QueryDevInfo per distinct product id, and the first device seen decides the
     * device type. For example, devices A(p1,typeX), B(p1,typeY) and C(p2,typeZ) give prodIds
     * [p1,p2] and devInfos [(typeX,p1),(typeZ,p2)].
     */
    public final void queryDeviceAbilities(String eventOrCondition) {
        List<String> prodIds = new ArrayList<>();
        List<QueryDevInfo> queryDevInfos = new ArrayList<>();
        for (DeviceInfo deviceInfo : deviceInfos) {
            String prodId = deviceInfo.getProdId();
            if (!prodIds.contains(prodId)) {
                QueryDevInfo queryDevInfo = new QueryDevInfo();
                queryDevInfo.setDevType(deviceInfo.getDeviceType());
                queryDevInfo.setProdId(deviceInfo.getProdId());
                queryDevInfos.add(queryDevInfo);

                prodIds.add(prodId);
            }
        }

        // 加载本地存储能力信息。
        String abilityJson = dataStore.getString(eventOrCondition);
        // The cached reply, stored under the same key as the kind, is applied at once, so items
        // reflect the last known abilities before the network reply arrives.
        if (!TextUtils.isEmpty(abilityJson)) {
            handleAbilityResponse(abilityJson, eventOrCondition);
        }

        // Query type 1 is used only for "conditionAbilitiesProdIds"; any other kind sends 0.
        CatalogInfo catalogInfo = new CatalogInfo.CatalogInfoBuilder()
            .prodIds(prodIds)
            .devInfos(queryDevInfos)
            .subType(2)
            .type(eventOrCondition.equals("conditionAbilitiesProdIds") ? 1 : 0).build();
        // The request is enqueued and returns at once; its reply is handled by
        // AbilityQueryCallback, which is given the fragment and the kind.
        ScenarioModelHolder.sInstance.queryAbilities(catalogInfo).enqueue(
            new AbilityQueryCallback(this, eventOrCondition));
    }

    /**
     * Shared by the cached path and the remote reply, so deviceInfos is read again from DataStore
     * each time. When the first parse throws, prodIds stays null and deviceInfos is left
     * unchanged, so the filtered lists keep their contents and only the greying step runs.
     */
    public final void handleAbilityResponse(String responseBody, String eventOrCondition) {
        if (TextUtils.isEmpty(responseBody)) {
            return;
        }
        List<String> prodIds = null;
        try {
            prodIds = GsonUtils.fromJson(responseBody, DeviceAbility.class).getHaveAbilityProdIds();
            deviceInfos = GsonUtils.fromJson(
                dataStore.getString("CREATE_SCENE_DEVICE_INFO_KEY_"), new DeviceInfoListType().getType());
        } catch (ScenarioException e) {
            LOG.error("parse deviceDataListStore failed");
        }

        if (deviceInfos == null) {
            updateItemsOnUiThread(eventOrCondition);
            return;
        }

        // 按具备能力的产品ID筛选设备
        if (prodIds != null) {
            List<DeviceInfo> filterCapability = new ArrayList<>();
            for (DeviceInfo deviceInfo : deviceInfos) {
                if (prodIds.contains(deviceInfo.getProdId())) {
                    filterCapability.add(deviceInfo);
                }
            }
            if (eventOrCondition.equals("eventAbilitiesProdIds")) {
                // A null list returns before the greying step, so nothing is updated for that
                // kind.
                if (eventDevices == null) {
                    return;
                }
                eventDevices.clear();
                eventDevices.addAll(filterCapability);
            }
            if (eventOrCondition.equals("conditionAbilitiesProdIds")) {
                if (conditionDevices == null) {
                    return;
                }
                conditionDevices.clear();
                conditionDevices.addAll(filterCapability);
            }
        }
        updateItemsOnUiThread(eventOrCondition);
    }

    /**
     * The remote reply can arrive off the main thread, so the view change is posted to the UI
     * thread. runOnUiThread runs it at once when already on that thread, and nothing happens when
     * the fragment has no activity.
     */
    public final void updateItemsOnUiThread(String disabledState) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> updateItemDisabledState(disabledState));
        }
    }

    /**
     * Only lowers the alpha and leaves the item enabled, so a tap still reaches the select
     * handlers, which show a toast for an empty list. Full alpha comes back only through the reset
     * in refreshEventPanel.
     */
    private void updateItemDisabledState(String eventOrCondition) {
        if ((eventDevices == null || eventDevices.size() == 0) && eventOrCondition.equals("eventAbilitiesProdIds")) {
            deviceEventItem.setAlpha(0.38f);
        }
        if ((conditionDevices == null || conditionDevices.size() == 0)
            && eventOrCondition.equals("conditionAbilitiesProdIds")) {
            globalDeviceItem.setAlpha(0.38f);
        }
    }

    // 供回调类访问本页面成员
    public static DataStore accessDataStore(AddEventFragment fragment) {
        // Returns the field itself, so callers share the same DataStore instance.
        return fragment.dataStore;
    }

    public static void accessUpdateItems(AddEventFragment fragment, String eventOrCondition) {
        fragment.updateItemsOnUiThread(eventOrCondition);
    }

    public static void accessHandleAbilityResponse(AddEventFragment fragment, String responseBody,
        String eventOrCondition) {
        fragment.handleAbilityResponse(responseBody, eventOrCondition);
    }

    public static List<SystemCapabilityInfo> accessCapabilityInfos(AddEventFragment fragment) {
        return fragment.systemCapabilityInfos;
    }

    /**
     * The four capability items share CapabilityClickListener and differ only by id. The ids match
     * the ones onStart uses to show those items.
     */
    public final void bindClickListeners() {
        clickItem.setOnClickListener(this::showAddActionGuide);
        timeItem.setOnClickListener(this::openSpecificTime);
        deviceEventItem.setOnClickListener(this::openEventDeviceSelect);
        voiceControlItem.setOnClickListener(this::openVoiceControl);
        globalDeviceItem.setOnClickListener(this::openConditionDeviceSelect);
        bindCapabilityItem(locationItem, "1"); // 位置信息
        bindCapabilityItem(stateItem, "2"); // 状态
        bindCapabilityItem(globalLocationItem, "35"); // 全局地点
        bindCapabilityItem(globalWeatherItem, "30"); // 全局天气
        globalTimeItem.setOnClickListener(this::openTimeRangeCondition); // 添加时间
        arrowImage.setOnClickListener(this::toggleConditionContent);
        effectConditionIcon.setOnClickListener(this::showEffectConditionTip);
    }

    public final void bindCapabilityItem(View itemView, String id) {
        // The fragment is passed as two constructor arguments, and the listener is created once
        // per bind.
        itemView.setOnClickListener(new CapabilityClickListener(this, id, this));
    }

    // disabled 为 true 时置灰并禁用，否则恢复可用
    public final void setItemsDisabled(boolean disabled, View... views) {
        // 0.38 is the same alpha that updateItemDisabledState uses, so both kinds of greying look
        // the same.
        for (View v : views) {
            if (disabled) {
                v.setEnabled(false);
                v.setAlpha(0.38f);
            } else {
                v.setEnabled(true);
                v.setAlpha(1f);
            }
        }
    }

    public final void setItemsVisible(View... views) {
        // 服务版本不低于108001时显示，否则隐藏
        boolean isShow = FGCUtils.INSTANCE.getServiceVersion() >= 108001;
        for (View view : views) {
            view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the raw manual-event template, renders it with the current context, and hands it to
     * the host under the "addEventFragment" key; callback must already be set by onAttach.
     */
    public final void showManualTemplate() {
        String createdManualEventTemplate =
            TemplateRenderer.renderTemplate(FileUtils.readInputStream(
                getResources().openRawResource(R.raw.hiscenario_template_create_event_manual)), getContext());
        callback.addEcaData("addEventFragment", createdManualEventTemplate);
    }

    /**
     * Keeps only a weak reference, so a pending message does not keep the fragment alive. After
     * calling super.handleMessage, it returns when the fragment is gone or not added and does
     * nothing further.
     */
    public static class FragmentHandler extends HostAliveFragment {
        public WeakReference<AddEventFragment> fragmentRef;

        public FragmentHandler(AddEventFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            super.handleMessage(msg);
            AddEventFragment fragment = fragmentRef.get();
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
        }
    }

    /**
     * Captures List<ScenarioTriggerCondition> for Gson, which cannot see generic arguments at
     * runtime.
     */
    public static class TriggerConditionListType extends TypeToken<List<ScenarioTriggerCondition>> {
    }

    /**
     * Captures List<DeviceInfo> for Gson in the same way; it is used when the device list is
     * re-read after an ability reply.
     */
    public static class DeviceInfoListType extends TypeToken<List<DeviceInfo>> {
    }

    /**
     * On first use, shows an animated guide dialog; on later clicks, adds the manual template
     * directly. The preference, stored in file and key "addactionguide" with default true, is set
     * to false right after show, so the guide appears once even if it is dismissed without Next.
     */
    private void showAddActionGuide(View view) {
        Context context = getContext();
        boolean isFirstUseAddEvent = new PLSharedPreferences(context, "addactionguide").getBoolean("addactionguide", true);
        if (isFirstUseAddEvent) {
            View contentView =
                LayoutInflater.from(getActivity()).inflate(R.layout.hiscenario_dialog_create_fragment_event, null);
            LottieAnimationView lottieAnimationView = contentView.findViewById(R.id.iv_hiscenario_dialog_anim);
            lottieAnimationView.setAnimation("hiscenario_data_animation.json");
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.f();

            AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(getContext());

            builder.contentView = contentView;

            AlertDialogHelper dialog = builder.build();
            Window window = dialog.getWindow();

            AutoScreenColumn compatibilityUtils = new AutoScreenColumn(getContext());

            // Bottom gravity is the default; the two listed screen types center the dialog
            // vertically instead.
            window.setGravity(Gravity.BOTTOM);
            if (compatibilityUtils.getScreenType() == ScreenType.SCREEN_MATE_X ||
                compatibilityUtils.getScreenType() == ScreenType.SCREEN_PAD) {
                window.setGravity(Gravity.CENTER_VERTICAL);
            }
            contentView.findViewById(R.id.tv_dialog_create_next)
                .setOnClickListener(addEventView -> onGuideNextClick(dialog, addEventView));
            dialog.show();

            // 更新配置文件，使用过该流程之后，不再弹该提示框。
            Context contextNext = getContext();
            new PLSharedPreferences(contextNext, "addactionguide").putBoolean("addactionguide", false);
        } else {
            // 如果曾经有使用过，直接显示手动添加
            showManualTemplate();
        }
    }

    /**
     * Dismisses first, then forwards the template, so the host gets the data after the dialog is
     * gone.
     */
    private void onGuideNextClick(AlertDialogHelper dialog, View addEventView) {
        dialog.dismiss();
        showManualTemplate();
    }

    private void openSpecificTime(View view) {
        // The time picker opens only when checkMapLibs(true) returns true; otherwise the click
        // does nothing here.
        if (DepLibHelper.checkMapLibs(true)) {
            ActivityLauncher.safeStartActivityForResult(this, new Intent(getActivity(), SpecificTimeActivity.class), 1005);
        }
    }

    private void openEventDeviceSelect(View view) {
        // eventDevices is filled asynchronously, so a tap before any ability reply arrives shows
        // this toast even when devices exist.
        if ((eventDevices == null) || (eventDevices.size() == 0)) {
            ToastUtils.showToast(getString(R.string.hiscenario_no_device_to_support_control));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("add_eca_type_key", AddModuleType.ADD_EVENT.getType());
        callback.navigateFragment("addEventFragment", "deviceSelectFragment", bundle);
    }

    /**
     * Like the event variant, but it also forwards the condition-add flag and, in that flow, a
     * DialogParams JSON that carries only the condition position.
     */
    private void openConditionDeviceSelect(View view) {
        if ((conditionDevices == null) || (conditionDevices.size() == 0)) {
            ToastUtils.showToast(getString(R.string.hiscenario_no_device_to_support_control));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("add_eca_type_key", AddModuleType.ADD_CONDITION.getType());
        bundle.putBoolean("conditionAddFlag", isConditionAdd);
        if (isConditionAdd) {
            bundle.putString("effectiveConditionData",
                GsonUtils.toJson(new DialogParams.DialogParamsBuilder().position(conditionIndex).build()));
        }
        callback.navigateFragment("addEventFragment", "deviceSelectFragment", bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are checked by independent ifs, mostly on resultCode alone; the branches for
        // codes 2 and 1 also match requestCode.
        super.onActivityResult(requestCode, resultCode, data);
        LOG.debug("AddEventFragment onActivityResult resultCode = {}", requestCode);
        SafeIntent safeIntent = new SafeIntent(data);
        if (resultCode == 2002) {
            showManualTemplate();
        }
        if (resultCode == 2003) {
            String createTimeEvent = safeIntent.a("extra_time_event");
            // An empty time event is only logged, and no data is forwarded.
            if (TextUtils.isEmpty(createTimeEvent)) {
                LOG.error("the scenarioId or scenarioTitle is empty");
                return;
            }
            callback.addEcaData("addEventFragment", createTimeEvent);
        }
        if (resultCode == 2 && requestCode == 3000) {
            String weatherEventBody = safeIntent.getStringExtra("MessageNoticeContent");
            callback.addEcaData("addEventFragment", weatherEventBody);
        }
        if (resultCode == 2 && requestCode == 3002) {
            String weatherEventBody = safeIntent.getStringExtra("MessageNoticeContent");
            callback.addEcaData("addEventFragment", weatherEventBody);
        }
        // In the condition-add flow the params update the condition at conditionIndex; otherwise
        // they are added as new data under the condition fragment key.
        if (resultCode == 1 && requestCode == 3001) {
            String conditionParams = safeIntent.getStringExtra("MessageNoticeContent");
            if (isConditionAdd) {
                callback.updateEffectiveCondition("addEventFragment",
                    ScenarioHelper.buildAdditionalConditionParams(conditionParams, conditionIndex));
            } else {
                callback.addEcaData("addConditionFragment", conditionParams);
            }
        }
        if (resultCode == 101) {
            String[] keyWords = safeIntent.getStringArrayExtra("keyWords");
            // Adds the manual template first and then the voice trigger event built from the
            // returned keywords, so the host receives two additions in that order.
            showManualTemplate();
            callback.addEcaData("addEventFragment",
                GsonUtils.toJson(VoiceControlUtils.createVoiceTriggerEvent(keyWords, getContext())));
        }
        if (resultCode == 6000) {
            String data2 = safeIntent.getStringExtra("effectiveConditionData");
            // The flag is read from the result intent, not from isConditionAdd. When it is true
            // the data is parsed into GenericParams and a parse failure is only logged; when it is
            // false the raw string is passed on.
            if (safeIntent.getBooleanExtra("conditionAddFlag", false)) {
                try {
                    callback.updateEffectiveCondition("addEventFragment",
                        GsonUtils.fromJson(data2, GenericParams.class));
                } catch (ScenarioException e) {
                    LOG.error("conversion genericParams error");
                }
            } else {
                callback.onConditionAdded("addEventFragment", data2);
            }
        }
    }

    private void openVoiceControl(View view) {
        Intent intent = new Intent(getActivity(), VoiceControlActivity.class);
        intent.putExtra("keyWords", new String[]{});
        // scenarioDetail and its scenario card must be present here, because the title and id are
        // read without checks.
        intent.putExtra("title", scenarioDetail.getScenarioCard().getTitle());
        intent.putExtra("scenarioId", scenarioDetail.getScenarioCard().getScenarioCardId());
        intent.putExtra("createMode", 1);
        intent.putExtra("initMode", false);
        // Request code 101 matches the keyword result that onActivityResult handles for resultCode
        // 101.
        ActivityLauncher.safeStartActivityForResult(this, intent, 101);
    }

    private void openTimeRangeCondition(View view) {
        int resource;
        // The template is chosen by whether count ranges are supported, then rendered twice: first
        // the general template step, then the UI step.
        if (ScenarioHelper.isCountRangeSupported()) {
            resource = R.raw.hiscenario_ui_time_range_count_range_activity;
        } else {
            resource = R.raw.hiscenario_ui_time_range_normalized_activity;
        }

        // 渲染时间段模板
        String rawTemplate = FileUtils.readInputStream(getResources().openRawResource(resource));
        String template = TemplateRenderer.renderTemplate(rawTemplate, getContext());
        String createdTimeRange = TemplateRenderer.renderUiTemplate(template, getContext());

        Intent intent = new Intent(requireContext(), AddTimeGlobalConditionActivity.class);
        ScenarioTriggerCondition triggerCondition = null;
        if (CollectionUtil.isNotEmpty(triggerConditions)) {
            // Uses the first "huawei.condition.timeRange" entry among the current trigger
            // conditions so the editor starts from its values.
            for (ScenarioTriggerCondition scenarioTriggerConditionBean : triggerConditions) {
                if (scenarioTriggerConditionBean.getConditionType().equals("huawei.condition.timeRange")) {
                    triggerCondition = scenarioTriggerConditionBean;
                    break;
                }
            }
        }
        if (triggerCondition == null) { // 使用默认模板
            try {
                triggerCondition =
                    GsonUtils.fromJson(ScenarioHelper.readEffectiveTimeTemplate(), ScenarioTriggerCondition.class);
            } catch (ScenarioException e) {
                LOG.error("parse scenarioTriggerCondition failed");
            }
        }

        DialogParams dialogParams;
        // When even the default template cannot be parsed, a DialogParams built from zeros, nulls
        // and empty strings is sent. Otherwise the first bubble of the parsed title and the
        // condition's params are sent with conditionIndex.
        if (triggerCondition == null) {
            LOG.error("scenarioTriggerCondition is null");
            dialogParams = new DialogParams(0, 0,
                null, null, null, null, null,
                null, null, null, "", "", "",
                "", "");
        } else {
            BubbleBean bubbleBean =
                BubbleDialogController.parseNameBeanNoTitle(triggerCondition.getTitle()).getBubbleBeans().get(0);
            dialogParams = new DialogParams.DialogParamsBuilder().position(conditionIndex)
                .params(triggerCondition.getParams()).bubbleBean(bubbleBean).build();
        }
        String data = GsonUtils.toJson(dialogParams);
        // The parameter JSON is attached only in the condition-add flow, while the flag is always
        // sent.
        if (isConditionAdd) {
            intent.putExtra("effectiveConditionData", data);
        }
        intent.putExtra("conditionAddFlag", isConditionAdd);
        intent.putExtra("ACTION_EVENT_SELECT", createdTimeRange);
        ActivityLauncher.safeStartActivityForResult(this, intent, 2005);
    }

    // 展开或收起全局条件内容
    private void toggleConditionContent(View view) {
        // Selected means collapsed: the first tap selects the arrow and hides the content, and the
        // next tap shows it again.
        arrowImage.setSelected(!arrowImage.isSelected());
        globalContentLayout.setVisibility(arrowImage.isSelected() ? View.GONE : View.VISIBLE);
    }

    private void showEffectConditionTip(View view) {
        // Any earlier tip is dismissed first, so at most one popup is referenced at a time.
        dismissConditionTip();
        View guideView = LayoutInflater.from(getContext()).inflate(PopupFactory.IMPL.getFirstGuidanceLayout(), null);
        ((HwTextView) guideView.findViewById(R.id.hint)).setText(R.string.hiscenario_validity_condition_prompt);
        // The popup position is computed from effectConditionIcon, while showAtLocation below uses
        // the clicked view as its parent.
        popupLocation = ((BubblePositioner) PopupFactory.IMPL.createManualPopup(effectConditionIcon, guideView)).apply();
        HwTextView hwTextView = guideView.findViewById(R.id.hiscenario_known);
        // The confirm text is upper-cased with Locale.ENGLISH so the result does not depend on the
        // device locale, and the view is then hidden.
        hwTextView.setText(hwTextView.getText().toString().toUpperCase(Locale.ENGLISH));
        hwTextView.setVisibility(View.GONE);
        popupWindow = new BubblePopupWindow(guideView, popupLocation[2], popupLocation[3], true);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, popupLocation[0], popupLocation[1]);
    }

    public final void dismissConditionTip() {
        // Reads the field once; the field is cleared even when the popup is no longer showing, so
        // the next tip always creates a new window.
        PopupWindow currentPopupWindow = popupWindow;
        if (currentPopupWindow != null) {
            if (currentPopupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The tip was positioned for the old layout, so it is closed before the configuration
        // change is applied.
        dismissConditionTip();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        // Closes the tip before the views it was positioned against are torn down.
        dismissConditionTip();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the refresh re-reads the arguments and DataStore and
        // sends the ability queries again.
        if (!isHidden()) {
            refreshEventPanel();
        }
    }
}
