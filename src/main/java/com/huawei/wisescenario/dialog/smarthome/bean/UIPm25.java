/*
 * Handles a seek bar for PM2.5 levels whose tip text names a pollution band for the current value.
 * A change listener is attached on each UI update, and each change formats the value into the
 * string resource for its band.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.content.Context;

import cafebabe.SharedHelpers;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;

public class UIPm25 extends UISeekBar {
    public UIPm25(UIDlg dlg) {
        super(dlg);
    }

    /**
     * The signature matches the seek-bar change listener so it can be passed as a method
     * reference. isFromUser is not used, so programmatic and user changes update the tip the same
     * way.
     */
    private void updateTipText(HwSeekBar seekBar, int progress, boolean isFromUser) {
        Context context = getContext();
        seekBar.setTipText(getPM25Value(progress, context));
    }

    /**
     * Bands are inclusive at the top: 0–50 excellent, 51–100 good, 101–150 light, 151–200 moderate
     * and 201–300 heavy. For example, 120 uses the light-pollution string with the text " 120".
     */
    private String getPM25Value(int progress, Context context) {
        String text;
        if (progress >= 0 && progress <= 50) {
            // The two lowest bands build their argument with newBuilderIntBetween rather than a
            // leading single space.
            StringBuilder tipBuilder = SharedHelpers.newBuilderIntBetween("  ", progress, " ");
            text = StringUtils2.formatString(context, R.string.hiscenario_level_excellent_pollution, tipBuilder);
        } else if (progress > 50 && progress <= 100) {
            StringBuilder tipBuilder = SharedHelpers.newBuilderIntBetween("  ", progress, " ");
            text = StringUtils2.formatString(context, R.string.hiscenario_level_good_pollution, tipBuilder);
        } else if (progress > 100 && progress <= 150) {
            StringBuilder tipBuilder = new StringBuilder();
            tipBuilder.append(" ");
            tipBuilder.append(progress);
            text = StringUtils2.formatString(context, R.string.hiscenario_level_light_pollution, tipBuilder);
        } else if (progress > 150 && progress <= 200) {
            StringBuilder tipBuilder = new StringBuilder();
            tipBuilder.append(" ");
            tipBuilder.append(progress);
            text = StringUtils2.formatString(context, R.string.hiscenario_level_moderately_pollution, tipBuilder);
        } else if (progress > 200 && progress <= 300) {
            // The heavy band passes a space followed by the number.
            StringBuilder tipBuilder = StringUtils2.newBuilderFrom(" ");
            tipBuilder.append(progress);
            text = StringUtils2.formatString(context, R.string.hiscenario_level_heavy_pollution, tipBuilder);
        } else {
            // Negative values and values above 300 both count as serious pollution.
            StringBuilder tipBuilder = new StringBuilder();
            tipBuilder.append(" ");
            tipBuilder.append(progress);
            text = StringUtils2.formatString(context, R.string.hiscenario_level_serious_pollution, tipBuilder);
        }
        return text;
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        super.onUpdateUI(viewHolder);
        // Re-registered on every update so a rebound view gets this item's listener.
        mSeekBarView.setOnSeekBarValueChangeListener(this::updateTipText);
    }
}
