/*
 * Checks which child devices are deleted when a hub is deleted. Four devices are saved for one
 * user and home: hub-1, hub-2, child-1 and child-2. hub-2's extend data lists child-2 and a lamp
 * that is not saved. The connection mode manager singleton is swapped for one that only records
 * the ids it is asked to delete. Deleting hub-1 must delete child-1 alone. The teardown clears the
 * static singletons and closes the shared database helper so the next test starts from an empty
 * store.
 */
package com.huawei.smarthome.homeservice.manager.device;

import static org.junit.Assert.assertEquals;

import cafebabe.BaseResultCallback;
import cafebabe.ConnectionModeManager;
import cafebabe.DeviceEntityConverter;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Deleting a hub deletes its child devices, but not those another hub lists as its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceManagerHubDeleteTest {
    private static final String USER = "user-1";
    private static final String HOME = "home-1";

    /**
     * Builds a device entity with the given id, used as its name as well, and the given product
     * id, then converts it into a stored row for the fixed user and home through the same
     * converter the app uses.
     */
    private static DeviceInfoTable device(String deviceId, String productId) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId(productId);
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(deviceId);
        entity.setDeviceName(deviceId);
        entity.setHomeId(HOME);
        entity.setDeviceInfo(info);
        return DeviceEntityConverter.toDeviceInfoTable(USER, HOME, entity, false);
    }

    /**
     * Clears the replaced connection manager and the cached device map, then closes and drops the
     * database helper instance, so no state carries over to the next test in this process.
     */
    @After
    public void closeTheStore() {
        ConnectionModeManager.gConnectionModeManager = null;
        DeviceInfoManager.sDeviceInfoMap = null;
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void deletingAHubKeepsTheChildrenAnotherHubListsEvenWhenItListsOthersToo() {
        DataBaseApi.setInternalStorage("last_id", USER);
        // The current user id and home id match those of the saved rows, so the devices are read
        // as belonging to the current home.
        DataBaseApi.setCurrentHomeId(HOME);
        List<DeviceInfoTable> rows = new ArrayList<>();
        rows.add(device("hub-1", "107J"));
        rows.add(device("hub-2", "107J"));
        rows.add(device("child-1", "113X"));
        rows.add(device("child-2", "113X"));
        // All four rows are saved in one call. Two share one product id and two share another,
        // which makes them the hubs and the children.
        DataBaseApi.setDeviceInfo(USER, HOME, rows);
        // the second hub lists its own child and a device that is not a supported child
        ExtendDataTable extend = new ExtendDataTable();
        extend.setDeviceId("hub-2");
        // The "data" field holds a JSON string, and that string holds a list of devId entries.
        // This is why the inner quotes are escaped twice.
        extend.setData("{\"data\":\"{\\\"list\\\":[{\\\"devId\\\":\\\"child-2\\\"},{\\\"devId\\\":\\\"lamp-9\\\"}]}\"}");
        new ExtendDataManager().insertOrUpdate(extend);
        List<String> deleted = new ArrayList<>();
        // The anonymous subclass does nothing but record each requested device id. Because it is
        // installed as the static instance, the deletions can be read back in the order they were
        // asked for.
        ConnectionModeManager.gConnectionModeManager = new ConnectionModeManager() {
            @Override
            public void deleteDevice(String homeId, String deviceId, BaseResultCallback resultCallback) {
                deleted.add(deviceId);
            }
        };

        DeviceManager.getInstance().deleteHubDeviceAllDevices(HOME, "hub-1");

        // child-2 is kept because hub-2 lists it, even though hub-2 also lists lamp-9. child-1 is
        // deleted, and it is the only deletion.
        assertEquals(Collections.singletonList("child-1"), deleted);
    }
}
