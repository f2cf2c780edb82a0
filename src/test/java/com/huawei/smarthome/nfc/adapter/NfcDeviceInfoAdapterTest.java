/*
 * Checks that the NFC device info adapter can bind a row for a card with no type set, leaving the
 * row's scene name text empty. The test stores one lamp in the current home and gives the card a
 * business service whose JSON data names that lamp. It then creates and binds a row by hand,
 * without a RecyclerView or layout pass.
 */
package com.huawei.smarthome.nfc.adapter;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NfcDeviceInfoAdapterTest {
    @Test
    public void aCardWithoutATypeShowsItsRowWithoutAnAction() {
        DataBaseApi.setCurrentHomeId("home-1");
        DeviceInfoTable lamp = new DeviceInfoTable();
        lamp.setDeviceId("lamp-1");
        lamp.setDeviceName("Desk lamp");
        lamp.setProductId("L001");
        lamp.setHomeId("home-1");
        DeviceInfoManager.insert(lamp);
        ServiceEntity business = new ServiceEntity();
        business.setServiceId("business");
        // The data names lamp-1, the device stored above in home-1.
        business.setData("{\"deviceId\":\"lamp-1\"}");
        AiLifeDeviceEntity card = new AiLifeDeviceEntity();
        card.setDeviceId("nfc-1");
        card.setServices(Collections.singletonList(business));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NfcDeviceInfoAdapter adapter = new NfcDeviceInfoAdapter(card);

        // The FrameLayout parent carries the activity as its context, and view type 0 is used for
        // the only row bound.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);

        // The holder is cast to ContentViewHolder, so view type 0 must produce that holder; the
        // empty text is the row shown without an action.
        assertEquals("", ((NfcDeviceInfoAdapter.ContentViewHolder) row).sceneNameText.getText().toString());
    }
}
