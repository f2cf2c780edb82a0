/*
 * Sends VIEW intents with BROWSABLE links through the package manager and checks which activity
 * the manifest routes them to. It then follows the intents that DeepLinkActivity starts. A
 * smartplay link with a device id reaches the NFC smart play page with the stored device. A
 * printer link with a shared file passes the file on. Replaying that forwarded intent into the
 * shortcut page opens a buy page when the home has no printer, and a printer list once two
 * printers are stored. Both tests share database state through DataBaseApi.
 */
package com.huawei.smarthome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import cafebabe.DeviceEntityConverter;
import cafebabe.EventBus;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity;
import com.huawei.smarthome.login.LauncherActivity;
import com.huawei.smarthome.nfc.activity.NfcSmartPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Links from outside (an NFC tag, a notification, the browser) reach the pages whose code handles
 * them through the manifest's VIEW filters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeepLinkActivityTest {
    @Test
    public void anNfcSmartPlayLinkOpensTheSmartPlayPageOfItsDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // The device row below uses this user and home, so the lookup by deviceId can find it.
        DataBaseApi.setInternalStorage("last_id", "user-1");
        DataBaseApi.setCurrentHomeId("home-1");
        AiLifeDeviceEntity lamp = new AiLifeDeviceEntity();
        lamp.setDeviceId("0a1b2c3d");
        lamp.setDeviceName("desk lamp");
        lamp.setDeviceInfo(new DeviceInfoEntity());
        DeviceInfoTable row = new DeviceInfoTable();
        row.setUserId("user-1");
        row.setHomeId("home-1");
        row.setDeviceId("0a1b2c3d");
        // The entity is stored as JSON in the row's info column. The page reads its name back from
        // there.
        row.setDeviceInfo(JSON.toJSONString(lamp));
        DeviceInfoManager.insert(row);

        Intent tag = new Intent(Intent.ACTION_VIEW,
            Uri.parse("hilink://smarthome.huawei.com?action=smartplay&deviceId=0a1b2c3d"))
            .addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY only returns activities whose filter also declares the default
        // category, so this checks the manifest as a real link launch would.
        ResolveInfo page = app.getPackageManager().resolveActivity(tag, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(DeepLinkActivity.class.getName(), page.activityInfo.name);

        // Making the intent explicit for the resolved class keeps the link's data and category
        // while starting that page directly.
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
            tag.setClassName(app, page.activityInfo.name)).setup().get();
        Intent opened;
        do {
            // past the platform's permission request that the page's base asks first
            opened = shadowOf(link).getNextStartedActivity();
        } while (opened.getComponent() == null);
        // The started intent carries the device entity under cloudEntity, and its name shows the
        // row stored above was the one matched by deviceId.
        assertEquals(NfcSmartPlayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("desk lamp",
            ((AiLifeDeviceEntity) opened.getSerializableExtra("cloudEntity")).getDeviceName());

        // the launcher's own links go to the launcher
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("smarthome://push-link.example/push_data?type=push"));
        // A link with a different scheme and no BROWSABLE category resolves to the launcher, not
        // to the deep link page.
        assertEquals(LauncherActivity.class.getName(),
            app.getPackageManager().resolveActivity(push, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
    }

    @Test
    public void aFileSharedToThePrinterReachesThePrinterWithTheFile() {
        Application app = RuntimeEnvironment.getApplication();
        // The file travels as the standard EXTRA_STREAM extra next to the printer action.
        Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse("hilink://smarthome.huawei.com?action=printer"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.example.files/document/report.pdf"));
        ResolveInfo page = app.getPackageManager().resolveActivity(share, PackageManager.MATCH_DEFAULT_ONLY);
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
            share.setClassName(app, page.activityInfo.name)).setup().get();
        Intent opened;
        do {
            opened = shadowOf(link).getNextStartedActivity();
        } while (opened.getComponent() == null);
        // The stream URI is forwarded as a plain string under fileUri.
        assertEquals("content://com.example.files/document/report.pdf", opened.getStringExtra("fileUri"));

        // These lines give a current user, home and signed-in state, so the shortcut page goes
        // past its sign-in checks.
        DataBaseApi.setInternalStorage("last_id", "user-1");
        DataBaseApi.setCurrentHomeId("home-1");
        DataBaseApi.setHmsLoginState(1);
        ConnectivityManager net = app.getSystemService(ConnectivityManager.class);
        // A validated capability on the active network makes the phone look online to the pages
        // started next.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), validated);
        // with no printer in the home, the file opens the buy-a-printer page, whose store row a touch reaches
        CustCommUtil.setRegion(app, "ZH");
        // Clearing the queue means the next started intent is the one from the shortcut page, not
        // one left over from the link page.
        shadowOf(app).clearNextStartedActivities();
        // The exact intent the link page produced is replayed, so the file URI and the action
        // travel unchanged.
        Robolectric.buildActivity(ShortCutExecActivity.class, opened).setup();
        IntroduceToVmallActivity buy = Robolectric.buildActivity(IntroduceToVmallActivity.class,
            shadowOf(app).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        List<String> heard = new ArrayList<>();
        // The listener records event names, so the assertion below can tell which event, and how
        // many, the touch posted.
        EventBus.register(event -> heard.add(event.name), 1, "jump_to_vmall_fragment");
        TextView goVmall = buy.findViewById(R.id.go_vmall);
        StartTest.Start.touch(goVmall);
        assertEquals(app.getString(R.string.printer_goto_vmall), goVmall.getText().toString());
        // Exactly one event is heard, so the touch posts once.
        assertEquals(List.of("jump_to_vmall_fragment"), heard);

        // with two printers in the signed-in user's home, the file opens the printer list
        HomeInfoTable home = new HomeInfoTable();
        home.setUserId("user-1");
        home.setHomeId("home-1");
        home.setName("Lakeside");
        home.setRole("owner");
        HomeInfoManager.insert(home);
        // Both devices share one device type, so both count as printers of the home.
        for (String id : new String[] {"printer-1", "printer-2"}) {
            DeviceInfoEntity info = new DeviceInfoEntity();
            info.setDeviceType("A09");
            AiLifeDeviceEntity printer = new AiLifeDeviceEntity();
            printer.setDeviceId(id);
            printer.setDeviceName(id);
            // Status is set per id, so printer-1 is offline and printer-2 is online. Row order
            // below depends on this.
            printer.setStatus("printer-1".equals(id) ? "offline" : "online");
            printer.setDeviceInfo(info);
            // The converter builds the table row under the same user and home that the shortcut
            // page reads.
            DeviceInfoManager.insert(DeviceEntityConverter.toDeviceInfoTable("user-1", "home-1", printer, false));
        }
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(ShortCutExecActivity.class, opened).setup();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(PrinterSelectActivity.class.getName(), list.getComponent().getClassName());
        // Both stored printers are listed, the offline one as well.
        assertEquals(2, ((List<?>) list.getSerializableExtra("printerInfoList")).size());
        assertTrue(list.getStringExtra("printerDataInfo").contains("report.pdf"));
        // the list shows the offline printer dimmed as offline, the online one not
        ListView rows = Robolectric.buildActivity(PrinterSelectActivity.class, list).setup().get()
            .findViewById(R.id.printer_list_view);
        // Lets the list lay out its rows before their alpha is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The offline printer at index 0 is dimmed to 0.4. The online one at index 1 stays at full
        // opacity.
        assertEquals(List.of(0.4f, 1f), List.of(rows.getChildAt(0).getAlpha(), rows.getChildAt(1).getAlpha()));
    }
}
