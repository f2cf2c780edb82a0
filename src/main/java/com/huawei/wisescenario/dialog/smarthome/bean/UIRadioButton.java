/*
 * A single option of a UIRadioGroup whose checked state is stored in the group, not in the button.
 * It owns optional sub-items: onChecked shows them only while the option is checked, and loading
 * and saving are forwarded to them. parseJson reads the "checked", "cancelable", "conflictType"
 * and "transform" flags. A pre-checked option registers itself with the group while parsing.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.widget.RadioButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.bean.Transform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UIRadioButton extends UIDlgItem implements UIRadioItem {
    /**
     * This starts as the shared immutable empty list, which addSubItem swaps for an ArrayList on
     * first use.
     */
    public List<UIDlgItem> mSubItems = Collections.emptyList();

    public Transform mTransform = Transform.NONE;

    /**
     * When true, tapping this option while it is already checked clears the group's selection.
     */
    public boolean mCancelable;

    public UIRadioButton(UIRadioGroup radioGroup) {
        super(radioGroup);
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder) {
        updateUIName(holder);
        RadioButton btnSubtitle = holder.findView(R.id.radioButton);
        // The checked mark is re-read from the group on every bind, so the row follows the group's
        // current selection.
        btnSubtitle.setChecked(isChecked());
    }

    public Transform getTransform() {
        return mTransform;
    }

    public void addSubItem(UIDlgItem item) {
        // The identity check works because Collections.emptyList() returns the EMPTY_LIST
        // singleton, which would reject add().
        if (mSubItems == Collections.EMPTY_LIST) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(item);
    }

    @Override
    public void onClick() {
        // Checked and cancelable passes null, leaving nothing selected. Checked but not cancelable
        // re-checks this option, so it stays selected.
        if (isChecked() && mCancelable) {
            mRadioGroup.onItemChecked(null);
        } else {
            mRadioGroup.onItemChecked(this);
        }
    }

    @Override
    public void onChecked(boolean isChecked) {
        // Sub-items are visible exactly when the flag is true, so unchecking hides them.
        ScenarioUtils.forEachElement(mSubItems, item -> item.setVisible(isChecked));
    }

    @Override
    public void loadState(JsonObject jsonObject) { }

    @Override
    public String getHint() {
        return name;
    }

    @Override
    public boolean isChecked() {
        return mRadioGroup.isItemChecked(this);
    }

    @Override
    public void loadData() {
        ScenarioUtils.forEachElement(mSubItems, UIDlgItem::loadData);
    }

    /**
     * Load sub item data.
     */
    public void loadSubItemData() {
        ScenarioUtils.forEachElement(mSubItems, UIDlgItem::loadData);
    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        super.parseJson(jsonObject, uiParseCtx);
        // A "checked": true entry selects this option in the group during parsing; a missing key
        // counts as false.
        if (GsonUtils.optBoolean(jsonObject, "checked", false)) {
            mRadioGroup.checkItem(this);
        }
        mCancelable = GsonUtils.optBoolean(jsonObject, "cancelable", false);
        conflictType = GsonUtils.optString(jsonObject, "conflictType", "");
        // An absent "transform" key is passed to toTransform as "".
        mTransform = Transform.toTransform(GsonUtils.optString(jsonObject, "transform", ""));
    }

    @Override
    public void saveState(JsonObject jsonObject) { }

    @Override
    public void saveData() {
        ScenarioUtils.forEachElement(mSubItems, UIDlgItem::saveData);
    }

    /**
     * Save sub item conflict data.
     * @param isChecked sub item is checked
     */
    public void saveSubItemConflictData(boolean isChecked) {
        // The same flag goes to every sub-item's saveConflictData.
        ScenarioUtils.forEachElement(mSubItems, item -> item.saveConflictData(isChecked));
    }

    /**
     * Save sub item data.
     */
    public void saveSubItemData() {
        ScenarioUtils.forEachElement(mSubItems, UIDlgItem::saveData);
    }

    /**
     * If transformed, can be confirmed?
     *
     * @return true or false
     */
    public boolean canBeConfirmedWhenTransformed() {
        // A UIConflictGroup is consulted only when it is the sole sub-item. In that case the
        // option is confirmable if at least one conflict item is checked; with zero or two or more
        // sub-items the result is true.
        if (mSubItems.size() == 1 && mSubItems.get(0) instanceof UIConflictGroup) {
            return !((UIConflictGroup) FindBugs.cast(mSubItems.get(0))).mCheckedItems.isEmpty();
        }
        return true;
    }
}
