/*
 * Runs the home page's card click end to end. Devices are written to the local database as a sync
 * would leave them, read back as card entities and clicked through AiLifeDeviceStore. The started
 * intent is then built into a real activity. For four of the five types, a control on that page is
 * clicked and the test expects the failure toast. store must run before tapCard, because tapCard
 * reads each device back by its id.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.curtain.DeviceCurtainActivity;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceSmartLightActivity;
import com.huawei.app.devicecontrol.activity.devices.purifier.DeviceAirPurifierActivity;
import com.huawei.app.devicecontrol.activity.devices.socket.DeviceSocketActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A device card of the home page (AiLifeDeviceStore.onDeviceClick) opens the native page of the
 * device's type when its product declares no H5 or plugin page, and the page's switch hands its
 * command to the device layer, whose answer (a failure, as no cloud is here) the page shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DevicePageResolverTest {
    /**
     * One user and one home for every row, so all rows that store writes belong to the same user
     * and home.
     */
    private static final String USER = "user-1";
    private static final String HOME = "home-1";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds online, owner-role entities in HOME; only the device id, product id and type differ
     * between them.
     */
    private static AiLifeDeviceEntity synced(String deviceId, String productId, String deviceType) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId(productId);
        info.setDeviceType(deviceType);
        info.setProtType("1");
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(deviceId);
        entity.setDeviceName(deviceId);
        entity.setStatus("online");
        entity.setRole("owner");
        entity.setHomeId(HOME);
        entity.setDeviceInfo(info);
        return entity;
    }

    /**
     * Stores the devices and their products as a sync leaves them.
     */
    private static void store(AiLifeDeviceEntity... devices) {
        // Stores USER under the last_id key before any rows are written for that user.
        DataBaseApi.setInternalStorage("last_id", USER);
        List<MainHelpEntity> products = new ArrayList<>();
        List<DeviceInfoTable> rows = new ArrayList<>();
        for (AiLifeDeviceEntity device : devices) {
            // Writes one product row per device, keyed by its product id and carrying its type;
            // these rows set no H5 or plugin page.
            products.add(new MainHelpEntity().setDeviceId(device.getProdId())
                .setDeviceTypeId(device.getDeviceInfo().getDeviceType()).setDeviceName("product " + device.getProdId()));
            rows.add(DeviceEntityConverter.toDeviceInfoTable(USER, HOME, device, false));
        }
        DeviceListManager.insert(products);
        DataBaseApi.setDeviceInfo(USER, HOME, rows);
    }

    private <T extends Activity> T tapCard(String deviceId, Class<T> expected) {
        // The card is rebuilt from the stored row, not taken from the entity given to store. The
        // click therefore sees only what survived the database round trip.
        AiLifeDeviceEntity card = DeviceEntityConverter.toEntity(DataBaseApiBase.getSingleDevice(deviceId));
        AiLifeDeviceStore.INSTANCE.onDeviceClick(card, new View(app));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedActivity();
        // The device id is used as the failure message, so a failure names the card that opened
        // nothing.
        assertNotNull(deviceId, start);
        assertEquals(expected.getName(), start.getComponent().getClassName());
        // setup drives the activity through creation, start and resume with the extras carried by
        // the started intent.
        T page = Robolectric.buildActivity(expected, start).setup().get();
        // A page that finishes itself during setup fails here.
        assertFalse(page.isFinishing());
        return page;
    }

    private void assertControlAnswered(View control) {
        // Cleared so that the latest toast can only come from this click.
        ShadowToast.reset();
        control.performClick();
        // Advances the main looper by one second so that delayed posted work also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.device_control_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsOpenTheNativePageOfTheirTypeAndItsSwitchReachesTheDevice() {
        // Five devices whose types lead to the light, socket, curtain, air purifier and scale
        // pages, in that order.
        store(synced("light-1", "L001", "01B"), synced("socket-1", "S001", "01D"),
            synced("curtain-1", "C001", "01C"), synced("air-1", "A001", "013"), synced("scale-1", "W001", "025"));

        assertControlAnswered(tapCard("light-1", DeviceSmartLightActivity.class).closeButton);
        assertControlAnswered(tapCard("socket-1", DeviceSocketActivity.class).mSwitchButton);
        assertControlAnswered(tapCard("curtain-1", DeviceCurtainActivity.class).controlToolBar.findItemById(R.id.curtainl));
        assertControlAnswered(tapCard("air-1", DeviceAirPurifierActivity.class).powerButton);
        // The scale page is only opened and checked for not finishing; none of its controls is
        // clicked.
        tapCard("scale-1", DeviceBodyWeightActivity.class);
    }
}
