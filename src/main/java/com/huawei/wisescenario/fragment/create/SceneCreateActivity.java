/*
 * Runs the screen that creates or edits one scene: it loads scene JSON from the launching intent,
 * or from a raw template when none is given, parses it into scenarioDetail, and swaps a fixed set
 * of child fragments in one container. The child fragments call back through the SceneCreateHost
 * methods (addEcaData, saveScenario, saveScenarioDetail, openDeviceSelect and others). Each of
 * these edits the flow at flowIndex, re-serializes the result into sceneJsonString, pushes the new
 * detail to the child fragments and switches back to the main create fragment. eventInfoList keeps
 * per-flow event counts in step with getFlow(), and updateCardType turns these counts into the
 * card type. The confirm button checks every flow, then either asks the create fragment to save
 * the name or runs the rename dialog, which ends in saveForDetailEdit returning the scene or
 * deploying it.
 */
package com.huawei.wisescenario.fragment.create;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocationClient;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.InputValidator;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioOptional;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.ScenarioDeployUtils;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.TemplateRenderer;
import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.RenameDlgClickListener;
import com.huawei.hiscenario.SceneCreateHost;
import com.huawei.hiscenario.EventInfoListTypeToken;
import com.huawei.hiscenario.LocationHelper;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.DepLibHelper;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.bean.scene.ScenarioTrigger;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.create.EventInfo;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.fragment.create.deviceselect.DeviceMultiSelectFragment;
import com.huawei.wisescenario.fragment.create.deviceselect.DeviceSelectFragment;
import com.huawei.wisescenario.fragment.create.logic.AddModuleType;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;
import com.huawei.wisescenario.fragment.selectapp.SelectAppFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Create the entrance of the scene
 *
 */
public class SceneCreateActivity extends AutoResizeToolbarActivity implements SceneCreateHost {
    public static final Logger LOG = LoggerFactory.getLogger(SceneCreateActivity.class);

    /**
     * Left toolbar button; switchFragment sets its drawable to "cancel" when the main create
     * fragment is shown and to "back" for every other page.
     */
    public ImageButton back;

    public HwTextView titleView;

    /**
     * Right toolbar button. Its tag holds a prompt string while the scene is incomplete and null
     * when it is ready. onConfirmClick, onBackPressed and onEditSaveConfirmed read that tag to
     * decide whether to save.
     */
    public ImageButton confirm;

    /**
     * Each child fragment below is registered in fragmentMap under a string key and is added to
     * the container with its class name as tag, which lets onCreateImpl find it again after a
     * restore.
     */
    public SceneCreateFragment sceneCreateFragment;

    public AddEventFragment addEventFragment;

    public AddActionFragment addActionFragment;

    public DeviceSelectFragment deviceSelectFragment;

    public DeviceMultiSelectFragment deviceMultiSelectFragment;

    public SkillYiFragment skillYiFragment;

    public SelectAppFragment selectAppFragment;

    public FragmentManager fragmentManager;

    /**
     * Fragment now shown, set by switchFragment and showSceneCreateFragment; onSaveInstanceState
     * stores its class name, so it must be non-null by the time state is saved.
     */
    public Fragment currentFragment;

    /**
     * Source fragment of the most recent switch; pressing back on the multi-select, skill and
     * app-select pages returns here.
     */
    public Fragment lastFragment;

    /**
     * Serialized form of scenarioDetail. It is rewritten after every edit and handed to fragments
     * under the "sceneJson" argument, so both must be kept in step.
     */
    public String sceneJsonString;

    public boolean isPreSelected;

    /**
     * Pre-selection module type from the intent, -1 when absent; compared against the
     * AddModuleType event and action types.
     */
    public int preSelectType;

    /**
     * Parsed scene being edited; every add, delete and validate method works on
     * getFlow().get(flowIndex) of this object.
     */
    public ScenarioDetail scenarioDetail;

    public DataStore dataStore;

    /**
     * The index of the flow of the scene under editing
     */
    public int flowIndex;

    /**
     * Title text that updateTitle re-applies; switchFragment overwrites it with the title of each
     * add, skill or app page it opens.
     */
    public String createSceneTitle;

    /**
     * Card title at load time; showRenameDialog saves without a dialog when the entered name still
     * equals it.
     */
    public String sceneTitle;

    /**
     * Detail flag passed to the scene create fragment; -1 when a new scene is created from the template
     */
    public int flag;

    /**
     * Entry source taken from the intent; it chooses the page and card ids used by every report
     * call.
     */
    public String from;

    public boolean jump2Mine;

    /**
     * One EventInfo per flow, at the same index as getFlow(); the add and delete paths adjust the
     * entry at flowIndex.
     */
    public List<EventInfo> eventInfoList = new ArrayList<>();

    public AMapLocationClient locationClient;

    /**
     * String keys the child fragments send as resource or target tag; note that "addAppFragment"
     * maps to selectAppFragment.
     */
    public Map<String, Fragment> fragmentMap;

    /**
     * Guards against opening the rename dialog twice. showRenameDialog clears it when it starts
     * and sets it again only on its direct-save paths; setCanShowRenameDlg lets other code reset
     * it.
     */
    public boolean canShowRenameDlg = true;

    /**
     * Builds the toolbar, chooses between editing the given JSON and creating from a template,
     * applies any pre-selection from the intent, then either creates the fragments fresh or finds
     * them again by tag after a restore. On a restore, the values from the saved bundle replace
     * the ones read from the intent. Location updates start last when the map libraries are
     * present.
     */
    @Override
    public void onCreateImpl(Bundle saveInstanceState) {
        LOG.info("scene create onCreate");
        super.onCreateImpl(saveInstanceState);
        SceneWindowStyleUtils.init();
        setContentView(R.layout.hiscenario_activity_create_scene);
        // The toolbar buttons are fetched only after setContentView, and the left one starts with
        // the cancel drawable because the first page shown is the create fragment.
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_cancel);
        back = mTitleView.getLeftImageButton();
        titleView = mTitleView.getTitleTextView();
        confirm = mTitleView.getRightImageButton();
        SceneWindowStyleUtils.getInstance().setActivityBackgroundColor(ContextCompat.getColor(this, R.color.hiscenario_color_sub_background), this);
        dataStore = DataStore.getInstance();
        // Defaults for editing an existing scene; flag 0 means the scene came in as JSON and is
        // switched to -1 below when the template is used instead.
        flowIndex = 0;
        flag = 0;
        SafeIntent intent = new SafeIntent(getIntent());
        sceneJsonString = intent.getStringExtra("sceneJson");
        from = intent.getStringExtra("from");
        // Entry reports carry the start time and a 0 end time; onDestroy sends the matching exit
        // report with the end time filled in.
        if ("SmartHome-LPoints".equals(from)) {
            long currentTime = System.currentTimeMillis();
            ReportHelper.reportPageEvent("page_mine_create_scenario", "page_smarthome_L_Points", currentTime, 0L,
                    ReportHelper.buildScenarioJson(""));
            LOG.info("BI log update: BI_PAGE_ENTER_CREATE_SCENARIO");
        } else if ("SmartHome-NFC".equals(from)) {
            long currentTime = System.currentTimeMillis();
            ReportHelper.reportPageEvent("page_mine_create_scenario", "page_smarthome_NFC", currentTime, 0L, ReportHelper.buildScenarioJson(""));
            LOG.info("BI log update: BI_PAGE_ENTER_CREATE_SCENARIO");
        } else {
            FindBugs.nop();
        }

        // An existing scene starts with the confirm button looking enabled; the template branch
        // below dims it again.
        updateConfirmBackground(true);
        // With no scene JSON a new scene is built: the raw template is read and rendered, the
        // deleted-suffix display is turned off and the create title is set.
        if (TextUtils.isEmpty(sceneJsonString)) {
            flag = -1;
            ScenarioHelper.setShowDeletedSuffix(false);
            updateConfirmBackground(false);
            sceneJsonString = FileUtils.readInputStream(this.getResources().openRawResource(R.raw.hiscenario_template_create_scene));
            sceneJsonString = TemplateRenderer.render(sceneJsonString, this);
            createSceneTitle = this.getString(R.string.hiscenario_create_title_createScene);
        }
        try {
            // If checkSceneData fails, the activity is finishing and the intent-driven setup
            // inside this block is skipped, but the fragment setup below still runs.
            scenarioDetail = GsonUtils.fromJson(sceneJsonString, ScenarioDetail.class);
            if (checkSceneData()) {
                sceneTitle = scenarioDetail.getScenarioCard().getTitle();
                isPreSelected = intent.getBooleanExtra("isPreSelected", false);
                buildEventInfoList();
                // A pre-selected module from the caller is added before the fragments exist. For
                // example, a type equal to ADD_EVENT becomes the tag "event"; any other type
                // leaves the tag "", which addDeviceResult ignores.
                if (isPreSelected) {
                    ScenarioHelper.setShowDeletedSuffix(false);
                    String preSelectValue = intent.getStringExtra("preSelectResult");
                    preSelectType = intent.getIntExtra("preSelectType", -1);
                    if (preSelectType >= 0) {
                        String from = "";
                        if (preSelectType == AddModuleType.ADD_EVENT.getType()) {
                            from = "event";
                        }
                        if (preSelectType == AddModuleType.ADD_ACTION.getType()) {
                            from = "action";
                        }
                        addDeviceResult(preSelectValue, from);
                    }
                    // manualClick adds a manual event taken from a second raw template, using the
                    // same event path as a pre-selected device event.
                    boolean manualClick = intent.getBooleanExtra("manualClick", false);
                    if (manualClick) {
                        addDeviceResult(TemplateRenderer.render(FileUtils.readInputStream(this
                                .getResources().openRawResource(R.raw.hiscenario_template_create_event_manual)), this), "event");
                    }
                }
                jump2Mine = intent.getBooleanExtra("jump2Mine", false);
            }
        } catch (ScenarioException e) {
            LOG.error("Failed to init data");
        }

        ScenarioHelper.refreshDeviceList();
        // The toolbar buttons must already be fetched above, because bindClickListeners sets their
        // click listeners directly.
        bindClickListeners();
        fragmentManager = getSupportFragmentManager();
        // On a fresh start every fragment is new and only the create fragment is added. On a
        // restore, each fragment is looked up by its class-name tag and created anew when the
        // manager no longer holds it.
        if (saveInstanceState == null) {
            sceneCreateFragment = new SceneCreateFragment();
            addEventFragment = new AddEventFragment();
            addActionFragment = new AddActionFragment();
            deviceSelectFragment = new DeviceSelectFragment();
            deviceMultiSelectFragment = new DeviceMultiSelectFragment();
            skillYiFragment = new SkillYiFragment();
            selectAppFragment = new SelectAppFragment();
            showSceneCreateFragment(isPreSelected);
        } else {
            sceneCreateFragment = fragmentManager.findFragmentByTag(SceneCreateFragment.class.getName()) != null
                ? (SceneCreateFragment) FindBugs.cast(fragmentManager.findFragmentByTag(SceneCreateFragment.class.getName())) : new SceneCreateFragment();
            addEventFragment = fragmentManager.findFragmentByTag(AddEventFragment.class.getName()) != null
                ? (AddEventFragment) FindBugs.cast(fragmentManager.findFragmentByTag(AddEventFragment.class.getName())) : new AddEventFragment();
            addActionFragment = fragmentManager.findFragmentByTag(AddActionFragment.class.getName()) != null
                ? (AddActionFragment) FindBugs.cast(fragmentManager.findFragmentByTag(AddActionFragment.class.getName())) : new AddActionFragment();
            deviceSelectFragment = fragmentManager.findFragmentByTag(DeviceSelectFragment.class.getName()) != null
                ? (DeviceSelectFragment) FindBugs.cast(fragmentManager.findFragmentByTag(DeviceSelectFragment.class.getName())) : new DeviceSelectFragment();
            deviceMultiSelectFragment = fragmentManager.findFragmentByTag(DeviceMultiSelectFragment.class.getName()) != null
                ? (DeviceMultiSelectFragment) FindBugs.cast(fragmentManager.findFragmentByTag(DeviceMultiSelectFragment.class.getName())) : new
                DeviceMultiSelectFragment();
            skillYiFragment = fragmentManager.findFragmentByTag(SkillYiFragment.class.getName()) != null
                ? (SkillYiFragment) FindBugs.cast(fragmentManager.findFragmentByTag(SkillYiFragment.class.getName())) : new SkillYiFragment();
            selectAppFragment = fragmentManager.findFragmentByTag(SelectAppFragment.class.getName()) != null
                ? (SelectAppFragment) FindBugs.cast(fragmentManager.findFragmentByTag(SelectAppFragment.class.getName())) : new SelectAppFragment();
            // The saved class name is used as a tag; when no fragment matches, currentFragment is
            // null and the create fragment is shown below instead.
            currentFragment = fragmentManager.findFragmentByTag(saveInstanceState.getString("currentFragment"));
            if (saveInstanceState.getString("lastFragment") != null) {
                lastFragment = fragmentManager.findFragmentByTag(saveInstanceState.getString("lastFragment"));
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The create fragment is added if needed and hidden, every other added fragment is
            // hidden, and then exactly one fragment is shown in a single transaction.
            if (!sceneCreateFragment.isAdded()) {
                transaction.add(R.id.flt_scene_create, sceneCreateFragment, sceneCreateFragment.getClass().getName());
            }
            transaction.hide(sceneCreateFragment);
            if (addEventFragment.isAdded()) {
                transaction.hide(addEventFragment);
            }
            if (addActionFragment.isAdded()) {
                transaction.hide(addActionFragment);
            }
            if (deviceSelectFragment.isAdded()) {
                transaction.hide(deviceSelectFragment);
            }
            if (deviceMultiSelectFragment.isAdded()) {
                transaction.hide(deviceMultiSelectFragment);
            }
            if (skillYiFragment.isAdded()) {
                transaction.hide(skillYiFragment);
            }
            // The confirm button belongs to the create page only, so it is hidden for any other
            // restored page, including when currentFragment is null.
            if (!(currentFragment instanceof SceneCreateFragment)) {
                confirm.setVisibility(View.INVISIBLE);
            }
            transaction.show(currentFragment == null ? sceneCreateFragment : currentFragment).commit();
        }
        fragmentMap = new HashMap<>();
        fragmentMap.put("sceneCreateFragment", sceneCreateFragment);
        fragmentMap.put("addEventFragment", addEventFragment);
        fragmentMap.put("addActionFragment", addActionFragment);
        fragmentMap.put("deviceSelectFragment", deviceSelectFragment);
        fragmentMap.put("deviceMultiSelectFragment", deviceMultiSelectFragment);
        fragmentMap.put("skillYiFragment", skillYiFragment);
        fragmentMap.put("addAppFragment", selectAppFragment);
        // If restoring the activity state
        if (saveInstanceState != null) {
            sceneJsonString = saveInstanceState.getString("sceneJsonString");
            isPreSelected = saveInstanceState.getBoolean("isPreSelected", false);
            preSelectType = saveInstanceState.getInt("preSelectType", -1);
            from = saveInstanceState.getString("from");
            flowIndex = saveInstanceState.getInt("flowIndex");
            createSceneTitle = saveInstanceState.getString("createSceneTitle");
            flag = saveInstanceState.getInt("flag");
            sceneTitle = saveInstanceState.getString("sceneTitle");
            canShowRenameDlg = saveInstanceState.getBoolean("canShowRenameDlg");
            try {
                if (saveInstanceState.getString("scenarioDetail") != null) {
                    scenarioDetail = GsonUtils.fromJson(saveInstanceState.getString("scenarioDetail"), ScenarioDetail.class);
                }
                if (saveInstanceState.getString("eventInfoList") != null) {
                    eventInfoList = GsonUtils.fromJson(saveInstanceState.getString("eventInfoList"), new EventInfoListTypeToken(this).getType());
                }
            } catch (ScenarioException e) {
                LOG.error("parse eventInfoList failed");
            }
            // A restored screen with no stored title falls back to the title used when creating
            // from the detail page.
            if (TextUtils.isEmpty(createSceneTitle)) {
                createSceneTitle = getString(R.string.hiscenario_create_title_from_detail_createScene);
            }
            titleView.setText(createSceneTitle);
        }
        // The detail restored from the bundle is checked again; an invalid one finishes the
        // activity, and the result is not used here.
        checkSceneData();
        // Location starts only when the map libraries are present; onDestroy makes the same check
        // before it stops the client.
        if (DepLibHelper.checkMapLibs(false)) {
            locationClient = new AMapLocationClient(this);
            LocationHelper.INSTANCE.startLocation(locationClient, null);
        }
        // An NFC entry that was not started from the scene detail screen jumps straight into
        // selecting an action capability.
        if ("SmartHome-NFC".equals(from) && getCallingActivity() != null
                && !getCallingActivity().getClassName().endsWith("SceneDetailActivity")) {
            sceneCreateFragment.startCapabilitySelect(2, "capability_action_brief", true);
        }
    }

    @Override
    public void onDestroy() {
        // The shared LocationHelper is marked uninitialised after the client stops, so a later
        // screen starts location from scratch.
        if (DepLibHelper.checkMapLibs(false)) {
            LocationHelper.INSTANCE.stopAndDestroy(locationClient);
            LocationHelper locationHelper = LocationHelper.INSTANCE;
            locationHelper.isInit = false;
            locationClient = null;
        }
        // Exit reports mirror the entry reports in onCreateImpl, with 0 as start time and the
        // current time as end time.
        if ("SmartHome-LPoints".equals(from)) {
            long currentTime = System.currentTimeMillis();
            ReportHelper.reportPageEvent("page_mine_create_scenario", "page_smarthome_L_Points", 0L, currentTime,
                    ReportHelper.buildScenarioJson(""));
            LOG.info("BI log update: BI_PAGE_EXIT_CREATE_SCENARIO");
        } else if ("SmartHome-NFC".equals(from)) {
            long currentTime = System.currentTimeMillis();
            ReportHelper.reportPageEvent("page_mine_create_scenario", "page_smarthome_NFC", 0L, currentTime, ReportHelper.buildScenarioJson(""));
            LOG.info("BI log update: BI_PAGE_EXIT_CREATE_SCENARIO");
        } else {
            FindBugs.nop();
        }
        super.onDestroy();
    }

    /**
     * A scene is usable only with a card and at least one flow; otherwise the activity finishes
     * and false is returned, so callers must not touch the card or flows after a false result.
     */
    public final boolean checkSceneData() {
        if (scenarioDetail == null || scenarioDetail.getScenarioCard() == null || scenarioDetail.getFlow() == null
                || scenarioDetail.getFlow().size() == 0) {
            LOG.error("sceneData is invalid");
            finish();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Appends one count entry per flow without clearing the list first, so it is meant to run once
     * per parse. Only titled events count, split by whether the event type contains "manualEvent".
     * Example: events titled "A" (a manualEvent type), "" and "B" (another type) give manual 1,
     * auto 1 and eventCount 2.
     */
    public final void buildEventInfoList() {
        for (ScenarioInfo info : scenarioDetail.getFlow()) {
            List<ScenarioTriggerEvent> events = info.getTrigger().getEvents();
            // A flow without an events list still gets an entry with zero counts, so every index
            // stays in line with getFlow(); callers index both lists with flowIndex.
            if (events == null) {
                events = new ArrayList<>();
            }
            int manualEventCount = 0;
            int autoEventCount = 0;
            int eventCount = 0;
            for (ScenarioTriggerEvent event : events) {
                if (event.getTitle() == null || event.getTitle().isEmpty()) {
                    continue;
                }
                if (event.getEventType().contains("manualEvent")) {
                    manualEventCount++;
                } else {
                    autoEventCount++;
                }
                eventCount++;
            }
            EventInfo eventInfo = new EventInfo.EventInfoBuilder()
                    .autoEventCount(autoEventCount)
                    .manualEventCount(manualEventCount)
                    .eventCount(eventCount).build();
            eventInfoList.add(eventInfo);
        }
    }

    /**
     * Sums the manual and auto counts over all flows and sets the card type and quick-menu
     * setting. Both counts above 0 give type 0 with quick menu 1; manual only gives type 1 with
     * quick menu 1; anything else, including no events at all, gives type 3 with quick menu 0.
     * Example: flows {manual 1, auto 0} and {manual 0, auto 2} give sums 1 and 2, so type 0.
     */
    public final void updateCardType(List<EventInfo> eventInfoList) {
        int maNum = 0;
        int auNum = 0;
        for (int i = 0; i < eventInfoList.size(); i++) {
            maNum += eventInfoList.get(i).getManualEventCount();
            auNum += eventInfoList.get(i).getAutoEventCount();
        }
        if (maNum > 0 && auNum > 0) {
            scenarioDetail.getScenarioCard().setType(0);
            scenarioDetail.getScenarioCard().getSettings().setQuickMenu(1);
        } else {
            if (maNum > 0) {
                scenarioDetail.getScenarioCard().setType(1);
                scenarioDetail.getScenarioCard().getSettings().setQuickMenu(1);
                return;
            }
            scenarioDetail.getScenarioCard().setType(3);
            scenarioDetail.getScenarioCard().getSettings().setQuickMenu(0);
        }
    }


    /**
     * 页面埋点数据上报
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public final void reportPageStay(long startTime, long endTime) {
        // The default card is the smart-home create page, and the page is the raw "from" value;
        // the known sources below replace one or both, and the detail source also sends a hash of
        // the card id as tag.
        String card = "page_smarthome_create_scenario";
        String tag = "";
        String page = from;
        if ("scenarioDetail".equals(from)) {
            card = "page_mine_carddetail_editmore_scenario";
            page = "page_mine_carddetail_scenario";
            tag = ReportHelper.hmacSha256(scenarioDetail.getScenarioCard().getScenarioCardId());
        } else if ("createSceneInScenarioPage".equals(from)) {
            card = "page_mine_create_scenario";
            page = "page_mine_scenario";
        } else if ("SmartHome".equals(from)) {
            page = "page_smarthome_scenario";
        }

        ReportHelper.reportPageEvent(card, page, startTime, endTime, ReportHelper.buildScenarioJson(tag));
    }


    @Override
    public void onPause() {
        super.onPause();
        // 退出页面信息上报
        reportPageStay(0L, System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 进入页面信息上报
        reportPageStay(System.currentTimeMillis(), 0L);
        if (sceneCreateFragment != null) {
            // The create fragment reports a position: 0 enables confirm, and other values attach a
            // prompt to it through updateConfirmState.
            sceneCreateFragment.registerPositionCallback(this::updateConfirmState);
        }
    }

    /**
     * 保存当前页面数据信息
     *
     * @param outState 保存的数据
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        LOG.info("scene create onSaveInstanceState");
        // Only class names are stored for the fragments; onCreateImpl uses them as tags to look
        // the instances up again in the fragment manager.
        outState.putString("currentFragment", currentFragment.getClass().getName());
        outState.putString("sceneJsonString", sceneJsonString);
        outState.putBoolean("isPreSelected", isPreSelected);
        outState.putInt("preSelectType", preSelectType);
        outState.putString("from", from);
        outState.putInt("flowIndex", flowIndex);
        outState.putString("createSceneTitle", createSceneTitle);
        outState.putInt("flag", flag);
        outState.putString("sceneTitle", sceneTitle);
        outState.putBoolean("canShowRenameDlg", canShowRenameDlg);
        if (lastFragment != null) {
            outState.putString("lastFragment", lastFragment.getClass().getName());
        }
        if (scenarioDetail != null) {
            // The whole scene and the counts are stored as JSON so that edits not yet saved
            // survive recreation, including the recreate forced in onConfigurationChanged.
            outState.putString("scenarioDetail", GsonUtils.toJson(scenarioDetail));
        }
        if (eventInfoList != null) {
            outState.putString("eventInfoList", GsonUtils.toJson(eventInfoList));
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Send data interface to child fragment
     *
     * @param resource which fragment to show
     * @param targetFragmentTag target fragment tag
     * @param bundle args
     */
    @Override
    public void navigateFragment(String resource, String targetFragmentTag, Bundle bundle) {
        // resource names the fragment being left and targetFragmentTag the one to show; both are
        // fragmentMap keys. A null bundle returns before any change; the add-event and add-action
        // pages also get the latest scene JSON.
        Fragment targetFragment = fragmentMap.get(targetFragmentTag);
        if (bundle == null) {
            return;
        }
        // 如果需要展示添加条件和添加操作的Fragment，就发送给他们最新的场景数据
        if (targetFragment instanceof AddEventFragment || targetFragment instanceof AddActionFragment) {
            bundle.putString("sceneJson", sceneJsonString);
        }
        bundle.putString("resource", resource);
        bundle.putString("deviceEventType;", ScenarioUtils.getTriggerType(scenarioDetail, flowIndex));

        if (targetFragment == null) {
            LOG.error("Target fragment not hit or has been destroyed.");
            return;
        }

        // A fragment being removed gets the new values merged into its existing arguments;
        // otherwise the arguments are replaced, which the fragment API refuses once its state is
        // saved, hence the early return.
        if (targetFragment.isRemoving()) {
            if (targetFragment.getArguments() != null) {
                targetFragment.getArguments().putAll(bundle);
            }
        } else {
            if (targetFragment.isStateSaved()) {
                LOG.error("Cause fragment already added and state has been saved,So ignore");
                return;
            }
            targetFragment.setArguments(bundle);
        }
        // switchFragment does nothing when the source key is not in fragmentMap, so an unknown
        // resource leaves the page unchanged even though the arguments were set.
        switchFragment(fragmentMap.get(resource), targetFragment, false);
    }

    /**
     * Delete the complete action callback of the module event
     *
     * @param ecaModule module event
     * @param fragmentTag fragment tag
     */
    @Override
    public void saveScenarioDetail(String ecaModule, String fragmentTag) {
        // Called after a child fragment deletes an event or action. A tag containing "manualEvent"
        // lowers the manual count, any other non-empty tag lowers the auto count, and an empty tag
        // changes no count. Then the new JSON is parsed, the card type is updated and the event
        // logic is cleared when no combination remains. The counts are lowered before the
        // empty-JSON check, so they change even when that check returns early.
        LOG.info("scene create deleteActionEventSuccess");

        // 更新删除后的事件个数
        int maNum = eventInfoList.get(flowIndex).getManualEventCount();
        int auNum = eventInfoList.get(flowIndex).getAutoEventCount();
        if (fragmentTag.contains("manualEvent")) {
            eventInfoList.get(flowIndex).setManualEventCount(maNum - 1);
            maNum = eventInfoList.get(flowIndex).getManualEventCount();
        } else if (fragmentTag.length() != 0) {
            eventInfoList.get(flowIndex).setAutoEventCount(auNum - 1);
            auNum = eventInfoList.get(flowIndex).getAutoEventCount();
        }

        sceneJsonString = ecaModule;
        if (TextUtils.isEmpty(sceneJsonString)) {
            return;
        }
        try {
            // On a parse failure the previous scenarioDetail stays in place while sceneJsonString
            // already holds the new text; it is rewritten from the detail further down.
            scenarioDetail = GsonUtils.fromJson(sceneJsonString, ScenarioDetail.class);
        } catch (ScenarioException e) {
            LOG.error("parse sceneJsonString failed");
        }

        // 更新后根据事件个数以及事件逻辑关系来更新卡片属性
        updateCardType(eventInfoList);

        // 手动事件个数为0
        if (maNum == 0) {
            List<ScenarioTriggerEvent> tempEvents = scenarioDetail.getFlow().get(flowIndex).getTrigger().getEvents();
            boolean isOnlyTrigger = tempEvents.size() > 0 ? !ScenarioHelper.isTriggerEventType(tempEvents.get(0).getEventType()) : true;

            // 自动事件个数不大于1 且 去掉手动事件后 没有触发事件 更新逻辑关系为""
            if (auNum <= 1 && isOnlyTrigger) {
                scenarioDetail.getFlow().get(flowIndex).getTrigger().setEventLogic("");
            }
        }

        if (!TextUtils.isEmpty(fragmentTag)) {
            eventInfoList.get(flowIndex).setEventCount(eventInfoList.get(flowIndex).getEventCount() - 1);
        }

        // The detail is serialized again after the logic change, then pushed to the create
        // fragment and the add pages, and the create page is re-shown with the new arguments.
        sceneJsonString = GsonUtils.toJson(scenarioDetail);
        sceneCreateFragment.setScenarioDetail(scenarioDetail);
        updateChildFragments();
        showSceneCreateFragment(false);
        updateConfirmEnabled();
        updateTitle();
    }

    /**
     * Start the scene creation page
     *
     * @param context map holding the "context" and "type" entries
     * @param callback unused callback
     * @return unused marker
     */
    public static Object openCreatePage(Object context, HiScenario.Callback callback) {
        // Static entry point whose context argument is a Map holding an Android Context under
        // "context" and a type string under "type"; the screen is launched only for type "origin".
        FindBugs.unused(callback);
        Map ctx = (Map) FindBugs.cast(context);
        Context realContext = (Context) FindBugs.cast(ctx.get("context"));
        String type = (String) FindBugs.cast(ctx.get("type"));
        if ("origin".equals(type)) {
            ActivityLauncher.safeStartActivity(realContext, new Intent(realContext, SceneCreateActivity.class));
        } else {
            LOG.error("wrong type,fail to open custom scene create page!");
        }
        return FindBugs.UNUSED;
    }

    /**
     * Static accessors that let code outside this class read or change the instance state of a
     * given activity.
     */
    public static boolean setCanShowRenameDlg(SceneCreateActivity activity, boolean canShow) {
        activity.canShowRenameDlg = canShow;
        return canShow;
    }

    public static ScenarioDetail getScenarioDetail(SceneCreateActivity activity) {
        return activity.scenarioDetail;
    }

    public static void callSaveForDetailEdit(SceneCreateActivity activity) {
        activity.saveForDetailEdit();
    }

    /**
     * Ignored while confirm is hidden. Position 0 enables it and clears the tag; position 1 stores
     * the add-trigger prompt, and any other value stores the add-action prompt, which
     * onConfirmClick then shows as a toast.
     */
    private void updateConfirmState(int position) {
        if (confirm.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean isEnable = position == 0;
        updateConfirmBackground(isEnable);
        confirm.setTag(isEnable ? null : (position == 1 ? confirm.getResources().getString(R.string.hiscenario_please_add_trigger_condition)
                : confirm.getResources().getString(R.string.hiscenario_please_add_action_condition)));
    }

    /**
     * Real-time interaction with backstage data
     *
     * @param ecaModule module event
     */
    @Override
    public void saveScenario(String ecaModule) {
        // Replaces the scene with the JSON a child fragment sent and refreshes the add pages,
        // without switching pages or changing event counts; empty JSON is ignored, and a parse
        // failure keeps the previous scenarioDetail.
        LOG.info("scene create updateBubbleData");
        sceneJsonString = ecaModule;
        if (TextUtils.isEmpty(sceneJsonString)) {
            return;
        }
        try {
            scenarioDetail = GsonUtils.fromJson(sceneJsonString, ScenarioDetail.class);
        } catch (ScenarioException e) {
            LOG.error("parse sceneJsonString failed");
        }
        updateChildFragments();
    }

    /**
     * Include other parameters
     *
     * @param resource the resource string of which fragment to show
     * @param extra other parameters when change fragment
     */
    @Override
    public void updateEffectiveCondition(String resource, GenericParams extra) {
        // Returns from the page named by resource to the create fragment and hands the extra
        // parameters to it. The local variable shadows the currentFragment field, which
        // switchFragment updates.
        Fragment currentFragment = fragmentMap.get("sceneCreateFragment");
        switchFragment(fragmentMap.get(resource), currentFragment, false);
        updateTitle();
        sceneCreateFragment.onBubbleResult(extra);
    }

    /**
     * Add module event or action result
     *
     * @param ecaModule module event
     * @param fragmentTag the current fragment's tag
     */
    @Override
    public void addEcaData(String fragmentTag, String ecaModule) {
        // Adds the result a child page returned. fragmentTag chooses how ecaModule is parsed and
        // also names the page to switch back from. A parse failure returns without switching; an
        // unknown tag parses nothing but still re-serializes and switches.
        boolean isResultParsed = true;
        switch (fragmentTag) {
            case "addEventFragment":
                if (TextUtils.isEmpty(ecaModule)) {
                    LOG.error("actionEventModule is empty");
                    isResultParsed = false;
                    break;
                }
                ScenarioTriggerEvent scenarioTriggerEvent = null;
                try {
                    scenarioTriggerEvent = GsonUtils.fromJson(ecaModule, ScenarioTriggerEvent.class);
                } catch (ScenarioException e) {
                    LOG.error("parse actionEventModule failed");
                }
                if (scenarioTriggerEvent == null) {
                    isResultParsed = false;
                    break;
                }
                // addEvent may decline to add a second manual event, so the check is done by
                // identity; when nothing was added the counts stay unchanged, but the switch back
                // still happens.
                addEvent(scenarioTriggerEvent);
                if (!isEventAdded(scenarioTriggerEvent)) {
                    break;
                }
                // A trigger-type event sets the flow's event logic to "any"; the device path in
                // addDeviceResult does not change the logic.
                if (ScenarioHelper.isTriggerEventType(scenarioTriggerEvent.getEventType())) {
                    scenarioDetail.getFlow().get(flowIndex).getTrigger().setEventLogic("any");
                }

                int maNum = eventInfoList.get(flowIndex).getManualEventCount();
                int auNum = eventInfoList.get(flowIndex).getAutoEventCount();
                if (scenarioTriggerEvent.getEventType().contains("manualEvent")) {
                    eventInfoList.get(flowIndex).setManualEventCount(maNum + 1);
                } else {
                    eventInfoList.get(flowIndex).setAutoEventCount(auNum + 1);
                }
                updateCardType(eventInfoList);

                eventInfoList.get(flowIndex).setEventCount(eventInfoList.get(flowIndex).getEventCount() + 1);

                ScenarioHelper.removeReverseFlows(scenarioDetail.getFlow());
                break;
            case "addActionFragment":
                isResultParsed = addActionFromJson(ecaModule);
                break;
            case "addConditionFragment":
                ScenarioTriggerCondition condition = parseCondition(ecaModule);
                if (condition == null) {
                    isResultParsed = false;
                    LOG.error("parsed conditionEventModule is empty");
                } else {
                    addCondition(condition);
                    // Conditions are picked on the add-event page, so the tag is rewritten so that
                    // the switch back starts from that page.
                    fragmentTag = "addEventFragment";
                }
                break;
            default:
                break;
        }
        if (!isResultParsed) {
            return;
        }
        sceneJsonString = GsonUtils.toJson(scenarioDetail);
        switchToFragment(fragmentTag);
        updateConfirmEnabled();
    }

    /**
     * Update which execution flow is currently being edited
     *
     * @param flowIndex the index of flow
     */
    @Override
    public void setFlowIndex(int flowIndex) {
        // All later add and delete methods use this index unchecked, so it must be within
        // getFlow() and eventInfoList.
        this.flowIndex = flowIndex;
    }

    /**
     * Get the added device module
     *
     * @param resource which fragment to show
     * @param deviceModule json string of device module
     * @param fragmentTag the current fragment's tag
     */
    @Override
    public void openDeviceSelect(String resource, String deviceModule, String fragmentTag) {
        // Only the device-select page is handled: fragmentTag is the addDeviceResult tag ("event",
        // "action" or "condition"), and afterwards the screen returns from the device page to the
        // create fragment. Any other resource returns without touching the confirm state.
        switch (resource) {
            case "deviceSelectFragment": {
                addDeviceResult(deviceModule, fragmentTag);
                switchToFragment(resource);
                break;
            }
            default:
                return;
        }
        updateConfirmEnabled();
    }

    /**
     * Get the added scene module
     *
     * @param resource which fragment to show
     * @param actions json string of action module
     * @param fragmentTag the current fragment's tag
     */
    @Override
    public void onSelectedActions(String resource, List<ScenarioAction> actions, String fragmentTag) {
        // Every selected action is enabled, gets new ids and is appended to the current flow; an
        // empty or null list returns without switching pages.
        switch (resource) {
            case "deviceSelectFragment": {
                if (actions == null || actions.size() == 0) {
                    return;
                }
                for (int actionSize = 0; actionSize < actions.size(); actionSize++) {
                    ScenarioAction scenarioAction = actions.get(actionSize);
                    scenarioAction.setEnabled(true);
                    assignActionIds(scenarioAction);
                    scenarioDetail.getFlow().get(flowIndex).getActions().add(scenarioAction);
                }
                sceneJsonString = GsonUtils.toJson(scenarioDetail);
                switchToFragment(resource);
                break;
            }
            default:
                return;
        }
        updateConfirmEnabled();
    }

    /**
     * Get the phase from the current interface
     *
     * @param fragmentTag the current fragment's tag
     */
    @Override
    public void openFragment(String resource, String fragmentTag) {
        // A new empty bundle is passed because navigateFragment stops at once on a null bundle.
        Bundle bundle = new Bundle();
        navigateFragment(resource, fragmentTag, bundle);
    }

    /**
     * If there is no trigger or condition, a prompt box will pop up to choose whether to enter the add trigger and condition pages.
     *
     * @param flag true if the flow has no conditions, in which case only a toast asking for a trigger is shown
     */
    public final void showNoTriggerDialog(boolean flag) {
        // Add parameters of tips and pop-up boxes
        if (flag) {
            ToastUtils.showTextToastNow(getResources().getString(R.string.hiscenario_please_add_trigger_condition), 0);
            return;
        }
        TextView noTriggerDialogView = (TextView) FindBugs.cast(LayoutInflater.from(this)
            .inflate(R.layout.hiscenario_dialog_download_health_app, null));
        // Width -1 and height -2 are the platform values for match-parent and wrap-content.
        RelativeLayout.LayoutParams noTriggerDialogLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        noTriggerDialogLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        noTriggerDialogView.setText(R.string.hiscenario_no_add_trigger_condition_content);
        noTriggerDialogView.setGravity(Gravity.START);

        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(this);
        builder.title = this.getString(R.string.hiscenario_no_add_trigger_condition_title);
        builder.contentView = noTriggerDialogView;
        builder.positiveText = this.getString(R.string.hiscenario_go_add);
        builder.positiveListener = this::onGoAddTriggerConfirmed;
        builder.negativeText = this.getString(R.string.hisenario_author_dialog_back);
        builder.negativeListener = (dialog, which) -> dialog.dismiss();
        builder.build().show();
    }

    /**
     * If the confirmation is to enter the adding trigger page, on click monitoring.
     *
     * @param dialog display dialog box
     * @param which The button that popped up in the dialog box
     */
    private void onGoAddTriggerConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The trigger is always added to the first flow, whichever flow was being edited before.
        setFlowIndex(0);
        sceneCreateFragment.startCapabilitySelect(0, "capability_event_brief", true);
    }


    /**
     * Click on the method executed by the button in the upper left corner
     *
     * @param view The control object that triggers the event
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onConfirmClick(View view) {
        /*
         * Check if the scene data exists,
         * If the scene data is empty, the operation will not be performed and the subsequent steps will be terminated
         */
        if (scenarioDetail == null || scenarioDetail.getFlow() == null) {
            return;
        }
        /*
         * Check every flow of the scene: it needs a titled trigger event and at least one action,
         * otherwise the user is prompted and saving stops
         */
        boolean isValid = true;
        List<ScenarioInfo> flow = scenarioDetail.getFlow();
        for (int i = 0; i < flow.size(); i++) {
            ScenarioInfo scenarioInfo = flow.get(i);
            ScenarioTrigger trigger = scenarioInfo.getTrigger();
            List<ScenarioTriggerEvent> events = trigger.getEvents();
            boolean isTriggerEmpty = CollectionUtil.isEmpty(trigger.getConditions());
            if (!ScenarioUtils.isEmpty(events)) {
                List<String> stringList = new ArrayList<>();
                for (ScenarioTriggerEvent event : events) {
                    String title = event.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        stringList.add(title);
                    }
                }
                if (!ScenarioUtils.isEmpty(stringList)) {
                    if (scenarioInfo.getActions().isEmpty()) {
                        // Prompt the user to add an action
                        ToastUtils.showTextToastNow(getResources().getString(R.string.hiscenario_please_add_action_condition), Toast.LENGTH_SHORT);
                        isValid = false;
                        break;
                    }
                    continue;
                }
            }
            // Display pop-up window for no effect or trigger
            showNoTriggerDialog(isTriggerEmpty);
            isValid = false;
            break;
        }
        if (!isValid) {
            return;
        }
        // flag is -1 for a scene built from the template, and for it the create fragment saves the
        // name itself; an existing scene (flag 0) first shows any pending confirm prompt and
        // otherwise goes through the rename dialog.
        if (flag != 0) {
            sceneCreateFragment.saveSceneName();
        } else {
            if (confirm.getTag() != null && !TextUtils.isEmpty((String) FindBugs.cast(confirm.getTag()))) {
                ToastUtils.showTextToastNow((String) FindBugs.cast(confirm.getTag()), Toast.LENGTH_SHORT);
                return;
            }
            String currentTitle = "";
            if (sceneCreateFragment.isAdded()) {
                currentTitle = sceneCreateFragment.getSceneNameEdit().getText().toString().trim();
                // The trimmed name from the edit field is written into the card before the dialog,
                // so the direct-save paths in showRenameDialog use it.
                if (scenarioDetail != null && scenarioDetail.getScenarioCard() != null) {
                    scenarioDetail.getScenarioCard().setTitle(currentTitle);
                }
            }
            showRenameDialog(currentTitle);
        }
    }

    /**
     * Show custom save scene name pop-up
     *
     * @param currentTitle: title butted in
     */
    public final void showRenameDialog(String currentTitle) {
        // The guard is cleared before any checks, so a second call returns at once until a direct
        // save or setCanShowRenameDlg resets it.
        if (!canShowRenameDlg) {
            return;
        }
        canShowRenameDlg = false;
        // Whether the entered name is within the length limit and has no forbidden characters
        boolean isInputDataEmpty = true;
        // Name butted in by the user
        String inputString = "";
        String dialogHintText;
        /*
         * If the name entered by the user is not empty
         * The default sequence name displayed in the pop-up
         */
        if (!currentTitle.isEmpty()) {
            // The length counts each character that countChineseCharacters finds twice; for
            // example "ab" plus two such characters gives 4 + 2 = 6. The limit is 20, the same as
            // the dialog's max length.
            int length = currentTitle.length();
            length += ScenarioUtils.countChineseCharacters(currentTitle);
            if (length > 20 || InputValidator.containsSpecialChars(currentTitle)) {
                isInputDataEmpty = false;
            } else {
                // An empty result from uniqueSceneTitle means the entered name can be saved as is,
                // without any dialog.
                inputString = ScenarioHelper.uniqueSceneTitle(currentTitle);
                if (inputString.isEmpty()) {
                    scenarioDetail.getScenarioCard().setTitle(currentTitle);
                    canShowRenameDlg = true;
                    saveForDetailEdit();
                    return;
                }
            }
        }
        // An unchanged name is saved directly; note that a name that was too long or had forbidden
        // characters reaches this check too.
        if (sceneTitle.equals(currentTitle)) {
            canShowRenameDlg = true;
            saveForDetailEdit();
            return;
        }
        // The user has not entered a name, and the pop-up window prompts the name settings
        String dialogHintTitle = getString(R.string.hiscenario_rename_scenes);
        dialogHintText = getString(R.string.hiscenario_add_scene_rename_tip);
        // An empty name switches to the "create a name" title and hint; the length and
        // forbidden-character hints below then override the hint text.
        if (currentTitle.isEmpty()) {
            dialogHintTitle = getString(R.string.hiscenario_create_name_scenes);
            dialogHintText = getString(R.string.hiscenario_create_scene_no_name_tip);
        }
        // The name entered by the user exceeds
        if (!isInputDataEmpty) {
            dialogHintText = getString(R.string.hiscenario_rename_max_limit);
        }
        // Names with forbidden characters
        if (InputValidator.containsSpecialChars(currentTitle)) {
            dialogHintText = getString(R.string.hiscenario_cannot_contains_special_chars);
        }
        // The dialog is prefilled with inputString, which stays "" for invalid names, and its
        // input is limited to 20.
        EditDlg editDlg = EditDlg.newInstance(new EditDlg.Params(
                dialogHintTitle,
                inputString,
                getString(R.string.hiscenario_input_scenes_name),
                dialogHintText,
                20));
        editDlg.setOnBtnClickListener(new RenameDlgClickListener(this, editDlg));
        editDlg.show(getSupportFragmentManager(), EditDlg.class.getName());
    }

    public final void saveForDetailEdit() {
        ReportHelper.clickRecords.put("page_mine_carddetail_editmore_scenario", "page_mine_carddetail_editmore_scenario");
        LOG.info("scene create saveForDetailEdit");
        Intent intent;
        // When this screen was started for result by the scene detail activity, the edited JSON
        // goes back with result code 4000; otherwise the scene is deployed from here. The activity
        // finishes in both cases.
        if (getCallingActivity() != null && getCallingActivity().getClassName().endsWith("SceneDetailActivity")) {
            intent = new Intent(this, SceneDetailActivity.class);
            intent.putExtra("sceneJson", GsonUtils.toJson(scenarioDetail));
            setResult(4000, intent);
        } else {
            ScenarioDeployUtils.searchAndDeploy(scenarioDetail, null);
        }
        finish();
    }


    /**
     * Back button packaged system callback interface
     */
    @Override
    public void onBackPressed() {
        // On the create page, content that can be saved leads to the discard dialog, and changes
        // with no pending confirm prompt lead to the back dialog; otherwise the activity closes.
        // Other pages step back one level instead of closing.
        if (currentFragment instanceof SceneCreateFragment) {
            // Unsaved content: ask whether to discard it
            if (sceneCreateFragment != null && sceneCreateFragment.canSave()) {
                showDiscardDialog();
                return;
            }
            // 该接口按下返回键时，如果没有修改直接退出，否则弹框提示是否放弃创建场景
            if (sceneCreateFragment != null && sceneCreateFragment.isScenarioChanged()
                && (confirm.getTag() == null || TextUtils.isEmpty((CharSequence) FindBugs.cast(confirm.getTag())))) {
                showBackDialog();
                return;
            }
            finish();
            return;
        }
        if (currentFragment instanceof AddEventFragment || currentFragment instanceof AddActionFragment) {
            switchFragment(currentFragment, sceneCreateFragment, true);
        } else if (currentFragment instanceof DeviceSelectFragment) {
            // The device page returns to the add page it was opened from, based on the tag it
            // holds.
            Fragment switchFragment = ((DeviceSelectFragment) currentFragment).getFragmentTag().equals("addActionFragment")
                ? addActionFragment : addEventFragment;
            switchFragment(currentFragment, switchFragment, true);
        }
        // These checks run after the switches above have changed currentFragment, and that is fine
        // because no fragment switched to above is one of these three types.
        if (currentFragment instanceof DeviceMultiSelectFragment) {
            switchFragment(currentFragment, lastFragment, true);
        }
        if (currentFragment instanceof SkillYiFragment) {
            switchFragment(currentFragment, lastFragment, true);
        }
        if (currentFragment instanceof SelectAppFragment) {
            switchFragment(currentFragment, lastFragment, true);
        }
    }

    /**
     * show discard dialog
     */
    public void showDiscardDialog() {
        // Offered when leaving a scene that can still be saved: discard reports the click by
        // source and closes, and save hands over to the create fragment's saveSceneName.
        View view = View.inflate(this, R.layout.hiscenario_dialog_view_add_ask, null);
        RelativeLayout.LayoutParams discardDialogLayoutParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        discardDialogLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(this);
        builder.negativeText = this.getString(R.string.music_light_abandon).toUpperCase(Locale.ENGLISH);
        builder.negativeListener = this::onDiscardConfirmed;
        builder.positiveText = this.getString(R.string.hiscenario_detail_save_success_toast).toUpperCase(Locale.ENGLISH);
        builder.positiveListener = this::onSaveConfirmed;
        builder.contentView = view;
        builder.layoutParams = discardDialogLayoutParams;
        builder.build().show();
    }

    /**
     * show back dialog
     */
    public void showBackDialog() {
        // Same layout as showDiscardDialog, but for edited scenes: discard reports with the card
        // id, and save runs the rename and save path.
        View view = View.inflate(this, R.layout.hiscenario_dialog_view_add_ask, null);
        RelativeLayout.LayoutParams discardDialogLayoutParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        discardDialogLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(this);
        builder.negativeText = this.getString(R.string.music_light_abandon).toUpperCase(Locale.ENGLISH);
        builder.negativeListener = this::onDiscardEditConfirmed;
        builder.positiveText = this.getString(R.string.hiscenario_detail_save_success_toast).toUpperCase(Locale.ENGLISH);
        builder.positiveListener = this::onEditSaveConfirmed;
        builder.contentView = view;
        builder.layoutParams = discardDialogLayoutParams;
        builder.build().show();
    }

    /**
     * Show custom prompt boxes and buttons on the interface
     *
     * @param dialog displayed dialog
     * @param which The button that popped up in the dialog box
     */
    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        // The page id reported depends on the entry source; an unknown source is reported as its
        // raw value.
        if ("SmartHome".equals(from)) {
            reportClick("click_discard_scenario", "page_smarthome_create_scenario", "");
        } else if ("createSceneInScenarioPage".equals(from)) {
            reportClick("click_discard_scenario", "page_mine_create_scenario", "");
        } else if ("SmartHome-LPoints".equals(from)) {
            reportClick("click_discard_scenario", "page_smarthome_L_Points", "");
            LOG.info("BI log update: BI_CLICK_DISCARD_SCENARIO");
        } else if ("SmartHome-NFC".equals(from)) {
            reportClick("click_discard_scenario", "page_smarthome_NFC", "");
            LOG.info("BI log update: BI_CLICK_DISCARD_SCENARIO");
        } else {
            reportClick("click_discard_scenario", from, "");
        }
        dialog.dismiss();
        finish();
    }

    private void onSaveConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        sceneCreateFragment.saveSceneName();
    }

    private void onDiscardEditConfirmed(DialogInterface dialog, int which) {
        reportClick("click_discard_scenario", "page_mine_carddetail_editmore_scenario",
                scenarioDetail.getScenarioCard().getScenarioCardId());
        dialog.dismiss();
        finish();
    }

    private void onEditSaveConfirmed(DialogInterface dialog, int which) {
        ReportHelper.clickRecords.put("page_mine_carddetail_editmore_scenario", "page_mine_carddetail_editmore_scenario");
        dialog.dismiss();
        // A pending confirm prompt means the scene is incomplete, so the screen closes without
        // saving.
        if (confirm.getTag() != null && !TextUtils.isEmpty((String) FindBugs.cast(confirm.getTag()))) {
            finish();
            return;
        }
        String currentTitle = "";
        if (sceneCreateFragment.isAdded()) {
            currentTitle = sceneCreateFragment.getSceneNameEdit().getText().toString().trim();
            scenarioDetail.getScenarioCard().setTitle(currentTitle);
        }
        showRenameDialog(currentTitle);
    }

    public final void reportClick(String cardId, String pageId, String scenarioCardId) {
        ReportHelper.reportClickEvent(cardId, pageId, "", "", "succ", "", scenarioCardId);
    }

    public final void bindClickListeners() {
        back.setOnClickListener(this::onBackClick);
        confirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Switch between pages, during the switching process
     *
     * @param fragment switch fragment
     */
    public final void switchToFragment(String fragment) {
        // Syncs the JSON and the detail into the create fragment and the add pages, then returns
        // from the page named by fragment to the create fragment. Like navigateFragment, it skips
        // the switch when the target's state is already saved.
        sceneJsonString = GsonUtils.toJson(scenarioDetail);
        sceneCreateFragment.setScenarioDetail(scenarioDetail);
        updateChildFragments();
        Bundle bundle = new Bundle();
        bundle.putString("sceneJson", sceneJsonString);
        Fragment currentFragment = fragmentMap.get("sceneCreateFragment");
        if (currentFragment.isRemoving()) {
            if (currentFragment.getArguments() != null) {
                currentFragment.getArguments().putAll(bundle);
            }
        } else {
            // Same guard as in navigateFragment: once state is saved the arguments cannot be
            // replaced, so the switch back is skipped.
            if (currentFragment.isStateSaved()) {
                LOG.error("Cause fragment already added and state has been saved,So ignore");
                return;
            }
            currentFragment.setArguments(bundle);
        }
        switchFragment(fragmentMap.get(fragment), currentFragment, false);
        updateTitle();
    }

    @Override
    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public final void updateTitle() {
        // An empty title leaves the current toolbar text in place.
        if (!TextUtils.isEmpty(createSceneTitle)) {
            setTitleText(createSceneTitle);
        }
    }

    public final void updateConfirmEnabled() {
        // Any flow with no events, untitled ones included, or no actions dims confirm at once.
        // Example: flows with (2 events, 1 action) and (1 event, 0 actions) stop at the second
        // flow with confirm dimmed. With zero flows the totals stay 0 and confirm is dimmed as
        // well.
        if (scenarioDetail == null || scenarioDetail.getFlow() == null) {
            return;
        }
        int totalEvents = 0;
        int totalActions = 0;
        for (int i = 0; i < scenarioDetail.getFlow().size(); i++) {
            totalEvents += scenarioDetail.getFlow().get(i).getTrigger().getEvents().size();
            totalActions += scenarioDetail.getFlow().get(i).getActions().size();
            if (scenarioDetail.getFlow().get(i).getTrigger().getEvents().size() == 0 || scenarioDetail.getFlow().get(i).getActions().size() == 0) {
                updateConfirmBackground(false);
                return;
            }
        }
        updateConfirmBackground(totalEvents > 0 && totalActions > 0);
    }

    /**
     * Fresh ids go to the action and its direct child actions only, one level deep, so ids copied
     * from a template or a selection are replaced.
     */
    public final void assignActionIds(ScenarioAction scenarioAction) {
        scenarioAction.setActionId(UUID.randomUUID().toString());
        if (scenarioAction.getActions() != null) {
            for (ScenarioAction action : scenarioAction.getActions()) {
                action.setActionId(UUID.randomUUID().toString());
            }
        }
    }

    /**
     * Returns false when the JSON is empty or cannot be parsed, and true once an action was
     * parsed, even when the optional chain finds no scene to append it to.
     */
    public final boolean addActionFromJson(String ecaModule) {
        ScenarioAction scenarioAction;
        if (TextUtils.isEmpty(ecaModule)) {
            LOG.error("actionEventModule is empty");
            scenarioAction = (ScenarioAction) FindBugs.nullRef();
        } else {
            scenarioAction = null;
            try {
                scenarioAction = GsonUtils.fromJson(ecaModule, ScenarioAction.class);
                assignActionIds(scenarioAction);
                ScenarioHelper.fillCallAssistantUtterance(scenarioAction);
            } catch (ScenarioException e) {
                LOG.error("parse actionEventModule failed");
            }
        }

        if (scenarioAction == null) {
            LOG.error("parsed actionEventModule is empty");
            return false;
        }
        ScenarioAction finalScenarioAction = scenarioAction;
        ScenarioOptional.ofNullable(scenarioDetail).map(ScenarioDetail::getFlow).map(this::getFlowInfo).map(ScenarioInfo::getActions).ifPresent(
            actions -> actions.add(finalScenarioAction));
        return true;
    }

    /**
     * Add module event action
     *
     * @param ecaModule module event
     */
    public final void addDeviceResult(String ecaModule, String tag) {
        // The tag chooses how ecaModule is parsed: "event", "action" or "condition". An unknown
        // tag adds nothing but still re-serializes the scene.
        if (TextUtils.isEmpty(ecaModule) || TextUtils.isEmpty(tag)) {
            return;
        }
        // Events within ECA
        if (tag.equals("event")) {
            LOG.info("scene create addDeviceEventSuccess");
            if (TextUtils.isEmpty(ecaModule)) {
                LOG.error("actionEventModule is empty");
                return;
            }
            ScenarioTriggerEvent scenarioTriggerEvent = null;
            try {
                scenarioTriggerEvent = GsonUtils.fromJson(ecaModule, ScenarioTriggerEvent.class);
            } catch (ScenarioException e) {
                LOG.error("parse actionEventModule failed");
            }
            if (scenarioTriggerEvent == null) {
                return;
            }
            addEvent(scenarioTriggerEvent);
            if (!isEventAdded(scenarioTriggerEvent)) {
                return;
            }

            // Counts are raised before updateCardType here, so the card type reflects the new
            // event; the event logic is not changed on this path.
            int maNum = eventInfoList.get(flowIndex).getManualEventCount();
            int auNum = eventInfoList.get(flowIndex).getAutoEventCount();
            if (scenarioTriggerEvent.getEventType().contains("manualEvent")) {
                eventInfoList.get(flowIndex).setManualEventCount(maNum + 1);
            } else {
                eventInfoList.get(flowIndex).setAutoEventCount(auNum + 1);
            }

            eventInfoList.get(flowIndex).setEventCount(eventInfoList.get(flowIndex).getEventCount() + 1);

            updateCardType(eventInfoList);

            ScenarioHelper.removeReverseFlows(scenarioDetail.getFlow());
        }
        // ECA within action
        if (tag.equals("action")) {
            LOG.info("scene create addDeviceActionSuccess");
            if (TextUtils.isEmpty(ecaModule)) {
                LOG.error("ecaModule is empty");
                return;
            }
            ScenarioAction scenarioAction = null;
            try {
                scenarioAction = GsonUtils.fromJson(ecaModule, ScenarioAction.class);
            } catch (ScenarioException e) {
                LOG.error("parse actionEventModule failed");
            }
            if (scenarioAction == null) {
                return;
            }
            // Device actions are enabled and given new ids before being appended to the current
            // flow.
            scenarioAction.setEnabled(true);
            assignActionIds(scenarioAction);
            scenarioDetail.getFlow().get(flowIndex).getActions().add(scenarioAction);
        }
        // Condition within ECA
        if (tag.equals("condition")) {
            LOG.info("scene create addDeviceConditionSuccess");
            ScenarioTriggerCondition condition = parseCondition(ecaModule);
            if (condition == null) {
                return;
            }
            addCondition(condition);
        }
        sceneJsonString = GsonUtils.toJson(scenarioDetail);
    }

    @Override
    public void onConditionAdded(String fragmentTag, String conditionModule) {
        // Only the add-event tag adds a condition; any tag still re-serializes the scene and
        // switches back from that page.
        if (fragmentTag.equals("addEventFragment")) {
            ScenarioTriggerCondition condition = parseCondition(conditionModule);
            if (condition == null) {
                return;
            }
            addCondition(condition);
        }
        sceneJsonString = GsonUtils.toJson(scenarioDetail);
        switchToFragment(fragmentTag);
    }

    /**
     * The id is assigned before the manual-event check, so a declined event also gets one. The
     * insertion index is the count that countValidEvents returns for the list before the add; for
     * example, a count of 2 places the new event third.
     */
    public final void addEvent(ScenarioTriggerEvent scenarioTriggerEvent) {
        int oldValidEvents = ScenarioHelper.countValidEvents(scenarioDetail.getFlow().get(flowIndex).getTrigger().getEvents());
        scenarioTriggerEvent.setEventId(UUID.randomUUID().toString());
        // Only one manual event is allowed across all flows of a scene
        if (scenarioTriggerEvent.getEventType().equals("huawei.events.manualEvent")) {
            for (ScenarioInfo flow : scenarioDetail.getFlow()) {
                if (flow.getTrigger().getEvents().stream().anyMatch(scenarioTriggerEvent1 -> scenarioTriggerEvent1.getEventType().equals("huawei.events.manualEvent"))) {
                    return;
                }
            }
        }
        scenarioDetail.getFlow().get(flowIndex).getTrigger().getEvents().add(oldValidEvents, scenarioTriggerEvent);
    }

    public final ScenarioTriggerCondition parseCondition(String conditionModule) {
        // An empty string and a failed parse both leave the caller with no condition, which every
        // caller checks before use.
        if (TextUtils.isEmpty(conditionModule)) {
            LOG.error("effectiveConditionStr is empty");
            return (ScenarioTriggerCondition) FindBugs.nullRef();
        }
        ScenarioTriggerCondition scenarioTriggerCondition = null;
        try {
            scenarioTriggerCondition = GsonUtils.fromJson(conditionModule, ScenarioTriggerCondition.class);
        } catch (ScenarioException e) {
            LOG.error("parse actionEventModule failed");
        }
        return scenarioTriggerCondition;
    }

    /**
     * A flow without a conditions list gets a new one attached to its trigger. The new condition
     * is inserted at the index given by countConditionsWithTitle.
     */
    public final void addCondition(ScenarioTriggerCondition condition) {
        condition.setConditionId(UUID.randomUUID().toString());
        ScenarioTrigger trigger = scenarioDetail.getFlow().get(flowIndex).getTrigger();
        List<ScenarioTriggerCondition> conditions = trigger.getConditions();
        if (conditions == null) {
            conditions = new ArrayList<>();
            trigger.setConditions(conditions);
        }
        int realValidConditions = ScenarioHelper.countConditionsWithTitle(conditions);
        conditions.add(realValidConditions, condition);
    }

    /**
     * Switch the displayed Fragment
     *
     * @param fragmentFrom 来自哪个fragment
     * @param fragmentTo 下一个fragment
     * @param isBack 是否向回退
     */
    public void switchFragment(Fragment fragmentFrom, Fragment fragmentTo, boolean isBack) {
        if (fragmentFrom == null || fragmentTo == null) {
            return;
        }
        if (fragmentManager.isDestroyed()) {
            return;
        }
        back.setBackgroundResource(R.drawable.hiscenario_state_list_drawable_back);
        if (fragmentTo instanceof SceneCreateFragment) {
            back.setBackgroundResource(R.drawable.hiscenario_state_list_drawable_cancel);
            Bundle bundle = new Bundle();
            bundle.putString("sceneJson", sceneJsonString);
            bundle.putInt("detailFlag", flag);
            // The create fragment gets fresh scene JSON and the detail flag on each return. Unlike
            // the other argument paths, this one has no saved-state check.
            if (fragmentTo.isRemoving()) {
                if (fragmentTo.getArguments() != null) {
                    fragmentTo.getArguments().putAll(bundle);
                }
            } else {
                fragmentTo.setArguments(bundle);
            }
            titleView.setText(getString(R.string.hiscenario_create_title_createScene));
            confirm.setVisibility(View.VISIBLE);
        } else if (fragmentTo instanceof AddEventFragment) {
            createSceneTitle = this.getString(R.string.hiscenario_create_title_addTrigger);
            titleView.setText(getString(R.string.hiscenario_create_title_addTrigger));
            confirm.setVisibility(View.INVISIBLE);
        } else if (fragmentTo instanceof AddActionFragment) {
            if (fragmentTo.getArguments() != null) {
                fragmentTo.getArguments().putString("from", from);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("from", from);
                fragmentTo.setArguments(bundle);
            }
            createSceneTitle = this.getString(R.string.hiscenario_create_title_addAction);
            titleView.setText(getString(R.string.hiscenario_create_title_addAction));
            confirm.setVisibility(View.INVISIBLE);
        } else if (fragmentTo instanceof DeviceSelectFragment) {
            deviceSelectFragment.setIndex(0);
            confirm.setVisibility(View.INVISIBLE);
        } else if (fragmentTo instanceof SkillYiFragment) {
            createSceneTitle = this.getString(R.string.hiscenario_yi_skill);
            titleView.setText(getString(R.string.hiscenario_yi_skill));
            confirm.setVisibility(View.INVISIBLE);
        } else if (fragmentTo instanceof SelectAppFragment) {
            createSceneTitle = this.getString(R.string.hiscenario_select_app);
            titleView.setText(getString(R.string.hiscenario_select_app));
            confirm.setVisibility(View.INVISIBLE);
        } else {
            FindBugs.nop();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int enterAnim;
        int exitAnim;
        if (isBack) {
            enterAnim = R.anim.hiscenario_fragment_slide_left_in;
            exitAnim = R.anim.hiscenario_fragment_slide_left_out;
        } else {
            enterAnim = R.anim.hiscenario_fragment_slide_right_in;
            exitAnim = R.anim.hiscenario_fragment_slide_right_out;
        }
        transaction.setCustomAnimations(enterAnim, exitAnim);
        for (Fragment frg : fragmentManager.getFragments()) {
            transaction.hide(frg);
        }
        // Pending transactions run first so that the isAdded check below sees the current state;
        // commitNow applies the switch synchronously, so the fields set next match the screen.
        fragmentManager.executePendingTransactions();
        if (!fragmentTo.isAdded()) {
            transaction.add(R.id.flt_scene_create, fragmentTo, fragmentTo.getClass().getName());
        } else {
            transaction.show(fragmentTo);
        }
        transaction.commitNow();
        lastFragment = fragmentFrom;
        currentFragment = fragmentTo;
    }

    @Override
    public void setScenarioDetail(ScenarioDetail scenarioData) {
        this.scenarioDetail = scenarioData;
    }

    /**
     * Changes only the drawable; clicks still reach onConfirmClick, which does its own checks.
     */
    public final void updateConfirmBackground(boolean isEnabled) {
        confirm.setBackgroundResource(isEnabled ? R.drawable.hiscenario_state_list_drawable_confirm
                : R.drawable.hiscenario_layer_drawable_confirm_disabled);
    }

    /**
     * Only fragments already added receive the detail and the current flow index.
     */
    public final void updateChildFragments() {
        LOG.info("scene create updateEventLogic");
        if (addEventFragment.isAdded()) {
            addEventFragment.setScenarioDetail(scenarioDetail, flowIndex);
        }
        if (addActionFragment.isAdded()) {
            addActionFragment.setScenarioDetail(scenarioDetail, flowIndex);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The activity is rebuilt on every configuration change, so all edits in progress survive
        // only through onSaveInstanceState.
        this.recreate();
    }

    /**
     * Takes the raw flow list from the optional chain in addActionFromJson and returns the flow at
     * flowIndex.
     */
    private ScenarioInfo getFlowInfo(List flowList) {
        return (ScenarioInfo) flowList.get(flowIndex);
    }

    private boolean isEventAdded(ScenarioTriggerEvent event) {
        // Compares by identity, so only the exact object passed to addEvent counts, not an equal
        // copy.
        return scenarioDetail.getFlow().get(flowIndex).getTrigger().getEvents().stream().anyMatch(e -> e == event);
    }

    /**
     * get the datastore instance
     *
     * @param sceneCore the activity
     * @return datastore
     */
    public static DataStore getDataStore(SceneCreateActivity sceneCore) {
        return sceneCore.dataStore;
    }

    /**
     * Hands the create fragment its launch arguments; a pre-selection adds the resource
     * "addEventMessage" and the type. It then adds the fragment, or re-shows it when already
     * added, and records it as current. When the fragment's state is saved, it returns before
     * changing the current fragment.
     */
    public final void showSceneCreateFragment(boolean preSelected) {
        Bundle bundle = new Bundle();
        bundle.putString("sceneJson", sceneJsonString);
        bundle.putInt("detailFlag", flag);
        bundle.putString("from", from);
        bundle.putBoolean("jump2Mine", jump2Mine);
        if (preSelected) {
            bundle.putString("resource", "addEventMessage");
            bundle.putInt("preSelectType", preSelectType);
        }
        if (sceneCreateFragment.isRemoving()) {
            if (sceneCreateFragment.getArguments() != null) {
                sceneCreateFragment.getArguments().putAll(bundle);
            }
        } else {
            if (sceneCreateFragment.isStateSaved()) {
                LOG.error("Cause sceneCreateFragment already added and state has been saved,So ignore");
                return;
            }
            sceneCreateFragment.setArguments(bundle);
        }
        if (sceneCreateFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(sceneCreateFragment).show(sceneCreateFragment).commitNow();
        } else {
            fragmentManager.beginTransaction().add(R.id.flt_scene_create, sceneCreateFragment, sceneCreateFragment.getClass().getName()).commitNow();
        }
        currentFragment = sceneCreateFragment;
    }
}
