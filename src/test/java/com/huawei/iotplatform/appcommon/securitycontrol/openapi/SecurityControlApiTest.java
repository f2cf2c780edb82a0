package com.huawei.iotplatform.appcommon.securitycontrol.openapi;

import static org.junit.Assert.assertEquals;

import cafebabe.LegacyDeviceChecker;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SecurityControlApiTest {
    @Test
    public void turningOnSecurityAnswersMinusOneWhenTheDeviceCannotBeCheckedOrFound() {
        List<List<Object>> heard = new ArrayList<>();
        BaseCallback<Object> callback = (code, message, data) -> heard.add(Arrays.asList(code, message));

        // no device id: nothing is started and the caller hears nothing, but the user is kept
        SecurityControlApi.turnOnSecurityService("", "user-1", callback);
        assertEquals(0, heard.size());
        assertEquals("user-1", LegacyDeviceChecker.userId);

        // the check before the switch is turned on cannot be made here: the caller hears the failure
        SecurityControlApi.turnOnSecurityService("dev-1", "user-2", callback);
        // a home hub that is not among the devices
        SecurityControlApi.turnOnSecurityCenterService("hub-unknown", "user-2", callback);
        assertEquals(Arrays.asList(
                Arrays.asList(-1, "turn on security service fail"),
                Arrays.asList(-1, "entity is null")), heard);
    }
}
