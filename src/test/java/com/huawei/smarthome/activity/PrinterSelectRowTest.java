/*
 * Checks the printer selection activity against database rows and intents that the test builds
 * itself. Each test stores a signed-in user, a current home, one product entry and device rows
 * through the database helpers. It then starts the activity with an intent carrying a serialized
 * printer list and a print payload. It lets the main looper run, counts the laid-out rows and
 * touches them, reading each started intent from the application shadow. The two tests share this
 * setup but differ in which printers have stored rows and which home each printer names.
 */
package com.huawei.smarthome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import cafebabe.DeviceEntityConverter;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.adapter.PrinterInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Printing from a shortcut with two printers: the printer list, opened as the shortcut opens it,
 * shows both, and a touch on the second one's row opens that printer's page with the print request;
 * a touch on the first, offline one opens its offline page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PrinterSelectRowTest {
    /**
     * Two printers of one product in home-1: printer-1 offline, printer-2 online, both with stored
     * device rows.
     */
    @Test
    public void aTouchOnThePrinterRowOpensThatPrintersPage() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        // the home and its two printers, as a cloud sync stores them (of a product whose device
        // page the app holds)
        DataBaseApi.setInternalStorage("last_id", "user-1");
        DataBaseApi.setCurrentHomeId("home-1");
        HomeInfoTable home = new HomeInfoTable();
        home.setUserId("user-1");
        home.setHomeId("home-1");
        home.setName("Lakeside");
        home.setRole("owner");
        HomeInfoManager.insert(home);
        // Registers product L001 with device type 01B, the same pair each printer's
        // DeviceInfoEntity carries below.
        DeviceListManager.insert(List.of(new MainHelpEntity().setDeviceId("L001").setDeviceTypeId("01B")));
        List<PrinterInfoEntity> printers = new ArrayList<>();
        List<DeviceInfoTable> rows = new ArrayList<>();
        for (String id : new String[] {"printer-1", "printer-2"}) {
            DeviceInfoEntity info = new DeviceInfoEntity();
            info.setProductId("L001");
            info.setDeviceType("01B");
            info.setProtType("1");
            AiLifeDeviceEntity device = new AiLifeDeviceEntity();
            device.setDeviceId(id);
            device.setDeviceName(id);
            // Only printer-1 is offline, which makes the first row take the offline path asserted
            // at the end.
            device.setStatus("printer-1".equals(id) ? "offline" : "online");
            device.setRole("owner");
            device.setHomeId("home-1");
            device.setDeviceInfo(info);
            rows.add(DeviceEntityConverter.toDeviceInfoTable("user-1", "home-1", device, false));
            PrinterInfoEntity printer = new PrinterInfoEntity();
            printer.setUserId("user-1");
            printer.setHomeId("home-1");
            printer.setDeviceId(id);
            printer.setDeviceName(id);
            printer.setProductId("L001");
            printer.setRoomName("Study");
            // The list entry copies the status of the stored device, so the row the activity shows
            // and the database row agree for each id.
            printer.setStatus(device.getStatus());
            printers.add(printer);
        }
        // All rows are written in one call before the activity is built, so they are already
        // stored when it starts.
        DataBaseApi.setDeviceInfo("user-1", "home-1", rows);
        // The cast picks the Serializable overload of putExtra, since List itself is not
        // Serializable at compile time; the JSON payload is the print request that the opened page
        // later carries.
        Intent intent = new Intent(app, PrinterSelectActivity.class)
            .putExtra("printerInfoList", (Serializable) printers).putExtra("printerDataInfo", "{\"file\":\"a.pdf\"}");
        // setup() takes the activity through create, start and resume, and
        // windowFocusChanged(true) then gives it window focus, as a real launch would.
        PrinterSelectActivity page = Robolectric.buildActivity(PrinterSelectActivity.class, intent).setup()
            .windowFocusChanged(true).get();
        // Runs the tasks posted on the main looper so the list adapter's rows are laid out before
        // they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = page.findViewById(R.id.printer_list_view);
        // getChildCount counts laid-out row views, so 2 means the offline printer gets a row as
        // well as the online one.
        assertEquals(2, list.getChildCount());

        // Drops intents started during setup so the next read returns only what the touch started.
        shadowOf(app).clearNextStartedActivities();
        // Moves the paused main looper clock 700 ms forward and runs whatever falls due, before
        // the first touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // Row 1 is printer-2, the second entry of the extra's list, because here no printer is
        // left out.
        StartTest.Start.touch(list.getChildAt(1).findViewById(R.id.printer_view));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the touch opened no page", opened);
        // The device id extra names the touched row's printer, not the first printer of the list.
        assertEquals("printer-2", opened.getStringExtra("device_id"));
        // The extra's string form must contain "printPage", so the print request travels with the
        // opened page.
        assertTrue(String.valueOf(opened.getExtras().get("transfer_device_info_flag")).contains("printPage"));

        // a touch on the offline one opens its offline page
        StartTest.Start.touch(list.getChildAt(0).findViewById(R.id.printer_view));
        // getNextStartedActivity removed the first intent from the queue, so this read sees only
        // the second touch's result.
        opened = shadowOf(app).getNextStartedActivity();
        // The offline printer opens DeviceOfflineActivity instead of a device page.
        assertEquals(DeviceOfflineActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * printer-1 names home-2, which is never stored, and it has no device row; only printer-2 has
     * both.
     */
    @Test
    public void aPrinterOfAnUnknownHomeIsLeftOutAndTheNextRowOpensItsOwnPrinter() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        // the first printer belongs to a home this phone does not hold, so its row is left out
        DataBaseApi.setInternalStorage("last_id", "user-1");
        DataBaseApi.setCurrentHomeId("home-1");
        HomeInfoTable home = new HomeInfoTable();
        home.setUserId("user-1");
        home.setHomeId("home-1");
        home.setName("Lakeside");
        home.setRole("owner");
        HomeInfoManager.insert(home);
        DeviceListManager.insert(List.of(new MainHelpEntity().setDeviceId("L001").setDeviceTypeId("01B")));
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("L001");
        info.setDeviceType("01B");
        info.setProtType("1");
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setDeviceId("printer-2");
        device.setDeviceName("printer-2");
        device.setStatus("online");
        device.setRole("owner");
        device.setHomeId("home-1");
        device.setDeviceInfo(info);
        // Only printer-2 gets a stored device row in this test.
        DataBaseApi.setDeviceInfo("user-1", "home-1",
            List.of(DeviceEntityConverter.toDeviceInfoTable("user-1", "home-1", device, false)));
        List<PrinterInfoEntity> printers = new ArrayList<>();
        for (String id : new String[] {"printer-1", "printer-2"}) {
            PrinterInfoEntity printer = new PrinterInfoEntity();
            printer.setUserId("user-1");
            // The first printer points to a home the database lacks, which is what removes its
            // row.
            printer.setHomeId("printer-1".equals(id) ? "home-2" : "home-1");
            printer.setDeviceId(id);
            printer.setDeviceName(id);
            printer.setProductId("L001");
            printer.setRoomName("Study");
            printer.setStatus("online");
            printers.add(printer);
        }
        Intent intent = new Intent(app, PrinterSelectActivity.class)
            .putExtra("printerInfoList", (Serializable) printers).putExtra("printerDataInfo", "{\"file\":\"a.pdf\"}");
        PrinterSelectActivity page = Robolectric.buildActivity(PrinterSelectActivity.class, intent).setup()
            .windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = page.findViewById(R.id.printer_list_view);
        // One row out of two list entries, so the printer of the unknown home is dropped before
        // display.
        assertEquals(1, list.getChildCount());

        shadowOf(app).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // With printer-1 left out, row 0 stands for printer-2, so a row's position no longer
        // equals its index in the extra's list.
        StartTest.Start.touch(list.getChildAt(0).findViewById(R.id.printer_view));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the touch opened no page", opened);
        // The touch opens printer-2, the device behind the single row, not entry 0 of the list.
        assertEquals("printer-2", opened.getStringExtra("device_id"));
    }
}
