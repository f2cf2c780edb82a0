/*
 * Edits a time point that is either a specific clock time or sunrise/sunset at a location. The
 * value lives in a two-element JSON array loaded from and saved to the dialog window. mValues[0]
 * holds province, city and type under "defaultValue" (an empty type means a specific time), plus
 * an optional "defaultValue~" inner object; mValues[1] holds the time string under "defaultValue".
 * loadData must run before onUpdateUI or canDlgBeConfirmed, since both index mValues. Once the
 * view is bound, getResult refreshes mValues from it before returning.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.DepLibHelper;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.bean.TimeLocationInfo;
import com.huawei.wisescenario.dialog.time.CompactTimePointView;
import com.huawei.wisescenario.dialog.time.TimePointView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UITimePointView extends UIDlgItem {
    public static final Logger LOG = LoggerFactory.getLogger(UITimePointView.class);
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String TYPE = "type";
    public static final String DEFAULT_VALUE = "defaultValue";
    public static final String TIME = "time";
    /**
     * Stays null until onUpdateUI binds the view, and stays null if the map-library check fails,
     * in which case getUIResult returns "".
     */
    public CompactTimePointView mTimePointView = FindBugs.nullRef();
    public JsonObject[] mValues;
    /**
     * Last time reported by the view's listener, or seeded from mValues[1]; null means it has not
     * been seeded yet.
     */
    public String mTimeValue;
    public static final String INNER_DEFAULT_VALUE = "defaultValue~";

    public UITimePointView(UIDlg dlg) {
        super(dlg);
    }

    @Override
    public int getItemType() {
        return 16;
    }

    @Override
    public void loadState(JsonObject states) {}

    @Override
    public void saveState(JsonObject states) {}

    /**
     * Updates mValues in place and returns that same array, not a copy.
     */
    @Override
    public JsonObject[] getResult() {
        updateValues();
        return mValues;
    }

    @Override
    public String getUIResult() {
        if (mTimePointView == null) {
            return "";
        }
        return mTimePointView.getUIResult();
    }

    @Override
    public void loadData() {
        mValues = getDlgWnd().onLoadTimePointData();
    }

    @Override
    public void saveData() {
        UIWriteBack writeBack = new UIWriteBack();
        // showValue is taken before getResult updates mValues; both read the same bound view.
        writeBack.showValue = this.getUIResult();
        writeBack.value = this.getResult();
        getDlgWnd().onSaveTimePointData(writeBack);
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder) {
        // Without map libraries nothing is bound, so the item keeps working from the loaded
        // mValues alone.
        if (!DepLibHelper.checkMapLibs(true)) {
            return;
        }
        // The first binding seeds the view and attaches listeners; later calls only run
        // recoverValue.
        if (mTimePointView == null) {
            mTimePointView = holder.getView(R.id.time_point_main_page);
            setInitValue();
            // Any sunrise, sunset or specific-time toggle re-evaluates the dialog's confirm
            // button.
            mTimePointView.setOnItemCheckChangeListener(new TimePointView.OnItemCheckChangeListener() {
                @Override
                public void onSunriseCheckChange(boolean isChecked) {
                    updateConfirmButton();
                }

                @Override
                public void onSunsetCheckChange(boolean isChecked) {
                    updateConfirmButton();
                }

                @Override
                public void onSpecificTimeCheckChange(boolean isChecked) {
                    updateConfirmButton();
                }
            });
            mTimePointView.setTimeChangeListener(time -> UITimePointView.this.setTimeValue(time));
        } else {
            recoverValue();
        }
    }

    @Override
    public boolean canDlgBeConfirmed() {
        // With no view bound: sunrise/sunset, meaning a non-empty type, can always be confirmed; a
        // specific time needs a non-empty time string.
        if (mTimePointView == null) {
            JsonObject inner = mValues[0].getAsJsonObject(DEFAULT_VALUE);
            String type = inner.get(TYPE).getAsString();
            if (type.isEmpty()) {
                String time = mValues[1].get(DEFAULT_VALUE).getAsString();
                return !time.isEmpty();
            } else {
                return true;
            }
        }
        boolean canConfirm = mTimePointView.canBeConfirmed();
        if (!canConfirm) {
            // When the view reports it can't be confirmed, the stored location and time in mValues
            // are blanked.
            setLocation("", "", "");
            mValues[1].addProperty(DEFAULT_VALUE, "");
        }
        return canConfirm;
    }

    /**
     * Replaces the whole "defaultValue" object of mValues[0]; any "defaultValue~" entry is left in
     * place.
     */
    private void setLocation(String province, String city, String type) {
        JsonObject json = new JsonObject();
        json.addProperty(PROVINCE, province);
        json.addProperty(CITY, city);
        json.addProperty(TYPE, type);
        mValues[0].add(DEFAULT_VALUE, json);
    }

    private void setInitValue() {
        JsonObject inner = mValues[0].getAsJsonObject(DEFAULT_VALUE);
        String type = inner.get(TYPE).getAsString();
        TimeLocationInfo timeLocationInfo = new TimeLocationInfo();
        if (type.isEmpty()) {
            // value 0为空，表示为特定时间
            if (mTimeValue == null) {
                String def = mValues[1].get(DEFAULT_VALUE).getAsString();
                mTimeValue = def;
            }
            // An empty specific time returns before setMetrics, so the view receives no metrics at
            // all.
            if (mTimeValue.isEmpty()) {
                timeLocationInfo.setType(TimeLocationInfo.Type.TIME);
                return;
            }
            timeLocationInfo.setType(TimeLocationInfo.Type.TIME);
            timeLocationInfo.setTimeValue(mTimeValue);
        } else {
            // value 0不为空，表示为日出日落
            timeLocationInfo.setType(
                type.equals(TimeLocationInfo.Type.SUNSET.getName()) ? TimeLocationInfo.Type.SUNSET : TimeLocationInfo.Type.SUNRISE);

            if (mValues[0].has(INNER_DEFAULT_VALUE)) {
                JsonObject innerObj = mValues[0].getAsJsonObject(INNER_DEFAULT_VALUE);
                timeLocationInfo.setInnerValue(innerObj);
            }

            if (mValues[0].has(DEFAULT_VALUE)) {
                JsonObject json = mValues[0].getAsJsonObject(DEFAULT_VALUE);
                if (json.has(PROVINCE)) {
                    timeLocationInfo.setProvince(json.get(PROVINCE).getAsString());
                }
                if (json.has(CITY)) {
                    timeLocationInfo.setCity(json.get(CITY).getAsString());
                }
            }
            if (mValues[1].has(DEFAULT_VALUE)) {
                mTimeValue = mValues[1].get(DEFAULT_VALUE).getAsString();
                timeLocationInfo.setTimeValue(mTimeValue);
            }
        }
        mTimePointView.setMetrics(timeLocationInfo);
    }

    private void recoverValue() {
        JsonObject inner = mValues[0].getAsJsonObject(DEFAULT_VALUE);
        String type = inner.get(TYPE).getAsString();
        TimeLocationInfo timeLocationInfo = new TimeLocationInfo();
        if (type.isEmpty()) {
            // value 0为空，表示为特定时间
            if (mTimeValue != null && !mTimeValue.isEmpty()) {
                timeLocationInfo.setType(TimeLocationInfo.Type.TIME);
                timeLocationInfo.setTimeValue(mTimeValue);
                FindBugs.unused(timeLocationInfo);
            }
        }
    }

    /**
     * Does nothing when no view is bound, so mValues keeps its loaded content. For TIME the
     * location is blanked and "defaultValue~" is not rewritten; otherwise both are written. The
     * time string is written in both cases.
     */
    private void updateValues() {
        if (mTimePointView != null) {
            TimeLocationInfo info = mTimePointView.getResult();
            if (info.getType() == TimeLocationInfo.Type.TIME) {
                setLocation("", "", "");
            } else {
                setLocation(info.getProvince(), info.getCity(), info.getType().getName());
                mValues[0].add(INNER_DEFAULT_VALUE, mTimePointView.getInnerResult());
            }
            mValues[1].addProperty(DEFAULT_VALUE, info.getTimeValue());
        }
    }

    private void setTimeValue(String value) {
        this.mTimeValue = value;
    }
}
