/*
 * Checks the javascript: URL that JsBleBaseBuilder produces from a native info object and a
 * callback name. The info is written as JSON inside a single-quoted JS string literal, and the
 * tests check how quotes, percent signs, backslashes and line separators are escaped there. They
 * also check that a device name, or service data, holding JSON text is sent as a nested object
 * rather than a string.
 */
package com.huawei.smarthome.ble.jsentity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class JsBleBaseBuilderTest {
    @Test
    public void quotesPercentSignsAndLineBreaksCannotLeaveTheJsStringLiteral() {
        JsBleBaseBuilder<JsBleUpgradeInfo> builder = new JsBleBaseBuilder<>(new WebView(RuntimeEnvironment.getApplication()));
        JsBleUpgradeInfo info = new JsBleUpgradeInfo();
        // An error code that must appear as plain digits in the JSON.
        info.setErrCode(90011);
        // An apostrophe, a percent sign and U+2028, the three characters whose escaping the
        // asserts below check.
        info.setFileKey("a'b%c\u2028d");
        builder.setNativeInfo(info);
        builder.setJsCallbackFuncName("cb");

        String url = builder.getJsFuncDataUrl();
        assertTrue(url.startsWith("javascript:cb('{"));
        assertTrue(url.endsWith("}')"));
        // The JSON text between "javascript:cb('" and the closing "')".
        String literal = url.substring("javascript:cb('".length(), url.length() - 2);
        // JSON already writes U+2028 as a backslash-u escape, whose backslash is doubled for the JS literal
        assertTrue(literal.contains("a\\'b\\x25c\\\\u2028d"));
        // Once escaped quotes are removed, no bare apostrophe is left that could end the literal
        // early.
        assertFalse(literal.replace("\\'", "").contains("'"));
        assertFalse(literal.contains("%"));
        assertTrue(literal.contains("90011"));
    }

    @Test
    public void aRegisteredDeviceCarriesJsonTextAsANestedObject() {
        JsBleBaseBuilder<JsBleRegisteredDeviceInfo> builder = new JsBleBaseBuilder<>(new WebView(RuntimeEnvironment.getApplication()));
        JsBleRegisteredDeviceInfo info = new JsBleRegisteredDeviceInfo();
        info.setDeviceName("{\"mac\":\"AA\"}");
        builder.setNativeInfo(info);
        builder.setJsCallbackFuncName("cb");

        String url = builder.getJsFuncDataUrl();
        assertTrue(url.contains("\"deviceName\":{\"mac\":\"AA\"}"));
        // No backslash anywhere, so the nested object needed no escaping at all.
        assertFalse(url.contains("\\"));
    }

    @Test
    public void aRegisteredDeviceNameWithQuotesReachesThePageUnchanged() {
        JsBleBaseBuilder<JsBleRegisteredDeviceInfo> builder = new JsBleBaseBuilder<>(new WebView(RuntimeEnvironment.getApplication()));
        JsBleRegisteredDeviceInfo info = new JsBleRegisteredDeviceInfo();
        // The name holds both an apostrophe and double quotes, and the service data holds JSON
        // text.
        info.setDeviceName("Tom's \"lamp\"");
        ServiceEntity service = new ServiceEntity();
        service.setData("{\"on\":1}");
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setServices(Collections.singletonList(service));
        info.setHilinkDeviceEntity(device);
        builder.setNativeInfo(info);
        builder.setJsCallbackFuncName("cb");

        String url = builder.getJsFuncDataUrl();
        String literal = url.substring("javascript:cb('".length(), url.length() - 2);
        JSONObject page = JSON.parseObject(literal.replaceAll("\\\\(.)", "$1"));
        assertEquals("Tom's \"lamp\"", page.getString("deviceName"));
        Object data = page.getJSONObject("hilinkDeviceEntity").getJSONArray("services").getJSONObject(0).get("data");
        // The service data string arrives as a nested JSON object, not as text.
        assertTrue(data instanceof JSONObject);
        assertEquals(1, ((JSONObject) data).getIntValue("on"));
    }
}
