/*
 * Checks that the limited stream copy turns an I/O error raised partway through a read into its
 * too-big-zip exception, rather than letting the IOException through.
 */
package com.huawei.smarthome.hilink.lib.utils;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CommonLibUtilTest {
    @Test(expected = CommonLibUtil.TooBigZipFileException.class)
    public void aReadErrorPartWayThroughAnEntryFailsTheCopy() throws Exception {
        // Returns ten bytes of 'a', then throws on every later read.
        InputStream brokenAfterTenBytes = new InputStream() {
            private int left = 10;

            @Override
            public int read() throws IOException {
                if (left-- > 0) {
                    return 'a';
                }
                throw new IOException("read error");
            }
        };
        // The limit of 1000 is far above the ten bytes delivered, so the expected exception can
        // only come from the read error.
        CommonLibUtil.copyStreamLimited(brokenAfterTenBytes, new ByteArrayOutputStream(), 1000);
    }
}
