/*
 * Checks that running a device shortcut closes a device page that is already open. Two glasses
 * devices of one product are saved in the local database. The first pair's page is opened the way
 * its card opens it, with the OTA service's binder made available for the page to bind. A
 * signed-in user with a validated network then launches the shortcut activity for the second pair.
 * The test expects the first pair's page to finish. The steps must run in this order: the first
 * page has to be open before the shortcut runs, or there would be nothing for the shortcut to
 * close.
 */
package com.huawei.smarthome.homepage.shortcut;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import cafebabe.AiLifeDeviceStore;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.perrier.ota.base.network.HOTAService;
import com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;

/**
 * A device shortcut closes the device pages already open, a glasses page among them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ShortCutExecClosePagesTest {
    @Test
    public void aShortcutClosesAnOpenGlassesPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The product entry ties product E001 and device type 084 to the eyewear network config
        // type. Both glasses below use that product id, so the card click leads to the eyewear
        // page.
        MainHelpEntity product = new MainHelpEntity().setDeviceId("E001").setDeviceTypeId("084").setDeviceName("glasses");
        product.setNetConfigType("bleRegisterEyeWear");
        DeviceListManager.insert(Collections.singletonList(product));
        // Both pairs share the product and use their MAC address as the device id. The shortcut
        // below names the second pair, so it asks for a different device than the page that is
        // open.
        AiLifeDeviceEntity first = addGlasses("00:11:22:33:44:55", "first glasses");
        addGlasses("66:77:88:99:AA:BB", "second glasses");

        // the first pair's page, opened from its card
        AiLifeDeviceStore.INSTANCE.onDeviceClick(first, null);
        // The card click can post its work, so the looper is drained before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The next started intent is the glasses page for the first pair, and it is launched
        // unchanged below.
        Intent page = shadowOf(app).getNextStartedActivity();
        Intent service = new Intent(app, HOTAService.class);
        // The binder from a created HOTAService is registered for its own component name, so when
        // the eyewear page binds that service it connects to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
            Robolectric.setupService(HOTAService.class).onBind(service));
        // Building the page from the captured intent gives it exactly the extras the card click
        // supplied.
        EyewearMainActivity open = Robolectric.buildActivity(EyewearMainActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page must still be open here, or the final check could pass without the shortcut
        // doing anything.
        assertFalse(open.isFinishing());

        // the signed-in user taps the second pair's shortcut, built as ShortCutCreateManager builds it
        DataBaseApi.setHmsLoginState(1);
        ConnectivityManager net = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // A validated capability on the active network, together with the login state above, lets
        // the shortcut get past its sign-in and network checks.
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), validated);
        Intent shortcut = new Intent(app, ShortCutExecActivity.class).setAction(ShortCutCreateManager.ACTIVITY_ACTION);
        shortcut.putExtra(ShortCutCreateManager.EXEC_FROM, ShortCutCreateManager.EXEC_FROM_SHORTCUT);
        // The exec id is the second pair's MAC address, which is also its device id.
        shortcut.putExtra(ShortCutCreateManager.EXEC_ID, "66:77:88:99:AA:BB");
        // The device type sent is the name of the DEVICE_TYPE shortcut type, read from its mName
        // field.
        shortcut.putExtra(ShortCutCreateManager.EXEC_TYPE, ShortCutCreateManager.ShortcutType.DEVICE_TYPE.mName);
        ActivityController<ShortCutExecActivity> exec = Robolectric.buildActivity(ShortCutExecActivity.class, shortcut).setup();
        // Work the shortcut posted has to run before its effect on the open page can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(open.isFinishing());
        // closed with the test's process: its listeners of the app's events go with it
        exec.pause().stop().destroy();
    }

    /**
     * Saves one glasses device under the given id and returns the entity that was used to build
     * it. The id serves as both the device id and the MAC address. The database row repeats the
     * id, product, name and online status, and stores the whole entity as JSON in its device info
     * field. The returned entity is what the card click above is given.
     */
    private static AiLifeDeviceEntity addGlasses(String id, String name) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("E001");
        info.setDeviceType("084");
        info.setMac(id);
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(id);
        entity.setDeviceName(name);
        entity.setStatus("online");
        entity.setDeviceInfo(info);
        DeviceInfoTable table = new DeviceInfoTable();
        table.setDeviceId(id);
        table.setProductId("E001");
        table.setDeviceName(name);
        table.setStatus("online");
        table.setDeviceInfo(JSON.toJSONString(entity));
        DeviceInfoManager.insert(table);
        return entity;
    }
}
