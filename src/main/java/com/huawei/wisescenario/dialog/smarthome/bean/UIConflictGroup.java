/*
 * Groups dialog items so that checking one can uncheck the others named as its conflicts.
 * parseConflictItems builds the children from the "list" array through ITEM_FACTORY, then resolves
 * each child's conflict ids into mId2ConflictItems. At run time onItemChecked and onItemUnchecked
 * update mCheckedItems, the shared state that getUIResult, saveData and saveState read. loadData
 * seeds that set from each child's stored data, while saveState and loadState round-trip it as an
 * array of inner ids.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import cafebabe.SharedHelpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ValueFunction;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class UIConflictGroup extends UIDlgItem {
    /**
     * Maps a uiType to the constructor of the child item built for it. parseConflictItems
     * lowercases uiType with Locale.ENGLISH before the lookup, so every key must be lowercase; an
     * unknown type is logged and skipped.
     */
    public static final HashMap<String, ValueFunction<UIConflictGroup, UIDlgItem>> ITEM_FACTORY = new HashMap<>();


    /**
     * Children in "list" order, minus skipped entries; getUIResult, loadData, saveData and
     * setVisible all walk this list.
     */
    public final ArrayList<UIDlgItem> mDlgItems = new ArrayList<>();


    /**
     * Inner id to child, filled during parsing; loadState uses it to turn saved ids back into
     * items.
     */
    public final Map<String, UIDlgItem> mId2DlgItem = new HashMap<>();

    /**
     * Inner id of a child to the children that are unchecked when that child gets checked; filled
     * in the second pass of parseConflictItems.
     */
    public final Map<String, List<UIDlgItem>> mId2ConflictItems = new HashMap<>();

    /**
     * Currently checked children; being a set, adding an already checked item changes nothing.
     */
    public final Set<UIDlgItem> mCheckedItems = new HashSet<>();

    static {

        ITEM_FACTORY.put("switchbutton", UISwitchButton::new);
        ITEM_FACTORY.put("more", UIConflictPopupItem::new);
        ITEM_FACTORY.put("innermore", UIConflictPopupItem::new);
        ITEM_FACTORY.put("editdialogmore", UIEditDialogPopupItem::new);
        ITEM_FACTORY.put("actionenablecheckbox", UIActionEnableCheckbox::new);
        ITEM_FACTORY.put("visitpositionmore", UIVisitPositionPopupItem::new);
        ITEM_FACTORY.put("voicemessagemore", UIVoiceMessagePopupItem::new);
        ITEM_FACTORY.put("setsceneidmore", UISetSceneIdPopupItem::new);
        ITEM_FACTORY.put("starttimemore", UIStartTimePopupItem::new);
        ITEM_FACTORY.put("endtimemore", UIEndTimePopupItem::new);
        ITEM_FACTORY.put("recursivefillmore", UIRecursiveFillPopupItem::new);
        ITEM_FACTORY.put("radiogroup", UIRadioGroup::new);
        ITEM_FACTORY.put("radiogroupmore", UIConflictRadioGroupPopupItem::new);
    }

    public UIConflictGroup(UIDlg dlg) {
        super(dlg);
    }

    public Set<UIDlgItem> getCheckedItems() {
        return mCheckedItems;
    }

    /**
     * Generic unchecked cast, so the caller picks the expected item type.
     */
    public <T extends UIDlgItem> T getDlgItemById(String id) {
        return FindBugs.cast(mId2DlgItem.get(id));
    }

    @Override
    public Object getInnerResult() {

        throw new UnsupportedOperationException();
    }

    @Override
    public Object getResult() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getUIResult() {
        // Joins the UI text of the checked children in list order, each followed by the comma
        // resource.
        StringBuilder sb = new StringBuilder();
        for (UIDlgItem item : mDlgItems) {
            if (isItemChecked(item)) {
                sb.append(item.getUIResult()).append(getString(R.string.hiscenario_comma));
            }
        }
        if (sb.length() > 0) {

            // Runs only when at least one item was appended, and deletes the final character of
            // that trailing separator.
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public boolean isDrawable() {
        return false;
    }

    /**
     * True when at least one child is checked.
     */
    public boolean isItemChecked() {
        return mCheckedItems != null && mCheckedItems.size() > 0;
    }

    public boolean isItemChecked(UIDlgItem item) {
        return mCheckedItems.contains(item);
    }

    @Override
    public void loadData() {
        // Every child must implement UIConflictItem, otherwise loading stops with
        // UnsupportedOperationException; a child whose loadConflictData returns true starts out
        // checked.
        for (UIDlgItem item : mDlgItems) {
            if (!(item instanceof UIConflictItem)) {
                throw new UnsupportedOperationException();
            }
            if (((UIConflictItem) item).loadConflictData()) {
                mCheckedItems.add(item);
            }
        }
    }

    @Override
    public void loadState(JsonObject jsonObject) {
        // Clears first so the saved array fully replaces the current selection.
        mCheckedItems.clear();
        JsonArray innerIds = GsonUtils.getJsonArray(jsonObject, mInnerId);
        int size = innerIds.size();
        for (int i = 0; i < size; ++i) {
            String innerId = GsonUtils.getString(innerIds, i);
            mCheckedItems.add(getDlgItemById(innerId));
        }
    }

    public void onItemChecked(UIDlgItem item) {
        mCheckedItems.add(item);

        // Removing each conflicting item from the checked set and clearing only those that were
        // actually checked: if A conflicts with B and C and only B is checked, checking A removes
        // and clears B while C stays untouched.
        List<UIDlgItem> conflictItems = mId2ConflictItems.get(item.mInnerId);
        for (UIDlgItem conflictItem : conflictItems) {

            if (mCheckedItems.remove(conflictItem)) {
                conflictItem.clearForConflict();
            }
        }
    }

    public void onItemUnchecked(UIDlgItem item) {

        // Clears the item's data even if it was not in the checked set.
        mCheckedItems.remove(item);
        item.clearForConflict();
    }

    public void parseConflictItems(JsonObject json, UIParseCtx parseCtx)
            throws ScenarioException {
        // Two passes are needed because a conflict id may refer to an item that appears later in
        // "list", so all items and their conflict ids are collected before any conflict list is
        // resolved.
        int validItemCount = 0;
        // Keyed by conflict id, not inner id, and local to this parse; a repeated conflict id
        // replaces the earlier item.
        Map<String, UIDlgItem> id2DlgItem = new HashMap<>();
        List<JsonObject> validItemJos = new ArrayList<>();
        JsonArray list = GsonUtils.getJsonArray(json, "list");
        int count = list.size();
        for (int i = 0; i < count; ++i) {
            JsonObject itemJo = GsonUtils.getJsonObject(list, i);

            String uiType = GsonUtils.getString(itemJo, "uiType").toLowerCase(Locale.ENGLISH);
            ValueFunction<UIConflictGroup, UIDlgItem> factory = ITEM_FACTORY.get(uiType);
            if (factory == null) {
                LOG.error("Invalid uiType, for factory is null in UIConflictGroup,"
                        + " uiType = {}", uiType);
                continue;
            }
            UIDlgItem item = factory.apply(this);
            mDlgItems.add(item);
            // The item is registered with the dialog before it parses its own JSON, and its data
            // exchange is added after.
            mDlg.addLowLevelItem(item);
            item.parseJson(itemJo, parseCtx);
            mDlg.addDDX(item);
            mId2DlgItem.put(item.mInnerId, item);
            validItemJos.add(itemJo);
            ++validItemCount;
            String conflictId = "";
            // Inside a parent dialog every entry must carry a "conflictId"; at top level it is
            // optional and falls back to the item's own id.
            if (mDlg.hasParent()) {
                conflictId = GsonUtils.getString(itemJo, "conflictId");
            } else {
                conflictId = GsonUtils.optString(itemJo, "conflictId",
                        null);
                if (conflictId == null) {
                    conflictId = item.getId();
                }
            }
            id2DlgItem.put(conflictId, item);
        }

        // Index i refers to the i-th parsed item; entries skipped for an unknown uiType are not
        // counted.
        for (int i = 0; i < validItemCount; ++i) {
            UIDlgItem item = mDlgItems.get(i);

            JsonObject itemJo = validItemJos.get(i);
            JsonArray conflictItems = null;

            // Conflict ids come from the entry's "conflictItems" when inside a parent or when the
            // entry names a conflictId; otherwise parseCtx supplies them by the item's id.
            if (mDlg.hasParent()
                    || GsonUtils.optString(itemJo, "conflictId", null) != null) {
                conflictItems = GsonUtils.getJsonArray(itemJo, "conflictItems");
            } else {
                conflictItems = parseCtx.getConflictItems(item.getId());
            }

            List<UIDlgItem> conflictDlgItems = new ArrayList<>();
            // Registered even when empty, so every parsed child has a list.
            mId2ConflictItems.put(item.mInnerId, conflictDlgItems);

            int conflictCount = conflictItems.size();
            for (int j = 0; j < conflictCount; ++j) {
                String conflictItem = GsonUtils.getString(conflictItems, j);
                UIDlgItem conflictDlgItem = id2DlgItem.get(conflictItem);
                // Each listed id must match a parsed item other than the item itself, otherwise
                // parsing fails; for entries A with conflictId "x" and B listing "x", B's list
                // becomes [A].
                if (conflictDlgItem == null || item == conflictDlgItem) {
                    throw new ScenarioException(SharedHelpers.concat("Invalid id(=", conflictItem,
                            ") in conflictItems"));
                }
                conflictDlgItems.add(conflictDlgItem);
            }
        }
    }

    @Override
    public void parseJson(JsonObject jo, UIParseCtx parseCtx) throws ScenarioException {
        super.parseJson(jo, parseCtx);
        parseConflictItems(jo, parseCtx);
        // The group starts unchecked after parsing.
        checked = false;
    }

    @Override
    public void saveConflictData(boolean isChecked) {
        // When the group itself is checked, each child saves with its own checked flag; otherwise
        // every child is saved as unchecked.
        if (isChecked) {
            saveData();
        } else {
            ScenarioUtils.forEachElement(mDlgItems,
                    dlgItem -> dlgItem.saveConflictData(false));
        }
    }

    @Override
    public void saveData() {
        for (UIDlgItem item : mDlgItems) {
            item.saveConflictData(isItemChecked(item));
        }
    }

    @Override
    public void saveState(JsonObject jo) {
        // The array is attached to jo before it is filled; ids follow HashSet iteration order,
        // which loadState does not depend on.
        JsonArray innerIds = new JsonArray();
        GsonUtils.put(jo, mInnerId, innerIds);
        for (UIDlgItem item : mCheckedItems) {
            GsonUtils.put(innerIds, item.mInnerId);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        mVisible = visible;
        // Visibility is passed on to every child.
        ScenarioUtils.forEachElement(mDlgItems, item -> item.setVisible(visible));
    }
}
