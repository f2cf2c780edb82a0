package com.huawei.iotplatform.security.e2esecurity.cloudapi.cloudoperate.util;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;


import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.BusinessException;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.ErrorEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okio.Buffer;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ConnectUtilTest {
    private static final String URL = "https://cloud.example.invalid/v1/keys";

    private final List<Request> sent = new ArrayList<>();

    /** A client whose interceptor answers every call itself, so nothing leaves the process. */
    private OkHttpClient answering(int code, String body) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("m")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        }).build();
    }

    private String errorOf(int code) {
        try {
            ConnectUtil.httpGet(answering(code, "{}"), "tok", URL);
            fail("status " + code + " was accepted");
            return null;
        } catch (BusinessException e) {
            return e.getErrorCode();
        }
    }

    @Test
    public void aPostSendsTheBearerTokenAndTheJsonBodyAndReturnsTheBodyOf200() throws Exception {
        String body = ConnectUtil.httpPost(answering(200, "{\"ok\":1}"), "abc", URL, "{\"a\":1}");

        assertEquals("{\"ok\":1}", body);
        assertEquals("Bearer abc", sent.get(0).header("Authorization"));
        assertEquals("POST", sent.get(0).method());
        Buffer sentBody = new Buffer();
        sent.get(0).body().writeTo(sentBody);
        assertEquals("{\"a\":1}", sentBody.readUtf8());
    }

    @Test
    public void statusCodesAndBadArgumentsMapToTheirErrors() throws Exception {
        assertEquals(ErrorEnum.AUTHENTICATION_ERROR.getErrorCode(), errorOf(401));
        assertEquals(ErrorEnum.DATA_EXISTS.getErrorCode(), errorOf(409));
        assertEquals(ErrorEnum.INVALID_DATA.getErrorCode(), errorOf(500));
        assertEquals(ErrorEnum.INVALID_DATA.getErrorCode(), errorOf(204));
        try {
            ConnectUtil.httpDelete(answering(200, ""), "tok", "not a url");
            fail("a bad url was sent");
        } catch (BusinessException e) {
            assertEquals(ErrorEnum.INVALID_PARAM.getErrorCode(), e.getErrorCode());
        }
        OkHttpClient failing = new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new java.io.IOException("offline");
        }).build();
        try {
            ConnectUtil.httpGet(failing, "tok", URL);
            fail("a network failure was not reported");
        } catch (BusinessException e) {
            assertEquals(ErrorEnum.NETWORK_ERROR.getErrorCode(), e.getErrorCode());
        }
    }

    @Test
    public void aGetReturnsTheBodyOf200AndADeleteOf200Succeeds() throws Exception {
        assertEquals("[1]", ConnectUtil.httpGet(answering(200, "[1]"), "abc", URL));
        assertEquals("GET", sent.get(0).method());
        assertEquals("Bearer abc", sent.get(0).header("Authorization"));

        ConnectUtil.httpDelete(answering(200, ""), "abc", URL);
        assertEquals("DELETE", sent.get(1).method());
        try {
            ConnectUtil.httpDelete(answering(401, ""), "abc", URL);
            fail("a refused delete passed");
        } catch (BusinessException e) {
            assertEquals(ErrorEnum.AUTHENTICATION_ERROR.getErrorCode(), e.getErrorCode());
        }
    }
}
