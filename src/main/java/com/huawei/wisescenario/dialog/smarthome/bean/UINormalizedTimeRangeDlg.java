/*
 * Handles a time-range dialog where a radio group chooses between "all day" and a part-time span
 * with start and end times. The item fields are bound once by parseDlgItems, and both
 * canBeConfirmed and saveData read them, so parsing must happen first. Saving builds one summary
 * string: the repeat text, then the time text when it is non-empty, then a count in parentheses
 * when a trailing count item exists.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.RepeatTextFormatter;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.FindBugs;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UINormalizedTimeRangeDlg extends UITimeDlg {
    public static final Logger LOG = LoggerFactory.getLogger(UINormalizedTimeRangeDlg.class);
    /**
     * These indices are used both for the radio group's items and for the top-level item list, as
     * parseDlgItems and saveData show.
     */
    public static final int INDEX_OF_ALL_DAY = 0;
    public static final int INDEX_OF_PART_TIME = 1;
    public static final int INDEX_OF_START_TIME = 2;
    public static final int INDEX_OF_END_TIME = 3;
    public UITimeRangeRadioGroup mRadioGroup;
    public UIAllDayEffectiveRadioButton mAllDayEffectiveRadioButton;
    public UIStartTimePopupItem mStartTimePopupItem;
    public UIEndTimePopupItem mEndTimePopupItem;

    public UINormalizedTimeRangeDlg(UIPopupItem popupItem) {
        super(popupItem);
    }

    @Override
    public boolean canBeConfirmed() {
        // With nothing selected the dialog cannot be confirmed.
        UIDlgItem checkedRadioItem = mRadioGroup.mCheckedItem;
        if (checkedRadioItem == null) {
            return false;
        }
        if (checkedRadioItem == mAllDayEffectiveRadioButton) {
            return true;
        }
        // Part-time needs both start and end hints set and non-empty. A null or "" hint means that
        // time has not been chosen yet.
        return mStartTimePopupItem.hint != null && mEndTimePopupItem.hint != null
                && !mStartTimePopupItem.hint.isEmpty() && !mEndTimePopupItem.hint.isEmpty();
    }

    @Override
    public void loadData(UIDlgItem item) {
        if (item instanceof UITimeRangeRadioGroup) {
            UITimeRangeRadioGroup radioGroup = (UITimeRangeRadioGroup) item;
            // The window supplies one value for the whole group, and each radio button is then
            // matched against it.
            Object value = getDlgWnd().onLoadData(radioGroup);
            for (UIDlgItem radioItem : radioGroup.mRadioItems) {
                if (radioItem instanceof UIAllDayEffectiveRadioButton || radioItem instanceof UIPartTimeEffectiveRadioButton) {
                    radioItem.loadData();
                    // The boolean returned by checkItemByValue is ignored.
                    FindBugs.unused(radioGroup.checkItemByValue(value));
                } else {
                    super.loadData(radioItem);
                }
            }
        } else if (item instanceof UICountRangePopupItem) {
            // For a count range, the sub-dialog's radio selection is restored from the window's
            // stored count value.
            UIRadioDlg dlg = (UIRadioDlg) ((UICountRangePopupItem) item).getSubDlg();
            Object value = getDlgWnd().onLoadCountRangeData();
            dlg.getRadioGroup().checkItemByValue(value);
        } else {
            super.loadData(item);
        }
    }

    @Override
    public void parseDlgItems(JsonObject json, UIParseCtx ctx) throws ScenarioException {
        super.parseDlgItems(json, ctx);
        // The radio group is the first top-level item. The all-day button, start time and end time
        // are taken from its radio items at 0, 2 and 3, and the casts throw if the JSON lays them
        // out differently.
        mRadioGroup = (UITimeRangeRadioGroup) getTopLevelItem(INDEX_OF_ALL_DAY);
        mAllDayEffectiveRadioButton = (UIAllDayEffectiveRadioButton) mRadioGroup.getRadioItem(INDEX_OF_ALL_DAY);
        mStartTimePopupItem = (UIStartTimePopupItem) mRadioGroup.getRadioItem(INDEX_OF_START_TIME);
        mEndTimePopupItem = (UIEndTimePopupItem) mRadioGroup.getRadioItem(INDEX_OF_END_TIME);
    }

    @Override
    public void saveData() {
        UIDlgItem checkedRadioItem = mRadioGroup.mCheckedItem;
        String uiResult;
        if (checkedRadioItem instanceof UIAllDayEffectiveRadioButton) {
            checkedRadioItem.saveData();
            uiResult = checkedRadioItem.getUIResult();
        } else if (checkedRadioItem instanceof UIPartTimeEffectiveRadioButton) {
            checkedRadioItem.saveData();
            // For part-time, the end time popup's hint is the time text, because the part-time
            // button itself contributes an empty UI result.
            uiResult = mEndTimePopupItem.getHint();
        } else {
            // Any other checked item, including none, is rejected here. canBeConfirmed returns
            // false with no selection, which keeps confirmation from reaching this point.
            throw new IllegalStateException("impossible");
        }
        UIDlgItem topLevelItem = mTopLevelItems.get(INDEX_OF_START_TIME);
        saveRepeat(topLevelItem);
        String timeRepeat = RepeatTextFormatter.getInstance().toLowerCaseFirstIfListed(topLevelItem.getUIResult());
        // An empty time text, such as an empty all-day result, leaves only the repeat text.
        if (!TextUtils.isEmpty(uiResult)) {
            timeRepeat = StringUtils2.newBuilderPair(timeRepeat, " ").append(
                    uiResult.toLowerCase(Locale.ENGLISH)).toString();
        }
        // A count item exists only when there are at least four top-level items, and it is always
        // the last one.
        if (mTopLevelItems.size() > INDEX_OF_END_TIME) {
            UIDlgItem topLevelItem1 = mTopLevelItems.get(mTopLevelItems.size() - 1);
            topLevelItem1.saveData();
            saveCount(topLevelItem1);
            String timeCount = RepeatTextFormatter.getInstance().toLowerCaseFirstIfListed(topLevelItem1.getUIResult());
            if (!TextUtils.isEmpty(timeCount)) {
                // For example, repeat text X with count Y gives X followed by Y in full-width
                // parentheses.
                timeRepeat = SharedHelpers.concatFourStrings(timeRepeat, "（", timeCount, "）");
            }
        }
        mDlgWnd.onSaveDataDone(timeRepeat);
    }
}
