package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cafebabe.AiLifeDeviceStore;
import cafebabe.DeviceEntityConverter;

import com.huawei.app.devicecontrol.activity.devices.socket.DeviceSocketNewActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.app.devicecontrol.activity.time.DeviceDelayDialogActivity;
import com.huawei.app.devicecontrol.activity.time.TimerListActivity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Device pages opened from their home cards: a page shows the service states that the last sync
 * stored with the device, before any cloud read comes back; the socket page's timer and delay
 * buttons open their own pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class DevicePageFromHomeCardTest {
    private StartTest.Start start;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void aScaleOpensShowingItsLatestStoredWeight() throws Exception {
        // its last two readings (65.5 and then 64.8 kg, in tenths) in its stored bodyWeight service
        DeviceBodyWeightActivity page = (DeviceBodyWeightActivity) openStored("scale-1", "W001", "025",
            service("bodyWeight", "{\"num\":2,\"weightList\":\"[{\\\"measureTime\\\":\\\"20240301T073000Z\\\","
                + "\\\"weight\\\":655},{\\\"measureTime\\\":\\\"20240302T074500Z\\\",\\\"weight\\\":648}]\"}"));
        for (int wait = 0; wait < 50 && !"64.8".contentEquals(page.weightValueText.getText()); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("64.8", page.weightValueText.getText().toString());
    }

    @Test
    public void theSocketsTimerButtonOpensTheTimerListAndItsDelayButtonTheDelayDialog() throws Exception {
        // no code of the sources starts the newer socket page, which the manifest declares: it
        // gets the request that a socket's home card builds for the socket page
        Intent request = openStoredRequest("socket-1", "S001", "01D");
        request.setClassName(start.app, DeviceSocketNewActivity.class.getName());
        start.open(request);
        DeviceSocketNewActivity page = (DeviceSocketNewActivity) start.current();
        shadowOf(page).clearNextStartedActivities();
        titled(page.bottomContainer, page.getString(R.string.light_timer)).performClick();
        assertEquals(TimerListActivity.class.getName(),
            shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        titled(page.bottomContainer, page.getString(R.string.device_delay_time)).performClick();
        assertEquals(DeviceDelayDialogActivity.class.getName(),
            shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The button of the row that shows the given title.
     */
    private static View titled(ViewGroup row, String title) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (StartTest.Start.texts(row.getChildAt(i), new ArrayList<>()).contains(title)) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no button " + title + " in " + StartTest.Start.texts(row, new ArrayList<>()));
    }

    private static ServiceEntity service(String id, String data) {
        ServiceEntity service = new ServiceEntity();
        service.setServiceId(id);
        service.setServiceType(id);
        service.setData(data);
        service.setTimeStamp("20240302T074500Z");
        return service;
    }

    /**
     * Opens the page that a tap on the home card of the stored device starts.
     */
    private Activity openStored(String deviceId, String productId, String deviceType,
            ServiceEntity... services) throws Exception {
        Intent request = openStoredRequest(deviceId, productId, deviceType, services);
        start.open(request);
        return start.current();
    }

    /**
     * Signs in, stores the device with its services and its product as a cloud sync stores them,
     * taps its home card and gives the request that the tap starts.
     */
    private Intent openStoredRequest(String deviceId, String productId, String deviceType,
            ServiceEntity... services) throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        String user = DataBaseApi.getInternalStorage("last_id");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId(productId);
        info.setDeviceType(deviceType);
        info.setProtType("1");
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setDeviceId(deviceId);
        device.setDeviceName("My " + deviceType);
        device.setStatus("online");
        device.setRole("owner");
        device.setHomeId("home-1");
        device.setDeviceInfo(info);
        device.setServices(List.of(services));
        DeviceListManager.insert(List.of(new MainHelpEntity().setDeviceId(productId).setDeviceTypeId(deviceType)));
        DataBaseApi.setDeviceInfo(user, "home-1",
            List.of(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", device, false)));
        AiLifeDeviceStore.INSTANCE.onDeviceClick(
            DeviceEntityConverter.toEntity(DataBaseApiBase.getSingleDevice(deviceId)), new View(start.app));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(start.app).getNextStartedActivity();
    }
}
