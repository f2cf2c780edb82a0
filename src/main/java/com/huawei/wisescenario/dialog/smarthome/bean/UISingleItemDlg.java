/*
 * Base for dialogs that wrap one item, the first top-level item taken by parseJson; hint, results
 * and display text are delegated to it. loadData feeds the window's stored data into setValue,
 * which subclasses decode in setValueImpl. saveData sends the item's value, display text and inner
 * result back to the window. parseJson must run before any delegating call, since mTheOnlyItem is
 * assigned only there.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;

public abstract class UISingleItemDlg<T extends UIDlgItem> extends UIConfigDlg implements UIValueDlg {
    public T mTheOnlyItem = FindBugs.nullRef();

    public UISingleItemDlg(UIPopupItem item) {
        super(item);
    }

    @Override
    public String getHint() {
        return mTheOnlyItem.getHint();
    }

    @Override
    public void loadData() {
        setValue(mDlgWnd.onLoadData(mTheOnlyItem));
    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        super.parseJson(jsonObject, uiParseCtx);
        mTheOnlyItem = (T) getTopLevelItem(0);
    }

    @Override
    public Object getResult() {
        return mTheOnlyItem.getResult();
    }

    @Override
    public void saveData() {
        UIWriteBack writeBack = new UIWriteBack();
        writeBack.dlgItem = mTheOnlyItem;
        writeBack.value = getResult();
        writeBack.showValue = getUIResult();
        writeBack.innerValue = getInnerResult();
        // onSaveData receives the full write-back before onSaveDataDone gets the display text.
        mDlgWnd.onSaveData(writeBack);
        mDlgWnd.onSaveDataDone(writeBack.showValue);
    }

    @Override
    public String getUIResult() {
        return mTheOnlyItem.getUIResult();
    }

    public abstract boolean setValueImpl(JsonObject value) throws ScenarioException;

    @Override
    public boolean setValue(Object value) {
        if (!UIDlg.isJsonObject(value)) {
            // a seek bar dialog also accepts a plain number as its progress
            if (this instanceof UISeekBarDlg) {
                if (value != null) {
                    try {
                        // Accepts any value whose text is a decimal int, such as 42 or "42"; "4.5"
                        // throws and falls through to false.
                        int progress = Integer.parseInt(value.toString());
                        ((UISeekBarDlg) FindBugs.cast(this)).setValueImpl(progress);
                        return true;
                    } catch (NumberFormatException e) {
                        FindBugs.nop();
                    }
                }
            }
            return false;
        }
        try {
            return setValueImpl((JsonObject)FindBugs.cast(value));
        } catch (ScenarioException e) {
            return false;
        }
    }
}
