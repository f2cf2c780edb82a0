package cafebabe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The device lists leave out the health ecosystem's devices that only the health app serves
 * (DeviceFilter.isShieldedEntity): with the health app missing, a Wi-Fi weight scale stays listed
 * unless its product is flagged not to show, and products outside the ecosystem always stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceFilterTest {
    private static final String SCALE = "W0S1";

    private static final String HIDDEN_SCALE = "W0S2";

    private static final String COMM_ECO = "W0S3";

    @After
    public void tearDown() {
        DeviceListManager.sMainHelpListMap.remove(SCALE);
        DeviceListManager.sMainHelpListMap.remove(HIDDEN_SCALE);
        DeviceListManager.sMainHelpListMap.remove(COMM_ECO);
    }

    /**
     * The product's row of the product table, as its cache holds it.
     */
    private static void product(String productId, String platform, int notShow) {
        MainHelpEntity entity = new MainHelpEntity();
        entity.setPlatform(platform);
        entity.setNotShow(notShow);
        DeviceListManager.sMainHelpListMap.put(productId, entity);
    }

    private static AiLifeDeviceEntity device(String productId, String deviceType) {
        DeviceInfoEntity deviceInfo = new DeviceInfoEntity();
        deviceInfo.setProductId(productId);
        deviceInfo.setDeviceType(deviceType);
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId("dev-" + productId);
        entity.setDeviceName("scale");
        entity.setDeviceInfo(deviceInfo);
        return entity;
    }

    @Test
    public void withoutTheHealthAppOnlyAScaleFlaggedNotToShowIsLeftOut() {
        product(SCALE, "healthEco", 0);
        product(HIDDEN_SCALE, "healthEco", 1);
        product(COMM_ECO, "healthCommEco", 1);

        assertFalse(DeviceFilter.isNotShow(SCALE));
        assertTrue(DeviceFilter.isNotShow(HIDDEN_SCALE));
        assertFalse(DeviceFilter.isShieldedEntity(device(SCALE, "025")));
        assertTrue(DeviceFilter.isShieldedEntity(device(HIDDEN_SCALE, "025")));
        // another health device of the ecosystem needs the health app
        assertTrue(DeviceFilter.isShieldedEntity(device(SCALE, "0B0")));
        // the devices the app adds itself and the products outside the ecosystem stay listed
        assertFalse(DeviceFilter.isShieldedEntity(device(COMM_ECO, "025")));
        assertFalse(DeviceFilter.isShieldedEntity(device("W0S4", "0B0")));
        // a device whose record is missing is left out
        assertTrue(DeviceFilter.isShieldedEntity(null));
    }
}
