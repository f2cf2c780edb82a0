/*
 * Feeds a cloud device list straight into onRequestSuccess. It checks that a device with an empty
 * id is dropped, the devices after it are kept, and the callback receives code 0 with the filtered
 * list. The test waits up to ten seconds on a latch rather than assuming the answer arrives before
 * the call returns.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HomeDeviceListFetcherTest {
    /**
     * Every device belongs to home-1, the home the fetcher is created for, and shares product id
     * and type, so only the id varies.
     */
    private static AiLifeDeviceEntity device(String deviceId) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        // The one product id taken as supported without the product table.
        info.setProductId("24FH");
        info.setDeviceType("00A");
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setDeviceId(deviceId);
        device.setHomeId("home-1");
        device.setDeviceInfo(info);
        return device;
    }

    @Test
    public void aDeviceWithoutIdIsLeftOutAndTheDevicesAfterItAreKept() throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        List<Object> reported = new ArrayList<>();
        // The callback stores the code and then the data in one list, so index 0 is the code and
        // index 1 the devices.
        HomeDeviceListFetcher fetcher = new HomeDeviceListFetcher("home-1", (code, msg, data) -> {
            reported.add(code);
            reported.add(data);
            answered.countDown();
        }, 0, false);
        List<AiLifeDeviceEntity> cloudDevices = new ArrayList<>();
        cloudDevices.add(device("dev-1"));
        cloudDevices.add(device(""));
        cloudDevices.add(device("dev-3"));

        fetcher.onRequestSuccess(200, cloudDevices);

        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertEquals(0, reported.get(0));
        List<?> devices = (List<?>) reported.get(1);
        // Three devices go in and two come out; dev-3 at index 1 shows that the empty-id device
        // was skipped, not that the list was cut short there.
        assertEquals(2, devices.size());
        assertEquals("dev-3", ((AiLifeDeviceEntity) devices.get(1)).getDeviceId());
    }
}
