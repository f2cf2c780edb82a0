package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapIdentifyCodeEntity;

/**
 * The verify-code write of session mode 1: the register info (verify code, device id, key and
 * cloud info) for the device, under the session the device opened (the two random numbers, the
 * session id and the app's and device's sequence numbers), which encrypt it.
 */
public class CoapIdentifyCodeBuilder {
    public final String randomNumberOne;

    public final String randomNumberTwo;

    public final String sessionId;

    public final long sequence;

    public final int deviceSequence;

    public CoapIdentifyCodeEntity identifyCodeEntity;

    public CoapIdentifyCodeBuilder(String randomNumberOne, String randomNumberTwo, String sessionId, long sequence,
        int deviceSequence) {
        this.randomNumberOne = randomNumberOne;
        this.randomNumberTwo = randomNumberTwo;
        this.sessionId = sessionId;
        this.sequence = sequence;
        this.deviceSequence = deviceSequence;
    }

    public void setCoapIdentifyCodeEntity(CoapIdentifyCodeEntity entity) {
        this.identifyCodeEntity = entity;
    }
}
