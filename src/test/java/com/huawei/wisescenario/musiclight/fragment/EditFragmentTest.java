/*
 * Drives IndividualEditFragment's range views without attaching the fragment, by assigning its
 * view and mode fields directly. One test checks that loadRanges fills the saturation and
 * brightness views from a device's own ModeConf when the group's ModeConf is empty. The other
 * checks that each range view's move listener, fired from onRangeChanged, sees the values just
 * set.
 */
package com.huawei.wisescenario.musiclight.fragment;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import com.huawei.wisescenario.musiclight.bean.ModeConf;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;
import com.huawei.wisescenario.musiclight.view.CardColorRangeView;
import com.huawei.wisescenario.musiclight.view.CardRangeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EditFragmentTest {
    @Test
    public void aDevicesOwnRangesAreShownWhenTheGroupLacksABound() {
        Context context = RuntimeEnvironment.getApplication();
        IndividualEditFragment fragment = new IndividualEditFragment();
        fragment.hueView = new CardColorRangeView(context);
        fragment.saturationView = new CardRangeView(context, null);
        fragment.brightnessView = new CardRangeView(context, null);
        fragment.modeInfo = new ModeInfo();
        // wholeInfo is a fresh ModeConf with no bounds set, which is the case where the device's
        // own values are expected to show.
        fragment.modeInfo.wholeInfo = new ModeConf();
        ModeConf unit = new ModeConf();
        unit.setMinHue("10");
        unit.setMaxHue("40");
        unit.setMinSaturation("20");
        unit.setMaxSaturation("60");
        unit.setMinLightness("30");
        unit.setMaxLightness("70");
        // The string bounds "20"/"60" and "30"/"70" are expected back as int pairs. Hue is set
        // here but not asserted.
        fragment.loadRanges(unit);
        assertArrayEquals(new int[] {20, 60}, fragment.saturationView.getRanges());
        assertArrayEquals(new int[] {30, 70}, fragment.brightnessView.getRanges());
    }

    @Test
    public void aMoveListenerReadsTheRangesJustDragged() {
        Context context = RuntimeEnvironment.getApplication();
        CardColorRangeView hueView = new CardColorRangeView(context);
        CardRangeView saturationView = new CardRangeView(context, null);
        int[][] seen = new int[2][];
        // Each listener clones the ranges at call time, so a later change to the view cannot alter
        // what was recorded.
        hueView.setOnMoveListener(() -> seen[0] = hueView.getRanges().clone());
        saturationView.setOnMoveListener(() -> seen[1] = saturationView.getRanges().clone());
        // On a 0 to 1 range, the values 0.25 and 0.75 are expected to read back as 25 and 75.
        // onRangeChanged is called directly in place of a drag.
        hueView.colorRangeSeekBar.setRange(0F, 1F);
        hueView.colorRangeSeekBar.setValue(0.25F, 0.75F);
        hueView.colorRangeSeekBar.onRangeChanged();
        // setSeekRange(0, 100) gives the saturation view its span. The fractions 0.5 and 1 of it
        // are expected as 50 and 100.
        saturationView.setSeekRange(0, 100);
        saturationView.rangeSeekBar.setValue(0.5F, 1F);
        saturationView.rangeSeekBar.onRangeChanged();
        assertArrayEquals(new int[] {25, 75}, seen[0]);
        assertArrayEquals(new int[] {50, 100}, seen[1]);
    }
}
