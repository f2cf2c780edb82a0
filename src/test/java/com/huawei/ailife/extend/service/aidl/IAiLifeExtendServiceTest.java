package com.huawei.ailife.extend.service.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IAiLifeExtendServiceTest {
    private static final class LightStrap extends IAiLifeExtendService.Stub {
        final List<Integer> switched = new ArrayList<>();

        @Override
        public boolean switchLightStrap(int lightSwitchType) {
            switched.add(lightSwitchType);
            return lightSwitchType == 1;
        }

        @Override
        public int getLightStrapStatus() {
            return 3;
        }
    }

    @Test
    public void callsThroughTheProxyReachTheServiceAndCarryItsAnswersBack() throws Exception {
        LightStrap service = new LightStrap();
        IAiLifeExtendService proxy = new IAiLifeExtendService.Stub.Proxy(service.asBinder());

        assertTrue(proxy.switchLightStrap(1));
        assertFalse(proxy.switchLightStrap(0));
        assertEquals(3, proxy.getLightStrapStatus());
        assertEquals(2, service.switched.size());
        assertEquals(Integer.valueOf(0), service.switched.get(1));
        assertEquals(IAiLifeExtendService.Stub.DESCRIPTOR, service.getInterfaceDescriptor());
    }
}
