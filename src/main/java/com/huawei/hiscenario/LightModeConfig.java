/*
 * Maps light-mode numbers 1 to 12 to drawable icons, and turns them into a list of twelve beans.
 * Each bean pairs a mode number with its localized name from a string array and its icon.
 * getLightModeList reads the icon map filled by the static block, so it relies on that map keeping
 * every number from 1 to 12.
 */
package com.huawei.hiscenario;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.musiclight.bean.LightModeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LightMode configuration
 *
 */
public class LightModeConfig {
    /**
     * Keys must stay contiguous from 1 to 12: getLightModeList unboxes get(i) into an int, so a
     * removed key throws NullPointerException there.
     */
    public static final Map<Integer, Integer> modeIconMap = new HashMap<>();

    static {
        modeIconMap.put(1, R.drawable.hiscenario_ic_light_mode_marquee_unidirection);
        modeIconMap.put(2, R.drawable.hiscenario_ic_light_mode_marquee_bidirection);
        modeIconMap.put(3, R.drawable.hiscenario_ic_light_mode_marquee_laser);
        modeIconMap.put(4, R.drawable.hiscenario_ic_light_mode_marquee_particle);
        modeIconMap.put(5, R.drawable.hiscenario_ic_light_mode_pulse_uni_frequency);
        modeIconMap.put(6, R.drawable.hiscenario_ic_light_mode_pulse_cross);
        modeIconMap.put(7, R.drawable.hiscenario_ic_light_mode_pulse_overlap);
        modeIconMap.put(8, R.drawable.hiscenario_ic_light_mode_firework_linear);
        modeIconMap.put(9, R.drawable.hiscenario_ic_light_mode_firework_particle);
        modeIconMap.put(10, R.drawable.hiscenario_ic_light_mode_firework_stereoscopic);
        modeIconMap.put(11, R.drawable.hiscenario_ic_light_mode_aurora_particle);
        modeIconMap.put(12, R.drawable.hiscenario_ic_light_mode_aurora_colorful);
    }

    /**
     * Get a list of lightModeBeans
     *
     * @param context context parameter
     * @return a list of lightModeBeans
     */
    public static List<LightModeBean> getLightModeList(@NonNull Context context) {
        List<LightModeBean> modeList = new ArrayList<>();
        String[] modeNames = context.getResources().getStringArray(R.array.hiscenario_light_mode);
        // The string array must hold at least twelve names, because number i reads index i - 1.
        // For example, i = 1 gives id "1", name modeNames[0] and the marquee unidirection icon.
        for (int i = 1; i <= 12; ++i) {
            int iconId = LightModeConfig.modeIconMap.get(i);
            String name = modeNames[i - 1];
            // Every bean starts unselected; the id is the mode number as a string.
            LightModeBean lightModeBean = new LightModeBean(String.valueOf(i), name, iconId, false);
            modeList.add(lightModeBean);
        }
        return modeList;
    }
}
