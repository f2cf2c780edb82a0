/*
 * Checks the client HttpClientManager builds from an UploadManagerBean and that a client passed in
 * is returned as it is. Bean timeouts are seconds and come out as milliseconds, the ping interval
 * passes through when it fits and becomes 0 otherwise, and connect retries are always 0.
 */
package com.huawei.hms.framework.network.upload.internal.transporter;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;


import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.framework.network.upload.UploadManagerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HttpClientManagerTest {
    /**
     * Joins connect, read and write timeouts, ping interval and connect retry count with slashes
     * so one assertion compares all five.
     */
    private static String timeouts(HttpClient client) {
        return client.getConnectTimeout() + "/" + client.getReadTimeout() + "/" + client.getWriteTimeout() + "/"
            + client.getPingInterval() + "/" + client.getRetryTimeOnConnectionFailure();
    }

    @Test
    public void theUploadClientTakesTheBeansSecondsAsMillisecondsAndNeverRetriesAConnect() {
        // A fresh bean gives a 9 s connect timeout, 20 s read and write, no ping and no retry.
        assertEquals("9000/20000/20000/0/0", timeouts(new HttpClientManager(new UploadManagerBean(), null).getHttpClient()));

        UploadManagerBean bean = new UploadManagerBean();
        bean.setConnectionTimeOut(5);
        bean.setReadTimeOut(30);
        bean.setWriteTimeOut(60);
        bean.setPingInterval(1500);
        assertEquals("5000/30000/60000/1500/0", timeouts(new HttpClientManager(bean, null).getHttpClient()));

        // 3000000000 exceeds the int range and -1 is negative; both give a ping interval of 0.
        bean.setPingInterval(3000000000L);
        assertEquals(0, new HttpClientManager(bean, null).getHttpClient().getPingInterval());
        bean.setPingInterval(-1);
        assertEquals(0, new HttpClientManager(bean, null).getHttpClient().getPingInterval());
    }

    @Test
    public void aClientGivenByTheCallerIsUsedAsItIs() {
        HttpClient own = new HttpClient.Builder().connectTimeout(1234).build();
        UploadManagerBean bean = new UploadManagerBean();
        bean.setConnectionTimeOut(5);
        HttpClient client = new HttpClientManager(bean, own).getHttpClient();
        // The bean's 5 s connect timeout is ignored; the same instance comes back with its own
        // 1234 ms.
        assertSame(own, client);
        assertEquals(1234, client.getConnectTimeout());
    }
}
