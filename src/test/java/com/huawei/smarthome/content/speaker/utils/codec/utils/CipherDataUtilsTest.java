package com.huawei.smarthome.content.speaker.utils.codec.utils;

import static org.junit.Assert.fail;

import android.app.Application;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.codec.bean.CipherData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CipherDataUtilsTest {
    @Test
    public void anEmptyFieldBetweenTheSeparatorsIsRefused() throws Exception {
        String good = CipherDataUtils.cipherDataToString(new CipherData("s", 100, "m", new byte[] {9}, new byte[] {7}));
        String[] parts = good.split(":");
        String emptyVersion = parts[0] + "::" + parts[2] + ":" + parts[3] + ":" + parts[4];
        try {
            CipherDataUtils.stringToCipherData(emptyVersion);
            fail("accepted " + emptyVersion);
        } catch (CipherServiceException expected) {
            // five segments, but the version one is empty
        }
    }
}
