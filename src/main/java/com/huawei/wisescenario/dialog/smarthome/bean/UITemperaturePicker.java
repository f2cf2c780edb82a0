/*
 * Dialog item for choosing an integer temperature in [mMinValue, mMaxValue], which is 0 to 100
 * until parseJson reads a range. onUpdateUI binds the picker view and loads the range and value
 * into it. onDlgConfirm copies the chosen value back before releasing the view, while onDlgCancel
 * releases it unchanged. The value is kept under the item's inner id, returned raw as result and
 * inner result, and shown with a Celsius suffix.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.temperaturepickerview.TemperaturePickerView;

public class UITemperaturePicker extends UIDlgItem {
    public int mCurrentValue;
    public int mMinValue;
    public int mMaxValue = 100;
    /**
     * Bound in onUpdateUI and set to null on confirm or cancel, so onDlgConfirm relies on a prior
     * onUpdateUI.
     */
    public TemperaturePickerView mTemperaturePickerView = FindBugs.nullRef();

    public UITemperaturePicker(UIDlg pWnd) {
        super(pWnd);
    }

    public UITemperaturePicker(UIRadioGroup dlg) {
        super(dlg);
    }

    @Override
    public int getItemType() {
        return 6;
    }

    @Override
    public void onShowBackground(RecyclerView listView) {
        setBgTransparent(listView);
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        mTemperaturePickerView = viewHolder.getView(R.id.temperaturePickerView);
        mTemperaturePickerView.setRange(mMinValue, mMaxValue);
        mTemperaturePickerView.setValue(mCurrentValue);
    }

    @Override
    public void onDlgCancel() {
        mTemperaturePickerView = null;
    }

    @Override
    public void onDlgConfirm() {
        mCurrentValue = mTemperaturePickerView.getValue();
        mTemperaturePickerView = null;
    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        super.parseJson(jsonObject, uiParseCtx);
        // Without a JSON object value, the defaults 0 and 100 stay and mCurrentValue is not reset.
        if (value instanceof JsonObject) {
            JsonObject jsonAttrValue = (JsonObject) value;
            mMinValue = GsonUtils.getInt(jsonAttrValue, "minValue");
            mMaxValue = GsonUtils.getInt(jsonAttrValue, "maxValue");
            // Equal bounds are rejected too; on success the value starts at the minimum.
            if (mMinValue >= mMaxValue) {
                throw new ScenarioException("minValue(=" + mMinValue + ") should be less than maxValue(=" + mMaxValue + ")");
            }
            mCurrentValue = mMinValue;
        }
    }

    @Override
    public void clearForConflict() {
        // Resets to 0 regardless of mMinValue.
        mCurrentValue = 0;
    }

    @Override
    public void saveState(JsonObject jsonState) {
        JsonObject jsonPicker = new JsonObject();
        GsonUtils.put(jsonState, mInnerId, jsonPicker);
        GsonUtils.put(jsonPicker, "value", mCurrentValue);
    }

    @Override
    public void loadState(JsonObject jsonState) {
        JsonObject jsonPicker = GsonUtils.getJsonObject(jsonState, mInnerId);
        mCurrentValue = GsonUtils.getInt(jsonPicker, "value");
    }

    @Override
    public Integer getInnerResult() {
        return mCurrentValue;
    }

    @Override
    public String getUIResult() {
        // For example, 26 becomes "26" followed by the Celsius string resource.
        return mCurrentValue + getString(R.string.hiscenario_celsius);
    }

    @Override
    public Integer getResult() {
        return mCurrentValue;
    }

    public void setTemperature(int temperature){
        // Bounds are inclusive: with a range of 16 to 30, 30 is taken and 31 leaves the value
        // unchanged.
        if(temperature < mMinValue || temperature > mMaxValue){
            return;
        }
        mCurrentValue = temperature;
    }
}
