/*
 * Humidity seek bar that attaches a listener on each bind. Whenever progress changes, the listener
 * rewrites the bar's tip text using one of three localized bands, filled with the value and a
 * percent unit.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.content.Context;

import cafebabe.SharedHelpers;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;

public class UIHumidity extends UISeekBar {
    public UIHumidity(UIDlg uiDlg) {
        super(uiDlg);
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        super.onUpdateUI(viewHolder);
        mSeekBarView.setOnSeekBarValueChangeListener(
            (HwSeekBar hwSeekBar, int progress, boolean fromUser) -> updateTipText(hwSeekBar, progress, fromUser));
    }

    private void updateTipText(HwSeekBar hwSeekBar, int progress, boolean fromUser) {
        hwSeekBar.setTipText(getPM25Value(progress, getContext()));
    }

    private String getPM25Value(int humidityValue, Context context) {
        // Bands are 0 to 39 dry, 40 to 69 comfort and above 69 sweat; for example, progress 55
        // gives the comfort text filled with "55%". Every result starts with two spaces.
        if (humidityValue >= 0 && humidityValue <= 39) {
            return StringUtils2.startBuilder("  ").append(context.getString(
                R.string.hiscenario_level_dry_humidity, StringUtils2.withUnit(humidityValue, "%"))).toString();
        }
        if (humidityValue > 39 && humidityValue <= 69) {
            return StringUtils2.startBuilder("  ").append(context.getString(
                R.string.hiscenario_level_comfort_humidity, StringUtils2.withUnit(humidityValue, "%"))).toString();
        }
        if (humidityValue > 69) {
            return StringUtils2.startBuilder("  ").append(context.getString(
                R.string.hiscenario_level_sweat_humidity, StringUtils2.withUnit(humidityValue, "%"))).toString();
        }
        // Reached only for negative progress, which gets the bare number and unit without a band.
        return SharedHelpers.concat("  ", humidityValue, " %");
    }
}
