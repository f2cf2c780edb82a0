/*
 * Switch built from two inflated image views: a track whose background shows the on or off state,
 * and a thumb shifted 16 dp when on. setOn applies a state at once. setCheckedAnimated changes the
 * state only when the switch is enabled and the state differs, then plays an on or off animation
 * on the thumb. The enabled state is kept in mEnabled and shown by dimming the track.
 */
package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.utils.AnimationGallery;
import com.huawei.uikit.hwimageview.widget.HwImageView;

/**
 * RecyclerSwitch.
 */
public class RecyclerSwitch extends FrameLayout {
    public final HwImageView thumbView;
    public final HwImageView trackView;
    /**
     * Holds the last state set by setOn or setCheckedAnimated. It starts false, but this class
     * does not style the views until one of those methods runs.
     */
    public boolean checked;
    /**
     * This class's own enabled flag, which isEnabled returns in place of the View state.
     */
    public boolean mEnabled = true;

    public RecyclerSwitch(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RecyclerSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.hiscenario_recycler_switch, this);
        trackView = view.findViewById(R.id.switch_track);
        thumbView = view.findViewById(R.id.switch_thumb);
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * RecyclerSwitch setEnabled.
     *
     * @param enable The state of enable
     */
    @Override
    public void setEnabled(boolean enable) {
        mEnabled = enable;
        // Only mEnabled and the track alpha change, and the superclass setEnabled is not called.
        // The thumb keeps full opacity, while the track drops to 0.38 alpha when disabled.
        trackView.setAlpha(enable ? 1.0f : 0.38f);
    }

    /**
     * RecyclerSwitch setOn.
     *
     * @param isOn The state of on
     */
    public void setOn(boolean isOn) {
        checked = isOn;
        // Unlike setCheckedAnimated, this runs even when the switch is disabled or the state is
        // unchanged.
        if (thumbView != null && trackView != null) {
            trackView.setBackgroundResource(isOn ? R.drawable.hiscenario_recycler_switch_bg_on : R.drawable.hiscenario_recycler_switch_bg_off);
            thumbView.setTranslationX(ScenarioUtils.dpToPx(checked ? 16 : 0));
        }
    }

    /**
     * Set checked status animation.
     *
     * @param check RecyclerSwitch isChecked.
     */
    public void setCheckedAnimated(boolean check) {
        // Returns without effect when the switch is disabled or the state already matches, so
        // repeated calls do not replay the animation.
        if (thumbView == null || trackView == null || checked == check || !mEnabled) {
            return;
        }
        checked = check;

        trackView.setBackgroundResource(check ? R.drawable.hiscenario_recycler_switch_bg_on : R.drawable.hiscenario_recycler_switch_bg_off);
        // The resting offset is set before the animation plays.
        thumbView.setTranslationX(ScenarioUtils.dpToPx(checked ? 16 : 0));

        if (checked) {
            AnimationGallery.playSwitchOnAnimation(thumbView);
        } else {
            AnimationGallery.playSwitchOffAnimation(thumbView);
        }
    }
}
