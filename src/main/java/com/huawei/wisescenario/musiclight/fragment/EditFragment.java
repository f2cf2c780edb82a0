/*
 * Shared base for the music-light editors: it holds hue, saturation and brightness range sliders,
 * the ModeInfo being edited and the MusicLightView told when edits can be saved. onViewCreated
 * restores ModeInfo from saved JSON when none was set, binds the sliders, routes every slider move
 * to onConfigChanged and then asks the subclass to updateViews. Ranges move between sliders and a
 * ModeConf as decimal strings through loadRanges and saveRangesTo, and out-of-range or unparsable
 * data is replaced by defaults.
 */
package com.huawei.wisescenario.musiclight.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.hiscenario.MusicLightView;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.musiclight.bean.ModeConf;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;
import com.huawei.wisescenario.musiclight.view.CardColorRangeView;
import com.huawei.wisescenario.musiclight.view.CardRangeView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EditFragment extends Fragment {
    public static final Logger LOG = LoggerFactory.getLogger(EditFragment.class);

    public CardColorRangeView hueView;
    public CardRangeView saturationView;
    public CardRangeView brightnessView;
    /**
     * Subclasses read group settings from getWholeInfo and per-device settings from getUnitInfos.
     */
    public ModeInfo modeInfo;
    /**
     * Must be set through setCallback before any slider moves, because onConfigChanged calls it
     * without a null check.
     */
    public MusicLightView callback;

    /**
     * hasAllRanges
     * @return whether has all ranges
     */
    public boolean hasAllRanges() {
        // All six bounds must be present on the whole-group settings; the check always reads the
        // whole group.
        return modeInfo != null && modeInfo.getWholeInfo() != null
                && modeInfo.getWholeInfo().getMaxHue() != null
                && modeInfo.getWholeInfo().getMinHue() != null
                && modeInfo.getWholeInfo().getMaxLightness() != null
                && modeInfo.getWholeInfo().getMinLightness() != null
                && modeInfo.getWholeInfo().getMaxSaturation() != null
                && modeInfo.getWholeInfo().getMinSaturation() != null;
    }
    public void resetDefaultRanges() {
        // Fallback when stored ranges cannot be loaded: hue 0 to 50, saturation and brightness 0
        // to 100.
        hueView.setRanges(0, 50);
        saturationView.setRanges(0, 100);
        brightnessView.setRanges(0, 100);
    }

    public abstract void updateViews();

    /**
     * get range value
     * @param unitModelData unit model data
     */
    public void saveRangesTo(ModeConf unitModelData) {
        // Each view returns a two-element array, index 0 the minimum and index 1 the maximum.
        int[] hueRange = hueView.getRanges();
        int[] satRange = saturationView.getRanges();
        int[] brtRange = brightnessView.getRanges();

        // Stored as decimal strings, so a hue range of 10 to 40 becomes "10" and "40".
        unitModelData.setMinHue(hueRange[0]+"");
        unitModelData.setMaxHue(hueRange[1]+"");

        unitModelData.setMinSaturation(satRange[0]+"");
        unitModelData.setMaxSaturation(satRange[1]+"");

        unitModelData.setMinLightness(brtRange[0]+"");
        unitModelData.setMaxLightness(brtRange[1]+"");
    }

    public void setCallback(MusicLightView callback) {
        this.callback = callback;
    }

    public void loadRanges(ModeConf unitModelData) {
        try {
            // A null conf and any bad value take the same path through NumberFormatException to
            // the defaults.
            if (unitModelData == null) {
                throw new NumberFormatException("Impossible.");
            }

            // Integer.parseInt also throws NumberFormatException for a null or non-numeric string,
            // so a missing bound falls back to the defaults as well.
            int minHue = Integer.parseInt(unitModelData.getMinHue());
            int maxHue = Integer.parseInt(unitModelData.getMaxHue());
            int minSaturation = Integer.parseInt(unitModelData.getMinSaturation());
            int maxSaturation = Integer.parseInt(unitModelData.getMaxSaturation());
            int minBrightness = Integer.parseInt(unitModelData.getMinLightness());
            int maxBrightness = Integer.parseInt(unitModelData.getMaxLightness());
            if (areRangesValid(new int[]{
                    minHue,
                    maxHue,
                    minSaturation,
                    maxSaturation,
                    minBrightness,
                    maxBrightness })) {
                // Sliders change only when all six values pass; one bad bound resets all three
                // views to defaults.
                hueView.setRanges(minHue, maxHue);
                saturationView.setRanges(minSaturation, maxSaturation);
                brightnessView.setRanges(minBrightness, maxBrightness);
            } else {
                throw new NumberFormatException("Impossible.");
            }
        } catch (NumberFormatException ignored) {
            LOG.warn("Invalid Number Format. Load initial values");
            resetDefaultRanges();
        }
    }

    public boolean areRangesValid(int[] ranges) {
        // Each value is checked on its own against 0 to 100 inclusive; min and max are not
        // compared.
        for (int range : ranges) {
            if (range > 100 || range < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * setModeInfo
     * @param modeInfo modeInfo
     */
    public void setModeInfo(ModeInfo modeInfo) {
        this.modeInfo = modeInfo;
        // Subclasses return early from updateViews while their views are unbound, so a call before
        // onViewCreated only stores the info.
        updateViews();
    }

    public void onConfigChanged() {
        // Base behaviour only enables saving; subclasses extend it.
        callback.setEditEnabled(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (modeInfo != null) {
            // The whole ModeInfo is saved as JSON under "selectMode", the key read back in
            // onViewCreated.
            outState.putString("selectMode", GsonUtils.toJson(modeInfo));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only restores from the saved state when no modeInfo was set. If nothing was saved under
        // "selectMode", the range views are bound without a restored modeInfo.
        if(modeInfo == null && savedInstanceState != null
                && savedInstanceState.getString("selectMode") != null) {
            String modeInfoString = savedInstanceState.getString("selectMode");
            if(modeInfoString == null) {
                return;
            }
            try {
                // On a parse failure modeInfo stays null, and updateViews then returns early.
                modeInfo = GsonUtils.fromJson(modeInfoString, ModeInfo.class);
            } catch (ScenarioException e) {
                LOG.error("parse mSelectedModeInfo failed");
            }
        }
        hueView = view.findViewById(R.id.hue);
        saturationView = view.findViewById(R.id.saturation);
        brightnessView = view.findViewById(R.id.brightness);
        // Every slider move enables saving through the subclass's onConfigChanged.
        hueView.setOnMoveListener(this::onConfigChanged);
        brightnessView.setOnMoveListener(this::onConfigChanged);
        saturationView.setOnMoveListener(this::onConfigChanged);
        updateViews();
    }
}
