/*
 * Popup row for the end of a time range, paired with the start-time row placed directly before it
 * in the dialog. parseJson checks that its sub-dialog is a time picker and links the preceding
 * UIStartTimePopupItem, which onUpdateUI and getUIResult then read, so parsing must come first. On
 * each refresh it compares the two picked times and adds or strips the localized cross-day text in
 * the hint shown under the row. The summary joins both hints.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * ui info of endtime
 */

public class UIEndTimePopupItem extends UIPopupItem {
    public UIStartTimePopupItem mStartTimePopupItem = FindBugs.nullRef();

    public UIEndTimePopupItem(UIRadioGroup uiRadioGroup) {
        super(uiRadioGroup);
    }

    public UIEndTimePopupItem(UIDlg uiDlg) {
        super(uiDlg);
    }

    public UIEndTimePopupItem(UIConflictGroup uiConflictGroup) {
        super(uiConflictGroup);
    }

    /**
     * Compares times as minutes since midnight, and an end at or before the start counts as the
     * next day: 22:30 (1350) to 07:00 (420) is overnight, and equal times are too.
     */
    private boolean isOverNight(int sHour, int sMinute, int eHour, int eMinute) {
        int startTime = sHour * 60 + sMinute;
        int endTime = eHour * 60 + eMinute;

        return startTime >= endTime;
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        updateUIName(viewHolder);

        JsonObject json = (JsonObject) FindBugs.cast(mSubDlg.getInnerResult());
        int endHour = GsonUtils.getInt(json, "hour");
        int endMinute = GsonUtils.getInt(json, "minute");

        JsonObject startTimeJson = (JsonObject) FindBugs.cast(mStartTimePopupItem.getSubDlg().getInnerResult());
        int startHour = GsonUtils.getInt(startTimeJson, "hour");
        int startMinute = GsonUtils.getInt(startTimeJson, "minute");

        String hintNextDay = getString(R.string.hiscenario_cross_day);
        if (isHintInvalid()) {
            hint = Objects.requireNonNull(this.mSubDlg.getHint());
        }

        if (isOverNight(startHour, startMinute, endHour, endMinute)) {
            // The cross-day text is prefixed only once, with a space, and never to an empty hint;
            // when the range no longer crosses midnight, that text is removed again.
            if (!hint.isEmpty() && !hint.contains(hintNextDay)) {
                hint = StringUtils2.joinBuilder(hintNextDay, " ").append(hint).toString();
            }
        } else {
            if (hint.contains(hintNextDay)) {
                hint = hint.replace(hintNextDay, "");
            }
        }

        viewHolder.setText(R.id.tv_indicator, hint);
        updateConfirmButton();
    }

    @Override
    public void parseJson(JsonObject json, UIParseCtx parseCtx) throws ScenarioException {
        super.parseJson(json, parseCtx);
        if (!(mSubDlg instanceof UITimePickerDlg)) {
            throw new ScenarioException("Sub dlg for UIStartTimePopupItem must be TimePickerDlg");
        }
        // Position 0 has no predecessor, and the row immediately above this one must be the start
        // item.
        if (mPosition == 0) {
            throw new ScenarioException("No UIStartTimePopupItem before UIEndTimePopupItem");
        }
        ArrayList<UIDlgItem> dlgItems = mDlg.mDrawableItems;
        UIDlgItem dlgItem = dlgItems.get(mPosition - 1);
        if (!(dlgItem instanceof UIStartTimePopupItem)) {
            throw new ScenarioException("No UIStartTimePopupItem before UIEndTimePopupItem");
        }
        mStartTimePopupItem = (UIStartTimePopupItem) dlgItem;
    }

    @Override
    public String getUIResult() {
        // Joins the start row's hint and this row's hint with a hyphen.
        return mStartTimePopupItem.hint + "-" + hint;
    }
}
