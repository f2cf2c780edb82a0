/*
 * Checks that getSiteId parses the siteID query parameter as an int even when it is the first
 * parameter, directly after the "?" and ahead of another parameter.
 */
package com.huawei.hwidauth.utils;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class EncryptAtHelperTest {
    @Test
    public void theSiteIdIsReadAlsoAsTheFirstQueryParameter() {
        assertEquals(5, EncryptAtHelper.getSiteId("https://login.example.com/cas?siteID=5&ticket=1"));
    }
}
