/*
 * A dialog item holding an integer progress within a range parsed from JSON, plus a value
 * formatter for display. parseJson sets the formatter and range and starts progress at the
 * minimum. onUpdateUI pushes these into the bound scale view. onDlgConfirm copies the view's
 * progress back before dropping the view, while onDlgCancel drops it without copying. Progress is
 * kept by saveState and loadState under the item's inner id, returned raw by getResult and
 * getInnerResult, and formatted by getUIResult.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.BaseScaleView;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ValueFormatter;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;

public class UISeekBar<VIEW extends BaseScaleView> extends UIDlgItem {
    public int mProgress;
    /**
     * Bound in onUpdateUI and set to null on confirm or cancel; onDlgConfirm reads it, so it
     * relies on onUpdateUI having run first.
     */
    public VIEW mSeekBarView = FindBugs.nullRef();
    public ValueFormatter mUIValueFormatter;
    public String mUILayoutWidthFormat;
    public String mUIResultFormat;

    public int mMaxVal;
    public int mMinVal;
    public int mInterval;

    public UISeekBar(UIDlg pWnd) {
        super(pWnd);
    }

    @Override
    public int getItemType() {
        return 7;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void onShowBackground(RecyclerView listView) {
        setBgTransparent(listView);
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        mSeekBarView = viewHolder.getView(R.id.seekBarView);
        mSeekBarView.setFormats(mUIResultFormat, mUILayoutWidthFormat);
        mSeekBarView.setUIValueFormatter(mUIValueFormatter);
        mSeekBarView.setRangeAndProgress(mMinVal, mMaxVal, mInterval, mProgress);
    }

    @Override
    public void onDlgCancel() {
        mSeekBarView = null;
    }

    @Override
    public void onDlgConfirm() {
        // Read the view's progress before clearing the reference, or the user's choice is lost.
        mProgress = mSeekBarView.getProgress();
        mSeekBarView = null;
    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        super.parseJson(jsonObject, uiParseCtx);
        mUIResultFormat = GsonUtils.optString(jsonObject, "uiResultFormat", null);
        mUILayoutWidthFormat = GsonUtils.optString(jsonObject, "uiTipLayoutWidthFormat", null);

        double uiRatio = GsonUtils.optDouble(jsonObject, "uiRatio", 0);
        // -1 marks that no uiPrecision was given; any other value must lie in [0, 16].
        int scale = GsonUtils.optInt(jsonObject, "uiPrecision", -1);
        if (scale != -1) {
            if (scale < 0 || scale > 16) {
                throw new ScenarioException("uiPrecision must be in range [0, 16]");
            }
        } else if (uiRatio != 0) {
            // derive the precision from the number of decimals written in uiRatio
            String ratioStr = GsonUtils.getString(jsonObject, "uiRatio");
            int dotIndex = ratioStr.indexOf('.');
            if (dotIndex != -1) {
                // Counts digits after the dot: "0.25" has dotIndex 1 and length 4, giving scale 2.
                // With no dot, scale stays -1.
                scale = ratioStr.length() - dotIndex - 1;
                if (scale > 16) {
                    scale = 16;
                }
            }
        } else {
            FindBugs.nop();
        }
        mUIValueFormatter = new ValueFormatter(uiRatio, scale);

        // The range is read only when the item's value is a JSON object; otherwise min, max and
        // step keep 0 and progress is not reset.
        if (value instanceof JsonObject) {
            JsonObject jsonAttrValue = (JsonObject) value;
            mMinVal = GsonUtils.getInt(jsonAttrValue, "minValue");
            mMaxVal = GsonUtils.getInt(jsonAttrValue, "maxValue");
            mInterval = GsonUtils.optInt(jsonAttrValue, "step", 1);

            if (mMinVal >= mMaxVal) {
                throw new ScenarioException("minValue(=" + mMinVal + ") must be < maxValue(=" + mMaxVal + ")");
            }
            int diff = mMaxVal - mMinVal;
            // Step must be at least 1 and at most the span, so min 0 and max 100 allow steps 1
            // through 100.
            if (mInterval < 1 || mInterval > diff) {
                throw new ScenarioException("step(=" + mInterval + ") must be in range [1, " + diff + "]");
            }
            mProgress = mMinVal;
        }
    }

    @Override
    public void clearForConflict() {
        mProgress = mMinVal;
    }

    @Override
    public void saveState(JsonObject jsonState) {
        JsonObject jsonPicker = new JsonObject();
        GsonUtils.put(jsonState, mInnerId, jsonPicker);
        GsonUtils.put(jsonPicker, "value", mProgress);
    }

    @Override
    public void loadState(JsonObject jsonState) {
        JsonObject jsonPicker = GsonUtils.getJsonObject(jsonState, mInnerId);
        mProgress = GsonUtils.getInt(jsonPicker, "value");
    }

    @Override
    public String getUIResult() {
        if(mUIResultFormat == null){
            return mUIValueFormatter.format(mProgress);
        }
        // Every %{...} placeholder receives the same formatted progress, since formatProgress
        // ignores the key; "%{x} steps" with progress 3 gives the formatted 3 followed by "
        // steps".
        return UIResultFormatter.format(mUIResultFormat, s -> formatProgress(s));
    }

    private Object formatProgress(String s) {
        return mUIValueFormatter.format(mProgress);
    }

    @Override
    public Integer getResult() {
        return mProgress;
    }

    @Override
    public Integer getInnerResult() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Values outside the inclusive range are ignored, and progress keeps its old value.
        if(progress < mMinVal || progress > mMaxVal){
            return;
        }
        mProgress = progress;
    }
}
