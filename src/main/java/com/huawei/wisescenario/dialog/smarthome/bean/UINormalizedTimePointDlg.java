/*
 * Handles a dialog for one time of day plus a repeat rule. Loading and saving of its two
 * time-point view kinds are routed to those views, and everything else goes to the base dialog.
 * Saving writes the time item and the repeat item, then joins the repeat text and the time text
 * into one summary for the dialog window.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.huawei.hiscenario.RepeatTextFormatter;
import com.huawei.hiscenario.StringUtils2;

import java.util.Locale;

public class UINormalizedTimePointDlg extends UITimeDlg {
    public UINormalizedTimePointDlg(UIPopupItem uiPopupItem) {
        super(uiPopupItem);
    }

    @Override
    public boolean canBeConfirmed() {
        // Only the first top-level item, the time view, decides whether the dialog can be
        // confirmed; the repeat item is not consulted.
        return mTopLevelItems.get(0).canDlgBeConfirmed();
    }

    @Override
    public void loadData(UIDlgItem item) {
        // The no-repeat view is tested before the general time-point view so that its own load
        // routine is chosen.
        if (item instanceof UITimePointNoRepeatView) {
            ((UITimePointNoRepeatView) item).loadData();
        } else if (item instanceof UITimePointView) {
            ((UITimePointView) item).loadData();
        } else {
            super.loadData(item);
        }
    }

    @Override
    public void saveData() {
        mTopLevelItems.get(0).saveData();
        // The repeat setting is saved from the item at index 2, but its display text is read below
        // from the last top-level item.
        saveRepeat(mTopLevelItems.get(2));
        String timeValue = mTopLevelItems.get(0).getUIResult();
        String repeatValue = RepeatTextFormatter.getInstance().toLowerCaseFirstIfListed(mTopLevelItems.get(mTopLevelItems.size() - 1).getUIResult());
        // The repeat text comes first, then the time text lowercased with Locale.ENGLISH so the
        // casing does not depend on the device locale.
        mDlgWnd.onSaveDataDone(StringUtils2.newBuilderPair(repeatValue, " ").append(timeValue.toLowerCase(Locale.ENGLISH)).toString());
    }

    @Override
    public void saveData(UIDlgItem item) {
        if (item instanceof UITimePointNoRepeatView) {
            ((UITimePointNoRepeatView) item).saveData();
        } else if (item instanceof UITimePointView) {
            ((UITimePointView) item).saveData();
        } else {
            super.saveData(item);
        }
    }
}
