/*
 * A dialog built around one radio group, whose hint, results and display text come from the
 * group's checked item. With no checked item, the text methods return "" and the result methods
 * return null. parseDlgItems reshapes the "list" array so that the first top-level item is a radio
 * group, and parseJson casts it. loadData checks the option matching the value stored by the
 * dialog window, and saveData writes the results back to that window.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UIRadioDlg extends UIDlg implements UIValueDlg {
    public UIRadioGroup mRadioGroup;

    public UIRadioDlg(UIPopupItem item) {
        super(item);
    }

    @Override
    public String getHint() {
        return mRadioGroup.mCheckedItem == null ? "" : mRadioGroup.mCheckedItem.getHint();
    }

    @Override
    public Object getInnerResult() {
        return mRadioGroup.mCheckedItem == null ?  null : mRadioGroup.mCheckedItem.getInnerResult();
    }

    @Override
    public Object getResult() {
        return mRadioGroup.mCheckedItem == null ?  null : mRadioGroup.mCheckedItem.getResult();
    }

    @Override
    public String getUIResult() {
        return mRadioGroup.mCheckedItem == null ? "" : mRadioGroup.mCheckedItem.getUIResult();
    }

    @Override
    public boolean setValue(Object value) {
        return checkItemByValue(value);
    }

    @Override
    public void saveTreeStateIfRadioDlg() {
        // Child dialogs save their state before this dialog, so the tree is saved bottom-up.
        for (UIDlg dlg : mChildren) {
            dlg.saveTreeStateIfRadioDlg();
        }
        saveStateOnConfirm();
    }

    @Override
    public void parseDlgItems(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        JsonObject uiObject;
        JsonArray array = GsonUtils.getJsonArray(jsonObject, "list");
        // An empty list still yields a synthesized, empty radio group, so getTopLevelItem(0) has
        // something to cast.
        if (array.size() == 0) {
            uiObject = fakeRadioGroup();
        } else {
            JsonObject firstJsonChild = GsonUtils.getJsonObject(array, 0);
            // Only the first entry is inspected, and the match is case-sensitive. When it is a
            // "radioGroup", only that entry is parsed and later entries in the list are not.
            if ("radioGroup".equals(GsonUtils.getString(firstJsonChild, "uiType"))) {
                super.parseDlgItem(firstJsonChild, uiParseCtx);
                return;
            } else {
                // The first child and the whole array are passed to build a wrapping group around
                // plain entries.
                uiObject = fakeRadioGroup(firstJsonChild, array);
            }
        }
        super.parseDlgItem(uiObject, uiParseCtx);
    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        super.parseJson(jsonObject, uiParseCtx);
        // The cast throws ClassCastException if top-level item 0 is not a UIRadioGroup.
        mRadioGroup = (UIRadioGroup) getTopLevelItem(0);
    }

    public boolean checkItemByValue(Object value) {
        return mRadioGroup.checkItemByValue(value);
    }

    @Override
    public void loadData() {
        // With no drawable items the load is skipped. Otherwise the window's stored value for item
        // 0 selects the matching option.
        if (!mDrawableItems.isEmpty()) {
            checkItemByValue(mDlgWnd.onLoadData(getDrawableItem(0)));
        }
    }

    @Override
    public void saveData() {
        UIWriteBack uiWriteBack = new UIWriteBack();
        uiWriteBack.dlgItem = getDrawableItem(0);
        uiWriteBack.value = getResult();
        uiWriteBack.showValue = getUIResult();
        uiWriteBack.innerValue = getInnerResult();
        mDlgWnd.onSaveData(uiWriteBack);
        // onSaveDataDone is called after onSaveData and receives the same display text.
        mDlgWnd.onSaveDataDone(uiWriteBack.showValue);
    }

    /**
     * Accessor for mRadioGroup.
     *
     * @return {@link UIRadioGroup}
     */
    public UIRadioGroup getRadioGroup() {
        return mRadioGroup;
    }
}
