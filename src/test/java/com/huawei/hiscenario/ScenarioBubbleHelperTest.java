/*
 * Checks that replaceActionsFromDevices takes the new action title from the device result in the
 * params. For a synced duration delay, it puts the delay in front of that title as a time-delay
 * placeholder.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertTrue;

import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionPostion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScenarioBubbleHelperTest {
    @Test
    public void syncedDelayOfAnHourAndSecondsIsPutInTheTitle() throws Exception {
        // The delay time is the ISO 8601 duration PT1H30S, one hour and thirty seconds, and
        // delaySync is true.
        ScenarioDetail detail = GsonUtils.fromJson("{\"flow\":[{\"actions\":[{\"title\":\"Lamp\","
            + "\"delay\":{\"delayType\":\"duration\",\"delaySync\":true,\"time\":\"PT1H30S\"}}]}]}", ScenarioDetail.class);
        GenericParams params = new GenericParams.GenericParamsBuilder().position(0)
            .showVal("{\"result\":\"[{\\\"title\\\":\\\"Lamp on\\\"}]\"}").build();

        ScenarioBubbleHelper.replaceActionsFromDevices(params, detail,
            Collections.singletonList(new ActionPostion()), RuntimeEnvironment.getApplication());

        String title = detail.getFlow().get(0).getActions().get(0).getTitle();
        // Only the prefix, the numbers and the new title are checked: the hour is expected to
        // appear as 60 and the seconds as 30.
        assertTrue(title, title.startsWith("${delay.time:ui.huawei.selectTimeDelay:type(timeSegment)=")
            && title.contains("60") && title.contains("30") && title.endsWith("Lamp on"));
    }
}
