package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.data.bean.deviceprofile.VirtualSubDeviceInfo;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The hub's virtual sub-device file answer (BackgroundWorker.startDeviceBind), which
 * DeviceUiHelper.chooseLocationForDevice acts on only with code 0 and "voice_multi_control_opened":
 * opened means every sub-device the file asks for is registered as a virtual device under the
 * hub's serial number and its index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HubSubDeviceFileCallbackTest {
    private final List<DeviceInfoTable> inserted = new ArrayList<>();

    private final Object[] answer = new Object[3];

    @After
    public void tearDown() {
        for (DeviceInfoTable table : inserted) {
            DeviceInfoManager.sDeviceInfoMap.remove(table.getDeviceId());
        }
    }

    private static AiLifeDeviceEntity device(String deviceId, String deviceType, String sn) {
        DeviceInfoEntity deviceInfo = new DeviceInfoEntity();
        deviceInfo.setDeviceType(deviceType);
        deviceInfo.setProductId("P001");
        deviceInfo.setSn(sn);
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(deviceId);
        entity.setDeviceInfo(deviceInfo);
        return entity;
    }

    private void register(String deviceId, String deviceType, String sn) {
        DeviceInfoTable table = new DeviceInfoTable();
        table.setDeviceId(deviceId);
        table.setDeviceType(deviceType);
        table.setProductId("P001");
        table.setDeviceInfo(JsonUtil3.toJson(device(deviceId, deviceType, sn)));
        // the device cache that DeviceInfoManager.insert fills before it writes the table
        DeviceInfoManager.initDeviceInfo();
        DeviceInfoManager.sDeviceInfoMap.put(deviceId, table);
        inserted.add(table);
    }

    private SubDeviceManager hubRequest() {
        SubDeviceManager manager = SubDeviceManager.getInstance();
        manager.homeId = "hub";
        // the hub as loadDeviceInfo reads it from the current home
        manager.hiLinkDevice = device("hub", "00A", "HUBSN");
        manager.callback = (code, msg, data) -> {
            answer[0] = code;
            answer[1] = msg;
            answer[2] = data;
        };
        return manager;
    }

    private void answerFile(int code, Object file) {
        answer[0] = null;
        new HubSubDeviceFileCallback(hubRequest()).onResult(code, "OK", file);
    }

    @Test
    public void theHubIsOpenedOnlyWhenEveryVirtualSubDeviceIsRegistered() {
        String file = "{\"virtualSubDeviceNum\":2,\"isSameRoom\":true}";
        register("sub0", "051", "HUBSN0");
        // the right serial on a device that is not virtual, and a virtual device of another hub
        register("plain1", "00A", "HUBSN1");
        register("other1", "051", "OTHERSN1");

        answerFile(0, file);
        assertEquals(0, answer[0]);
        assertEquals("need_open_voice_multi_control", answer[1]);

        register("sub1", "051", "HUBSN1");
        answerFile(0, file);
        assertEquals(0, answer[0]);
        assertEquals("voice_multi_control_opened", answer[1]);
        assertTrue(((VirtualSubDeviceInfo) answer[2]).isSameRoom());
        List<String> ids = SubDeviceManager.getInstance().findVirtualSubDeviceIds();
        assertEquals(2, ids.size());
        assertTrue(ids.contains("sub0") && ids.contains("sub1"));
    }

    @Test
    public void aFileThatCannotBeUsedAnswersFailure() {
        answerFile(-1, "{\"virtualSubDeviceNum\":2}");
        assertEquals(-1, answer[0]);
        answerFile(0, "{\"virtualSubDeviceNum\":0}");
        assertEquals(-1, answer[0]);
        answerFile(0, null);
        assertEquals(-1, answer[0]);
        assertNull(answer[2]);

        // a hub with no serial number has no sub-device to find
        SubDeviceManager manager = hubRequest();
        manager.hiLinkDevice = device("hub", "00A", "");
        new HubSubDeviceFileCallback(manager).onResult(0, "OK", "{\"virtualSubDeviceNum\":1}");
        assertEquals("need_open_voice_multi_control", answer[1]);
    }
}
