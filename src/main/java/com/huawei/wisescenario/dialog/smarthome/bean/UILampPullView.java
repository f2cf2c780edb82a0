/*
 * Brightness row that shows a lamp-pull view and holds the chosen percentage in mProgress.
 * onUpdateUI binds the view and pushes the progress and limits into it. Confirm copies the view's
 * progress back, cancel leaves mProgress unchanged, and both drop the view reference. mProgress is
 * what getResult, getInnerResult, the summary text and the saved state report, and parseJson may
 * narrow the limits from the JSON value object.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.lightbrightnessview.LampPullBackgroundView;

public class UILampPullView extends UIDlgItem {
    /**
     * Starts at full brightness and returns to 100 when clearForConflict runs; it is not clamped
     * to mMin and mMax here.
     */
    public int mProgress = 100;

    public int mMin = 1; // min brightness

    public int mMax = 100; // max brightness

    public LampPullBackgroundView mLampPullBackgroundView = FindBugs.nullRef();

    public UILampPullView(UIDlg uiDlg) {
        super(uiDlg);
    }

    @Override
    public Integer getResult() {
        return mProgress;
    }

    @Override
    public int getItemType() {
        return UIListMetaInfo.LAMP_PULL_VIEW;
    }

    @Override
    public void onUpdateUI(BaseViewHolder baseViewHolder) {
        mLampPullBackgroundView = baseViewHolder.getView(R.id.lampPullView);
        mLampPullBackgroundView.setFragmentManager(getDlgWnd().getFragmentManagerForChildren());
        mLampPullBackgroundView.setProgress(mProgress);
        mLampPullBackgroundView.setMin(mMin);
        mLampPullBackgroundView.setMax(mMax);
        // Centring uses 208 dp converted to pixels.
        makeViewCenter(mLampPullBackgroundView, ScenarioUtils.dpToPx(208.0F));
    }

    @Override
    public void onShowBackground(RecyclerView recyclerView) {
        setBgTransparent(recyclerView);
    }

    @Override
    public void onDlgCancel() {
        mLampPullBackgroundView = null;
    }

    @Override
    public void onDlgConfirm() {
        // Must run while the view is bound, that is after onUpdateUI; the value is read before the
        // reference is cleared.
        mProgress = mLampPullBackgroundView.getProgress();
        mLampPullBackgroundView = null;
    }

    @Override
    public void clearForConflict() {
        mProgress = 100;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    @Override
    public void saveState(JsonObject jsonObject) {
        JsonObject ins = new JsonObject();
        // State is nested under this item's inner id, for example {innerId: {"brightness": 60}},
        // and loadState reads the same path.
        GsonUtils.put(jsonObject, mInnerId, ins);
        GsonUtils.put(ins, "brightness", mProgress);
    }

    @Override
    public void loadState(JsonObject jsonObject) {
        JsonObject ins = GsonUtils.getJsonObject(jsonObject, mInnerId);
        mProgress = GsonUtils.getInt(ins, "brightness");
    }

    @Override
    public Integer getInnerResult() {
        return mProgress;
    }

    @Override
    public String getUIResult() {
        // For example, 60 becomes "60" followed by the percentage string resource.
        return mProgress + getDlgWnd().getString(R.string.percentage);
    }

    @Override
    public void parseJson(JsonObject json, UIParseCtx parseCtx) throws ScenarioException {
        super.parseJson(json, parseCtx);
        try {
            if (json.has("value")) {
                JsonObject object = json.getAsJsonObject("value");
                // Only when minValue and maxValue are both present are the limits read. They are
                // clamped into 1 to 100; otherwise the defaults stay.
                if (object.has("minValue") && object.has("maxValue")) {
                    mMin = Math.max(object.get("minValue").getAsInt(), 1);
                    mMax = Math.min(object.get("maxValue").getAsInt(), 100);
                }
            }
        } catch (JsonParseException | IllegalStateException ignored) {
            LOG.error("cannot parse, being attacked by the cloud.");
        }
    }
}
