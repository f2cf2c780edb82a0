package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import cafebabe.CoapEncrypt;

import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapIdentifyCodeEntity;

/**
 * The verify-code write of session modes 2 and 3 (over DTLS): the register info for the device and
 * the two random numbers of the session, from which its encryption is made.
 */
public class CoapIdentifyAdvancedCodeBuilder {
    public final CoapIdentifyCodeEntity identifyCodeEntity;

    public final String randomNumberOne;

    public final String randomNumberTwo;

    public CoapIdentifyAdvancedCodeBuilder(CoapIdentifyCodeEntity identifyCodeEntity, String randomNumberOne,
        String randomNumberTwo) {
        this.identifyCodeEntity = identifyCodeEntity;
        this.randomNumberOne = randomNumberOne;
        this.randomNumberTwo = randomNumberTwo;
    }

    /**
     * The encryption of the write, made from the session's random numbers.
     */
    public CoapEncrypt getCoapEncrypt() {
        return new CoapEncrypt(randomNumberOne, randomNumberTwo);
    }
}
