/*
 * Checks that WiFiConfigParam's getters read the ProductModel they are given. The soft-AP name,
 * secret key and activate type pass through, and an empty key gives a 16-character default. With a
 * null product, the name and config type are empty, the key is the default and the activate type
 * is 2.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WiFiConfigParamTest {
    @Test
    public void theProductsSoftApSettingsAreUsedAndAMissingSecretKeyFallsBackToTheDefault() {
        ProductModel product = new ProductModel();
        product.soft_apname = "JDDevice_";
        product.secret_key = "abcdefghabcdefgh";
        product.device_activate_type = 1;
        WiFiConfigParam param = new WiFiConfigParam(product);
        assertEquals("JDDevice_", param.getSoftApName());
        assertEquals("abcdefghabcdefgh", param.getSecretKey());
        assertEquals(1, param.getDeviceActivateType());

        // The key is changed on the product after the param was built and the getter sees the
        // change, so the getter reads the product at call time.
        product.secret_key = "";
        assertEquals("1234567812345678", param.getSecretKey());
    }

    @Test
    public void withoutAProductTheSettingsAreEmptyTheKeyIsTheDefaultAndActivationIsNotServerBound() {
        WiFiConfigParam param = new WiFiConfigParam(null);
        assertEquals("", param.getSoftApName());
        assertEquals("", param.getConfigType());
        assertEquals("1234567812345678", param.getSecretKey());
        assertEquals(2, param.getDeviceActivateType());
    }
}
