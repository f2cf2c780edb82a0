/*
 * Marks React Native as initialised in the PreLoadManager singleton and asks
 * configIntentBeforeStart to open the MusicPlay scene from an activity. It then checks that the
 * started intent carries a commonProperty bundle.
 */
package com.huawei.smarthome.content.speaker.rnbridge.rnjump;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.content.speaker.rnbridge.preload.PreLoadManager;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ReactNativeActivityUtilTest {
    @Test
    public void sceneStartedOnceReactNativeIsReadyCarriesTheCommonProperties() {
        // BaseUtil is given the application, not the activity, as its context.
        BaseUtil.initContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag lives on a shared singleton and is not reset after the test.
        PreLoadManager.getInstance().setReactNativeInitialed(true);

        ReactNativeActivityUtil.configIntentBeforeStart(activity, "MusicPlay", new Bundle(), false);

        // Robolectric's shadow records the intent the activity started; if none was started this
        // is null and the next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started.getBundleExtra("commonProperty"));
    }
}
