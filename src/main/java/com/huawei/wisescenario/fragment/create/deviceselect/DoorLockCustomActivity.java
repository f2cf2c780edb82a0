/*
 * Shows a door lock device's capability pages as grouped lists and returns the chosen action or
 * trigger event to the caller. initView parses the JSON from the launch intent and pushes its main
 * page onto pageStack, and renderPageList draws the item list of the current page. Item taps come
 * back from the click listener through the static accessors. handleItemClick returns a result at
 * once, while handleItemSelection opens a sub-page or a bubble dialog whose value arrives in
 * onBubbleResult. Every result path puts JSON under the "module" extra with result code 3001 and
 * finishes, and mType chooses actions (2) or events (anything else).
 */
package com.huawei.wisescenario.fragment.create.deviceselect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.SharedHelpers;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ValueFunction;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioOptional;
import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.TemplateRenderer;
import com.huawei.hiscenario.FragmentListener;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.DoorItemClickListener;
import com.huawei.hiscenario.DeviceBaseLogicInfo;
import com.huawei.hiscenario.PageStack;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hms.ui.SafeIntent;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.DelayTimeResultParams;
import com.huawei.wisescenario.bean.SystemCapabilityDetailInfo;
import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.bean.SystemMainPage;
import com.huawei.wisescenario.dialog.BaseBottomSheetDialogFragment;
import com.huawei.wisescenario.dialog.HourTimePickerDialog;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityAdapter;
import com.huawei.wisescenario.fragment.create.systemcapability.dialog.DoorLockCustomDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as its own bubble and fragment listener, so dialogs opened here report back to this
 * instance.
 */
public class DoorLockCustomActivity extends AutoResizeToolbarActivity implements BtDeviceListener, FragmentListener {
    public static final Logger LOG = LoggerFactory.getLogger(DoorLockCustomActivity.class);

    /**
     * Parsed from scenarioJson in initView; findAction and findEvent search its instance, so they
     * need this to be non-null.
     */
    public SystemCapabilityDetailInfo capabilityInfo;

    /**
     * Pages the user has opened, with the main page at the bottom; onBackPressed pops it.
     */
    public PageStack pageStack;

    /**
     * Maps page keys to page JSON; handleItemSelection looks up "userOperation-other" here.
     */
    public JsonObject dataInfo;

    /**
     * Groups on the page now shown; it is replaced on every navigation before renderPageList runs.
     */
    public List<SystemCapabilityItemInfo> dataList;

    /**
     * renderPageList builds one adapter per group, so this holds only the last group's adapter.
     */
    public SystemCapabilityAdapter adapter;

    public DeviceBaseLogicInfo deviceBaseInfo;

    public HwTextView title;

    public ImageButton back;

    public ImageButton confirm;

    /**
     * handleItemSelection parses this again on each event pick, so changes made for one dialog
     * never reach the stored string.
     */
    public String scenarioJson;

    public LinearLayout containerLayout2;

    /**
     * Read from the "resource" extra, defaulting to 1; only the value 2 selects the action paths.
     */
    public int mType;

    /**
     * Set before an action dialog is shown and read by onBubbleResult when the value comes back.
     */
    public ScenarioAction selectedAction;

    public ScenarioTriggerEvent selectedEvent;

    /**
     * Read and written only through the static accessors at the end of the class.
     */
    public View cachedView;

    /**
     * Reads the name from the deviceBaseInfo field rather than from the argument; the only caller
     * passes that same field, so both give the same name.
     */
    private String getDeviceName(DeviceBaseLogicInfo deviceBaseLogicInfo) {
        return deviceBaseInfo.deviceName;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_door_lock_custom_activity);
        back = mTitleView.getLeftImageButton();
        title = mTitleView.getTitleTextView();
        confirm = mTitleView.getRightImageButton();
        // Sends the toolbar back arrow through onBackPressed, so it pops sub-pages the same way as
        // system back.
        back.setOnClickListener(view -> onBackClicked(view));
        // Runs after the toolbar views are fetched, because renderPageList writes into title.
        initView();
    }

    public final void initView() {
        SafeIntent safeIntent = new SafeIntent(getIntent());
        // Without the extra the screen works in event mode (1).
        mType = safeIntent.getIntExtra("resource", 1);
        deviceBaseInfo = FindBugs.cast(safeIntent.getSerializableExtra("device_base_logic_info"));
        containerLayout2 = findViewById(R.id.ll_container);
        // All later parsing, including the per-tap parse in handleItemSelection, uses this
        // rendered string and not the raw extra.
        scenarioJson = TemplateRenderer.render(safeIntent.getStringExtra("actionEventConditionSelect"), this);
        // No confirm step is used; results come from an item tap or a dialog result.
        confirm.setVisibility(View.GONE);
        // The first page is titled with the device name, or with "" when no device info was
        // passed.
        Object deviceName = ScenarioOptional.ofNullable(deviceBaseInfo)
            .map((ValueFunction<DeviceBaseLogicInfo, String>) device -> getDeviceName(device))
            .value;
        String s = (String) (deviceName == null ? "" : deviceName);
        try {
            pageStack = new PageStack();
            capabilityInfo = GsonUtils.fromJson(scenarioJson, SystemCapabilityDetailInfo.class);
            // When dataInfo or the main page's list is missing, the method returns before
            // rendering, leaving an empty container and dataList null.
            if (capabilityInfo != null && capabilityInfo.getDataInfo() != null) {
                SystemMainPage mainpageObject =
                    GsonUtils.fromJson(capabilityInfo.getDataInfo().get("mainPage"), SystemMainPage.class);
                if (mainpageObject != null && mainpageObject.getList() != null) {
                    if (!pageStack.stack.contains(mainpageObject)) {
                        pageStack.stack.add(mainpageObject);
                    }
                    dataInfo = capabilityInfo.getDataInfo();
                    dataList = mainpageObject.getList();
                } else {
                    return;
                }
            } else {
                return;
            }
        } catch (ScenarioException e) {
            LOG.error("systemCapability error");
        }
        renderPageList(s);
    }

    @Override
    public void onBackPressed() {
        // Pops only while more than one page is stacked: with [main, other] it drops other and
        // redraws main, using main's titleName rather than the device name that initView showed.
        // With one page or no stack the activity finishes.
        if (pageStack != null) {
            LinkedList<SystemMainPage> stack = pageStack.stack;
            if ((stack == null ? 0 : stack.size()) > 1) {
                if (pageStack.stack.size() != 0) {
                    pageStack.stack.removeLast();
                }
                dataList = pageStack.stack.getLast().getList();
                renderPageList(pageStack.stack.getLast().getTitleName());
                return;
            }
        }
        finish();
    }

    /**
     * The routing key is the item's next value when set, otherwise its id; handleItemClick uses
     * the id only.
     */
    public final void handleItemSelection(List<SystemCapabilityItemInfo> dataList, int position) {
        final String v;
        if (TextUtils.isEmpty(dataList.get(position).getNext())) {
            v = dataList.get(position).getId();
        } else {
            v = dataList.get(position).getNext();
        }
        // This key opens a second page from dataInfo instead of a dialog, so the stack grows and
        // back can return.
        if ("userOperation-other".equals(v)) {
            try {
                SystemMainPage secondPageObject =
                    GsonUtils.fromJson(dataInfo.get(v), SystemMainPage.class);
                if (!pageStack.stack.contains(secondPageObject)) {
                    pageStack.stack.add(secondPageObject);
                }
                this.dataList = secondPageObject.getList();
                renderPageList(secondPageObject.getTitleName());
            } catch (ScenarioException e) {
                LOG.error("newMainpageObject error");
            }
        } else if (mType == 2) {
            // The controller gets this activity as both listeners, so the chosen value arrives in
            // onBubbleResult.
            BubbleDialogController bubbleDialogController1 =
                new BubbleDialogController(getSupportFragmentManager(), "SystemCapability", this, this);
            // Lookup is by substring of capabilityId, so the first action whose id contains v is
            // used.
            ScenarioAction val = findAction(v);
            if (val == null) {
                LOG.error("action is null");
                return;
            }
            selectedAction = val;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            DialogParams params = ScenarioUtils.buildDialogParams(val, 0);
            bubbleDialogController1.showDialogWithManager(bubbleDialogController1.createBubbleDialog(
                params.getBubbleBean(), params),
                supportFragmentManager,
                params);
        } else {
            // Works on a fresh copy: dataInfo.mainPage is replaced by the subtree at dataInfo.<v>,
            // and a top-level member named v is removed. For v = "noBodyOut", the dialog gets that
            // node as its main page and showEventDialog opens the hour picker.
            String scenarioJson1 = scenarioJson;
            try {
                JsonObject scenarioObject = GsonUtils.fromJson(scenarioJson1, JsonObject.class);
                JsonPath.from("dataInfo.mainPage")
                    .setValue(scenarioObject, JsonPath.from("dataInfo." + v).getValue(scenarioObject));
                scenarioObject.remove(v);
                showEventDialog(scenarioObject, v, dataList.get(position).getBubbleIndex());
            } catch (ScenarioException e) {
                LOG.error("newMainpageObject error");
            }
        }
    }

    /**
     * index selects one bubble from the event title. If the title yields no bubbles, or index is
     * not below their count, no dialog is shown. selectedEvent is still set, so a later
     * onBubbleResult uses this event.
     */
    public final void showEventDialog(JsonObject scenarioObject, String nodeKey, int index) {
        DialogParams dialogParams = new DialogParams();
        // selectedEvent is assigned before the null check, so a failed lookup also clears any
        // earlier selection.
        ScenarioTriggerEvent val = findEvent(nodeKey);
        selectedEvent = val;
        if (val == null) {
            LOG.error("event is null");
            return;
        }
        dialogParams.setIndex(index);
        dialogParams.setParams(val.getParams());
        List<BubbleBean> list =
            BubbleDialogController.parseNameBeanNoTitle(val.getTitle()).getBubbleBeans();
        if (!ScenarioUtils.isEmpty(list) && list.size() > index) {
            dialogParams.setBubbleBean(list.get(index));
            // Only the "noBodyOut" event uses the hour picker; every other event key uses the door
            // lock dialog.
            if (nodeKey.equals("noBodyOut")) {
                new HourTimePickerDialog(scenarioObject, dialogParams).showSafely(getSupportFragmentManager());
            } else {
                new DoorLockCustomDialog(scenarioObject, dialogParams).showSafely(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onBubbleResult(GenericParams params) {
        String s;
        // Action mode writes the dialog value into commandParams.cmd of input 0 and the device id
        // into targetEntity.destDeviceId of input 1, so the action needs at least two inputs.
        if (mType == 2) {
            ArrayList<ScenarioAction> scenarioActions = new ArrayList<>();
            String val = params.getShowVal();
            ScenarioAction action = selectedAction;
            if (action == null) {
                LOG.error("action is null");
                return;
            }
            JsonPath sub = JsonPath.from("targetEntity.destDeviceId");
            JsonPath jsonPath = JsonPath.from("commandParams.cmd");
            JsonObject jsonObject = action.getInput().get(0);
            jsonPath.setValue(jsonObject, val);
            sub.setValue(action.getInput().get(1), deviceBaseInfo.deviceId);
            // The title is split on "=". With two or more parts it becomes device key + part 0 +
            // "=" + value + part 1, and any later parts are dropped. For "Volume =%" with value
            // "5" that gives device key + "Volume =5%". With no "=" the title becomes an empty
            // string with no device key.
            String[] sublogicInfo = action.getTitle().split("=");
            StringBuffer stringBuffer = new StringBuffer();
            if (sublogicInfo.length >= 2) {
                stringBuffer.append(
                    buildDeviceKey(action.getCapabilityId(),
                        "${targetEntity.destDeviceId:ui.huawei.selectIoTDeviceList:"));
                String key = sublogicInfo[0];
                SharedHelpers.appendThreeStrings(stringBuffer, key, "=", val);
                stringBuffer.append(sublogicInfo[1]);
            }
            action.setTitle(stringBuffer.toString());
            scenarioActions.add(action);
            JsonObject jsonObject3 = new JsonObject();
            // The action list is stored as a JSON string under "result", not as a nested array, so
            // the reader must parse that value a second time.
            jsonObject3.addProperty("result", GsonUtils.toJson(scenarioActions));
            s = jsonObject3.toString();
        } else {
            String val = params.getShowVal();
            ScenarioTriggerEvent event = selectedEvent;
            JsonPath sub = JsonPath.from("deviceId.defaultValue");
            if (event == null) {
                LOG.error("no event exist");
                return;
            }
            // Without device info the event is not serialized and the "module" extra is an empty
            // string.
            if (deviceBaseInfo != null) {
                sub.setValue(event.getParams(), deviceBaseInfo.deviceId);
                String[] sublogicInfo = event.getTitle().split("=");
                StringBuffer stringBuffer = new StringBuffer();
                if (sublogicInfo.length >= 2) {
                    String key = sublogicInfo[0];
                    SharedHelpers.appendThreeStrings(stringBuffer, key, "=", val);
                    stringBuffer.append(sublogicInfo[1]);
                }
                // Unlike action mode, the device key is always prefixed here, even when the title
                // has no "=" and the rest is empty.
                event.setTitle(
                    buildDeviceKey(event.getCapabilityId(), "${deviceId.defaultValue:ui.huawei.selectIoTDevice:")
                        + stringBuffer.toString());
                s = GsonUtils.toJson(event);
            } else {
                s = "";
            }
        }
        Intent intent = new Intent();
        intent.putExtra("module", s);
        // Every result path uses 3001, so the caller tells action from event only by the shape of
        // "module".
        setResult(3001, intent);
        finish();
    }

    /**
     * Returns the first non-null action whose capabilityId contains cache as a substring, or null
     * when none does or the instance has no actions.
     */
    public ScenarioAction findAction(String cache) {
        if (capabilityInfo.getInstance() != null && capabilityInfo.getInstance().getActions() != null) {
            List<ScenarioAction> actions = capabilityInfo.getInstance().getActions();
            for (ScenarioAction scenarioAction : actions) {
                if (scenarioAction != null && !TextUtils.isEmpty(scenarioAction.getCapabilityId()) && scenarioAction.getCapabilityId().contains(cache)) {
                    return scenarioAction;
                }
            }
        }
        return FindBugs.nullRef();
    }

    /**
     * Same substring match as findAction, run over the instance's events.
     */
    public ScenarioTriggerEvent findEvent(String cache) {
        if (capabilityInfo.getInstance() != null && capabilityInfo.getInstance().getEvents() != null) {
            List<ScenarioTriggerEvent> actions = capabilityInfo.getInstance().getEvents();
            for (ScenarioTriggerEvent action : actions) {
                if (action != null && !TextUtils.isEmpty(action.getCapabilityId()) && action.getCapabilityId().contains(cache)) {
                    return action;
                }
            }
        }
        return FindBugs.nullRef();
    }

    /**
     * Each entry of dataList is drawn as one group: a header, a content label and a nested list.
     * key only sets the toolbar title.
     */
    public final void renderPageList(String key) {
        if (dataList == null) {
            LOG.error("dataList is null");
            return;
        }
        title.setText(key);
        // Clearing first keeps groups from the previous page out of view after navigation.
        containerLayout2.removeAllViews();
        for (int j = 0; j < dataList.size(); j++) {
            View inflate =
                LayoutInflater.from(this).inflate(R.layout.hiscenario_door_lock_base_activity, null);
            HwTextView titleView = inflate.findViewById(R.id.htv_door_lock_item_title);
            HwRecyclerView recyclerView = inflate.findViewById(R.id.recycler_door_lock_base_content);
            if (TextUtils.isEmpty(dataList.get(j).getName())) {
                inflate.findViewById(R.id.htv_counstom_content).setVisibility(View.GONE);
            } else {
                inflate.findViewById(R.id.htv_counstom_content).setVisibility(View.VISIBLE);
            }
            titleView.setText(dataList.get(j).getName());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // An entry without a sub-list is wrapped into a one-item list of itself and its
            // content label hidden, so a plain item renders as a group of one. This changes the
            // entry in place.
            if (dataList.get(j).getList() == null) {
                ArrayList<SystemCapabilityItemInfo> info = new ArrayList<>();
                info.add(dataList.get(j));
                dataList.get(j).setList(info);
                inflate.findViewById(R.id.htv_counstom_content).setVisibility(View.GONE);
            }
            for (SystemCapabilityItemInfo itemInfo : dataList.get(j).getList()) {
                // Each item records the index of its group within the current page.
                itemInfo.setGroupPos(j);
            }
            adapter = new SystemCapabilityAdapter(this, dataList.get(j).getList());
            adapter.setOnDoorItemClickListener(onDoorItemClickListener);
            // Overscroll and fling are turned off on the nested lists so they do not scroll on
            // their own inside the outer container.
            recyclerView.enableOverScroll(false);
            recyclerView.enablePhysicalFling(false);
            recyclerView.setAdapter(adapter);
            containerLayout2.addView(inflate);
        }
    }

    @Override
    public void onBubbleInputResult(GenericParams params) {
        // no need to use it
    }

    @Override
    public void onDeviceEventResult(GenericParams bubbleParams) {
        // no need to use it
    }

    /**
     * Built with this activity when the instance is created; it reaches back in through the static
     * accessors.
     */
    public SystemCapabilityAdapter.OnDoorItemClickListener onDoorItemClickListener = new DoorItemClickListener(this);

    @Override
    public void onDialogShown(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {
        // no need to use it
    }

    @Override
    public void onDeviceActionResult(GenericParams bubbleParams) {
        // no need to use it
    }

    @Override
    public void onDialogDismissed(Fragment fragment) {
        // Resets the shared static flag so another bubble dialog can be opened.
        BubbleDialogController.dialogShowing = false;
    }

    /**
     * Builds the device placeholder: prefix + "devTypes(" + deviceType + ")&prodIds(" + prodId +
     * ")=" + deviceName + "}". With prefix P, type "A1", prodId "P9" and name "Front door" it
     * returns P + "devTypes(A1)&prodIds(P9)=Front door}". deviceBaseInfo must be non-null.
     */
    public String buildDeviceKey(String capaId, String deviceType) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(deviceType);
        stringBuffer.append("devTypes(");
        stringBuffer.append(deviceBaseInfo.deviceType);
        stringBuffer.append(")&prodIds(");
        stringBuffer.append(deviceBaseInfo.prodId);
        stringBuffer.append(")=");
        stringBuffer.append(deviceBaseInfo.deviceName);
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    /**
     * Handles items that need no dialog: it fills in the device, rewrites the title and finishes
     * with a result at once.
     */
    public final void handleItemClick(List<SystemCapabilityItemInfo> dataList, int position) {
        final String v = dataList.get(position).getId();
        if (mType == 2) {
            ScenarioAction val = findAction(v);
            if (val == null) {
                LOG.error("no action exist");
                return;
            }
            ArrayList<ScenarioAction> scenarioActions = new ArrayList<>();
            List<JsonObject> input = val.getInput();
            // index of the input entry that carries the target device id
            int inputIndex = -1;
            // The search runs on each entry's JSON text, so "destDeviceId" anywhere in an entry,
            // even nested, selects it; the first such entry wins.
            if (input != null && input.size() != 0) {
                for (int k = 0; k < input.size(); k++) {
                    if (input.get(k).toString().contains("destDeviceId")) {
                        inputIndex = k;
                        break;
                    }
                }
            }
            // Without such an entry the method returns without setting a result or finishing, so
            // the user stays on the page.
            if (inputIndex == -1) {
                LOG.error("input error");
                return;
            }
            JsonObject jsonObject = val.getInput().get(inputIndex);
            JsonPath.from("targetEntity.destDeviceId").setValue(jsonObject, deviceBaseInfo.deviceId);
            // The whole original title follows the device key; it is not split on "=" as in
            // onBubbleResult.
            val.setTitle(buildDeviceKey(v, "${targetEntity.destDeviceId:ui.huawei.selectIoTDeviceList:")
                + val.getTitle());
            scenarioActions.add(val);
            JsonObject jsonObject3 = new JsonObject();
            jsonObject3.addProperty("result", GsonUtils.toJson(scenarioActions));
            String s = jsonObject3.toString();
            Intent intent = new Intent();
            intent.putExtra("module", s);
            setResult(3001, intent);
        } else {
            ScenarioTriggerEvent event = findEvent(v);
            if (event == null) {
                LOG.error("no event exist");
                return;
            }
            JsonObject eventParams = event.getParams();
            // Unlike onBubbleResult, this path reads deviceBaseInfo without a null check.
            JsonPath.from("deviceId.defaultValue").setValue(eventParams, deviceBaseInfo.deviceId);
            String eventTitle = event.getTitle();
            event.setTitle(buildDeviceKey(event.getCapabilityId(), "${deviceId.defaultValue:ui.huawei.selectIoTDevice:")
                + eventTitle);
            String s = GsonUtils.toJson(event);
            Intent intent = new Intent();
            intent.putExtra("module", s);
            setResult(3001, intent);
        }
        // Reached from both branches, but only after a result was set; the early returns above
        // skip it.
        finish();
    }

    @Override
    public void onDelayTimeResult(DelayTimeResultParams delayTimeParams) {
        // no need to use it
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    // Accessors used by the door item click listener.
    public static View setCachedView(DoorLockCustomActivity activity, View view) {
        activity.cachedView = view;
        return view;
    }

    public static List<SystemCapabilityItemInfo> getDataList(DoorLockCustomActivity activity) {
        return activity.dataList;
    }

    public static void dispatchItemClick(DoorLockCustomActivity activity, List<SystemCapabilityItemInfo> list,
        int position) {
        activity.handleItemClick(list, position);
    }

    public static View getCachedView(DoorLockCustomActivity activity) {
        return activity.cachedView;
    }

    public static void dispatchItemSelection(DoorLockCustomActivity activity, List<SystemCapabilityItemInfo> list,
        int position) {
        activity.handleItemSelection(list, position);
    }

}
