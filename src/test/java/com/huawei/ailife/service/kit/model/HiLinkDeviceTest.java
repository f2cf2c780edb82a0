/*
 * Replaces the client singleton's service with a dynamic proxy whose every method throws. It then
 * sends one command from a HiLinkDevice and records each callback answer, restoring the original
 * service afterwards.
 */
package com.huawei.ailife.service.kit.model;

import static org.junit.Assert.assertEquals;

import android.os.DeadObjectException;

import cafebabe.AiLifeOpenServiceClient;

import com.huawei.ailife.service.aidl.IAiLifeOpenService;
import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A command to a device whose bound service process has died is answered as a failure, so the
 * caller does not wait for ever.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HiLinkDeviceTest {
    @Test
    public void aCommandThroughADeadServiceIsAnsweredAsAFailure() {
        // the bound service's process has died: every call on it throws
        IAiLifeOpenService dead = (IAiLifeOpenService) Proxy.newProxyInstance(IAiLifeOpenService.class.getClassLoader(),
            new Class<?>[] {IAiLifeOpenService.class}, (proxy, method, args) -> {
                // DeadObjectException is a RemoteException, which AIDL interface methods declare,
                // so the proxy throws it unwrapped, as a dead service would.
                throw new DeadObjectException();
            });
        // The singleton's service field is shared by all tests, so it is saved here and put back
        // in the finally block even if sendCommand throws.
        IAiLifeOpenService before = AiLifeOpenServiceClient.instance.service;
        AiLifeOpenServiceClient.instance.service = dead;
        List<String> answers = new ArrayList<>();
        try {
            HiLinkDevice device = new HiLinkDevice();
            device.setDeviceId("lamp-1");
            CommandParam command = new CommandParam.Builder().serviceId("switch").addCharastic("on", 1).build();
            device.sendCommand(command, new DataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    answers.add("success");
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    answers.add("failure");
                }
            });
        } finally {
            AiLifeOpenServiceClient.instance.service = before;
        }
        // The answers are checked right after sendCommand with no looper idled, so the failure
        // must come back within the call, and only once.
        assertEquals(1, answers.size());
        assertEquals("failure", answers.get(0));
    }
}
