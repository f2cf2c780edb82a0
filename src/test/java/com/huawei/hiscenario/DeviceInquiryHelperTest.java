/*
 * Checks that filtering by a spec like devTypes(001)&prodIds(P1) leaves out a device whose prodId
 * is null instead of failing. Both DeviceInquiryHelper.filterDevices and
 * BubbleDialogController.filterDeviceInfo are checked.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceInquiryHelperTest {
    @Test
    public void aDeviceWithoutProductIdIsLeftOutInsteadOfFailingTheFilter() {
        BubbleBean bubble = BubbleBean.builder().typeCategoryAndParams("devTypes(001)&prodIds(P1)").build();
        // This device matches the type 001 but has no product id.
        DeviceInfo unknown = DeviceInfo.builder().deviceId("a").deviceType("001").build();
        DeviceInfo lamp = DeviceInfo.builder().deviceId("b").deviceType("001").prodId("P1").build();

        List<DeviceInfo> kept = DeviceInquiryHelper.filterDevices(bubble, Arrays.asList(unknown, lamp), false);
        assertEquals(Arrays.asList(lamp), kept);
        // With devTypes(002), the lamp of type 001 is still kept through its product id P1. A type
        // mismatch alone does not exclude it.
        assertEquals(Arrays.asList(lamp),
            BubbleDialogController.filterDeviceInfo(Arrays.asList(unknown, lamp), "devTypes(002)&prodIds(P1)"));
    }
}
