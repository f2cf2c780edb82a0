/*
 * Checks that the added-devices adapter clears a reused row when the row's device id has no stored
 * record. One stored lock id and one id with no record are put in the adapter's id list. A single
 * holder is bound first to the lock and then to the missing id, and the second bind must blank the
 * description and leave the delete button without a click listener.
 */
package com.huawei.smarthome.mine.securityguard.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceAddedItemAdapterTest {
    @Test
    public void aRowReusedForADeviceNoLongerStoredKeepsNoOldDeleteTarget() {
        // the protected lock as the cloud sync stores it; "gone-1" was removed from the home since
        DataBaseApi.setInternalStorage("last_id", "user-1");
        // These ids match the user and home set on the table row below.
        DataBaseApi.setCurrentHomeId("home-1");
        AiLifeDeviceEntity lock = new AiLifeDeviceEntity();
        lock.setDeviceId("lock-1");
        lock.setDeviceName("Door lock");
        lock.setDeviceInfo(new DeviceInfoEntity());
        DeviceInfoTable table = new DeviceInfoTable();
        table.setUserId("user-1");
        table.setHomeId("home-1");
        table.setDeviceId("lock-1");
        table.setDeviceInfo(JSON.toJSONString(lock));
        DeviceInfoManager.insert(table);

        DeviceAddedItemAdapter adapter = new DeviceAddedItemAdapter(RuntimeEnvironment.getApplication());
        // The ids are added straight to the adapter's list, so position 0 is the stored lock and
        // position 1 is the id with no row.
        adapter.deviceIds.addAll(Arrays.asList("lock-1", "gone-1"));
        DeviceAddedItemAdapter.DeviceViewHolder row = (DeviceAddedItemAdapter.DeviceViewHolder)
            adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The first bind fills the row, so the second bind has old text and an old listener to
        // clear.
        adapter.onBindViewHolder(row, 0);
        assertEquals("Door lock", row.description.getText().toString());

        // the list scrolls and the same row is bound to the removed device
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.description.getText().toString());
        // hasOnClickListeners shows that no listener from the first bind is still on the button.
        assertFalse(row.deleteButton.hasOnClickListeners());
    }
}
