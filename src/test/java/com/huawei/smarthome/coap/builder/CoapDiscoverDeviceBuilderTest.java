/*
 * Checks that CoapDiscoverDeviceBuilder.makeResponseEntity turns a discovery JSON answer into a
 * CoapDiscoverDeviceEntityModel with one ServiceInfo per services entry, in order.
 */
package com.huawei.smarthome.coap.builder;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.coap.model.CoapDiscoverDeviceEntityModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CoapDiscoverDeviceBuilderTest {
    @Test
    public void eachDiscoveredServiceKeepsBothItsIdAndItsType() {
        // The cast depends on this builder returning the discover model type.
        CoapDiscoverDeviceEntityModel model = (CoapDiscoverDeviceEntityModel) new CoapDiscoverDeviceBuilder()
            .makeResponseEntity("{\"services\":[{\"sid\":\"switch\",\"st\":\"speke\"},{\"sid\":\"light\",\"st\":\"lamp\"}]}");

        List<CoapDiscoverDeviceEntityModel.ServiceInfo> services = model.getServices();
        assertEquals(2, services.size());
        assertEquals("switch", services.get(0).getServiceId());
        // The st field is read back through getSerialNumber, and sid through getServiceId.
        assertEquals("speke", services.get(0).getSerialNumber());
        assertEquals("light", services.get(1).getServiceId());
        assertEquals("lamp", services.get(1).getSerialNumber());
    }
}
