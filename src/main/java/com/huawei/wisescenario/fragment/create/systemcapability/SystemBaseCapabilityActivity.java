/*
 * Runs a screen where the user walks through capability pages stored as JSON in a shared
 * CapabilityPageState, picks an event, condition or action, and returns it as JSON in an activity
 * result. onCreateImpl binds the views, restores the selected positions and item list from saved
 * state, wires the adapter and decorations, and then calls the subclass's parseIntentData. When
 * the handler receives message 0, it parses the "mainPage" entry, pushes it onto the PageStack and
 * passes it to showPage. openSubPage parses further pages from the same data by key and pushes
 * them. popStack removes the top page and shows the one beneath it, finishing the activity once
 * the stack is empty.
 */
package com.huawei.wisescenario.fragment.create.systemcapability;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.SharedHelpers;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.HostAliveFragment;
import com.huawei.hiscenario.BubbleDialogCallback;
import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.CapabilityDataObserver;
import com.huawei.hiscenario.CapabilityPageState;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.SystemCapabilityDetailInfo;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.bean.SystemMainPage;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityAdapter;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityItemDecoration;
import com.huawei.wisescenario.fragment.create.systemcapability.eca.factory.ActionType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply intent parsing, page display, the network error display and the radio and
 * "more" click behaviour; this class owns navigation, tips and the bubble dialogs.
 */
public abstract class SystemBaseCapabilityActivity extends AutoResizeToolbarActivity {
    public static final Logger LOG = LoggerFactory.getLogger(SystemBaseCapabilityActivity.class);

    /**
     * Stored in PageStack.flags once per pushed page, so flags keeps the same length as stack.
     */
    private static final int STACK_FLAG_USED = 1;

    public RelativeLayout tipsLayout;

    public SystemCapabilityAdapter capabilityAdapter;

    public ImageButton backButton;

    public HwButton nextButton;

    public HwRecyclerView recyclerView;

    public TextView tipsTitleView;

    public TextView tipsContentView;

    public TextView tipsOperationView;

    public CustomDividerItemDecoration dividerDecoration;

    public SystemCapabilityItemDecoration itemDecoration;

    public CapabilityPageState pageState;

    /**
     * Routes every child click from the adapter through handleItemClick, which applies the guards
     * before any subclass handler runs.
     */
    public SystemCapabilityAdapter.OnChildItemClickListener itemClickListener = this::handleItemClick;

    public OnFinishListener finishListener;

    /**
     * handle item children view click
     */
    private void handleItemClick(View view, int groupPosition, int childPosition) {
        // The flag is static, so while any bubble dialog is open, clicks on all capability screens
        // are ignored until it is cleared.
        if (BubbleDialogController.dialogShowing) {
            LOG.error("capability only can be click once at the same time");
            return;
        }
        // Rejects group positions outside the current list; for example, with 3 groups, -1 and 3
        // are dropped before a subclass reads pageState.dataList.
        if (groupPosition < 0 || groupPosition >= pageState.dataList.size()) {
            LOG.error("scene create system capability item position out of bounds");
            return;
        }
        int viewId = view.getId();
        // The row container and the button share one handler; the two id checks are independent,
        // so a view matching neither id does nothing.
        if (viewId == R.id.ll_radio || viewId == R.id.radioButton) {
            onRadioClick(groupPosition, childPosition);
        }
        if (viewId == R.id.ll_more || viewId == R.id.ib_more) {
            onMoreClick(groupPosition, childPosition);
        }

    }

    public abstract void onMoreClick(int groupPosition, int childPosition);

    public abstract void onRadioClick(int groupPosition, int childPosition);

    /**
     * Holds the activity only weakly, so a message that arrives after the activity has been
     * collected returns without touching it.
     */
    public static class ActivityHandler extends HostAliveFragment {
        public WeakReference<SystemBaseCapabilityActivity> activityRef;

        public ActivityHandler(SystemBaseCapabilityActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            SystemBaseCapabilityActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Message 0 means the main page data has loaded; message 1 shows the subclass's
            // network error; any other value is ignored.
            switch (msg.what) {
                case 0:
                    // main page data is ready
                    if (!activity.pageState.dataInfo.has("mainPage") ||
                        activity.pageState.dataInfo.get("mainPage") == null) {
                        return;
                    }
                    // Runs the simplify executor chosen by prodId on dataInfo before "mainPage" is
                    // read from it, so the parse sees the simplified data.
                    ScenarioUtils.createActionHandler(ActionType.SIMPLIFY)
                            .getHandler(activity.pageState.prodId)
                            .executor.simplify(activity.pageState.dataInfo);
                    SystemMainPage systemMainPage = null;
                    try {
                        systemMainPage = GsonUtils.fromJson(
                            activity.pageState.dataInfo.get("mainPage"), SystemMainPage.class);
                    } catch (ScenarioException e) {
                        LOG.error("parse systemMainPage failed");
                    }
                    // A parse exception and a JSON value that yields null both end here and report
                    // the failure through pageState instead of showing a page.
                    if (systemMainPage == null) {
                        activity.pageState.onPageLoadFailed();
                        return;
                    }
                    activity.pageState.dataList = systemMainPage.getList();
                    activity.pageState.pageStack.pushPage(systemMainPage);
                    // Pages whose title style is "map" are not loaded into the adapter; showPage
                    // decides what to do with them.
                    if (!systemMainPage.getTitleUIStyle().equals("map")) {
                        activity.capabilityAdapter.setPage(systemMainPage);
                    }
                    SystemBaseCapabilityActivity.updateTipsOf(activity, systemMainPage);
                    activity.showPage(systemMainPage);
                    break;
                case 1:
                    activity.showNetworkError();
                    break;
                default:
            }
        }
    }

    public SystemCapabilityDetailInfo getCapabilityDetailInfo() {
        return pageState.detailInfo;
    }

    public abstract void parseIntentData();

    public abstract void showNetworkError();

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        LOG.info("system capability onCreate");
        // init must run before getInstance is used on the next line.
        SceneWindowStyleUtils.init();
        setContentView(R.layout.hiscenario_activity_system_capability_list);
        SceneWindowStyleUtils.getInstance().applyColor(ContextCompat.getColor(this, R.color.hiscenario_color_sub_background),
            this);
        HwTextView textViewPairedDevices = (HwTextView) findViewById(R.id.tv_paired_devices);
        recyclerView = (HwRecyclerView) findViewById(R.id.rcv_system_action_list);
        tipsLayout = (RelativeLayout) findViewById(R.id.rl_tips_hint);
        tipsTitleView = (TextView) findViewById(R.id.tv_tips_title);
        tipsContentView = (TextView) findViewById(R.id.tv_tips_content);
        tipsOperationView = (TextView) findViewById(R.id.tv_goto_confirm);
        nextButton = (HwButton) findViewById(R.id.nextStep);
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        backButton = mTitleView.getLeftImageButton();
        mTitleView.getTitleTextView();
        mTitleView.getRightImageButton();
        // The state object must exist before saved values are restored into it and before the
        // adapter is built from its list.
        pageState = new CapabilityPageState(this);
        if (savedInstanceState != null) {
            // childPos defaults to -1 when nothing is saved, while groupPos defaults to 0.
            pageState.groupPos = savedInstanceState.getInt("groupPos", 0);
            pageState.childPos = savedInstanceState.getInt("childPos", -1);
            String dataListJson = savedInstanceState.getString("dataList");
            try {
                pageState.dataList = GsonUtils.fromJson(
                        dataListJson, TypeToken.getParameterized(List.class, SystemCapabilityItemInfo.class).getType());
            } catch (ScenarioException e) {
                LOG.error("parse jsonActions failed");
            }
        }
        // If no state was saved or the parse threw, the list is still null; an empty list gives
        // the adapter and the decoration a non-null list.
        if (pageState.dataList == null) {
            pageState.dataList = new ArrayList<>();
        }
        // Needs backButton and nextButton to be assigned already, so it must stay after the
        // findViewById and getLeftImageButton calls.
        initListeners();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter and, further down, itemDecoration receive the same list instance that
        // pageState holds at this point.
        capabilityAdapter = new SystemCapabilityAdapter(this, pageState.dataList);

        dividerDecoration = new CustomDividerItemDecoration(this);
        dividerDecoration.setLeftOffset(12);
        itemDecoration = new SystemCapabilityItemDecoration(this);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        itemDecoration.setDataList(pageState.dataList);
        CapabilityDataObserver dataObserver = new CapabilityDataObserver(this);
        capabilityAdapter.registerAdapterDataObserver(dataObserver);
        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);
        recyclerView.setAdapter(capabilityAdapter);
        capabilityAdapter.setOnItemClickListener(itemClickListener);
        mTitleView.getRightImageButton().setVisibility(View.GONE);
        // Runs after the adapter and the listeners exist, because subclass parsing can call
        // setCapabilityInfo, which starts loading through pageState.
        parseIntentData();
        // Clears the static dialog flag so that a value left over from an earlier screen cannot
        // block clicks here.
        BubbleDialogController.dialogShowing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pageState is only assigned partway through onCreateImpl, so it can still be null here.
        if (pageState == null) {
            return;
        }
        if (pageState.pageStack != null) {
            pageState.pageStack.stack.clear();
            pageState.pageStack.flags.clear();
        }
        if (pageState.mHandler != null) {
            // Drops pending handler work so that a queued main-page or error message is not
            // processed after destruction.
            pageState.mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("groupPos", pageState.groupPos);
        outState.putInt("childPos", pageState.childPos);
        // A null list is saved as an empty string rather than being omitted from the bundle.
        String dataListJson =
                pageState.dataList == null ? "" : GsonUtils.toJson(pageState.dataList);
        outState.putString("dataList", dataListJson);
        super.onSaveInstanceState(outState);
    }

    public void popStack() {
        PageStack pageStack = pageState.pageStack;
        // Checks both parallel lists so that neither removeLast call runs on an empty list.
        if (pageStack.stack.size() != 0 && pageStack.flags.size() != 0) {
            pageStack.stack.removeLast();
            pageStack.flags.removeLast();
        }

        // With only the main page left, a single back press pops it, empties the stack and
        // finishes the activity.
        if (pageState.pageStack.stack.size() == 0) {
            finish();
        } else {
            SystemMainPage systemMainPage = pageState.pageStack.stack.getLast();
            // The page beneath becomes current again; its list replaces dataList and is reloaded
            // into the adapter.
            pageState.dataList = systemMainPage.getList();
            capabilityAdapter.setPage(systemMainPage);

            showPage(systemMainPage);
            updateTips(systemMainPage);
            // Back at the root page (stack size 1): the next button is hidden and the title
            // reverts to the capability label, undoing what openSubPage set.
            if (pageState.pageStack.getStackSize() == 1) {
                nextButton.setVisibility(View.GONE);
                mTitleView.setTitle(pageState.capabilityInfo.getLabel());
            }
        }
    }

    public void setCapabilityInfo(SystemCapabilityInfo capabilityInfo) {
        // A null info is ignored, leaving the title and the state unchanged and starting no load.
        if (capabilityInfo != null) {
            mTitleView.setTitle(capabilityInfo.getLabel());
            pageState.capabilityInfo = capabilityInfo;
            // prodId selects which handler executors are used for simplify, click and write-back
            // handling.
            pageState.prodId = capabilityInfo.getId();
            pageState.loadCapabilityInfo(capabilityInfo);
        }
    }

    public final void onNextStepClick(View view) {
        String result = null;
        // The result is built from the first item of the page on top of the stack.
        SystemMainPage currentPage = pageState.pageStack.stack.getLast();
        if (currentPage != null && currentPage.getList() != null && currentPage.getList().size() > 0) {
            for (int i = 0; i < currentPage.getList().size(); i++) {
                Object jsonObject;
                // Type 0 looks up an event and type 2 an action; for any other type the loop runs
                // to the end with result still null, so nothing is returned and the activity stays
                // open.
                switch (pageState.type) {
                    case 0:
                        jsonObject = findEventById(currentPage.getList().get(0).getId());
                        break;
                    case 2:
                        jsonObject = findActionById(currentPage.getList().get(0).getId());
                        break;
                    default:
                        continue;
                }
                result = GsonUtils.toJson(jsonObject);
                break;
            }
        }
        if (result != null) {
            Intent intent = SharedHelpers.extraIntent("MessageNoticeContent", result);
            // Result code 2 marks an event result and 3 marks an action result; the JSON travels
            // under the "MessageNoticeContent" extra.
            setResult(pageState.type == 0 ? 2 : 3, intent);
            finish();
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.finishListener = onFinishListener;
    }

    public interface OnFinishListener {
        /**
         * finish activity listener
         */
        void onFinish();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void hideTips(View view) {
        tipsLayout.setVisibility(View.GONE);
    }

    /**
     * Returns 0 while the adapter has not been created yet.
     */
    public static int getAdapterType(SystemBaseCapabilityActivity activity) {
        SystemCapabilityAdapter adapter = activity.capabilityAdapter;
        return adapter != null ? adapter.getType() : 0;
    }

    /**
     * These static accessors expose fields of the activity to code that only holds an activity
     * reference.
     */
    public static void updateTipsOf(SystemBaseCapabilityActivity activity, SystemMainPage systemMainPage) {
        activity.updateTips(systemMainPage);
    }

    public static SystemCapabilityItemDecoration getItemDecorationOf(SystemBaseCapabilityActivity activity) {
        return activity.itemDecoration;
    }

    public static HwRecyclerView getRecyclerViewOf(SystemBaseCapabilityActivity activity) {
        return activity.recyclerView;
    }

    public static CustomDividerItemDecoration getDividerDecorationOf(SystemBaseCapabilityActivity activity) {
        return activity.dividerDecoration;
    }

    public final void initListeners() {
        backButton.setOnClickListener(this::onBackClicked);
        nextButton.setOnClickListener(this::onNextStepClick);
    }

    /**
     * Returns early when the views are not bound yet, which is the case before onCreateImpl has
     * set tipsLayout.
     */
    public final void updateTips(SystemMainPage systemMainPage) {
        if (tipsLayout == null) {
            return;
        }
        // A page without a tip hides the panel, so the tip of a previous page is not left on
        // screen.
        if (systemMainPage == null || systemMainPage.getTip() == null) {
            tipsLayout.setVisibility(View.GONE);
            return;
        }
        tipsLayout.setVisibility(View.VISIBLE);
        tipsTitleView.setText(systemMainPage.getTip().getTitle());
        tipsOperationView.setText(systemMainPage.getTip().getOperation());
        tipsContentView.setText(systemMainPage.getTip().getContent());

        // Tapping the operation text only hides the panel; the listener is set again on each call.
        tipsOperationView.setOnClickListener(this::hideTips);
    }

    public abstract void showPage(SystemMainPage systemMainPage);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Two parallel lists: pages in push order and one flag for each page. The last element of
     * stack is the page currently shown.
     */
    public static class PageStack {
        public LinkedList<SystemMainPage> stack = new LinkedList<>();

        public LinkedList<Integer> flags = new LinkedList<>();

        public int getStackSize() {
            return this.stack == null ? 0 : this.stack.size();
        }

        public void pushPage(SystemMainPage page) {
            // Uses equals, so pushing a page already on the stack is a no-op; pushing A twice
            // leaves the size at 1 and adds no second flag.
            if (stack.contains(page)) {
                return;
            }
            stack.add(page);
            flags.add(STACK_FLAG_USED);
        }
    }

    public void showBubbleDialog(
            List<SystemCapabilityItemInfo> dataList, int groupPosition, int childPosition, int abilityType) {
        // The controller is created on every call, even when the lookups below end up showing no
        // dialog.
        BubbleDialogController controller = new BubbleDialogController(getSupportFragmentManager(),
            "SystemCapability", this, new BubbleDialogCallback(this));
        // abilityType 1 resolves a condition, 2 an event and 3 an action, each by the id of the
        // item at groupPosition; an unmatched id shows nothing.
        switch (abilityType) {
            case 1:
                ScenarioTriggerCondition condition = findConditionById(dataList.get(groupPosition).getId());
                if (condition == null) {
                    return;
                }
                FragmentManager conditionFm = getSupportFragmentManager();
                DialogParams paramsCondition = new DialogParams();
                paramsCondition.setIndex(childPosition);
                paramsCondition.setParams(condition.getParams());
                List<BubbleBean> nameBeansCondition = BubbleDialogController.parseNameBeanNoTitle(
                    condition.getTitle()).getBubbleBeans();
                // childPosition picks a bubble parsed from the title; for example, with 2 bubbles,
                // childPosition 2 returns without opening a dialog.
                if (ScenarioUtils.isEmpty(nameBeansCondition) || nameBeansCondition.size() <= childPosition) {
                    return;
                }
                BubbleBean bubbleBeanCondition = nameBeansCondition.get(childPosition);
                paramsCondition.setBubbleBean(bubbleBeanCondition);
                controller.showDialogWithManager(
                    controller.createBubbleDialog(bubbleBeanCondition, paramsCondition), conditionFm,
                    paramsCondition);
                break;
            case 2:
                ScenarioTriggerEvent event = findEventById(dataList.get(groupPosition).getId());
                if (event == null) {
                    return;
                }
                FragmentManager triggerFm = getSupportFragmentManager();
                DialogParams paramsTrigger = new DialogParams();
                paramsTrigger.setIndex(childPosition);
                paramsTrigger.setParams(event.getParams());
                List<BubbleBean> nameBeansTrigger = BubbleDialogController.parseNameBeanNoTitle(
                    event.getTitle()).getBubbleBeans();
                if (ScenarioUtils.isEmpty(nameBeansTrigger) ||
                    nameBeansTrigger.size() <= childPosition) {
                    return;
                }
                BubbleBean bubbleBeanTrigger = nameBeansTrigger.get(childPosition);
                paramsTrigger.setBubbleBean(bubbleBeanTrigger);
                controller.showDialogWithManager(
                    controller.createBubbleDialog(bubbleBeanTrigger, paramsTrigger), triggerFm, paramsTrigger);
                break;
            case 3:
                ScenarioAction action = findActionById(dataList.get(groupPosition).getId());
                if (action == null) {
                    return;
                }
                FragmentManager actionFm = getSupportFragmentManager();
                // For actions, the index, params and bubble bean are built in a single call
                // instead of field by field.
                DialogParams paramsAction = ScenarioUtils.buildDialogParams(action, childPosition);
                controller.showDialogWithManager(
                    controller.createBubbleDialog(paramsAction.getBubbleBean(), paramsAction), actionFm,
                    paramsAction);
                break;
            default:
        }
    }

    public void openSubPage(SystemCapabilityItemInfo item, boolean willPush) {
        // The item's next value is a key into dataInfo; a missing key or a JSON null returns
        // silently and leaves the current page unchanged.
        if (!pageState.dataInfo.has(item.getNext())) {
            return;
        }
        if (pageState.dataInfo.get(item.getNext()) == null) {
            return;
        }
        SystemMainPage page = null;
        try {
            page = GsonUtils.fromJson(pageState.dataInfo.get(item.getNext()), SystemMainPage.class);
        } catch (ScenarioException e) {
            LOG.error("parse systemMainPage failed");
        }
        // Only a failed parse is reported through onPageLoadFailed; the key checks above are not.
        if (page == null) {
            pageState.onPageLoadFailed();
            return;
        }
        pageState.dataList = page.getList();
        capabilityAdapter.setPage(page);
        // Without willPush, the page replaces the shown content but is not recorded, so back will
        // not return to it.
        if (willPush) {
            pageState.pageStack.pushPage(page);
            // Once below the root (stack size 2 or more), the next button appears and the title
            // switches to the sub-page name.
            if (pageState.pageStack.getStackSize() > 1) {
                nextButton.setVisibility(View.VISIBLE);
                mTitleView.setTitle(page.getTitleName());
            }
        }
        showPage(page);
        updateTips(page);
    }

    public ScenarioTriggerEvent findEventById(String id) {
        // Linear search over the instance's events for an exact eventId match; with no instance,
        // no events or no match, the FindBugs.nullRef() value is returned.
        SystemCapabilityDetailInfo.InstanceBean instance = pageState.detailInfo.getInstance();
        if (instance != null && instance.getEvents() != null) {
            for (ScenarioTriggerEvent event : instance.getEvents()) {
                if (event.getEventId().equals(id)) {
                    return event;
                }
            }
        }
        return FindBugs.nullRef();
    }

    public ScenarioAction findActionById(String actionId) {
        SystemCapabilityDetailInfo.InstanceBean instance = pageState.detailInfo.getInstance();
        if (instance != null && instance.getActions() != null) {
            for (ScenarioAction action : instance.getActions()) {
                // A null actionId never matches; the first action with an equal id wins.
                if (actionId != null && actionId.equals(action.getActionId())) {
                    return action;
                }
            }
        }
        return FindBugs.nullRef();
    }

    public ScenarioTriggerCondition findConditionById(String conditionId) {
        SystemCapabilityDetailInfo.InstanceBean instance = pageState.detailInfo.getInstance();
        if (instance != null && instance.getConditions() != null) {
            for (ScenarioTriggerCondition condition : instance.getConditions()) {
                // A null conditionId never matches; the first condition with an equal id wins.
                if (conditionId != null && conditionId.equals(condition.getConditionId())) {
                    return condition;
                }
            }
        }
        return FindBugs.nullRef();
    }
}
