/*
 * Shows a six-step seek bar for choosing a fence radius, plus six labels of which only the one for
 * the current step is visible. The level-to-label map built in the constructor drives
 * highlightLevel, which setRadius calls after turning a radius into a step. Seek-bar changes go to
 * a FenceSeekBarListener that holds this view, and the registered FenceChangeListener is exposed
 * through a static accessor.
 */
package com.huawei.wisescenario.dialog.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.FenceSeekBarListener;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;

import java.util.HashMap;
import java.util.Map;

public class FenceView extends RelativeLayout {
    /**
     * Maps seek-bar steps 0 to 5 to label view ids, matching the seek bar's range set below.
     */
    public Map<Integer, Integer> levelIds;
    
    public HwSeekBar seekBar;
    
    public FenceChangeListener onSeekBarChangeListener;
    
    public FenceView(Context context) {
        this(context, null);
    }
    
    public FenceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    
    public FenceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }
    
    public FenceView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        View rootView = LayoutInflater.from(context).inflate(R.layout.hiscenario_layout_fence_view, this);
        levelIds = new HashMap<>();
        levelIds.put(0, R.id.tv_500);
        levelIds.put(1, R.id.tv_600);
        levelIds.put(2, R.id.tv_700);
        levelIds.put(3, R.id.tv_800);
        levelIds.put(4, R.id.tv_900);
        levelIds.put(5, R.id.tv_1000);
        seekBar = rootView.findViewById(R.id.seekbar);
        // Max 5 gives six steps, one for each entry in levelIds.
        seekBar.setMax(5);
        seekBar.setTip(false, 5, false);
        seekBar.setOnSeekBarChangeListener(new FenceSeekBarListener(this));
    }
    
    public static FenceChangeListener getOnSeekBarChangeListener(FenceView view) {
        return view.onSeekBarChangeListener;
    }
    
    private void setLevelVisible(int level, Integer levelKey, Integer labelId) {
        // A label that does not match is set to INVISIBLE (4) rather than GONE, so it keeps its
        // space in the layout.
        getRootView().findViewById(labelId).setVisibility(levelKey == level ? 0 : 4);
    }
    
    public static void updateLevel(FenceView view, int level) {
        view.highlightLevel(level);
    }
    
    public final void highlightLevel(int level) {
        Map<Integer, Integer> map = levelIds;
        if (map == null) {
            return;
        }
        FenceView fenceView=this;
        ScenarioUtils.forEachEntry(map, (levelKey,labelId)->{
            fenceView.setLevelVisible(level,levelKey,labelId);
        });
    }
    
    public void setOnSeekBarChangeListener(FenceChangeListener fenceChangeListener) {
        this.onSeekBarChangeListener = fenceChangeListener;
    }
    
    public void setRadius(int radius) {
        // Integer division turns a radius into a step: 800 gives 3 and 550 gives 0. A radius below
        // 500, such as 400, gives -1, which matches no key, so every label is hidden.
        int progress = (radius - 500) / 100;
        seekBar.setProgress(progress);
        highlightLevel(progress);
    }

    public interface FenceChangeListener {
    }
}
