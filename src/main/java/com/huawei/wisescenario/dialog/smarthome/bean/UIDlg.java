/*
 * Builds a tree of settings dialogs and their items from JSON and keeps an undo history of each
 * dialog's item state. Two static tables map lower-cased uiType strings to dialog and item
 * constructors. newDlg chooses the dialog class, and parseJson then creates each item and
 * registers it in the id map and the top-level, drawable and DDX lists. Each dialog holds a stack
 * of JsonObject snapshots written by its DDX items: confirm pushes one and aligns child dialogs to
 * the new depth, cancel trims children back, and reset keeps only the bottom one. Methods that
 * reach the window need setDlgWnd to have been called first.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ValueConsumer;
import com.huawei.hiscenario.ValueFunction;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.DepLibHelper;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.bean.Transform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 对话框基类，根据 uiType 创建对话框及其子项，并管理各子项的状态。
 */
public abstract class UIDlg extends PageInfo {
    /**
     * 基于 ArrayList 实现的简单栈
     */
    public static class StateStack<E> extends ArrayList<E> {
        /** 版本号值 */
        public static final long serialVersionUID = 0L;

        /**
         * push 数据
         *
         * @param e 数据
         */
        public void push(E e) {
            // Appends at the end of the list, so the top of the stack is always the last index.
            add(e);
        }

        /**
         * 获取栈顶数据
         *
         * @return E
         */
        public E top() {
            // Reads the last element without removing it; on an empty stack get(-1) throws an
            // IndexOutOfBoundsException.
            return get(size() - 1);
        }

        /**
         * 栈顶数据出栈
         *
         * @return E
         */
        public E pop() {
            // Uses the remove(int) overload, so it removes the element at the last index and
            // returns it.
            return remove(size() - 1);
        }
    }

    public static final Logger LOG = LoggerFactory.getLogger(UIDlg.class);
    /**
     * Read from the "needBg" key in parseJson, which defaults to true when the key is absent.
     */
    public boolean needSetRecyclerViewBg;
    /**
     * Stays NONE until parseJson replaces it with the value converted from the "transform" key.
     */
    public Transform mTransform = Transform.NONE;
    /**
     * Keyed by each item's mInnerId; a later item with the same id replaces the earlier entry
     * here, but both stay in the lists.
     */
    public final Map<String, UIDlgItem> mId2DlgItem = new HashMap<>();

    // 逻辑树上的层次结构
    public final ArrayList<UIDlgItem> mTopLevelItems = new ArrayList<>();
    /**
     * Holds only items whose isDrawable() is true, in the order they were added;
     * getDrawableItem(i) indexes this list.
     */
    public final ArrayList<UIDlgItem> mDrawableItems = new ArrayList<>();
    /**
     * A read-only view that wraps mDrawableItems itself, so items added later also appear in it.
     */
    public final List<UIListMetaInfo> mConstDrawableItems = Collections.unmodifiableList(mDrawableItems);
    /**
     * Sub-dialogs; setDlgWnd, saveInitState and the tree-state methods recurse into them.
     */
    public ArrayList<UIDlg> mChildren = new ArrayList<>();
    /**
     * Items whose state goes into and comes out of the snapshots; parseDlgItem adds each item it
     * creates, after that item has parsed its JSON.
     */
    public ArrayList<UIDlgItem> mDDX = new ArrayList<>();

    /**
     * One JsonObject snapshot per level: the bottom one comes from saveInitState and is what
     * resetToDefault returns to, and the top one is the latest committed state.
     */
    public StateStack<JsonObject> mStateStack = new StateStack<>();
    /**
     * getContext, getString, isVisible, notifyItemChanged and saveData dereference this field, so
     * they need setDlgWnd to have run first.
     */
    public UIDlgWnd mDlgWnd;
    /**
     * The dialog that owns mParentItem; it stays null for a root dialog.
     */
    public UIDlg mParent;

    public UIPopupItem mParentItem;

    // 根据 uiType 创建具体的 Dialog 实例。所有子类的实例都要注册进来。
    public static final HashMap<String, ValueFunction<UIPopupItem, ? extends UIDlg>> DLG_FACTORY = new HashMap<>();

    // 根据 uiType 创建具体的 DialogItem 实例。所有子类的实例都要注册进来。
    public static final HashMap<String, ValueFunction<UIDlg, UIDlgItem>> DLG_ITEM_FACTORY = new HashMap<>();

    /**
     * Shared method references, so the confirm, cancel and clear loops can pass them to
     * ScenarioUtils.forEachElement without building a lambda on each call.
     */
    public static final ValueConsumer<UIDlgItem> ON_DLG_CANCEL = UIDlgItem::onDlgCancel;
    public static final ValueConsumer<UIDlgItem> ON_DLG_CONFIRM = UIDlgItem::onDlgConfirm;
    public static final ValueConsumer<UIDlgItem> CLEAR_FOR_CONFLICT = UIDlgItem::clearForConflict;

    static {
        // Keys are lower case because every lookup lower-cases uiType first; several keys map to
        // the same class, for example "pm25", "humidity" and "percent" all create UISeekBarDlg.
        DLG_FACTORY.put("radio", UIRadioDlg::new);
        DLG_FACTORY.put("check", UICheckDlg::new);
        DLG_FACTORY.put("seekbar", UISeekBarDlg::new);
        DLG_FACTORY.put("pm25", UISeekBarDlg::new);
        DLG_FACTORY.put("humidity", UISeekBarDlg::new);
        DLG_FACTORY.put("percent", UISeekBarDlg::new);
        DLG_FACTORY.put("seekbarts", UISeekBarWithTsDlg::new);
        DLG_FACTORY.put("color", UIColorPickerDlg::new);
        DLG_FACTORY.put("timepicker", UITimePickerDlg::new);
        DLG_FACTORY.put("timelengthpicker", UIDurationPickerDlg::new);
        DLG_FACTORY.put("timesecondpicker", UIDurationSecondPickerDlg::new);
        DLG_FACTORY.put("temperaturepicker", UITemperaturePickerDlg::new);
        DLG_FACTORY.put("datepicker", UIDatePickerDlg::new);
        DLG_FACTORY.put("monthlypicker", UIMonthlyPickerDlg::new);
        DLG_FACTORY.put("yearlypicker", UIYearlyPickerDlg::new);
        DLG_FACTORY.put("weeklypicker", UIWeeklyPickerDlg::new);
        DLG_FACTORY.put("radiodownload", UIRadioDownloadDlg::new);
        DLG_FACTORY.put("locationtime", UILocationTimeDlg::new);
        DLG_FACTORY.put("colortemperaturepicker", UIColorTemperaturePickerDlg::new);
        DLG_FACTORY.put("lamppullview", UIBrightnessDlg::new);
        // When DepLibHelper.libsReady is false, this entry builds UIMapSdkNotInstalledDlg, and
        // createDlg turns that into a toast and a ScenarioException.
        DLG_FACTORY.put("normalizedtimepoint",
            parentItem -> !DepLibHelper.libsReady ? new UIMapSdkNotInstalledDlg(parentItem) : new UINormalizedTimePointDlg(parentItem));
        DLG_FACTORY.put("normalizedtimerange", UINormalizedTimeRangeDlg::new);
        DLG_FACTORY.put("radioconfig", UIRadioConfigDlg::new);
        DLG_FACTORY.put("countrangepicker", UICountRangePickerDlg::new);

        // Item constructors receive the owning dialog; parseDlgItem looks them up with the value
        // from getDlgItemUiType.
        DLG_ITEM_FACTORY.put("radiogroup", UIRadioGroup::new);
        DLG_ITEM_FACTORY.put("conflictgroup", UIConflictGroup::new);
        DLG_ITEM_FACTORY.put("checkbox", UICheckBox::new);
        DLG_ITEM_FACTORY.put("seekbar", UISeekBar::new);
        DLG_ITEM_FACTORY.put("seekbarts", UISeekBar::new);
        DLG_ITEM_FACTORY.put("timepicker", UITimePicker::new);
        DLG_ITEM_FACTORY.put("timelengthpicker", UIDurationPicker::new);
        DLG_ITEM_FACTORY.put("timesecondpicker", UIDurationSecondPicker::new);
        DLG_ITEM_FACTORY.put("pm25", UIPm25::new);
        DLG_ITEM_FACTORY.put("humidity", UIHumidity::new);
        DLG_ITEM_FACTORY.put("percent", UIPercent::new);
        DLG_ITEM_FACTORY.put("color", UIColorPicker::new);
        DLG_ITEM_FACTORY.put("temperaturepicker", UITemperaturePicker::new);
        DLG_ITEM_FACTORY.put("datepicker", UIDatePicker::new);
        DLG_ITEM_FACTORY.put("monthlypicker", UIMonthlyPicker::new);
        DLG_ITEM_FACTORY.put("yearlypicker", UIYearlyPicker::new);
        DLG_ITEM_FACTORY.put("switchbutton", UISwitchButton::new);
        DLG_ITEM_FACTORY.put("more", UIPopupItem::new);
        DLG_ITEM_FACTORY.put("starttimemore", UIStartTimePopupItem::new);
        DLG_ITEM_FACTORY.put("endtimemore", UIEndTimePopupItem::new);
        DLG_ITEM_FACTORY.put("timemore", UITimePopupItem::new);
        DLG_ITEM_FACTORY.put("weeklypickermore", UIWeeklyPickerPopupItem::new);
        DLG_ITEM_FACTORY.put("skipholidayswitchbutton", UISkipHolidaySwitchButton::new);
        // add for color-temperature dialog
        DLG_ITEM_FACTORY.put("colortemperaturepicker", UIColorTemperaturePicker::new);
        // add for edit dialog more
        DLG_ITEM_FACTORY.put("editdialogmore", UIEditDialogPopupItem::new);
        // add for action enable checkbox
        DLG_ITEM_FACTORY.put("actionenablecheckbox", UIActionEnableCheckbox::new);

        // add for device condition radio button
        DLG_ITEM_FACTORY.put("eventradiogroup", UIEventRadioGroup::new);
        DLG_ITEM_FACTORY.put("conditionradiogroup", UIConditionRadioGroup::new);
        DLG_ITEM_FACTORY.put("lamppullview", UIBrightnessBar::new);
        DLG_ITEM_FACTORY.put("timepointview", UITimePointView::new);
        DLG_ITEM_FACTORY.put("norepeattimepointview", UITimePointNoRepeatView::new);
        DLG_ITEM_FACTORY.put("divider", UIDividerView::new);
        DLG_ITEM_FACTORY.put("timerangeradiogroup", UITimeRangeRadioGroup::new);
        DLG_ITEM_FACTORY.put("morewithcolor", UIPopupItemWithColorDrawable::new);
        DLG_ITEM_FACTORY.put("checkboxwithimg", UICheckBoxWithImg::new);
        DLG_ITEM_FACTORY.put("emptydooruser", UIEmptyDoorUser::new);
        DLG_ITEM_FACTORY.put("countrangepicker", UICountRangePicker::new);
        DLG_ITEM_FACTORY.put("countrangemore", UICountRangePopupItem::new);
        DLG_ITEM_FACTORY.put("checkboxgroup", UICheckBoxGroup::new);
        DLG_ITEM_FACTORY.put("radiobtnwithtittle", UIRadioBtnWithTittle::new);
    }

    /**
     * A null parent item leaves mParent and mParentItem null, which makes this a root dialog for
     * hasParent and for the tree-state logic.
     */
    public UIDlg(UIPopupItem mParentItem) {
        if (mParentItem != null) {
            mParent = mParentItem.mDlg;
            this.mParentItem = mParentItem;
        }
    }

    /**
     * A non-empty "latestUiType" wins over "uiType". For example,
     * {"uiType":"SeekBar","latestUiType":""} yields "seekbar".
     */
    public static String getDlgItemUiType(JsonObject obj) {
        String uiType = GsonUtils.optString(obj, "latestUiType", "");
        if (TextUtils.isEmpty(uiType)) {
            uiType = GsonUtils.getString(obj, "uiType");
        }
        return uiType.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Tries four rules in order: a factory for the dialog's own uiType, then UIRadioDlg when
     * titleUIStyle is back, then a factory for the uiType of the only list item, and otherwise
     * UIConfigDlg.
     */
    public static UIDlg newDlgImpl(JsonObject jsonObj, UIPopupItem parentItem) throws ScenarioException {
        String uiType = GsonUtils.optString(jsonObj, "uiType", "").toLowerCase(Locale.ENGLISH);

        UIDlg dlg = createDlg(uiType, parentItem);
        if (dlg != null) {
            return dlg;
        }

        TitleUIStyle uiStyle = UIDlgItem.enumValueOf(TitleUIStyle.class, GsonUtils.getString(jsonObj, "titleUIStyle"));
        if (uiStyle == TitleUIStyle.back) {
            return new UIRadioDlg(parentItem);
        }

        // 只有一项时，尝试按该项的 uiType 创建对话框
        JsonArray list = GsonUtils.getJsonArray(jsonObj, "list");
        // Lists with zero or several items skip this rule and fall through to UIConfigDlg. For
        // example, a single item of type "SeekBar" gives a UISeekBarDlg.
        if (list.size() == 1) {
            UIDlg itemDlg = createDlg(getDlgItemUiType(GsonUtils.getJsonObject(list, 0)), parentItem);
            if (itemDlg != null) {
                return itemDlg;
            }
        }

        return new UIConfigDlg(parentItem);
    }

    /**
     * Returns null when no factory is registered, so newDlgImpl can go on to its next rule; a
     * ScenarioException thrown here propagates out of newDlgImpl.
     */
    public static UIDlg createDlg(String uiType, UIPopupItem parentItem) throws ScenarioException {
        ValueFunction<UIPopupItem, ? extends UIDlg> factory = DLG_FACTORY.get(uiType);
        if (factory == null) {
            return null;
        }
        UIDlg dlg = factory.apply(parentItem);
        // The not-installed placeholder is never returned: the user sees a toast, and the
        // exception stops dialog creation.
        if (dlg instanceof UIMapSdkNotInstalledDlg) {
            ToastUtils.showResToast(R.string.hiscenario_plugin_installing_device);
            throw new ScenarioException("AMap SDK not installed.");
        }
        return dlg;
    }

    public final boolean isValueDlg() {
        return this instanceof UIValueDlg;
    }

    public static boolean isJsonObject(Object obj) {
        return obj instanceof JsonObject;
    }

    public static boolean isValueDlg(UIDlg dlg) {
        return dlg instanceof UIValueDlg;
    }

    /**
     * Its uiType "conflictGroup" is lower-cased to "conflictgroup" by getDlgItemUiType, so it
     * matches the UIConflictGroup factory key; the given array becomes the group's list.
     */
    public static JsonObject fakeConflictGroup(JsonArray array) {
        JsonObject obj = new JsonObject();
        GsonUtils.put(obj, "id", "unused");
        GsonUtils.put(obj, "uiType", "conflictGroup");
        GsonUtils.put(obj, "list", array);
        return obj;
    }

    /**
     * Builds an empty radio group with the fixed id "_empty_".
     */
    public static JsonObject fakeRadioGroup() {
        JsonObject obj = new JsonObject();
        GsonUtils.put(obj, "id", "_empty_");
        GsonUtils.put(obj, "uiType", "radioGroup");
        GsonUtils.put(obj, "list", new JsonArray());
        return obj;
    }

    /**
     * The wrapper group takes the parent's id, so it reports the same id as the object it stands
     * in for.
     */
    public static JsonObject fakeRadioGroup(JsonObject parent, JsonArray list) {
        String id = GsonUtils.getString(parent, "id");
        JsonObject obj = new JsonObject();
        GsonUtils.put(obj, "id", id);
        GsonUtils.put(obj, "uiType", "radioGroup");
        GsonUtils.put(obj, "list", list);
        return obj;
    }

    // 列表为空或已含 conflictGroup 时返回 true
    private boolean hasConflictGroup(JsonArray list) {
        // Looks only at "uiType", not "latestUiType", and compares in lower case. For example,
        // [{"uiType":"ConflictGroup"}] returns true.
        int size = list.size();
        if (size == 0) {
            return true;
        }
        for (int i = 0; i < size; ++i) {
            JsonObject ele = GsonUtils.getJsonObject(list, i);
            String uiType = GsonUtils.getString(ele, "uiType");
            uiType = uiType.toLowerCase(Locale.ENGLISH);
            if (uiType.equals("conflictgroup")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 创建一个新的dlg
     *
     * @param jsonObj json object
     * @param <T> dlg
     * @return dlg
     * @throws ScenarioException ScenarioException
     */
    public static <T extends UIDlg> T newDlg(JsonObject jsonObj) throws ScenarioException {
        // Creates a root dialog with no parent item.
        return newDlg(jsonObj, null);
    }

    /**
     * The cast to T is not checked here, so if the caller expects the wrong type, the failure
     * shows up where the result is used.
     */
    public static <T extends UIDlg> T newDlg(JsonObject jsonObj, UIPopupItem parentItem) throws ScenarioException {
        UIDlg dlg = newDlgImpl(jsonObj, parentItem);
        return (T) FindBugs.cast(dlg);
    }

    /**
     * 添加子对话框
     *
     * @param dlg dlg
     */
    public final void addChild(UIDlg dlg) {
        // Registered children take part in window propagation and in every recursive snapshot
        // operation.
        mChildren.add(dlg);
    }

    /**
     * Items added here have their state saved and restored through the snapshot stack.
     */
    public final void addDDX(UIDlgItem dlgItem) {
        mDDX.add(dlgItem);
    }

    /**
     * 添加子项
     *
     * @param dlgItem 子项
     */
    public final void addLowLevelItem(UIDlgItem dlgItem) {
        // Registers the item by id and as drawable, but not as top-level, so canBeConfirmed,
        // onConfirm, onCancel, getUIResult, loadData and saveData skip it.
        mId2DlgItem.put(dlgItem.mInnerId, dlgItem);
        if (dlgItem.isDrawable()) {
            mDrawableItems.add(dlgItem);
        }
    }

    /**
     * 添加子项
     *
     * @param dlgItem 子项
     */
    public final void addTopLevelItem(UIDlgItem dlgItem) {
        // Top-level items are also indexed by id and, when drawable, appended to the drawable
        // list.
        mTopLevelItems.add(dlgItem);
        mId2DlgItem.put(dlgItem.mInnerId, dlgItem);
        if (dlgItem.isDrawable()) {
            mDrawableItems.add(dlgItem);
        }
    }

    /**
     * Pads the stack by pushing the current top object again until it reaches size; for example,
     * depth 2 with size 4 pushes the top twice. A child already at size is not visited, so its own
     * children are not aligned either. Needs a non-empty stack.
     */
    public void alignTreeStateTo(int size) {
        JsonObject lastState = mStateStack.top();
        while (mStateStack.size() < size) {
            mStateStack.push(lastState);
        }
        for (UIDlg dlg : mChildren) {
            if (dlg.mStateStack.size() < size) {
                dlg.alignTreeStateTo(size);
            }
        }
    }

    /**
     * Every top-level item must allow confirmation; with no top-level items this returns true.
     */
    public boolean canBeConfirmed() {
        for (UIDlgItem item : mTopLevelItems) {
            if (!item.canDlgBeConfirmed()) {
                return false;
            }
        }
        return true;
    }

    public boolean canShowAllSelectContainer() {
        return false;
    }

    /**
     * Clears each top-level item, commits the result as a new snapshot as onConfirm does, then
     * asks the parent item to refresh its hint. mParent and mParentItem are set together in the
     * constructor.
     */
    public void clearForConflict() {
        ScenarioUtils.forEachElement(mTopLevelItems, CLEAR_FOR_CONFLICT);
        saveStateOnConfirm();

        if (hasParent()) {
            mParentItem.invalidateHint();
        }
    }

    /**
     * 返回getChildren
     *
     * @return List<UIDlg>
     */
    public final List<UIDlg> getChildren() {
        // Returns the live list, not a copy.
        return mChildren;
    }

    /**
     * 获取Context
     *
     * @return Context
     */
    public final Context getContext() {
        return mDlgWnd.getContext();
    }

    /**
     * 获取UIDlgWnd
     *
     * @return UIDlgWnd
     */
    public final UIDlgWnd getDlgWnd() {
        return mDlgWnd;
    }

    /**
     * 获取DrawableItem
     *
     * @param i i
     * @param <T> dlg
     * @return DrawableItem
     */
    @SuppressWarnings("unchecked")
    public final <T extends UIDlgItem> T getDrawableItem(int i) {
        // Drawable indices can differ from top-level indices, because non-drawable top-level items
        // are left out and drawable low-level items are included.
        return (T) FindBugs.cast(mDrawableItems.get(i));
    }

    /**
     * 返回DrawableItem
     *
     * @param innerId innerId
     * @param <T> dlg
     * @return DrawableItem
     */
    @SuppressWarnings("unchecked")
    public final <T extends UIDlgItem> T getDrawableItemById(String innerId) {
        // Searches all registered items, drawable or not; returns null when the id is unknown.
        return (T) FindBugs.cast(mId2DlgItem.get(innerId));
    }

    /**
     * 返回DrawableItems
     *
     * @return DrawableItems
     */
    public final List<UIDlgItem> getDrawableItems() {
        return mDrawableItems;
    }

    /**
     * 返回getHint
     *
     * @return getHint
     */
    public String getHint() {
        // By default the hint is the same space-joined text built by getUIResult.
        return getUIResult();
    }

    /**
     * 返回InnerResult
     *
     * @return InnerResult
     */
    public Object getInnerResult() {
        return null;
    }

    @Override
    public List<UIListMetaInfo> getList() {
        // Wraps mDrawableItems in a new read-only view on each call; the content is the same as
        // getUIMetaInfoList.
        return Collections.unmodifiableList(mDrawableItems);
    }

    /**
     * 获取parent
     *
     * @return parent
     */
    public final UIDlg getParent() {
        return mParent;
    }

    /**
     * 获取getParentItem
     *
     * @return getParentItem
     */
    public final UIPopupItem getParentItem() {
        return mParentItem;
    }

    /**
     * 返回result
     *
     * @return result
     */

    public Object getResult() {
        return null;
    }

    /**
     * 返回getString
     *
     * @param resId resId
     * @return getString
     */
    public final String getString(int resId) {
        return mDlgWnd.getString(resId);
    }

    /**
     * 返回getTopLevelItem
     *
     * @param i i
     * @param <T> DlgItem
     * @return getTopLevelItem
     */
    @SuppressWarnings("unchecked")
    public final <T extends UIDlgItem> T getTopLevelItem(int i) {
        return (T) FindBugs.cast(mTopLevelItems.get(i));
    }

    /**
     * 返回TopLevelItemCount
     *
     * @return TopLevelItemCount
     */
    public final int getTopLevelItemCount() {
        return mTopLevelItems.size();
    }

    /**
     * 获取Transform
     *
     * @return Transform
     */
    public Transform getTransform() {
        return mTransform;
    }

    public final List<UIListMetaInfo> getUIMetaInfoList() {
        return mConstDrawableItems;
    }

    /**
     * 返回getUIResult
     *
     * @return getUIResult
     */
    public String getUIResult() {
        // Sorts a copy of the top-level items by mUIResultPriority and joins their non-empty
        // results with single spaces; mTopLevelItems keeps its order. Arrays.sort on objects is
        // stable, so equal priorities keep their insertion order. For example, results "A", "" and
        // "B" give "A B".
        StringBuilder builder = new StringBuilder();
        UIDlgItem[] drawableItems =
            mTopLevelItems.toArray(new UIDlgItem[mTopLevelItems.size()]);
        Arrays.sort(drawableItems, ScenarioUtils.comparatorOf(dlgItem -> dlgItem.mUIResultPriority));
        for (UIDlgItem drawableItem : drawableItems) {
            String uiResult = drawableItem.getUIResult();
            if (!uiResult.isEmpty()) {
                builder.append(uiResult);
                builder.append(' ');
            }
        }
        if (builder.length() > 0) {
            // Drops the trailing space added after the last result; with no non-empty results the
            // builder stays empty and "" is returned.
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * 是否有Parent
     *
     * @return boolean
     */
    public final boolean hasParent() {
        return mParent != null;
    }

    /**
     * 是否有ParentItem
     *
     * @return boolean
     */
    public final boolean hasParentItem() {
        return mParentItem != null;
    }

    /**
     * 是否显示RecyclerView布局
     *
     * @return boolean
     */
    public boolean isNeedSetRecyclerViewBg() {
        return needSetRecyclerViewBg;
    }

    /**
     * 判断isVisible
     *
     * @return boolean
     */
    public final boolean isVisible() {
        // Visibility is decided by the window, not stored in the dialog.
        return mDlgWnd.isVisibleDlg(this);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Only top-level items are loaded; each is dispatched by its runtime class.
        for (UIDlgItem item : mTopLevelItems) {
            loadData(item);
        }
    }

    /**
     * 加载数据
     *
     * @param item item
     */
    public void loadData(UIDlgItem item) {
        // Items that are instances of none of these classes cause UnsupportedOperationException;
        // UIEmptyDoorUser is accepted but has nothing to load.
        if (item instanceof UIRadioGroup) {
            ((UIRadioGroup) item).loadData();
        } else if (item instanceof UIConflictGroup) {
            ((UIConflictGroup) item).loadData();
        } else if (item instanceof UIPopupItem) {
            ((UIPopupItem) item).loadData();
        } else if (item instanceof UISwitchButton) {
            ((UISwitchButton) item).loadData();
        } else if (item instanceof UIDividerView) {
            ((UIDividerView) item).loadData();
        } else if (item instanceof UIEmptyDoorUser) {
            FindBugs.nop();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Applies the top snapshot to each DDX item. Parse and scenario errors become
     * IllegalStateException, since snapshots are built by saveState and not read from external
     * JSON; an empty stack still throws from top().
     */
    public void loadState() {
        try {
            final JsonObject lastState = mStateStack.top();
            for (UIDlgItem item : mDDX) {
                item.loadState(lastState);
            }
        } catch (JsonParseException | ScenarioException e) {
            // The state is created by us, not from json.
            throw new IllegalStateException("impossible");
        }
    }

    public boolean maxCheckedNum() {
        return false;
    }

    /**
     * 通过索引值更新单独项
     *
     * @param position position
     */
    public final void notifyItemChanged(int position) {
        // The position is passed as is to the window, which owns the list view.
        mDlgWnd.notifyItemChanged(position);
    }

    /**
     * 按 item 的位置更新单独项
     *
     * @param item item
     */
    public final void notifyItemChanged(UIDlgItem item) {
        // Uses the item's stored mPosition.
        notifyItemChanged(item.mPosition);
    }

    /**
     * 取消当前dialog
     */
    public void onCancel() {
        // Lets items undo their edits, then trims every child to this dialog's depth, so snapshots
        // children pushed beyond it are dropped before the parent is shown.
        ScenarioUtils.forEachElement(mTopLevelItems, ON_DLG_CANCEL);
        trimTreeStateTo(mStateStack.size());

        // onCancel() 不一定是从主页面调过来的。如果在子页面调用，hasParent 有可能为 true。
        mDlgWnd.showDlg(getParent(), false, false);
    }

    /**
     * 处理确认事件
     */
    public void onConfirm() {
        // Items commit first, then a snapshot is saved; if the parent item's onSubDlgConfirm
        // returns true, it has taken over and the window is not switched back to the parent.
        ScenarioUtils.forEachElement(mTopLevelItems, ON_DLG_CONFIRM);
        saveStateOnConfirm();

        if (hasParent() && mParentItem.onSubDlgConfirm()) {
            return;
        }

        mDlgWnd.showDlg(getParent(), false, true);
    }

    /**
     * 重置
     */
    public void onReset() {
        // A ScenarioException from the reset is logged without its details and is not rethrown.
        try {
            resetToDefault();
        } catch (ScenarioException e) {
            LOG.error("GsonUtilException occurred.");
        }
    }

    /**
     * 解析dlgItem
     *
     * @param jsonObj jsonObj
     * @param ctx ctx
     * @throws ScenarioException ScenarioException
     */
    public void parseDlgItem(JsonObject jsonObj, UIParseCtx ctx) throws ScenarioException {
        // 解析时直接全用小写，实战中可能还有大写，同时兼容。
        final String uiType = getDlgItemUiType(jsonObj);
        // An unknown uiType is logged and skipped; no item is created, and parsing of the other
        // elements goes on.
        ValueFunction<UIDlg, UIDlgItem> factory = DLG_ITEM_FACTORY.get(uiType);
        if (factory == null) {
            LOG.error("Invalid uiType, for factory is null in UIDlg, uiType = {}", uiType);
            return;
        }
        // The item is added to the top-level list and id map before parseJson runs, and to mDDX
        // only afterwards, so an exception during parsing leaves it out of the snapshot list.
        UIDlgItem item = factory.apply(this);
        addTopLevelItem(item);
        item.parseJson(jsonObj, ctx);
        addDDX(item);
    }

    public void parseDlgItems(JsonObject jsonObj, UIParseCtx ctx) throws ScenarioException {
        // An empty list leaves the dialog with no items.
        JsonArray list = GsonUtils.getJsonArray(jsonObj, "list");
        if (list.size() == 0) {
            return;
        }

        // 有冲突的顶层对话框若还没有 conflictGroup，则用一个 conflictGroup 包裹全部项
        if (ctx.hasConflicts() && !hasParent() && !hasConflictGroup(list)) {
            // Only a root dialog of a context with conflicts gets this: the whole list becomes the
            // children of one synthetic conflictgroup item, so the dialog ends up with a single
            // top-level item.
            JsonObject parent = fakeConflictGroup(list);
            parseDlgItem(parent, ctx);
            return;
        }

        // Otherwise each element becomes its own top-level item, in list order.
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            JsonObject ele = GsonUtils.getJsonObject(list, i);
            parseDlgItem(ele, ctx);
        }
    }

    /**
     * Same as the other overload, with the arguments swapped.
     */
    public void parseJson(UIParseCtx ctx, JsonObject jsonObj) throws ScenarioException {
        parseJson(jsonObj, ctx);
    }

    public void parseJson(JsonObject jsonObj, UIParseCtx ctx) throws ScenarioException {
        // Reads the title fields, transform and needBg before the items, so item parsing already
        // sees them set; a missing "transform" is passed to toTransform as "".
        this.titleName = GsonUtils.getString(jsonObj, "titleName");
        this.titleUIStyle = UIDlgItem.enumValueOf(TitleUIStyle.class, GsonUtils.getString(jsonObj, "titleUIStyle"));
        String transformStr = GsonUtils.optString(jsonObj, "transform", "");
        mTransform = Transform.toTransform(transformStr);

        this.needSetRecyclerViewBg = GsonUtils.optBoolean(jsonObj, "needBg", true);
        parseDlgItems(jsonObj, ctx);
    }

    /**
     * Removes the snapshot at index from this dialog and every descendant, shifting later
     * snapshots down one place; a dialog whose stack is too short skips the removal but still
     * recurses.
     */
    public void removeTreeStateAt(int index) {
        if (mStateStack.size() > index) {
            mStateStack.remove(index);
        }
        for (UIDlg dlg : mChildren) {
            dlg.removeTreeStateAt(index);
        }
    }

    /**
     * Works like loadState, but calls resetState on each DDX item with the top snapshot.
     */
    public void resetState() {
        try {
            final JsonObject lastState = mStateStack.top();
            for (UIDlgItem item : mDDX) {
                item.resetState(lastState);
            }
        } catch (JsonParseException | ScenarioException e) {
            // The state is created by us, not from json.
            throw new IllegalStateException("impossible");
        }
    }

    /**
     * Keeps only the bottom snapshot, recursing only into children deeper than one, then applies
     * that snapshot to this dialog's items.
     */
    private void resetToDefault() throws ScenarioException {
        while (mStateStack.size() > 1) {
            mStateStack.remove(mStateStack.size() - 1);
        }
        for (UIDlg dlg : mChildren) {
            if (dlg.mStateStack.size() > 1) {
                dlg.resetToDefault();
            }
        }
        resetState();
    }

    /**
     * Passes the flag to every top-level item, in order.
     */
    public void saveConflictData(boolean isScene) {
        for (UIDlgItem item : mTopLevelItems) {
            item.saveConflictData(isScene);
        }
    }

    /**
     * 保存数据
     */
    public void saveData() {
        // The window is told before any item saves, and afterwards it receives the getUIResult
        // text.
        mDlgWnd.onPreSaveData();
        for (UIDlgItem item : mTopLevelItems) {
            saveData(item);
        }
        String text = getUIResult();
        mDlgWnd.onSaveDataDone(text);
    }

    /**
     * 保存数据
     *
     * @param item item
     */
    public void saveData(UIDlgItem item) {
        // Accepts fewer classes than loadData does: a top-level UIDividerView or UIEmptyDoorUser
        // would throw UnsupportedOperationException here.
        if (item instanceof UIRadioGroup) {
            ((UIRadioGroup) item).saveData();
        } else if (item instanceof UIConflictGroup) {
            ((UIConflictGroup) item).saveData();
        } else if (item instanceof UIPopupItem) {
            ((UIPopupItem) item).saveData();
        } else if (item instanceof UISwitchButton) {
            ((UISwitchButton) item).saveData();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Pushes one snapshot for this dialog and every descendant; when the stacks start empty, this
     * becomes the bottom level that resetToDefault keeps.
     */
    public void saveInitState() {
        saveState();

        for (UIDlg dlg : mChildren) {
            dlg.saveInitState();
        }
    }

    /**
     * Each call builds a fresh JsonObject that every DDX item writes into; if an item fails,
     * nothing is pushed and IllegalStateException is thrown.
     */
    public void saveState() {
        try {
            JsonObject nextState = new JsonObject();
            for (UIDlgItem item : mDDX) {
                item.saveState(nextState);
            }
            mStateStack.push(nextState);
        } catch (ScenarioException e) {
            throw new IllegalStateException("saveState fail");
        }
    }

    /**
     * Pushes the new snapshot, pads children to the same depth, then keeps this dialog at most one
     * level deeper than its parent. For example, with the parent at 2 and this at 3 before saving,
     * the save makes 4, and 4 > 3 removes index 2 across the subtree, leaving 3.
     */
    public void saveStateOnConfirm() {
        saveState();
        alignTreeStateTo(mStateStack.size());

        // 每次有了新的状态，必须删除其余的状态
        if (hasParent()) {
            final int parentSize = getParent().mStateStack.size();
            if (mStateStack.size() > parentSize + 1) {
                removeTreeStateAt(parentSize);
            }
        }
    }

    public void saveTreeStateIfRadioDlg() {
        // Needs a parent, since getParent() is dereferenced; it pads this subtree to one level
        // deeper than the parent by repeating the top snapshot.
        alignTreeStateTo(getParent().mStateStack.size() + 1);
    }

    /**
     * Sets the window on the whole subtree, so every descendant shares one window.
     */
    public final void setDlgWnd(UIDlgWnd dlgWnd) {
        mDlgWnd = dlgWnd;
        for (UIDlg dlg : mChildren) {
            dlg.setDlgWnd(dlgWnd);
        }
    }

    public boolean setValue(Object obj) {
        return false;
    }

    /**
     * Pops down to size, then recurses into every child; a size of 0 empties the stack, and later
     * top() calls then fail.
     */
    public void trimTreeStateTo(int size) {
        while (mStateStack.size() > size) {
            mStateStack.pop();
        }
        for (UIDlg dlg : mChildren) {
            dlg.trimTreeStateTo(size);
        }
    }

    // 默认不做处理，子类按需覆盖
    public void updateAllSelectStatus() {
    }

    /**
     * Lets the window recheck its confirm button, for example after an item changes.
     */
    public final void updateConfirmButton() {
        mDlgWnd.updateConfirmButton();
    }
}
