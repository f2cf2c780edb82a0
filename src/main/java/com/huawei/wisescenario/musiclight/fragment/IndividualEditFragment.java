/*
 * Edits the ranges of one device, identified by mDevId, inside the same ModeInfo the batch editor
 * uses. updateViews shows that device's entry from the per-device list, or the group settings when
 * it has none. Slider moves set rangesChanged and make the linked BatchEditFragment show mixed
 * values. Edits are written into the per-device list only by saveUnitInfo, which setDevId calls
 * before switching to another device.
 */
package com.huawei.wisescenario.musiclight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.wisescenario.musiclight.bean.ModeConf;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IndividualEditFragment extends EditFragment {
    public static final Logger LOG = LoggerFactory.getLogger(IndividualEditFragment.class);
    /**
     * Must be set before any slider moves, since onConfigChanged calls refreshRanges on it.
     */
    public BatchEditFragment batchFragment;
    public String mDevId;
    /**
     * Marks unsaved slider edits for the current device; reset on every device switch.
     */
    public boolean rangesChanged;

    @Override
    public void updateViews() {
        if (brightnessView == null || hueView == null || saturationView == null || modeInfo == null) {
            LOG.warn("First time load, those components might be null. Ignore them.");
            return;
        }
        // With no device chosen, nothing is loaded.
        if (mDevId == null) {
            return;
        }
        ModeConf unitModelData = null;
        // Check whether data exist.
        List<ModeConf> infoList = modeInfo.getUnitInfos();
        if(!ScenarioUtils.isEmpty(infoList)) {
            // The first entry with a matching device id wins.
            for(ModeConf individualInfo : infoList) {
                if(Objects.equals(mDevId, individualInfo.getDevId())) {
                    unitModelData = individualInfo;
                    break;
                }
            }
        }
        // A device without its own entry starts from the group ranges.
        if(unitModelData == null) {
            loadRanges(modeInfo.getWholeInfo());
        } else {
            loadRanges(unitModelData);
        }
    }

    @Override
    public void onConfigChanged() {
        callback.setEditEnabled(true);
        rangesChanged = true;
        batchFragment.refreshRanges();
    }

    /**
     * 保存当前的参数到单个参数集合中
     */
    public void saveUnitInfo() {
        // Without edits nothing is written, so just viewing a device adds no entry for it.
        if (!rangesChanged) {
            return;
        }
        if(modeInfo.getUnitInfos() == null) {
            modeInfo.setUnitInfos(new ArrayList<>());
        }
        boolean find = false;
        // Every matching entry is overwritten, because the loop does not stop at the first match.
        for(ModeConf individualInfo : modeInfo.getUnitInfos()) {
            if(Objects.equals(individualInfo.getDevId(), mDevId)) {
                find = true;
                saveRangesTo(individualInfo);
            }
        }
        // A new entry is added only when a device id is set.
        if(!find && mDevId != null) {
            ModeConf unitModelData = new ModeConf();
            unitModelData.setDevId(mDevId);
            saveRangesTo(unitModelData);
            modeInfo.getUnitInfos().add(unitModelData);
        }
    }

    public void setBatchFragment(BatchEditFragment batchFragment) {
        this.batchFragment = batchFragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AutoScreenColumn autoScreenColumn = new AutoScreenColumn(getContext());
        View view = inflater.inflate(autoScreenColumn.getIndividualEditFragmentLayoutResId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * setDevId
     * @param devId devId
     */
    public void setDevId(String devId) {
        // Edits are saved before mDevId changes, otherwise they would be filed under the new
        // device; switching away from no device saves nothing.
        if(this.mDevId != null) {
            saveUnitInfo();
        }
        this.mDevId = devId;
        rangesChanged = false;
        // Loads the new device's ranges, or the group ranges if it has no entry.
        updateViews();
    }
}
