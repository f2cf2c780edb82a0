package com.huawei.smarthome.ble.jsentity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class JsBleBaseBuilderTest {
    @Test
    public void quotesPercentSignsAndLineBreaksCannotLeaveTheJsStringLiteral() {
        JsBleBaseBuilder<JsBleUpgradeInfo> builder = new JsBleBaseBuilder<>(new WebView(RuntimeEnvironment.getApplication()));
        JsBleUpgradeInfo info = new JsBleUpgradeInfo();
        info.setErrCode(90011);
        info.setFileKey("a'b%c\u2028d");
        builder.setNativeInfo(info);
        builder.setJsCallbackFuncName("cb");

        String url = builder.getJsFuncDataUrl();
        assertTrue(url.startsWith("javascript:cb('{"));
        assertTrue(url.endsWith("}')"));
        String literal = url.substring("javascript:cb('".length(), url.length() - 2);
        // JSON already writes U+2028 as a backslash-u escape, whose backslash is doubled for the JS literal
        assertTrue(literal.contains("a\\'b\\x25c\\\\u2028d"));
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
        assertFalse(url.contains("\\"));
    }
}
