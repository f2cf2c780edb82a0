/*
 * Puts a domain value that is no URL into the shared DomainConfig cache and expects
 * sendToKuGouCloud to report HTTP_ERROR through its callback.
 */
package com.huawei.smarthome.content.speaker.network;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.domain.DomainConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ContentKuGouMiniCloudHttpTest {
    @Test
    public void anUnparsableUrlIsReportedAsAnError() {
        DomainConfig.getInstance().putDomainSingleCache("domain_speakerplugin_kugou_mini", "not a url");
        // A one-element array lets the lambda write the code it receives, since captured locals
        // must be effectively final.
        int[] code = {0};
        ContentKuGouMiniCloudHttp.sendToKuGouCloud(null, null, "GET", "/songs", (c, msg, obj) -> code[0] = c);
        assertEquals(ContentKuGouMiniCloudHttp.HTTP_ERROR, code[0]);
    }
}
