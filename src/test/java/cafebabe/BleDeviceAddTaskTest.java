package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceBindEntity;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleEntityModel;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * The BLE device add's secure session: the device's valid answer to createSession builds the
 * session and the add goes on to send the config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BleDeviceAddTaskTest {
    @Test
    public void aValidSessionReplyBuildsTheSessionAndGoesOn() {
        BleAdvDeviceAddTask task = new BleAdvDeviceAddTask(RuntimeEnvironment.getApplication(), new DeviceBindEntity());
        // the device answers the createSession request with its uuid, an sn2 and a session id
        task.bleClient = new BleCommandClient() {
            @Override
            public void send(String mac, BleCommandBase command, EntityModelListener listener) {
                String uuid = JSON.parseObject(new String(command.payload, StandardCharsets.UTF_8)).getString("uuid");
                onReply(0, new AdvBleEntityModel(0, "createSession",
                    "{\"uuid\":\"" + uuid + "\",\"sn2\":\"0A0B\",\"sessionId\":\"sess-1\"}"), listener);
            }
        };

        task.createSession("auth-1");

        assertFalse(task.mHandler.hasMessages(1002));
        assertTrue(task.mHandler.hasMessages(1016));
        assertEquals("sess-1", task.sessionEntity.getSessionId());
    }
}
