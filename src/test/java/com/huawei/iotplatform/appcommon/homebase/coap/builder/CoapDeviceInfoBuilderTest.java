/*
 * Checks that the builder turns a discovery-reply JSON into a CoapDiscoverDeviceEntityModel whose
 * services keep reply order. Each service carries its "st" value, read back through
 * getSerialNumber, and its "sid" value, read back through getServiceId.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import static org.junit.Assert.assertEquals;

import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapDiscoverDeviceEntityModel;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CoapDeviceInfoBuilderTest {
    @Test
    public void theServicesOfADiscoveryReplyKeepTheirServiceIds() {
        // A null constructor argument is enough for makeResponseEntity here, and its result is
        // cast to the discovery model.
        CoapDiscoverDeviceEntityModel model = (CoapDiscoverDeviceEntityModel) new CoapDeviceInfoBuilder(null)
            .makeResponseEntity("{\"devId\":\"dev-1\",\"services\":[{\"st\":\"binarySwitch\",\"sid\":\"switch\"},"
                + "{\"st\":\"brightness\",\"sid\":\"brightness\"}]}");

        List<CoapDiscoverDeviceEntityModel.ServiceInfo> services = model.getServices();
        assertEquals(2, services.size());
        assertEquals("binarySwitch", services.get(0).getSerialNumber());
        assertEquals("switch", services.get(0).getServiceId());
        assertEquals("brightness", services.get(1).getServiceId());
    }
}
