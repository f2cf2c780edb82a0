/*
 * Implements a color temperature item that holds one value in kelvin. The default is 6500 within a
 * range of 2000 to 6500 with step 1. parseJson may narrow that range, checks the step and clamps
 * the current value into the range. The value is shown through a ColorTemperaturePickerView bound
 * in onUpdateUI and read back on confirm, and state is kept under this item's mInnerId.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.colortemperature.ColorTemperaturePickerView;

/**
 * UIColorTemperaturePicker，色温选择器
 *
 */
public class UIColorTemperaturePicker extends UIDlgItem
{
    public ColorTemperaturePickerView mColorTemperaturePickerView;

    public int mColorTemperature = 6500;

    public int mMin = 2000;

    public int mMax = 6500;

    public int mStep = 1;

    public UIColorTemperaturePicker(UIDlg parent)
    {
        super(parent);

        mColorTemperaturePickerView = (ColorTemperaturePickerView) FindBugs.nullRef();
    }

    public void setColorTemperature(int temperature)
    {
        mColorTemperature = temperature;
    }

    @Override
    public Integer getInnerResult()
    {
        return mColorTemperature;
    }

    @Override
    public Integer getResult()
    {
        // 不要弄成JsonObject
        return mColorTemperature;
    }

    @Override
    public int getItemType()
    {
        return 13;
    }

    @Override
    public void onShowBackground(RecyclerView listView)
    {
        setBgTransparent(listView);
    }

    @Override
    public String getUIResult()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(mColorTemperature);
        // For example, 4000 is shown as "4000K".
        sb.append("K");

        return sb.toString();
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder)
    {
        mColorTemperaturePickerView = (ColorTemperaturePickerView) holder.getView(R.id.colorTemperatureView);
        // The picker view needs the dialog window's child fragment manager before its range is
        // set.
        mColorTemperaturePickerView.setFragmentManager(this.getDlgWnd().getFragmentManagerForChildren());
        mColorTemperaturePickerView.setTemperatureRange(mColorTemperature, mMin, mMax, mStep);
        makeViewCenter(mColorTemperaturePickerView, ScenarioUtils.dpToPx(240.0F));
    }

    @Override
    public void onDlgConfirm()
    {
        // Confirm reads the view, so it needs onUpdateUI to have bound the view first. The
        // reference is then cleared.
        mColorTemperature = mColorTemperaturePickerView.getTemperature();
        mColorTemperaturePickerView = null;
    }

    @Override
    public void onDlgCancel()
    {
        mColorTemperaturePickerView = null;
    }

    @Override
    public void saveState(JsonObject stateInfo)
    {
        JsonObject selfStateInfo = new JsonObject();
        GsonUtils.put(stateInfo, mInnerId, selfStateInfo);
        GsonUtils.put(selfStateInfo, "colorTemperature", mColorTemperature);
    }

    @Override
    public void loadState(JsonObject stateInfo)
    {
        JsonObject selfStateInfo = GsonUtils.getJsonObject(stateInfo, mInnerId);
        mColorTemperature = GsonUtils.getInt(selfStateInfo, "colorTemperature");
    }

    @Override
    public void clearForConflict()
    {
        // A conflict resets the value to the top of the range, not to 0.
        mColorTemperature = mMax;
    }

    @Override
    public void parseJson(JsonObject json, UIParseCtx parseCtx) throws ScenarioException
    {
        super.parseJson(json, parseCtx);

        JsonObject value = GsonUtils.optJsonObject(json, "value");
        if (value == null)
        {
            return;
        }

        // The configured range can only shrink the defaults, never widen them. For example,
        // minValue 2700 and maxValue 8000 give mMin 2700 and mMax 6500, and minValue 1000 leaves
        // mMin at 2000.
        mMin = Math.max(GsonUtils.optInt(value, "minValue", mMin), mMin);
        mMax = Math.min(GsonUtils.optInt(value, "maxValue", mMax), mMax);
        // A missing step defaults to 1, not to the previous mStep.
        mStep = GsonUtils.optInt(value, "step", 1);

        if (mMin >= mMax)
        {
            throw new ScenarioException("minValue(=" + mMin + ") must be < maxValue(=" + mMax + ")");
        }

        // The step must fit inside the range. For 2700 to 6500 it may be at most 3800.
        int maxStep = mMax - mMin;
        if (mStep < 1 || mStep > maxStep)
        {
            throw new ScenarioException("step(=" + mStep + ") must be in range [1, " + maxStep + "]");
        }

        // Clamps the current value into the range. For example, 6500 with mMax 5000 becomes 5000.
        mColorTemperature = Math.min(mMax, Math.max(mMin, mColorTemperature));
    }
}
