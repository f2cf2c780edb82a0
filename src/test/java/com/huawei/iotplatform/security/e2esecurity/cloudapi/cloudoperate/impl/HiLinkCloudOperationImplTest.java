package com.huawei.iotplatform.security.e2esecurity.cloudapi.cloudoperate.impl;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.BusinessException;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.ErrorEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HiLinkCloudOperationImplTest {
    @Test
    public void aSharedKeyUploadTheServerListsAsFailedIsReportedToTheCaller() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain ->
            new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("m")
                .body(ResponseBody.create(MediaType.get("application/json"), "[{\"deviceId\":\"d1\"}]")).build())
            .build();
        HiLinkCloudOperationImpl operation = new HiLinkCloudOperationImpl();
        operation.setDomainName("https://cloud.example.invalid");
        try {
            operation.uploadSharedDevicePublicKey(client, "tok", "h1", "d1", new byte[] {1, 2});
            fail("a refused upload passed as stored");
        } catch (BusinessException e) {
            assertEquals(ErrorEnum.INVALID_DATA.getErrorCode(), e.getErrorCode());
        }
    }
}
