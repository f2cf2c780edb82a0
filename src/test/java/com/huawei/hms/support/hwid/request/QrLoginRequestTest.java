/*
 * Checks how a QR login request turns a response into either QR info or an ApiException, capturing
 * both outcomes with a Callback2 subclass. Every case uses a header with error code 907 and
 * message "net down". A body with status code 0 is expected to give the QR code and expiry. A
 * non-zero status code fails with that code, and an empty or non-JSON body fails with the header's
 * 907 and message.
 */
package com.huawei.hms.support.hwid.request;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import cafebabe.Callback2;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.support.hwid.result.SignInQrInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class QrLoginRequestTest {
    /**
     * Overrides both setters to keep the values, so the test reads them directly instead of
     * through a task.
     */
    private static class Recorder extends Callback2<SignInQrInfo> {
        SignInQrInfo result;
        Exception error;

        @Override
        public void setResult(SignInQrInfo value) {
            result = value;
        }

        @Override
        public void setException(Exception e) {
            error = e;
        }
    }

    private static Recorder handle(String body) {
        Recorder recorder = new Recorder();
        // The header always carries error code 907, so each case shows whether the body or the
        // header decides the outcome.
        new QrLoginRequest("m", "a", "{}").handleResponse(new ResponseErrorCode(0, 907, "net down", null), body, recorder);
        return recorder;
    }

    @Test
    public void aSuccessfulBodyGivesTheQrInfoAndEveryOtherAnswerAnApiException() {
        // Header code 907 is present, yet a body with status 0 still succeeds, so a parseable body
        // decides the outcome.
        Recorder ok = handle("{\"status\":{\"statusCode\":0},\"qrCode\":\"QR-1\",\"expireTime\":120}");
        assertEquals("QR-1", ok.result.getQrCode());
        assertEquals(120L, ok.result.getExpireTime());
        assertNull(ok.error);

        Recorder refused = handle("{\"status\":{\"statusCode\":2001,\"statusMessage\":\"denied\"}}");
        assertNull(refused.result);
        // The body's status code 2001 is used, not the header's 907.
        assertEquals(2001, ((ApiException) refused.error).getStatusCode());

        assertEquals(907, ((ApiException) handle("").error).getStatusCode());
        Recorder broken = handle("not json");
        assertEquals(907, ((ApiException) broken.error).getStatusCode());
        assertEquals("net down", ((ApiException) broken.error).getStatusMessage());
    }
}
