/*
 * Shows a tree of door-lock options taken from JSON pages, lets the user check checkbox and radio
 * items across pages, and sends the chosen values and a display text back to a listener. The
 * constructor parses the payload, makes the "mainPage" entry the current page, pushes it on a page
 * stack and pre-checks items whose values match existing parameter values. onViewCreated builds
 * the list. Each click toggles items and rebuilds selectedValues, a "more" row opens the page
 * named by its next field, and cancel pops back. On confirm, or on a radio click on a "back" page,
 * the checked items are grouped by parameter key, written into dialogParams and delivered with a
 * display string to the listener found in onAttach. selectedValues, selectedNames and groupedItems
 * are created in onViewCreated, so clicks and submitting need the view to exist first.
 */
package com.huawei.wisescenario.fragment.create.systemcapability.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.CollectorsCompat;
import com.huawei.hiscenario.LocaleUtils;
import com.huawei.hiscenario.Pipeline;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.AdapterObserver;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.bean.SystemCapabilityDetailInfo;
import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.bean.SystemMainPage;
import com.huawei.wisescenario.dialog.GenericUIBaseDialog;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityAdapter;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 门锁开门模式的自定义弹窗
 */
public class DoorLockCustomDialog extends GenericUIBaseDialog {
    /**
     * Logs parse failures in the constructor, navigate and resolveValue.
     */
    public static final Logger LOG = LoggerFactory.getLogger(DoorLockCustomDialog.class);

    /**
     * Adapter over the current page's items. It is created only in onViewCreated when itemList is
     * non-empty, and navigate and click handling depend on it existing.
     */
    public SystemCapabilityAdapter mAdapter;

    public HwRecyclerView mRecyclerView;

    /**
     * The page currently shown. It is replaced on forward and back navigation and is read by
     * refreshTitle, checkMatchingItems and the radio-click shortcut.
     */
    public SystemMainPage mainPage;

    /**
     * Pages visited since the main page. Cancel pops the top one and dismisses the dialog once the
     * stack is empty.
     */
    public PageStack pageStack;

    /**
     * All page objects keyed by name. "mainPage" is the first page, and an item's next value names
     * any other page.
     */
    public JsonObject dataInfo;

    /**
     * Per-page map from an item id to the parameter key its value belongs to; read by
     * recordCheckedItem.
     */
    public JsonObject idAction;

    /**
     * Items of the current page, the root of every tree walk: unchecking, collecting and
     * submitting.
     */
    public List<SystemCapabilityItemInfo> itemList;

    /**
     * Receives the GenericParams result and is set in onAttach. While it is null, submitSelection
     * writes no values back and delivers nothing.
     */
    public BtDeviceListener callback;

    /**
     * Supplies paramsKey (comma-separated JSON paths), the params or input objects read in
     * collectParamValues and written in writeParamValues, and the fields copied into the result.
     */
    public DialogParams dialogParams;

    /**
     * Checked items grouped by parameter key, in first-insertion order. submitSelection rebuilds
     * it, and resolveValue and getCheckedItems read it.
     */
    public Map<String, List<SystemCapabilityItemInfo>> groupedItems;

    /**
     * Values of the checked items in tree order. It is null until onViewCreated, is rebuilt after
     * each toggle, and is reused by collectParamValues to pre-check a newly opened page.
     */
    public List<Object> selectedValues;

    /**
     * Names of hamburger groups that hold a checked item, each stored once. When non-empty, they
     * replace item names in the display text.
     */
    public List<String> selectedNames;

    /**
     * Only checkbox and radio items are checked, unchecked, collected or shown. Group types are
     * walked into instead.
     */
    public List<UIListMetaInfo.UIType> supportedUiTypes;

    /**
     * A method reference bound at construction, so it is set by both constructors.
     */
    public SystemCapabilityAdapter.OnChildItemClickListener mOnItemClickListener = this::onInnerItemClick;

    /**
     * On a parse failure the error is logged, and mainPage, itemList and supportedUiTypes stay
     * null. Without a "mainPage" entry the same fields stay null, so onViewCreated shows no list.
     */
    public DoorLockCustomDialog(JsonObject jsonObject, DialogParams dialogParams) {
        this.dialogParams = dialogParams;
        try {
            pageStack = new PageStack();
            SystemCapabilityDetailInfo systemCapabilityDetailInfo =
                GsonUtils.fromJson(jsonObject, SystemCapabilityDetailInfo.class);
            dataInfo = systemCapabilityDetailInfo.getDataInfo();
            if (dataInfo != null && dataInfo.has("mainPage")) {
                JsonElement jsonPage = dataInfo.get("mainPage");
                mainPage = GsonUtils.fromJson(jsonPage, SystemMainPage.class);
                idAction = mainPage.getIdAction();
                itemList = mainPage.getList();
                // The main page is the bottom of the stack, so cancelling from it empties the
                // stack and dismisses.
                pageStack.push(mainPage);
                // Runs before the view exists, so selectedValues is still null and the values come
                // from dialogParams. Only the items' check flags change here.
                collectParamValues();
                supportedUiTypes = new ArrayList<>();
                supportedUiTypes.add(UIListMetaInfo.UIType.checkbox);
                supportedUiTypes.add(UIListMetaInfo.UIType.radio);
            }
        } catch (ScenarioException e) {
            LOG.error("parse json failed");
        }
    }

    /**
     * Leaves dialogParams, pageStack and all page data null, with only mOnItemClickListener set.
     * onViewCreated then builds no list and refreshTitle does nothing.
     */
    public DoorLockCustomDialog() {
    }

    /**
     * Reads the field directly, so the result is null before onViewCreated or when the page had no
     * items.
     */
    public static SystemCapabilityAdapter getAdapter(DoorLockCustomDialog dialog) {
        return dialog.mAdapter;
    }

    /**
     * Returns the current page's items, which change on navigation.
     */
    public static List<SystemCapabilityItemInfo> getItemList(DoorLockCustomDialog dialog) {
        return dialog.itemList;
    }

    /**
     * Null until onViewCreated inflates the door lock layout.
     */
    public static HwRecyclerView getRecyclerView(DoorLockCustomDialog dialog) {
        return dialog.mRecyclerView;
    }

    /**
     * Builds a list of value lists and checks every item of the current page whose JSON matches
     * one of the values. Values chosen earlier (selectedValues) take priority. Otherwise each
     * comma-separated path in paramsKey is read from params, or from the input objects when params
     * is null, where the last object with a non-null value at the path wins.
     */
    public final void collectParamValues() {
        List<List<Object>> sources = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(selectedValues)) {
            sources.add(selectedValues);
        } else {
            for (String path : dialogParams.getParamsKey().split(",")) {
                JsonObject rootParams = dialogParams.getParams();
                List<JsonObject> flatInputs = dialogParams.getInput();
                Object extracted = null;
                JsonPath jsonPath = JsonPath.from(path);
                if (rootParams != null) {
                    if (jsonPath.getValue(dialogParams.getParams()) != null) {
                        extracted = jsonPath.getValue(rootParams);
                    }
                } else if (CollectionUtil.isNotEmpty(flatInputs)) {
                    for (JsonObject flatInput : flatInputs) {
                        if (jsonPath.getValue(flatInput) != null) {
                            extracted = jsonPath.getValue(flatInput);
                        }
                    }
                } else {
                    FindBugs.nop();
                }
                if (extracted != null) {
                    List<Object> parts;
                    // A string is treated as a comma list. With paramsKey "mode" and params
                    // {"mode":"1,2"} the parts are "1" and "2", and items whose value serializes
                    // to the same JSON as either one are checked. Any other value stays a single
                    // element.
                    if (extracted instanceof String) {
                        String partsText = (String) FindBugs.nonNullCast(extracted);
                        parts = Arrays.asList(partsText.split(","));
                    } else {
                        parts = Arrays.asList(extracted);
                    }
                    sources.add(parts);
                }
            }
        }
        // Nothing is checked when no value was found or the page is empty. Existing checks are
        // never cleared here.
        if (!sources.isEmpty() && CollectionUtil.isNotEmpty(mainPage.getList())) {
            ScenarioUtils.forEachElement(sources, this::applyEachValue);
        }
    }

    /**
     * Flattens one level: each value in the list goes to checkMatchingItems.
     */
    private void applyEachValue(List<Object> list) {
        ScenarioUtils.forEachElement(list, this::checkMatchingItems);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity check runs second, so an activity that is a BtDeviceListener wins over the
        // parent fragment.
        if (getParentFragment() instanceof BtDeviceListener) {
            this.callback = (BtDeviceListener) FindBugs.nonNullCast(getParentFragment());
        }
        if (getActivity() instanceof BtDeviceListener) {
            this.callback = (BtDeviceListener) FindBugs.nonNullCast(getActivity());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View recyclerView = view.findViewById(R.id.content_recyclerView);
        // The base dialog's own list is hidden and replaced by the door lock layout below.
        recyclerView.setVisibility(View.GONE);
        // These collections are created here, so item clicks and submitSelection depend on the
        // view having been created. Recreating the view also drops any earlier selection.
        groupedItems = new LinkedHashMap<>();
        selectedValues = new ArrayList<>();
        selectedNames = new ArrayList<>();
        // With no items the title is still refreshed, but no list or adapter exists.
        if (itemList != null && itemList.size() != 0) {
            View mContentView = getLayoutInflater().inflate(R.layout.hiscenario_dialog_door_lock, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            addContentView(mContentView, layoutParams);

            mRecyclerView = mContentView.findViewById(R.id.recycler_door_lock_base_content);
            FrameLayout.LayoutParams frameLayoutParams =
                    (FrameLayout.LayoutParams) FindBugs.cast(mRecyclerView.getLayoutParams());
            // Side margins follow the card margin of the base dialog's screen column helper.
            frameLayoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
            frameLayoutParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin());

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
            mAdapter = new SystemCapabilityAdapter(getContext(), itemList);
            Context context = getContext();
            // This decoration is not added to the list. It is only handed to the AdapterObserver
            // together with the item decoration.
            CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(context);
            int left = 12;
            customDividerItemDecoration.setLeft(left);
            SystemCapabilityItemDecoration dividerDecoration = new SystemCapabilityItemDecoration(context);
            mRecyclerView.addItemDecoration(dividerDecoration);
            // The item decoration gets the same list, so its dividers match the adapter's data.
            dividerDecoration.setDataList(itemList);
            RecyclerView.AdapterDataObserver adapterDataObserver =
                    new AdapterObserver(this, dividerDecoration, customDividerItemDecoration);
            mAdapter.registerAdapterDataObserver(adapterDataObserver);
            mRecyclerView.enableOverScroll(false);
            mRecyclerView.enablePhysicalFling(false);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setDataList(itemList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
        }
        refreshTitle();
    }

    /**
     * position is the top-level row, and a childPos of zero or more addresses a child inside that
     * row's item list. Which branch runs depends on the id of the clicked view.
     */
    private void onInnerItemClick(View view, int position, int childPos) {
        int id = view.getId();
        List<SystemCapabilityItemInfo> copyItems = this.itemList;
        int idx = position;
        if (childPos >= 0) {
            copyItems = itemList.get(position).getList();
            idx = childPos;
        }
        SystemCapabilityItemInfo itemInfo = copyItems.get(idx);
        // A radio click clears every other supported item in the whole page tree and then toggles
        // the clicked one. Clicking an already checked radio therefore leaves nothing selected.
        if (id == R.id.ll_radio) {
            uncheckOthers(UIListMetaInfo.UIType.radio, this.itemList, itemInfo.getId());
            itemInfo.setCheck(!itemInfo.isCheck());
            mAdapter.setDataList(itemList);
            // selectedValues is rebuilt from scratch over the whole tree after each toggle.
            selectedValues.clear();
            collectCheckedValues(this.itemList, false);

            // Pages styled "back" show no confirm button, so a radio choice is submitted and
            // closes the dialog at once.
            if ("back".equals(mainPage.getTitleUIStyle())) {
                submitSelection();
                dismiss();
            }
        }
        if (id == R.id.ll_multiple_choice) {
            uncheckOthers(UIListMetaInfo.UIType.checkbox, this.itemList, itemInfo.getId());
            // For a checkbox uncheckOthers leaves every checkbox as it was, so the toggle checks
            // or unchecks only the clicked one.
            itemInfo.setCheck(!itemInfo.isCheck());
            mAdapter.setDataList(itemList);
            selectedValues.clear();
            collectCheckedValues(this.itemList, false);
        }
        // A "more" row opens the page named by its next field; nothing is toggled.
        if (id == R.id.ll_more) {
            navigate(false, itemInfo);
        }
    }

    /**
     * Walks the tree depth first. An eventRadioGroup or hamburger with children is descended into,
     * other unsupported types are skipped, and each checked checkbox or radio appends its value to
     * selectedValues.
     */
    public final void collectCheckedValues(List<SystemCapabilityItemInfo> sources, boolean scene) {
        for (SystemCapabilityItemInfo source : sources) {
            UIListMetaInfo.UIType uiType = source.getUiType();
            if (CollectionUtil.isNotEmpty(source.getList())
                    && (uiType == UIListMetaInfo.UIType.eventRadioGroup || uiType == UIListMetaInfo.UIType.hamburger)) {
                collectCheckedValues(source.getList(), UIListMetaInfo.UIType.hamburger == uiType);
            } else {
                if (!supportedUiTypes.contains(uiType)) {
                    continue;
                }
                if (source.isCheck()) {
                    selectedValues.add(source.getValue());
                }
            }
        }
    }

    public final void uncheckOthers(UIListMetaInfo.UIType ui, List<SystemCapabilityItemInfo> sources, String id) {
        for (SystemCapabilityItemInfo source : sources) {
            UIListMetaInfo.UIType uiType = source.getUiType();
            // A null id is replaced so that equals can be called on it.
            String itemId = source.getId() == null ? "" : source.getId();
            if (CollectionUtil.isNotEmpty(source.getList())
                    && (uiType == UIListMetaInfo.UIType.eventRadioGroup || uiType == UIListMetaInfo.UIType.hamburger)) {
                // Groups are descended into with the same clicked id, so the reset covers every
                // level of the page.
                uncheckOthers(ui, source.getList(), id);
            } else {
                // An item is skipped unless it is a supported type being reset: for radio every
                // supported item but the clicked one is unchecked, for checkbox only items of
                // another type are unchecked, and unsupported types are never touched.
                if ((!supportedUiTypes.contains(uiType) || uiType == ui)
                    && (!supportedUiTypes.contains(uiType) || itemId.equals(id)
                    || UIListMetaInfo.UIType.radio != ui)) {
                    continue;
                }
                source.setCheck(false);
            }
        }
    }

    /**
     * Cancel steps back one page, or closes the dialog from the main page. Confirm submits and
     * then dismisses even when submitSelection found nothing checked.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.hiscenario_ib_cancel) {
            navigate(true, null);
        } else if (viewId == R.id.hiscenario_ib_confirm) {
            submitSelection();
            dismiss();
        } else {
            FindBugs.nop();
        }
    }

    /**
     * Cancel pops the top page and shows the one beneath it. Going forward parses the page named
     * by the item's next field, pre-checks it and pushes it. A next key missing from dataInfo does
     * nothing, and a parse failure is logged with the current page unchanged, because fromJson
     * throws before any field is assigned.
     */
    public final void navigate(boolean isCancel, SystemCapabilityItemInfo itemInfo) {
        if (isCancel) {
            pageStack.pop();
            LinkedList<SystemMainPage> stack = pageStack.getStack();
            int size = stack == null ? 0 : stack.size();
            if (size == 0) {
                dismiss();
            } else {
                mainPage = pageStack.backTo();
                this.itemList = mainPage.getList();
                mAdapter.setPage(mainPage);
                refreshTitle();
            }
        } else {
            String key = itemInfo.getNext();
            if (dataInfo.has(key)) {
                try {
                    JsonElement jsonPage = dataInfo.get(key);
                    mainPage = GsonUtils.fromJson(jsonPage, SystemMainPage.class);
                    idAction = mainPage.getIdAction();
                    this.itemList = mainPage.getList();
                    // Pre-checking happens before the adapter gets the page, so the list first
                    // appears with earlier selections or matching parameter values already ticked.
                    collectParamValues();
                    mAdapter.setPage(mainPage);
                    // push ignores a page already on the stack (compared by equals), so revisiting
                    // a page does not grow the stack.
                    pageStack.push(mainPage);
                    refreshTitle();
                } catch (ScenarioException e) {
                    LOG.error("parse json failed");
                }
            }
        }
    }

    /**
     * Does nothing without a page. "back" pages get a back button only; all others get cancel and
     * confirm.
     */
    public final void refreshTitle() {
        if (mainPage != null) {
            titleView4.setTitle(mainPage.getTitleName());
            if ("back".equals(mainPage.getTitleUIStyle())) {
                titleView4.setButtonStyle(GeneralTitleView.ButtonStyle.BACK);
            } else {
                titleView4.setButtonStyle(GeneralTitleView.ButtonStyle.CANCEL_CONFIRM);
            }
        }
    }

    /**
     * Only the current page's tree is collected. If no parameter key ends up with a checked item,
     * the method returns early and the listener gets nothing.
     */
    public final void submitSelection() {
        this.groupedItems = new LinkedHashMap<>();
        this.selectedNames.clear();
        collectChecked(this.itemList, false);
        boolean confirmEnabled = false;
        for (Map.Entry<String, List<SystemCapabilityItemInfo>> entry : this.groupedItems.entrySet()) {
            List<SystemCapabilityItemInfo> values;
            try {
                values = entry.getValue();
            } catch (IllegalStateException ignored) {
                continue;
            }
            if (CollectionUtil.isNotEmpty(values)) {
                confirmEnabled = true;
            }
        }
        if (!confirmEnabled) {
            return;
        }
        // Values are written into the shared params only when a listener exists, and the result
        // is delivered only to an existing listener.
        if (this.callback != null) {
            writeParamValues();
        }
        // The result copies the request's position, index, actions, flow params, params and input,
        // and adds the display text from getDisplayValue.
        GenericParams.GenericParamsBuilder builder =
            new GenericParams.GenericParamsBuilder().position(dialogParams.getPosition())
                .index(dialogParams.getIndex())
                .actions(dialogParams.getActions())
                .flowParams(dialogParams.getFlowParams())
                .params(dialogParams.getParams())
                .input(dialogParams.getInput());
        // fillBuilder may hand back a different builder, so its return value is used.
        builder = StringUtils2.fillBuilder(dialogParams, builder);
        GenericParams updated = builder.showVal(getDisplayValue()).build();
        if (this.callback != null) {
            this.callback.onBubbleResult(updated);
        }
    }

    /**
     * Each comma-separated path in paramsKey gets resolveValue of that exact path string. The
     * value is written into params when present, otherwise into each input object that already has
     * the key or a value at the path, so no input object gains a new entry.
     */
    public final void writeParamValues() {
        JsonObject params = dialogParams.getParams();
        List<JsonObject> input = dialogParams.getInput();
        for (String path : dialogParams.getParamsKey().split(",")) {
            JsonPath jsonPath = JsonPath.from(path);
            if (params != null) {
                jsonPath.setValue(params, resolveValue(path));
            } else if (CollectionUtil.isNotEmpty(input)) {
                ScenarioUtils.forEachElement(input, obj -> setValueIfPresent(jsonPath, path, obj));
            } else {
                FindBugs.nop();
            }
        }
    }

    private void setValueIfPresent(JsonPath path, String paramKey, JsonObject obj) {
        if (obj.has(paramKey) || path.getValue(obj) != null) {
            path.setValue(obj, resolveValue(paramKey));
        }
    }

    /**
     * Turns the items grouped under paramKey into one value. A key never recorded gives "". A
     * single non-null String value is returned as is. Any other single value is converted through
     * JSON into a JsonObject, and a failed conversion is logged and returns "".
     */
    public final Object resolveValue(String paramKey) {
        if (!groupedItems.containsKey(paramKey)) {
            return "";
        }
        List<SystemCapabilityItemInfo> currentItems = groupedItems.get(paramKey);
        List<Object> checkItems =
                new Pipeline<>(currentItems).map(SystemCapabilityItemInfo::getValue)
                        .filter(Objects::nonNull)
                        .collect(CollectorsCompat.toList());
        if (checkItems.size() == 1) {
            Object item = checkItems.get(0);
            if (item instanceof String) {
                return item;
            } else {
                String json = GsonUtils.toJson(item);
                try {
                    return GsonUtils.fromJson(json, JsonObject.class);
                } catch (ScenarioException e) {
                    LOG.error("parse data failed");
                    return "";
                }
            }
        } else {
            // Several values are joined with commas and the trailing comma is cut off: values 1
            // and 2 give "1,2," and then "1,2".
            StringBuilder builder = new StringBuilder();
            for (Object checkItem : checkItems) {
                builder.append(checkItem);
                builder.append(",");
            }
            return cafebabe.StringUtils2.safeSubstring(builder.toString(), 0, builder.length() - 1);
        }
    }

    /**
     * A single named radio choice is shown by its own name. Otherwise group names from hamburger
     * groups are preferred, and item names are used only when there are none. Empty names are
     * dropped first.
     */
    public final String getDisplayValue() {
        List<SystemCapabilityItemInfo> checkedItems = getCheckedItems();
        List<String> namedList = new Pipeline<>(checkedItems).map(SystemCapabilityItemInfo::getName)
                .filter(name -> !TextUtils.isEmpty(name))
                .collect(CollectorsCompat.toList());
        if (namedList.size() == 1 && UIListMetaInfo.UIType.radio == checkedItems.get(0).getUiType()) {
            return namedList.get(0);
        }
        return selectedNames.size() == 0 ? joinSelectedNames(namedList) : joinSelectedNames(selectedNames);
    }

    /**
     * Joins at most the first two names and lets a localized template account for the rest. The
     * separator is the escaped character when the language is "ZH" and a comma otherwise, and the
     * last separator is removed. An empty list gives "".
     */
    public final String joinSelectedNames(List<String> names) {
        StringBuilder builder = new StringBuilder();
        int offset = 0;
        for (String name : names) {
            if (offset == 2) {
                break;
            }
            boolean zh = "ZH".equals(LocaleUtils.getLanguage());
            builder.append(name);
            builder.append(zh ? "\u3001" : ",");
            offset++;
        }
        if (builder.toString().length() == 0) {
            return "";
        }
        String result = builder.substring(0, builder.length() - 1);
        // The template is picked by the id of the first checked item. An id not listed in the
        // switches below returns the joined names unchanged.
        SystemCapabilityItemInfo info = getCheckedItems().get(0);
        String id = info.getId() == null ? "" : info.getId();
        String display = result;
        int stringRes = 0;
        // With more than two names a plural resource is chosen by the count and filled with the
        // joined names and the count. For A, B, C in a non-ZH locale it is formatted with "A,B"
        // and 3.
        if (names.size() > 2) {
            switch (id) {
                case "userOperation-other-1":
                    stringRes = R.plurals.hiscenario_open_door_by_fingerprint;
                    break;
                case "user":
                    stringRes = R.plurals.hiscenario_open_door_by_face;
                    break;
                case "userOperation-other-0":
                    stringRes = R.plurals.hiscenario_open_door_by_password;
                    break;
                case "userOperation-other-3":
                    stringRes = R.plurals.hiscenario_open_door_by_card;
                    break;
                default:
                    break;
            }
            if (stringRes == 0) {
                return result;
            }
            String format = AppContext.getContext()
                    .getResources()
                    .getQuantityString(stringRes, names.size());

            display = String.format(Locale.ROOT, format, result, names.size());
        } else {
            // With two or fewer names the plain string resource is filled with the joined names
            // only.
            switch (id) {
                case "userOperation-other-1":
                    stringRes = R.string.hiscenario_open_door_by_fingerprint_zero;
                    break;
                case "user":
                    stringRes = R.string.hiscenario_open_door_by_face_zero;
                    break;
                case "userOperation-other-0":
                    stringRes = R.string.hiscenario_open_door_by_password_zero;
                    break;
                case "userOperation-other-3":
                    stringRes = R.string.hiscenario_open_door_by_card_zero;
                    break;
                default:
                    break;
            }
            if (stringRes == 0) {
                return result;
            }
            String format = AppContext.getContext()
                .getResources()
                .getString(stringRes);
            display = String.format(Locale.ENGLISH, format, result);
        }
        return display;
    }

    /**
     * Walks the tree like collectCheckedValues but records items into groupedItems. Children of a
     * hamburger are walked with scene set. Each checked child then also records the first child of
     * that list and adds its name to selectedNames once, so the first child stands for the group
     * in the display text.
     */
    public final void collectChecked(List<SystemCapabilityItemInfo> sources, boolean scene) {
        for (SystemCapabilityItemInfo source : sources) {
            UIListMetaInfo.UIType uiType = source.getUiType();
            if (CollectionUtil.isNotEmpty(source.getList())
                    && (uiType == UIListMetaInfo.UIType.eventRadioGroup || uiType == UIListMetaInfo.UIType.hamburger)) {
                collectChecked(source.getList(), UIListMetaInfo.UIType.hamburger == uiType);
            } else {
                if (!supportedUiTypes.contains(uiType)) {
                    continue;
                }
                if (source.isCheck()) {
                    recordCheckedItem(source);
                    // Example: for hamburger children H, X, Y with X and Y checked, X, H and Y are
                    // recorded in that order, and selectedNames holds H once.
                    String name = sources.get(0).getName();
                    if (scene && !selectedNames.contains(name)) {
                        selectedNames.add(name);
                        recordCheckedItem(sources.get(0));
                    }
                }
            }
        }
    }

    /**
     * The parameter key comes from idAction when it has the item's id as a member, read as the
     * value at that id taken as a JSON path. Otherwise the whole paramsKey string is the key. For
     * idAction {"fp":"unlockType"}, an item with id "fp" is grouped under "unlockType".
     */
    public final void recordCheckedItem(SystemCapabilityItemInfo source) {
        String id = source.getId();
        String paramKey;
        if (idAction != null && idAction.has(id)) {
            JsonPath jsonPath = JsonPath.from(id);
            paramKey = (String) FindBugs.cast(jsonPath.getValue(idAction));
        } else {
            paramKey = dialogParams.getParamsKey();
        }
        List<SystemCapabilityItemInfo> items = new ArrayList<>();
        if (groupedItems.containsKey(paramKey)) {
            groupedItems.get(paramKey).add(source);
        } else {
            items.add(source);
            groupedItems.put(paramKey, items);
        }
    }

    /**
     * Compares JSON forms, so a String value "1" matches only an item whose value serializes to
     * the same quoted text. Matches are set to checked and never unchecked. Children are searched
     * only under items that did not match themselves.
     */
    public final void checkByValue(String value, List<SystemCapabilityItemInfo> buttons) {
        for (SystemCapabilityItemInfo button : buttons) {
            Object buttonValue = button.getValue();
            if ((buttonValue != null) && value.equals(GsonUtils.toJson(buttonValue))) {
                button.setCheck(true);
            } else if (CollectionUtil.isNotEmpty(button.getList())) {
                checkByValue(value, button.getList());
            }
        }
    }

    /**
     * Serializes the value once and searches the whole current page from its root.
     */
    private void checkMatchingItems(Object obj) {
        String json = GsonUtils.toJson(obj);
        checkByValue(json, mainPage.getList());
    }

    private void addIfSupported(List<SystemCapabilityItemInfo> checkedList, SystemCapabilityItemInfo checkItem) {
        if (supportedUiTypes.contains(checkItem.getUiType())) {
            checkedList.add(checkItem);
        }
    }

    /**
     * Flattens groupedItems in key insertion order, keeping only checkbox and radio items. It
     * reads the groupedItems from the last submitSelection, so both the display text and its
     * template depend on that run.
     */
    public final List<SystemCapabilityItemInfo> getCheckedItems() {
        List<SystemCapabilityItemInfo> checkedList = new ArrayList<>();
        for (Map.Entry<String, List<SystemCapabilityItemInfo>> entryEntry : groupedItems.entrySet()) {
            List<SystemCapabilityItemInfo> values;
            try {
                values = entryEntry.getValue();
            } catch (IllegalStateException ignored) {
                continue;
            }
            if (CollectionUtil.isNotEmpty(values)) {
                ScenarioUtils.forEachElement(values, checkItem -> addIfSupported(checkedList, checkItem));
            }
        }
        return checkedList;
    }

    /**
     * Page history held in a LinkedList whose last element is the top.
     */
    public static class PageStack {

        public LinkedList<SystemMainPage> stack = new LinkedList<>();

        /**
         * A page already present (compared by equals) is not added again.
         */
        void push(SystemMainPage page) {
            if (!stack.contains(page)) {
                stack.add(page);
            }
        }
        LinkedList<SystemMainPage> getStack() {
            return stack;
        }

        /**
         * Peeks at the top without removing it. Callers check the size first, since getLast throws
         * on an empty list.
         */
        SystemMainPage backTo() {
            return stack.getLast();
        }

        /**
         * Popping an empty stack does nothing.
         */
        void pop() {
            if (stack.size() == 0) {
                return;
            }
            stack.removeLast();
        }
    }
}
