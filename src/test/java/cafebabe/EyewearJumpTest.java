/*
 * Registers a product as eyewear, then clicks a card for a device of that product through
 * AiLifeDeviceStore. The test checks that the eyewear main page is started with the device's MAC.
 * It then makes the HOTAService intent bindable, builds the page from the started intent and
 * expects it to stay open and hold the device name.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.perrier.ota.base.network.HOTAService;
import com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * A pair of glasses (a product registered as eyewear) opens the eyewear main page from its card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class EyewearJumpTest {
    @Test
    public void anEyewearCardOpensTheEyewearMainPage() {
        Application app = RuntimeEnvironment.getApplication();
        MainHelpEntity product = new MainHelpEntity().setDeviceId("E001").setDeviceTypeId("084").setDeviceName("glasses");
        // The net config type is set on the product row, not on the device entity.
        product.setNetConfigType("bleRegisterEyeWear");
        DeviceListManager.insert(Collections.singletonList(product));
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("E001");
        info.setDeviceType("084");
        // This MAC is expected back as the page's mac extra.
        info.setMac("00:11:22:33:44:55");
        AiLifeDeviceEntity glasses = new AiLifeDeviceEntity();
        glasses.setDeviceId("glasses-1");
        glasses.setDeviceName("glasses");
        glasses.setStatus("online");
        glasses.setDeviceInfo(info);

        // Called with a null view; the eyewear page is still expected to start.
        AiLifeDeviceStore.INSTANCE.onDeviceClick(glasses, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(EyewearMainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("00:11:22:33:44:55", page.getStringExtra("mac"));

        // the platform gives the page the app's own update service that it binds
        Intent service = new Intent(app, HOTAService.class);
        // Binding the HOTAService intent yields the binder of a service that Robolectric set up,
        // so the page's bind connects inside the test.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
            Robolectric.setupService(HOTAService.class).onBind(service));
        EyewearMainActivity eyewear = Robolectric.buildActivity(EyewearMainActivity.class, page).setup().get();
        // Lets posted work, such as the service connection, run before the page's state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(eyewear.isFinishing());
        assertEquals("glasses", eyewear.mDeviceName);
    }
}
