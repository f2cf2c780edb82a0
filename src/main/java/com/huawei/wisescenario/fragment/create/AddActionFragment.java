/*
 * Presents the sources a user can pick an action from while building a scenario: devices, system
 * capabilities, running another scene, a skill, speech and apps. It turns each choice into either
 * a navigation request or action JSON handed to the hosting activity. onViewCreated allocates the
 * shared lists, handler and data store. onStart then loads scene briefs, binds listeners, reads
 * the cached device list, filters it by products that report action abilities, and binds
 * capability items from the fragment arguments. Picker and message screens report back through
 * onActivityResult, where raw JSON templates are filled with the chosen scene or message text.
 */
package com.huawei.wisescenario.fragment.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cafebabe.SharedHelpers;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioModelHolder;
import com.huawei.hiscenario.SceneNavigator;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.ScenarioBriefCache;
import com.huawei.hiscenario.TemplateRenderer;
import com.huawei.hiscenario.DeviceSelectCallback;
import com.huawei.hiscenario.SystemActionClickListener;
import com.huawei.hiscenario.AddActionDeviceListToken;
import com.huawei.hiscenario.AddActionBriefCallback;
import com.huawei.hiscenario.SceneCreateHost;
import com.huawei.hiscenario.DeviceInquiryHelper;
import com.huawei.hiscenario.ScenarioCheckUtils;
import com.huawei.hiscenario.bean.scene.CatalogInfo;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.SystemCapabilityListType;
import com.huawei.hiscenario.safeutils.handler.SafeHandlerEx;
import com.huawei.hiscenario.ui.bean.recyclerview.create.AutoSceneSelectActionBean;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceAbility;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.ManualSceneSelectActionBean;
import com.huawei.hiscenario.ui.bean.recyclerview.create.QueryDevInfo;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.fragment.create.basecapability.controlscene.SceneExecuteSelectActivity;
import com.huawei.wisescenario.fragment.create.logic.AddModuleType;
import com.huawei.wisescenario.view.CreateEventActionItemView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cafebabe.StringUtils2;

/**
 * 选择执行动作Fragment
 *
 */
public class AddActionFragment extends Fragment {
    public static final Logger LOG = LoggerFactory.getLogger(AddActionFragment.class);

    /**
     * Used as the request code when the scene picker is launched, and checked against the result
     * code in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_SCENE = 2001;

    /**
     * Message "what" value that UiHandler reacts to by refreshing the execute-scene entry.
     */
    private static final int UPDATE_SCENE_STATE = 9527;

    /**
     * Parsed from the "sceneJson" argument in onStart; together with flowIndex it decides in
     * updateCapabilityEnabled whether capability items stay enabled.
     */
    public ScenarioDetail scenarioDetail;

    public int flowIndex;

    public CreateEventActionItemView deviceSelectItem;

    public CreateEventActionItemView systemItem;

    public CreateEventActionItemView amusementItem;

    public RelativeLayout executeSceneLayout;

    public CreateEventActionItemView skillItem;

    public CreateEventActionItemView speakItem;

    public CreateEventActionItemView appItem;

    public SceneCreateHost hostCallback;

    /**
     * Device list read from the data store in onStart, then narrowed in place by
     * updateDeviceAbilities; empty or null means the device entry is dimmed and clicks only show a
     * toast.
     */
    public List<DeviceInfo> deviceInfos;

    /**
     * Capabilities parsed from the "capability_action_brief" argument; any speak capability found
     * nested is appended here as a top-level entry.
     */
    public List<SystemCapabilityInfo> systemCapabilityInfos;

    public DataStore dataStore;

    public UiHandler uiHandler;

    /**
     * 余音音箱技能Flag
     */
    public boolean addSkillYiFlag;

    /**
     * 智能情景列表
     */
    public List<ScenarioBrief> sceneBriefs;

    /**
     * 从本地存储的列表中拿到的设备信息列表
     */
    public List<DeviceInfo> storedDeviceInfos;

    /**
     * 没有可执行的情景
     */
    public boolean noSceneFlag;

    /**
     * An empty or missing device list shows a toast instead of navigating, so the device-select
     * page never opens with nothing to list.
     */
    private void onDeviceSelectClick(View view) {
        // 若设备列表为空
        if (deviceInfos == null || deviceInfos.size() == 0) {
            getContext();
            ToastUtils.showToast(getString(R.string.hiscenario_no_device_to_support_control));
        } else {
            Bundle bundle = new Bundle();
            // Tells the device-select page it was opened to add an action rather than another kind
            // of module.
            bundle.putInt("add_eca_type_key", AddModuleType.ADD_ACTION.getType());
            hostCallback.navigateFragment("addActionFragment", "deviceSelectFragment", bundle);
        }
    }

    private void onSystemCapabilityClick(SystemCapabilityInfo systemCapabilityInfo, View view) {
        SceneNavigator.openCapability(this, systemCapabilityInfo);
    }

    private void onExecuteSceneClick(View view) {
        Intent intent = new Intent(this.getActivity(), SceneExecuteSelectActivity.class);
        // Passes the per-type scene counts even though the selected briefs themselves travel
        // through a static field below.
        intent.putIntegerArrayListExtra("scenarioCardNumberArray",
                buildSceneCountList());
        // noSceneFlag starts true and only becomes false once updateExecuteSceneState sees a
        // non-empty brief list.
        if (noSceneFlag) {
            ToastUtils.showTextToastNow(AppContext.getContext()
                    .getString(R.string.hiscenario_no_scene_to_support_control), Toast.LENGTH_SHORT);
        } else {
            // Hands the filtered list to the picker through a static field, so this assignment
            // must come before the activity starts.
            SceneExecuteSelectActivity.scenarioBriefs = sceneBriefs;
            ActivityLauncher.safeStartActivityForResult(this, intent, REQUEST_CODE_SELECT_SCENE);
        }
    }

    private void onSkillYiClick(View view) {
        // addSkillYiFlag comes from the "add_skill_yi_flag" argument in initCapabilityItems;
        // without it the skill entry stays dimmed and only explains why.
        if (!addSkillYiFlag) {
            ToastUtils.showTextToastNow(this.getContext().getResources()
                    .getString(R.string.hiscenario_yi_skill_add_err_toast), Toast.LENGTH_SHORT);
        } else {
            hostCallback.openFragment("addActionFragment", "skillYiFragment");
        }
    }

    private void onAppClick(View view) {
        Bundle bundle = new Bundle();
        // Looks for capability "31" and passes its nested bean as JSON; if none is found the app
        // page gets an empty bundle.
        for (SystemCapabilityInfo info : systemCapabilityInfos) {
            if ("31".equals(info.getId())) {
                bundle.putString("select_app_brief", GsonUtils.toJson(info.getBean()));
                break;
            }
        }
        hostCallback.navigateFragment("addActionFragment", "addAppFragment", bundle);
    }

    /**
     * Called on every onStart; each call simply replaces the previous listeners.
     */
    public final void setClickListeners() {
        deviceSelectItem.setOnClickListener(this::onDeviceSelectClick);

        // System and amusement entries share one listener class, told apart by the capability id
        // string it is given.
        systemItem.setOnClickListener(
                new SystemActionClickListener(this, "17", this));

        amusementItem.setOnClickListener(
                new SystemActionClickListener(this, "14", this));

        executeSceneLayout.setOnClickListener(this::onExecuteSceneClick);

        skillItem.setOnClickListener(this::onSkillYiClick);

        appItem.setOnClickListener(this::onAppClick);
    }

    /**
     * 首次加载智能情景列表，有缓存时从缓存中拿，否则请求后台
     *
     */
    public void loadSceneBriefs() {
        // A synced cache is used synchronously; otherwise the briefs arrive later through
        // AddActionBriefCallback and the list stays empty until then.
        ScenarioBriefCache cache = ScenarioBriefCache.INSTANCE;
        cache.ensureLoaded();
        List<ScenarioBrief> cached = cache.briefsSynced ? cache.copyBriefs() : null;
        if (cached != null) {
            filterSceneBriefs(cached);
        } else {
            ScenarioModelHolder.sInstance.inquiry()
                    .enqueue(new AddActionBriefCallback(this));
        }
    }

    public final void filterSceneBriefs(List<ScenarioBrief> all) {
        // Clearing first makes repeated loads replace rather than append; null or empty input
        // leaves the list empty.
        sceneBriefs.clear();
        if (CollectionUtil.isNotEmpty(all)) {
            for (ScenarioBrief brief : all) {
                // Briefs whose show flag is "1" are excluded from the execute-scene choices.
                if (!"1".equals(brief.getShowFlag())) {
                    sceneBriefs.add(brief);
                }
            }
        }
    }

    /**
     * 统计各类型情景数量
     *
     * @return 透传给情景选择页面的参数
     */
    public ArrayList<Integer> buildSceneCountList() {
        // Returns counts in the fixed order manual, auto, time; for briefs of item types 1, 1, 3
        // and 7 the result is [2, 1, 0], the 7 being ignored.
        ArrayList<Integer> sceneCounts = new ArrayList<>(3);
        int manualCount = 0;
        int autoCount = 0;
        int timeCount = 0;
        if (ScenarioUtils.isEmpty(sceneBriefs)) {
            // The three zeros are still added below, so the list always holds exactly three
            // entries.
            LOG.warn("scenarioCards number is 0.");
        } else {
            for (ScenarioBrief scenarioBrief : sceneBriefs) {
                switch (scenarioBrief.getItemType()) {
                    case 1:
                        manualCount++;
                        break;
                    case 3:
                        autoCount++;
                        break;
                    case 0:
                        timeCount++;
                        break;
                    default:
                        FindBugs.nop();
                        break;
                }
            }
        }
        sceneCounts.add(manualCount);
        sceneCounts.add(autoCount);
        sceneCounts.add(timeCount);
        return sceneCounts;
    }

    /**
     * Marshals the alpha update onto the UI thread; when the fragment is detached getActivity is
     * null and nothing happens.
     */
    public final void postDeviceSelectUpdate() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::updateDeviceSelectAlpha);
        }
    }

    private void updateDeviceSelectAlpha() {
        if (deviceInfos == null || deviceInfos.size() == 0) {
            deviceSelectItem.setAlpha(0.38F);
        } else {
            deviceSelectItem.setAlpha(1.0F);
        }
    }

    /**
     * Dims the execute-scene entry while no briefs are known; once briefs exist it is shown at
     * full alpha and clicks open the picker.
     */
    public void updateExecuteSceneState() {
        if (ScenarioUtils.isEmpty(sceneBriefs)) {
            executeSceneLayout.setAlpha(0.38F);
        } else {
            executeSceneLayout.setAlpha(1.0F);
            noSceneFlag = false;
        }
    }

    public void setScenarioDetail(ScenarioDetail scenarioDetail, int flowIndex) {
        this.scenarioDetail = scenarioDetail;
        this.flowIndex = flowIndex;
    }

    /**
     * Static accessors below let code holding only a fragment reference read its fields or call
     * its update methods.
     */
    public static DataStore getDataStore(AddActionFragment fragment) {
        return fragment.dataStore;
    }

    public static void applyDeviceAbilities(AddActionFragment fragment, String jsonData) {
        fragment.updateDeviceAbilities(jsonData);
    }

    public static void applySceneBriefs(AddActionFragment fragment, List list) {
        fragment.filterSceneBriefs(list);
    }

    public static void refreshDeviceSelect(AddActionFragment fragment) {
        fragment.postDeviceSelectUpdate();
    }

    public static List<SystemCapabilityInfo> getSystemCapabilityInfos(AddActionFragment fragment) {
        return fragment.systemCapabilityInfos;
    }

    public static UiHandler getUiHandler(AddActionFragment fragment) {
        return fragment.uiHandler;
    }

    public final void initCapabilityItems() {
        // Missing arguments are treated as an empty bundle so the lookups below return defaults
        // instead of failing.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        String jsonStr;
        try {
            // Bundle reads are wrapped because malformed extras can throw on access; a failure is
            // logged and treated as no data.
            jsonStr = arguments.getString("capability_action_brief");
        } catch (Exception e) {
            SharedHelpers.logException(e, SharedHelpers.builderOf("getString exception: "), "SafeBundle", true);
            jsonStr = "";
        }
        boolean skillYiFlag = false;
        try {
            skillYiFlag = arguments.getBoolean("add_skill_yi_flag", false);
        } catch (Exception e) {
            SharedHelpers.logException(e, SharedHelpers.builderOf("getBoolean exception : "), "SafeBundle", true);
        }
        // Stored before the early returns, so the skill click check works even when no capability
        // JSON was passed.
        addSkillYiFlag = skillYiFlag;

        if (TextUtils.isEmpty(jsonStr)) {
            // Without capability JSON the items keep their layout state and systemCapabilityInfos
            // keeps its previous content.
            return;
        }

        Type type = new SystemCapabilityListType(this).getType();
        try {
            // Reparsing on each call replaces the list, so the speak capability appended below is
            // not duplicated when this runs again from onHiddenChanged.
            systemCapabilityInfos = GsonUtils.fromJson(jsonStr,type);
        } catch (ScenarioException e){
            LOG.error("parse systemCapabilityInfos failed");
        }
        if (ScenarioUtils.isEmpty(systemCapabilityInfos)) {
            return;
        }

        SystemCapabilityInfo speakCapability = null;
        for (SystemCapabilityInfo capability : systemCapabilityInfos) {
            // bindSpeakCapability hides the speak item each time it is called, so it must stop
            // being called once a match is found, or a later capability would hide it again.
            if (speakCapability == null) {
                speakCapability = bindSpeakCapability(capability);
            }
            if ("17".equals(capability.getId())) {
                bindCapabilityItem(systemItem, capability);
            } else if ("14".equals(capability.getId())) {
                bindCapabilityItem(amusementItem, capability);
            } else if ("29".equals(capability.getId())) {
                // The skill item is dimmed without the skill flag, though it is still bound and
                // shown.
                skillItem.setAlpha(addSkillYiFlag ? 1.0F
                        : 0.38F);
                bindCapabilityItem(skillItem, capability);
            } else if ("31".equals(capability.getId())) {
                bindCapabilityItem(appItem, capability);
            }
        }
        if (speakCapability != null) {
            // Added after the loop so the list is not modified while it is being iterated.
            systemCapabilityInfos.add(speakCapability);
        }
    }

    public final SystemCapabilityInfo bindSpeakCapability(SystemCapabilityInfo capability) {
        // Hidden by default; it becomes visible again only when a matching nested capability is
        // bound below.
        speakItem.setVisibility(View.GONE);
        // Only capabilities of type "2" carry nested entries that are searched for the speak
        // capability with id "5".
        if ("2".equals(capability.getType())) {
            List<SystemCapabilityInfo> speakCapabilities = capability.getBean();
            if (!ScenarioUtils.isEmpty(speakCapabilities)) {
                for (SystemCapabilityInfo speakCapability : speakCapabilities) {
                    if ("5".equals(speakCapability.getId())) {
                        bindCapabilityItem(speakItem, speakCapability);
                        speakItem.setOnClickListener(
                                view -> onSystemCapabilityClick(speakCapability, view));
                        // Removes the entry from its parent's nested list; returning right after
                        // means the loop never continues over the changed list.
                        speakCapabilities.remove(speakCapability);
                        return speakCapability;
                    }
                }
            }
        }
        // No match returns FindBugs.nullRef(), which the caller tests against null to keep
        // searching.
        return (SystemCapabilityInfo) FindBugs.nullRef();
    }

    public final void bindCapabilityItem(CreateEventActionItemView itemView,
                                    SystemCapabilityInfo capability) {
        itemView.setVisibility(View.VISIBLE);
        itemView.setTitle(capability.getLabel());
        itemView.setSubTitle(capability.getDescription());
        // Falls back to the default drawable when the icon URL cannot be loaded.
        itemView.loadIcon(capability.getIconUrl(), R.drawable.hiscenario_scene_create_name_default_icon);
    }

    public final void updateCapabilityEnabled() {
        // When the scenario is to be deployed locally, the items keep whatever enabled state they
        // already have.
        if (ScenarioCheckUtils.shouldDeployLocally(scenarioDetail, flowIndex)) {
            return;
        }

        // Otherwise all five capability items are disabled and dimmed, while device select and
        // execute scene are left alone.
        setViewsEnabled(true, systemItem, amusementItem, skillItem, speakItem, appItem);
    }

    /**
     * true disables each view and dims it to 0.38; false enables it at full alpha.
     */
    public final void setViewsEnabled(boolean hasTemplateTag, View... views) {
        for (View view : views) {
            float alpha;
            if (hasTemplateTag) {
                view.setEnabled(false);
                alpha = 0.38F;
            } else {
                view.setEnabled(true);
                alpha = 1.0F;
            }
            view.setAlpha(alpha);
        }
    }

    public static class UiHandler extends SafeHandlerEx {
        /**
         * A weak reference so pending messages do not keep a destroyed fragment alive; a cleared
         * reference makes the handler ignore the message.
         */
        public WeakReference<AddActionFragment> fragmentRef;

        public UiHandler(AddActionFragment addActionFragment) {
            // getViewLifecycleOwner only works once the view exists, which is why the handler is
            // created in onViewCreated.
            super(addActionFragment.getViewLifecycleOwner());
            fragmentRef  = new WeakReference<>(addActionFragment);
        }

        @Override
        public void handleMessageSafely(@NonNull
                Message message) {
            AddActionFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            if (message.what == UPDATE_SCENE_STATE) {
                fragment.updateExecuteSceneState();
            }
        }
    }

    /**
     * Subclassing TypeToken keeps the List<DeviceInfo> generic type at runtime so Gson can build
     * the right element type.
     */
    public static class DeviceInfoListTypeToken extends TypeToken<List<DeviceInfo>> {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.hiscenario_fragment_create_add_action, container, false);

        // The first inflation is replaced by an alternate layout when AppUtils.isInVAssistant() is
        // true; both layouts must define the same item ids.
        if (AppUtils.isInVAssistant()) {
            content = inflater.inflate(R.layout.hiscenario_fragment_create_add_action_vassistant, container,
                false);
        }

        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        String from;
        try {
            from = arguments.getString("from");
        } catch (Exception e) {
            SharedHelpers.logException(e, SharedHelpers.builderOf("getString exception: "), "SafeBundle", true);
            from = "";
        }
        // For this source the execute-scene entry is moved to the top of the list by removing it
        // and re-adding it at index 0.
        if ("SmartHome-NFC".equals(from)) {
            LinearLayout scrollView = content.findViewById(R.id.create_add_action_items);
            RelativeLayout executeSceneItem = scrollView
                .findViewById(R.id.create_add_action_item_executeScene);
            scrollView.removeView(executeSceneItem);
            scrollView.addView(executeSceneItem, 0);
        }
        deviceSelectItem = content.findViewById(R.id.create_add_action_item_deviceSelect);
        systemItem = content.findViewById(R.id.create_add_action_item_system);
        amusementItem = content.findViewById(R.id.create_add_action_item_amusement);
        skillItem = content.findViewById(R.id.create_add_action_item_skill);
        speakItem = content.findViewById(R.id.create_add_action_item_speak);
        appItem = content.findViewById(R.id.create_add_action_item_app);
        executeSceneLayout = content.findViewById(R.id.create_add_action_item_executeScene);
        return content;
    }

    @Override
    public void onViewCreated(@NonNull
            View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shared state is set up here rather than in onCreateView so it exists before onStart's
        // loads and callbacks use it.
        dataStore = DataStore.getInstance();
        uiHandler = new UiHandler(this);
        sceneBriefs = new ArrayList<>();
        storedDeviceInfos = new ArrayList<>();
        systemCapabilityInfos = new ArrayList<>();
        noSceneFlag = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Scene state is refreshed immediately after loading, which only reflects briefs obtained
        // synchronously from the cache.
        loadSceneBriefs();

        // 更新执行情景入口状态
        updateExecuteSceneState();

        //设置监听
        setClickListeners();

        // 获取设备列表
        try {
            // A parse failure leaves deviceInfos unchanged, possibly null, which leads to the else
            // branch that dims the device entry.
            deviceInfos = GsonUtils.fromJson(
                    dataStore.getString("CREATE_SCENE_DEVICE_INFO_KEY_"),
                    new DeviceInfoListTypeToken().getType());
        } catch (ScenarioException e) {
            LOG.error("parse deviceDataList failed");
        }

        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        String scenarioDetailStr;
        try {
            scenarioDetailStr = bundle.getString("sceneJson");
        } catch (Exception e) {
            SharedHelpers.logException(e, SharedHelpers.builderOf("getString exception: "), "SafeBundle", true);
            scenarioDetailStr = "";
        }
        // An exception while reading gives an empty string, which still reaches the parser; only a
        // missing key skips parsing.
        if (scenarioDetailStr != null) {
            try {
                scenarioDetail = GsonUtils.fromJson(scenarioDetailStr, ScenarioDetail.class);
            } catch (ScenarioException e) {
                LOG.error("parse sceneJsonString failed");
            }
        }
        // The fragment always works on the first flow when it is started from its arguments.
        flowIndex = 0;
        DeviceInquiryHelper.queryDeviceTypeCategory();
        ArrayList<QueryDevInfo> devInfos = null;
        ArrayList<String> prodIds = null;

        // 拼装 catalogInfo所需的devInfos和prodIds
        if (deviceInfos != null) {
            devInfos = new ArrayList<>();
            prodIds = new ArrayList<>();
            // Removes duplicate product ids while keeping their order; devices with prodIds A, A,
            // B give two QueryDevInfo entries, A and B.
            for (DeviceInfo deviceInfo : deviceInfos) {
                String prodId = deviceInfo.getProdId();
                if (!prodIds.contains(prodId)) {
                    QueryDevInfo devInfo = new QueryDevInfo();
                    devInfo.setProdId(deviceInfo.getProdId());
                    devInfo.setDevType(deviceInfo.getDeviceType());
                    devInfos.add(devInfo);
                    prodIds.add(prodId);
                }
            }
            // Filters first with abilities already cached under this key, so the entry is correct
            // before the fresh query below completes.
            updateDeviceAbilities(dataStore.getString("actionAbilitiesProdIds"));

            // 查询产品能力
            CatalogInfo catalogInfo = new CatalogInfo.CatalogInfoBuilder()
                    .prodIds(prodIds)
                    .devInfos(devInfos)
                    .subType(2)
                    .type(2)
                    .build();
            // The callback is given the same data-store key, so the fresh ability result can be
            // compared with or stored over the cached one.
            ScenarioModelHolder.sInstance.queryAbilities(catalogInfo).enqueue(
                new DeviceSelectCallback(this,
                            "actionAbilitiesProdIds"));
            DeviceInquiryHelper.queryDeviceNames(deviceInfos);
        } else {
            // 若没有设备列表，更新设备列表界面透明度
            postDeviceSelectUpdate();
        }
        // Capabilities are bound before their enabled state is set; in the reverse order the
        // binding would not be overridden by the disabled alpha.
        initCapabilityItems();
        updateCapabilityEnabled();
    }

    public final void updateDeviceAbilities(String jsonData) {
        // No ability data leaves deviceInfos unfiltered and only refreshes the entry's alpha.
        if (TextUtils.isEmpty(jsonData)) {
            postDeviceSelectUpdate();
            return;
        }
        List<String> haveAbilityProdIds = null;
        try {
            DeviceAbility deviceAbility = GsonUtils.fromJson(jsonData, DeviceAbility.class);
            haveAbilityProdIds = deviceAbility.getHaveAbilityProdIds();
            // The full device list is reread from the store each time, so filtering always starts
            // from every device rather than an earlier filtered result.
            storedDeviceInfos = GsonUtils.fromJson(dataStore.getString(
                    "CREATE_SCENE_DEVICE_INFO_KEY_"), new AddActionDeviceListToken(this).getType());
        } catch (ScenarioException e) {
            LOG.error("parse deviceDataListStore failed");
        }
        if (storedDeviceInfos == null) {
            postDeviceSelectUpdate();
            return;
        }

        // If the ability JSON failed to parse, no filtering is done; the alpha is still refreshed.
        if (haveAbilityProdIds != null) {
            List<DeviceInfo> filteredDevices = new ArrayList<>();
            for (DeviceInfo deviceInfo : storedDeviceInfos) {
                String prodId = deviceInfo.getProdId();
                // Only devices whose product reports action abilities are kept; stored prodIds A,
                // B and C with abilities for A and C keep the A and C devices.
                if (haveAbilityProdIds.contains(prodId)) {
                    filteredDevices.add(deviceInfo);
                }
            }
            // The list is replaced in place rather than reassigned, so every holder of the same
            // list sees the filtered content.
            deviceInfos.clear();
            deviceInfos.addAll(filteredDevices);
        }
        postDeviceSelectUpdate();
    }

    @Override
    public void onAttach(@NonNull
            Context context) {
        super.onAttach(context);

        // 初始化 hostCallback
        if (getActivity() instanceof SceneCreateHost) {
            hostCallback = (SceneCreateHost) getActivity();
        }
    }

    /**
     * 选择自动情景后构建执行动作
     *
     * @param flag 是否启用该情景
     */
    public void addAutoSceneAction(String scenarioId, String scenarioTitle, InputStream inputStream, String flag) {
        // The raw template stream is read whole; an empty result means there is nothing to build.
        String scenarioActionStr = FileUtils.readInputStream(inputStream);
        if (TextUtils.isEmpty(scenarioActionStr)) {
            LOG.error("actionSelectScene is empty");
            return;
        }

        ScenarioAction createScenarioAction = null;
        try {
            createScenarioAction = GsonUtils.fromJson(scenarioActionStr, ScenarioAction.class);
        } catch (ScenarioException e) {
            LOG.error("parse actionSelectScene failed");
        }
        if (createScenarioAction == null) {
            return;
        }

        // The flag is the picker's enable choice as the string "true" or "false", with a fixed
        // enable-scenario action type.
        AutoSceneSelectActionBean autoSceneSelectActionBean = new
                AutoSceneSelectActionBean.AutoSceneSelectActionBeanBuilder()
                .modify("custom")
                .flag(flag)
                .actionType("custom.huawei." + "scenario.enableScenario")
                .scenarioId(scenarioId)
                .scenarioName(scenarioTitle)
                .build();
        Map<String, AutoSceneSelectActionBean> autoSceneSelectActionBeanBeanMap = new HashMap<>();
        // Auto scene actions wrap the bean under a "body" key, unlike manual scene actions, which
        // use the bean directly.
        autoSceneSelectActionBeanBeanMap.put("body", autoSceneSelectActionBean);
        List<JsonObject> jsonObjectList = Collections.singletonList(
                GsonUtils.toJsonTree(autoSceneSelectActionBeanBeanMap).getAsJsonObject());

        // The template action keeps its own fields; only its input is replaced by the
        // single-element list built here.
        createScenarioAction.setInput(jsonObjectList);
        String jsonOutput = GsonUtils.toJson(createScenarioAction);
        hostCallback.addEcaData("addActionFragment", jsonOutput);
    }

    public void addManualSceneAction(String scenarioId, String scenarioTitle, InputStream inputStream) {
        String rawActionJson = FileUtils.readInputStream(inputStream);
        // 根据本地Json模板字符串，调整Json后得到真的Json字符串
        String enableManualSceneActionJsonStr = TemplateRenderer.render(rawActionJson, getContext());
        if (TextUtils.isEmpty(enableManualSceneActionJsonStr)) {
            LOG.error("actionSelectScene is empty");
            return;
        }

        ScenarioAction scenarioAction = null;
        try {
            scenarioAction = GsonUtils.fromJson(enableManualSceneActionJsonStr, ScenarioAction.class);
        } catch (ScenarioException e) {
            LOG.error("parse scenarioAction failed");
        }
        if (scenarioAction == null) {
            return;
        }

        ManualSceneSelectActionBean manualSceneSelectActionBean = new
                ManualSceneSelectActionBean.ManualSceneSelectActionBeanBuilder()
                .modify("custom")
                .scenarioId(scenarioId)
                .scenarioName(scenarioTitle)
                .build();

        List<JsonObject> input = Collections.singletonList(
                GsonUtils.toJsonTree(manualSceneSelectActionBean).getAsJsonObject());

        scenarioAction.setInput(input);
        String jsonOutput = GsonUtils.toJson(scenarioAction);
        hostCallback.addEcaData("addActionFragment", jsonOutput);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LOG.debug("AddActionFragment onActivityResult resultCode = {}", requestCode);

        SafeIntent safeIntent = new SafeIntent(data);
        // The title is reset on every result, whichever screen is returning.
        hostCallback.setTitleText(getString(R.string.hiscenario_create_title_addAction));
        // The scene picker's result is recognized by its result code; an empty id or title ends
        // the handling without adding anything.
        if (resultCode == REQUEST_CODE_SELECT_SCENE) {
            String scenarioId = safeIntent.a("scenarioId");
            String scenarioTitle = safeIntent.a("scenarioTitle");

            if (TextUtils.isEmpty(scenarioId)) {
                LOG.error("the scenarioId is empty");
                return;
            } else if (TextUtils.isEmpty(scenarioTitle)) {
                LOG.error("the scenarioTitle is empty");
                return;
            }
            int itemType = safeIntent.getIntExtra("SCENE_TYPE", -1);
            // Type 1003 builds a manual-scene action; any other value, including the default -1,
            // builds an auto-scene action.
            if (itemType == 1003) {
                addManualSceneAction(scenarioId, scenarioTitle,
                        this.getResources().openRawResource(R.raw.hiscenario_template_create_action_manual_scene));
            } else {
                // Defaults to true, so a missing extra enables the selected scene.
                boolean enableSceneItemChoosedFlag = safeIntent.getBooleanExtra(
                        "enableSceneItemChoosedFlag", true);
                addAutoSceneAction(scenarioId, scenarioTitle,
                        this.getResources().openRawResource(R.raw.hiscenario_template_create_action_auto_scene),
                        String.valueOf(enableSceneItemChoosedFlag));
            }
        } else if (requestCode == 1009 && resultCode == 1) {
            int messageType = safeIntent.getIntExtra("messageType", 0);
            // 通知消息，需套用模板
            if (safeIntent.getIntExtra("messageType", 0)
                    == 1) {
                handleMessageNotice(safeIntent);
                return;
            }
            // 直接使用传入的内容
            if (messageType == 2) {
                String messageNoticeContent = safeIntent.getStringExtra("MessageNoticeContent");
                hostCallback.addEcaData("addActionFragment", messageNoticeContent);
                return;
            }
            hostCallback.addEcaData("addActionFragment", safeIntent.getStringExtra("MessageNoticeContent"));
        } else if (requestCode == 3000
                && resultCode == 3) {
            // This screen already returns complete action JSON, which is forwarded as is.
            String messageNoticeContent = safeIntent.getStringExtra("MessageNoticeContent");
            hostCallback.addEcaData("addActionFragment", messageNoticeContent);
        }
    }

    /**
     * 构建消息通知action
     */
    public void handleMessageNotice(SafeIntent safeIntent) {
        String messageNoticeContent = safeIntent.getStringExtra("MessageNoticeContent");
        // 加载Json模板
        InputStream inputStream = this.getResources()
                .openRawResource(R.raw.hiscenario_template_create_action_notice_message);
        String messageNoticeTemplate = FileUtils.readInputStream(inputStream);
        // The rendered template is also the fallback result: if any JSON step below throws, it is
        // forwarded without the message text.
        String messageNoticeContentFinal = TemplateRenderer.render(messageNoticeTemplate, getContext());
        try {
            // 预加载为String作为JSONObject
            JSONObject jsonObject = new JSONObject(messageNoticeContentFinal);
            // The message text is placed in the first element of the template's "input" array.
            JSONObject inputJson = jsonObject.optJSONArray("input").optJSONObject(0);
            // 改变String里"text"中的内容
            inputJson.put("text", messageNoticeContent);
            // 将"text"中的内容追加给title里面
            String title = jsonObject.optString("title");
            // Drops the title's last character, expected to be a closing brace, and re-closes it
            // after the message; "{Notify}" with "Hi" becomes "{NotifyHi}".
            StringBuffer titleBuffer = new StringBuffer(StringUtils2.safeSubstring(title, 0, title.length() - 1))
                    .append(messageNoticeContent).append("}");
            jsonObject.put("title", titleBuffer.toString());
            messageNoticeContentFinal = jsonObject.toString();
        } catch (JSONException e) {
            //吃掉异常
        }
        hostCallback.addEcaData("addActionFragment", messageNoticeContentFinal);
    }

    @Override
    public void onHiddenChanged(boolean curFragmentHidden) {
        super.onHiddenChanged(curFragmentHidden);
        // On becoming visible again, items are first enabled, then disabled if the scenario is not
        // deployed locally, then rebound from the arguments, which also resets the skill item's
        // alpha.
        if (!curFragmentHidden) {
            setViewsEnabled(false, deviceSelectItem, systemItem, amusementItem, skillItem,
                    speakItem, appItem);
            updateCapabilityEnabled();
            initCapabilityItems();
        }
    }
}
