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
        fragment.modeInfo.wholeInfo = new ModeConf();
        ModeConf unit = new ModeConf();
        unit.setMinHue("10");
        unit.setMaxHue("40");
        unit.setMinSaturation("20");
        unit.setMaxSaturation("60");
        unit.setMinLightness("30");
        unit.setMaxLightness("70");
        fragment.loadRanges(unit);
        assertArrayEquals(new int[] {20, 60}, fragment.saturationView.getRanges());
        assertArrayEquals(new int[] {30, 70}, fragment.brightnessView.getRanges());
    }
}
