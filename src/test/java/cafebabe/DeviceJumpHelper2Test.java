/*
 * Drives DeviceJumpHelper2.INSTANCE with hand-built device entities and watches two outputs: the
 * next activity started on the Robolectric application, and the code and message passed to the
 * helper's callback. After each jump the main looper is idled so that posted work runs before the
 * started intent is read. Online devices of two types are expected to open different pages, and
 * offline or status-less devices to answer code 2 with no page. jumpToRouter is expected to reject
 * a non-router device with -1.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSmartSpeakerActivity;
import com.huawei.hilink.framework.kit.entity.Device;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Opening a device's page from its card (DeviceJumpHelper2.jumpToDeviceControlPage): the page that
 * DevicePageResolver picks for the device is started, and an offline device answers "go device
 * offline" (code 2) instead of opening a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceJumpHelper2Test {
    /**
     * Shared by the lambdas, which can only write through an effectively final reference. Slot 0
     * holds the callback's code and slot 1 its message; slot 0 stays null when no callback came.
     */
    private final Object[] answer = new Object[2];

    /**
     * Every device gets the same product id and the owner role, so only the device id, type and
     * status vary between cases.
     */
    private static AiLifeDeviceEntity device(String deviceId, String deviceType, String status) {
        DeviceInfoEntity deviceInfo = new DeviceInfoEntity();
        deviceInfo.setProductId("X001");
        deviceInfo.setDeviceType(deviceType);
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(deviceId);
        entity.setDeviceName("lamp");
        entity.setStatus(status);
        entity.setRole("owner");
        entity.setDeviceInfo(deviceInfo);
        return entity;
    }

    private Intent jump(AiLifeDeviceEntity entity) {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared before each jump so that a code left by an earlier jump in the same test cannot
        // pass for this one's.
        answer[0] = null;
        DeviceJumpHelper2.INSTANCE.jumpToDeviceControlPage(entity, 0, (code, msg, data) -> {
            answer[0] = code;
            answer[1] = msg;
        });
        // Runs the work the helper posted to the main thread; without this the start may not have
        // happened yet when the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, which the offline assertions rely on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anOnlineDeviceOpensThePageItsTypeResolvesTo() {
        Intent page = jump(device("dev-1", "00B", "online"));
        assertNotNull(page);
        assertEquals(DeviceH5CommonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("dev-1", page.getStringExtra("device_id"));
        assertNull(answer[0]);

        // a speaker without a plugin or H5 profile has its own native page
        Intent speakerPage = jump(device("speaker-1", "00A", "online"));
        assertNotNull(speakerPage);
        assertEquals(DeviceSmartSpeakerActivity.class.getName(), speakerPage.getComponent().getClassName());
    }

    @Test
    public void anOfflineDeviceAnswersGoOfflineAndOpensNoPage() {
        assertNull(jump(device("dev-2", "00B", "offline")));
        assertEquals(2, answer[0]);
        // no status counts as offline
        assertNull(jump(device("dev-3", "00B", "")));
        assertEquals(2, answer[0]);
    }

    @Test
    public void aDeviceThatIsNoRouterIsNotOpenedAsOne() {
        AiLifeDeviceEntity lamp = device("lamp-1", "00B", "online");
        lamp.setDevice(new Device());
        // Reset by hand, because this case calls jumpToRouter directly instead of going through
        // jump.
        answer[0] = null;
        DeviceJumpHelper2.INSTANCE.jumpToRouter(lamp, null, (code, msg, data) -> {
            answer[0] = code;
            answer[1] = msg;
        });
        assertEquals(-1, answer[0]);
        assertEquals("device is not processRouterDevice", answer[1]);
    }
}
