/*
 * Checks the cube name item on the detector settings page when the stored cube's name equals its
 * room name. A cube-1 row with serial cube-sn is stored for the signed-in user. The dock passed to
 * the page has a cube service whose devID gives that serial, which lets the page find the cube.
 * The name item must then show an empty value.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.devicesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import cafebabe.DeviceEntityConverter;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The detector's settings page, for a cube whose name is just its room's name: the name counts as
 * not set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SiemensCubeNameTest {
    /**
     * Builds a device with product 108M, the given serial and room Bedroom; cube and dock both use
     * it, so only the cube's name matches the room.
     */
    private static AiLifeDeviceEntity device(String id, String name, String sn) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("108M");
        info.setSn(sn);
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(id);
        entity.setDeviceName(name);
        entity.setRoomName("Bedroom");
        entity.setDeviceInfo(info);
        return entity;
    }

    @Test
    public void cubeNamedLikeItsRoomIsNotSet() {
        // the cube as a sync stores it for the signed-in user
        String user = "4130086000123";
        // last_id sets the signed-in user, and the row below is stored under the same id so the
        // page's lookup finds it.
        DataBaseApi.setInternalStorage("last_id", user);
        DataBaseApi.setDeviceInfo(user, "home-1", Collections.singletonList(
            DeviceEntityConverter.toDeviceInfoTable(user, "home-1", device("cube-1", "Bedroom", "cube-sn"), false)));
        AiLifeDeviceEntity dock = device("dock-1", "Bedroom Detector", "dock-sn");
        ServiceEntity cube = new ServiceEntity();
        cube.setServiceId("cube");
        // devID holds cube-sn, the serial of the stored cube-1 row, which is what links the dock
        // to that row.
        cube.setData("{\"devID\":\"cube-sn\"}");
        dock.setServices(Collections.singletonList(cube));
        Intent open = new Intent()
            .setClassName(RuntimeEnvironment.getApplication(), DeviceSiemensAirDetectorSettingActivity.class.getName())
            .putExtra("otherDevice", dock);

        DeviceSiemensAirDetectorSettingActivity page =
            Robolectric.buildActivity(DeviceSiemensAirDetectorSettingActivity.class, open).setup().get();

        // A non-null cubeEntity shows the lookup worked, so the empty value comes from the name
        // rule and not from a missing cube.
        assertNotNull(page.cubeEntity);
        assertEquals("", page.cubeNameItem.getItemValue());
    }
}
