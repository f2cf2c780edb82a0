/*
 * Holds a single-choice group of dialog items parsed from a JSON "list" and tracks which one is
 * checked. It moves that choice between persisted state, the dialog window's load and save
 * callbacks, and conflict bookkeeping. Parsing creates each child by its uiType, registers it in
 * order and by inner id, and hands it to the owning dialog as a low-level item. A popup child may
 * own a sub-dialog with its own UIRadioGroup, so check, uncheck and value lookup recurse into it.
 * With an empty group id each item is loaded and saved on its own; otherwise one value is loaded
 * and saved for the checked item.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.AppInstallChecker;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ValueConsumer;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单选列表项,
 * 注意如果{@link #id}不是空，{@link #loadData()} {@link #saveData()}是操作{@link #mCheckedItem}选中的项
 * 如果id是空，则逐个处理{@link #mRadioItems}中的各项
 */
public class UIRadioGroup extends UIDlgItem implements UIConflictItem {
    public static final Logger LOG = LoggerFactory.getLogger(UIRadioGroup.class);
    /**
     * Child items in JSON order, including radiobtnwithtittle entries, which are not indexed in
     * mId2RadioItem.
     */
    public final ArrayList<UIDlgItem> mRadioItems = new ArrayList<>();
    /**
     * Inner id to item, in insertion order; an item with a repeated inner id replaces the earlier
     * map entry, while both stay in mRadioItems.
     */
    public final LinkedHashMap<String, UIDlgItem> mId2RadioItem = new LinkedHashMap<>();
    /**
     * The single checked item, read by the state, result and conflict methods; isItemChecked
     * treats null as no selection.
     */
    public UIDlgItem mCheckedItem = FindBugs.nullRef();

    public UIRadioGroup(UIDlg dlg) {
        super(dlg);
    }

    public UIRadioGroup(UIConflictGroup conflictGroup) {
        super(conflictGroup);
    }

    @Override
    public int getItemType() {
        // The group is not drawn itself (isDrawable is false), and its children are added to the
        // dialog as separate low-level items, so callers must not ask it for a view type.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isDrawable() {
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        // Shows the checked item's name, or an empty string when nothing is checked.
        return isItemChecked() ? mCheckedItem.getName() : "";
    }

    private void verifyId(UIDlgItem item) {}

    public final boolean isItemChecked() {
        return mCheckedItem != null;
    }

    public boolean isItemChecked(UIDlgItem item) {
        // Compares by reference, so only the exact instance held in mCheckedItem counts as
        // checked.
        return (mCheckedItem == item);
    }

    private void verifyItemChecked() {
        if (!isItemChecked()) {
            throw new IllegalStateException("No item checked in radioGroup");
        }
    }

    private boolean eachItemHasDifferentId() {
        // An empty group id means every radio item is loaded and saved under its own id, which is
        // what saveConflictData branches on.
        return id.isEmpty();
    }

    @Override
    public void parseJson(JsonObject jo, UIParseCtx parseCtx) throws ScenarioException {
        super.parseJson(jo, parseCtx);
        parseRadioItems(jo, parseCtx);
    }

    public void parseRadioItems(JsonObject jo, UIParseCtx parseCtx) throws ScenarioException {
        // lastBtn remembers the latest radio or radiowithimg button so that a following
        // conflictgroup can attach to it; other entry types reset it, so a conflictgroup placed
        // after them is rejected.
        JsonArray items = GsonUtils.getJsonArray(jo, "list");
        UIRadioButton lastBtn = null;
        int len = items.size();
        for (int i = 0; i < len; ++i) {
            JsonObject item = GsonUtils.getJsonObject(items, i);
            // Lower-casing with a fixed English locale makes matching case-insensitive and
            // independent of the device locale, e.g. "RadioWithImg" matches "radiowithimg".
            String uiType = GsonUtils.getString(item, "uiType").toLowerCase(Locale.ENGLISH);
            switch (uiType) {
                case "radiowithimg":
                    UIRadioBtnWithImg radioWithImg = new UIRadioBtnWithImg(this);
                    lastBtn = radioWithImg;
                    addRadioItem(radioWithImg);
                    radioWithImg.parseJson(item, parseCtx);
                    break;
                case "radio":
                    UIRadioButton radioBtn = null;
                    // A comma-separated packageName with any package not installed picks the
                    // map-variant button; an empty or absent value keeps the plain button.
                    boolean isNeedDownload = isNeedDownload(GsonUtils.optString(item, "packageName", ""));
                    if (isNeedDownload) {
                        radioBtn = new UIRadioBtnWithMap(this);
                    } else {
                        radioBtn = new UIRadioButton(this);
                    }
                    lastBtn = radioBtn;
                    addRadioItem(radioBtn);
                    radioBtn.parseJson(item, parseCtx);
                    break;
                case "more":
                    lastBtn = null;
                    UIRadioPopupItem radioPopupItem = null;
                    //使用包名和版本号判断是否是音乐能力
                    String packageName = GsonUtils.optString(item, "packageName", "");
                    String version = GsonUtils.optString(item, "version", "");
                    // The music variant is chosen only when every listed package is installed and
                    // at least one is older than version; see isNeedUpdate.
                    if (isNeedUpdate(packageName, version)) {
                        radioPopupItem = new UIRadioPopupItemMusic(this);
                    } else {
                        radioPopupItem = new UIRadioPopupItem(this);
                    }
                    addRadioItem(radioPopupItem);
                    radioPopupItem.parseJson(item, parseCtx);
                    break;
                case "emptysnapshot":
                    lastBtn = null;
                    UIEmptySnapshot emptySnapshot = new UIEmptySnapshot(this);
                    // The empty snapshot is only added to the dialog; it is not a radio choice,
                    // and its JSON is not parsed.
                    mDlg.addLowLevelItem(emptySnapshot);
                    break;
                case "userlistmore":
                    lastBtn = null;
                    UIPopupItem userListItem = new UIUserListPopupItem(this);
                    addRadioItem(userListItem);
                    userListItem.parseJson(item, parseCtx);
                    break;
                case "conflictgroup":
                    // lastBtn is left set through conflictgroup entries, so several consecutive
                    // conflict groups all attach to the same preceding button.
                    if (lastBtn == null) {
                        throw new ScenarioException("No parent radio button for 'conflictGroup'");
                    }

                    UIConflictGroup conflictGroup = new UIConflictGroup(mDlg);
                    addRadioItem(conflictGroup);
                    conflictGroup.parseJson(item, parseCtx);
                    // The conflict group is reachable both through this group's item list and
                    // through the button's sub-items.
                    lastBtn.addSubItem(conflictGroup);
                    break;
                case "radioaddmore":
                    lastBtn = null;
                    UIRadioAddMore radioAddMore = new UIRadioAddMore(this);
                    addRadioItem(radioAddMore);
                    radioAddMore.parseJson(item, parseCtx);
                    break;
                case "radiobtnwithtittle":
                    lastBtn = null;
                    UIRadioBtnWithTittle radioBtnWitTittle = new UIRadioBtnWithTittle(this);
                    // Added to the list and the dialog but not to mId2RadioItem, so
                    // getRadioItem(String) and the checked id in loadState cannot resolve to it.
                    mRadioItems.add(radioBtnWitTittle);
                    mDlg.addLowLevelItem(radioBtnWitTittle);
                    radioBtnWitTittle.parseJson(item, parseCtx);
                    break;
                default:
                    // Unknown types are logged and skipped instead of failing the whole parse.
                    LOG.error("Invalid uiType in UIRadioGroup, uiType = {}.", uiType);
                    break;
            }
        }
    }

    public void addRadioItem(UIDlgItem radioItem) {
        // Keeps three registrations in step: list order, id lookup and the dialog's item list.
        mRadioItems.add(radioItem);
        mId2RadioItem.put(radioItem.mInnerId, radioItem);
        mDlg.addLowLevelItem(radioItem);
    }

    /**
     * Replaces the current selection. If something is already checked, it is unchecked first,
     * which also clears nested sub-dialog selections. If nothing was checked and this group sits
     * in a UIRadioDlg, the parent popup's hint is cleared and the parent is checked in its own
     * group. A first choice deep in nested dialogs therefore selects the chain of parents upward.
     */
    public void checkItem(UIDlgItem item) {
        if (isItemChecked()) {
            uncheckItem();
        } else {
            //清除父项的hint
            if (mDlg instanceof UIRadioDlg) {
                UIDlgItem parentItem = mDlg.mParentItem;
                if (parentItem != null) {
                    parentItem.invalidateHint();
                }

                //嵌套RadioGroup, ParentUI必须在mDlg中
                if (parentItem instanceof UIRadioPopupItem) {
                    parentItem.mRadioGroup.checkItem(parentItem);
                }
            } else {
                FindBugs.nop();
            }
        }
        setCheckedItem(item);
    }

    /**
     * 按值选中{@link #mRadioItems}中对应的项
     */
    public boolean checkItemByValue(Object val) {
        // Stops at the first item that accepts the value, so with duplicate values the earliest
        // item in list order wins.
        for (UIDlgItem item : mRadioItems) {
            if (checkItemByValue(val, item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A radio button is checked when its value equals val. A popup with a radio sub-dialog
     * delegates to the nested group. Any other popup is checked when its sub-dialog accepts the
     * value through setValue. Other item kinds never match.
     */
    public boolean checkItemByValue(Object val, UIDlgItem item) {
        boolean loadSucceed = false;
        if (item instanceof UIRadioButton) {
            if (item.valueEquals(val)) {
                item.mRadioGroup.checkItem(item);
                ((UIRadioButton) item).onChecked(true);
                loadSucceed = true;
            }
        } else if (item instanceof UIRadioPopupItem) {
            UIDlg subDlg = ((UIRadioPopupItem) item).mSubDlg;
            if (subDlg instanceof UIRadioDlg) {
                if (((UIRadioDlg) subDlg).mRadioGroup.checkItemByValue(val)) {
                    // Returns without checking this popup here; the nested group's checkItem
                    // checks the parent only when that nested group had no prior selection.
                    return true;
                }
            } else {
                if (subDlg.setValue(val)) {
                    item.mRadioGroup.checkItem(item);
                    loadSucceed = true;
                }
            }
        } else {
            FindBugs.nop();
        }
        return loadSucceed;
    }

    public <T extends UIDlgItem> T getRadioItem(int index) {
        // Unchecked cast to the caller's expected type; an index out of range throws from
        // ArrayList.get.
        return FindBugs.cast(mRadioItems.get(index));
    }

    public <T extends UIDlgItem> T getRadioItem(String id) {
        // Lookup by inner id; an unknown id passes the map's null to FindBugs.cast.
        return FindBugs.cast(mId2RadioItem.get(id));
    }

    public void uncheckItem() {
        // Requires a current selection: with nothing checked, requireNonNull throws
        // NullPointerException.
        Objects.requireNonNull(mCheckedItem);
        UIDlgItem item = mCheckedItem;
        // For a popup, its hint is cleared, and if its sub-dialog is a radio dialog, the nested
        // group is unchecked too, recursing through deeper levels.
        if (item instanceof UIRadioPopupItem) {
            UIRadioPopupItem radioPopupItem = (UIRadioPopupItem) item;
            radioPopupItem.invalidateHint();
            UIDlg subDlg = radioPopupItem.mSubDlg;
            if (subDlg instanceof UIRadioDlg) {
                ((UIRadioDlg) subDlg).mRadioGroup.uncheckItem();
            }
        }
        setCheckedItem(null);
    }

    /**
     * Clears the selection while switching to checkedItem, which is null when clearing for
     * conflict. Only popups are visited. The checked popup with a radio sub-dialog has its nested
     * selection cleared recursively and the sub-dialog state saved. Any other popup that is not
     * the new checkedItem has its sub-dialog tree aligned to one past its current stack size.
     */
    public void uncheckItemOnItemChecked(UIDlgItem checkedItem) {
        Objects.requireNonNull(mCheckedItem);
        for (UIDlgItem item : mRadioItems) {
            if (item instanceof UIRadioPopupItem) {
                UIRadioPopupItem radioPopupItem = (UIRadioPopupItem) item;
                UIDlg subDlg = radioPopupItem.mSubDlg;

                if (isItemChecked(item) && subDlg instanceof UIRadioDlg) {
                    UIRadioDlg radioDlg = (UIRadioDlg) subDlg;
                    UIRadioGroup subRadioGroup = radioDlg.mRadioGroup;
                    if (subRadioGroup.isItemChecked()) {
                        subRadioGroup.uncheckItemOnItemChecked(null);
                    } else {
                        // Builds a diagnostic path of the form dialog/item/subDialog: followed by
                        // this group's item names, and drops the trailing comma left by the loop.
                        StringBuilder sb = new StringBuilder();
                        sb.append(mDlg.titleName).append('/');
                        sb.append(item.name).append('/');
                        sb.append(subDlg.titleName).append(':');
                        for (UIDlgItem dlgItem : mRadioItems) {
                            sb.append(dlgItem.name).append(',');
                        }
                        sb.deleteCharAt(sb.length() - 1);
                        String tree = sb.toString();
                        LOG.error("BUG: UIRadioPopupItem is checked, but no radioItem checked in subDlg. {}", tree);
                    }
                    // Saved whether or not the nested group had a selection.
                    radioDlg.saveState();
                } else if (item != checkedItem) {
                    //如果选中的不是当前item(也就是未选中状态),修改子页面的栈
                    subDlg.alignTreeStateTo(subDlg.mStateStack.size() + 1);
                }
            }
        }
        // The new selection is set by onItemChecked after this returns.
        setCheckedItem(null);
    }

    public void setCheckedItem(UIDlgItem checkedItem) {
        mCheckedItem = checkedItem;
    }

    public UIDlgItem getCheckedItem() {
        return mCheckedItem;
    }

    @Override
    public void loadState(JsonObject parent) {

        // Reads this group's own object under mInnerId and restores each child from it. It then
        // restores the checked inner id: a missing "checked" key clears the selection.
        JsonObject jo = GsonUtils.getJsonObject(parent, mInnerId);
        String checkedId = GsonUtils.optString(jo, "checked", null);

        // Children are restored before the selection is set.
        for (UIDlgItem item : mRadioItems) {
            item.loadState(jo);
        }

        if (checkedId == null) {
            setCheckedItem(null);
        } else {
            setCheckedItem(getRadioItem(checkedId));
        }
    }

    @Override
    public void saveState(JsonObject parent) {
        // Nests all child state in one object under mInnerId; "checked" is written only when
        // something is selected, which loadState reads back as no selection.
        JsonObject jo = new JsonObject();
        GsonUtils.put(parent, mInnerId, jo);

        for (UIDlgItem item : mRadioItems) {
            item.saveState(jo);
        }

        if (isItemChecked()) {
            GsonUtils.put(jo, "checked", mCheckedItem.mInnerId);
        }
    }

    @Override
    public void loadData() {
        // With an empty id, the window is asked for each item's value in list order; the first
        // item that accepts its own value is checked, its nested data is loaded and the loop ends.
        // With a non-empty id, one value is requested for the whole group and matched against all
        // items.
        if (id.isEmpty()) {
            for (UIDlgItem radioItem : mRadioItems) {
                Object val = getDlgWnd().onLoadData(radioItem);
                if (checkItemByValue(val, radioItem)) {
                    loadSubItemData();
                    return;
                }
            }
        } else {
            Object val = getDlgWnd().onLoadData(this);
            if (checkItemByValue(val)) {
                loadSubItemData();
            }
        }
    }

    public boolean isNeedDownload(String packageNames) {
        // Example: "a,b" with only a installed returns true; an empty or null string returns false
        // without any install check.
        if (TextUtils.isEmpty(packageNames)) {
            return false;
        }
        return !AppInstallChecker.areAllInstalled(packageNames.split(","), AppContext.getContext());
    }

    public boolean isNeedUpdate(String packageNames, String version) {
        // True only when both inputs are non-empty, every listed package is installed, and at
        // least one package reports a version lower than the required one; packages whose version
        // is empty are skipped. Example: "a,b" installed at 2.0 and 1.0 against "1.5" returns true
        // because of b.
        if (TextUtils.isEmpty(packageNames) || TextUtils.isEmpty(version)) {
            return false;
        }
        String[] packages = packageNames.split(",");
        //所有的包已安装
        if (AppInstallChecker.areAllInstalled(packages, AppContext.getContext())) {
            for (String name : packages) {
                String currentVersion = AppUtils.getAppVersion(AppContext.getContext(), name);
                if ((!TextUtils.isEmpty(currentVersion)) && !TextUtils.isEmpty(version)) {
                    //任意版本低于需求版本
                    if (AppUtils.compareVersion(currentVersion, version) < 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 如果{@link #id}不是空，保存{@link #mCheckedItem}选中项的结果及其子项；
     * 如果id为空，则{@link #mRadioItems}中的各项按是否选中各自保存
     */
    @Override
    public void saveData() {
        // With an empty id, only per-item conflict flags are written and onSaveData is not called.
        // Otherwise nothing is written without a selection. With one, the checked item's result,
        // display text and inner result go out in a single write-back, followed by its nested
        // data.
        if (id.isEmpty()) {
            saveAsConflictData();
        } else {
            if (mCheckedItem != null) {
                UIWriteBack writeBack = new UIWriteBack();
                writeBack.dlgItem = mCheckedItem;
                writeBack.value = mCheckedItem.getResult();
                writeBack.showValue = mCheckedItem.getUIResult();
                writeBack.innerValue = mCheckedItem.getInnerResult();

                getDlgWnd().onSaveData(writeBack);
                saveSubItemData();
            }
        }
    }

    /**
     * Results come from the checked item; with no selection these getters give null, or an empty
     * string for the display result.
     */
    @Override
    public Object getResult() {
        //自身选了就能取结果
        return (mCheckedItem == null) ? null : mCheckedItem.getResult();
    }

    @Override
    public String getUIResult() {
        //自身选了就能取结果
        return (mCheckedItem == null) ? "" : mCheckedItem.getUIResult();
    }

    @Override
    public Object getInnerResult() {
        //自身选了就能取结果
        return (mCheckedItem == null) ? null : mCheckedItem.getInnerResult();
    }

    @Override
    public boolean loadConflictData() {
        // Loads normally and reports whether any item ended up checked, which serves as the
        // conflict-load result.
        loadData();
        return isItemChecked();
    }

    @Override
    public void clearForConflict() {
        // Clears only when something is checked, because uncheckItemOnItemChecked requires a
        // selection.
        if (isItemChecked()) {
            uncheckItemOnItemChecked(null);
        }
    }

    @Override
    public void saveConflictData(boolean addToConflict) {
        // With per-item ids, each item and its sub-items are flagged by whether that item is
        // checked, or all are flagged false when not adding. With a group id, only the checked
        // item is flagged true, or the group itself is flagged false, and sub-items follow the
        // same flag. Adding requires a selection; otherwise IllegalStateException is thrown.
        if (eachItemHasDifferentId()) {
            if (addToConflict) {
                verifyItemChecked();
                for (UIDlgItem item : mRadioItems) {
                    item.saveConflictData(isItemChecked(item));
                    saveSubItemConflictData(item, isItemChecked(item));
                }
            } else {
                for (UIDlgItem item : mRadioItems) {
                    item.saveConflictData(false);
                    saveSubItemConflictData(item, false);
                }
            }
        } else {
            if (addToConflict) {
                verifyItemChecked();
                mCheckedItem.saveConflictData(true);
            } else {
                super.saveConflictData(false);
            }
            saveSubItemConflictData(addToConflict);
        }
    }

    /**
     * Only flags the items themselves; unlike saveConflictData, it skips nested sub-items and does
     * not require a selection.
     */
    public void saveAsConflictData() {
        for (UIDlgItem item : mRadioItems) {
            item.saveConflictData(isItemChecked(item));
        }
    }

    private void saveCheckedSubItemConflict(UIDlgItem item) {
        saveSubItemConflictData(item, isItemChecked(item));
    }

    private void saveUncheckedSubItemConflict(UIDlgItem item) {
        saveSubItemConflictData(item, false);
    }

    public void saveSubItemConflictData(boolean addToConflict) {
        // When adding, each item's sub-items follow whether that item is checked; otherwise they
        // are all cleared.
        ValueConsumer<UIDlgItem> consumer = addToConflict ? this::saveCheckedSubItemConflict : this::saveUncheckedSubItemConflict;
        ScenarioUtils.forEachElement(mRadioItems, consumer);
    }

    /**
     * Called when a child reports it was chosen, e.g. a popup after its sub-dialog confirm.
     * Switching to a different item first clears the old one, then conflict state is updated with
     * whether anything is checked. Inside a UIRadioDlg, the dialog is confirmed at once.
     * Elsewhere, the old and new radio buttons are told to update their checked display.
     */
    public void onItemChecked(UIDlgItem selectedItem) {
        // Captured before the switch so that the old item can be told it is no longer checked.
        UIDlgItem curItem = mCheckedItem;

        if (curItem != selectedItem) {
            if (isItemChecked()) {
                uncheckItemOnItemChecked(selectedItem);
            }
            setCheckedItem(selectedItem);
        }
        //在更新整个单选组的item时，如果当前单选组id不为空时，单选组被单选item或者嵌套dlg中的单选item存在则为不冲突，不存在则为冲突
        //如果当前单选组id为空，则单选组中存在任意选中的单选item则为不冲突，否则为冲突
        onConflictItemChecked(isItemChecked());

        if (mDlg instanceof UIRadioDlg) {
            mDlg.onConfirm();
        } else {
            if (curItem != selectedItem) {
                if (curItem instanceof UIRadioButton) {
                    ((UIRadioButton) curItem).onChecked(false);
                }
                if (selectedItem instanceof UIRadioButton) {
                    ((UIRadioButton) selectedItem).onChecked(true);
                }
            }
        }
    }

    public void loadSubItemConflictData() {
        loadSubItemData();
    }

    public void loadSubItemData() {
        // Throws IllegalStateException without a selection; only a checked UIRadioButton has
        // nested data to load.
        verifyItemChecked();
        UIDlgItem checkItem = mCheckedItem;
        if (checkItem instanceof UIRadioButton) {
            ((UIRadioButton) checkItem).loadSubItemData();
        }
    }

    private void saveSubItemData() {
        // Same precondition as loading: a selection must exist, and only a UIRadioButton saves
        // nested data.
        verifyItemChecked();
        UIDlgItem checkItem = mCheckedItem;
        if (checkItem instanceof UIRadioButton) {
            ((UIRadioButton) checkItem).saveSubItemData();
        }
    }

    //由迭代也就是save来调用
    public void saveSubItemConflictData(UIDlgItem item, boolean addToConflict) {
        // Items other than UIRadioButton are ignored here.
        if (item instanceof UIRadioButton) {
            ((UIRadioButton) item).saveSubItemConflictData(addToConflict);
        }
    }
}
