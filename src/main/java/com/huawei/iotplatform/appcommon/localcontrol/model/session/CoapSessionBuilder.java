/*
 * Builds the plain CoAP session request for "/.sys/sessMngr", whose JSON body carries type,
 * modeSupport, sn1 and seq from a CoapSessionRequestModel, and parses the reply into a
 * CoapSessionResponseModel. makeCoapRequest calls makeRequestByte first. That call serializes the
 * JSON, keeps the bytes in mPayload and draws a fresh 2-byte message id and 3-byte token. The
 * request then receives clones of those values. Reading the id or token before any makeRequestByte
 * call yields the empty-bytes helper result.
 */
package com.huawei.iotplatform.appcommon.localcontrol.model.session;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.CoapResponseWrapper;
import cafebabe.ListUtil2;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapBaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.io.UnsupportedEncodingException;

import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.Request;
import org.json.JSONException;
import org.json.JSONObject;

public class CoapSessionBuilder extends CoapBaseBuilder {
    public static final int DEFAULT_MESSAGE_ID = 16;

    public static final int DEFAULT_TIMEOUT = 3500;

    public static final String KEY_SEQ = "seq";

    public static final String KEY_SN = "sn1";

    public static final String KEY_TYPE = "type";

    public static final String MODE_SUPPORT = "modeSupport";

    public static final int RANDOM_MESSAGE_ID_SIZE = 2;

    public static final int RANDOM_TOKEN_SIZE = 3;

    public static final long serialVersionUID = -7090714098572124615L;

    public static final String TAG = "LocalControl-CoapSessionBuilder";

    public CoapSessionRequestModel mEntityModel = null;

    public byte[] mMessageId = null;

    /**
     * UTF-8 bytes of the most recently built body; they are overwritten on each makeRequestByte
     * call and copied before being returned.
     */
    public byte[] mPayload;

    public byte[] mToken = null;

    public CoapSessionBuilder(CoapSessionRequestModel entityModel) {
        this.uri = "/.sys/sessMngr";
        this.defaultTimeout = 3500;
        this.mEntityModel = entityModel;
    }

    public byte[] getMessageId() {
        byte[] messageId = this.mMessageId;
        if (messageId == null) {
            return ListUtil2.emptyBytes();
        }
        return messageId.clone();
    }

    public byte[] getToken() {
        byte[] token = this.mToken;
        if (token == null) {
            return ListUtil2.emptyBytes();
        }
        return token.clone();
    }

    @Override
    public Request makeCoapRequest(@NonNull Request request, int coapContentFormat) {
        if (request == null) {
            return request;
        }
        request.setPayload(makeRequestByte());
        request.getOptions().setContentFormat(coapContentFormat);
        request.setToken(getToken());
        byte[] messageId = getMessageId();
        if (messageId != null) {
            String messageIdHex = CommonLibUtil.parseByte2HexStr(messageId);
            if (!TextUtils.isEmpty(messageIdHex)) {
                try {
                    // The hex text of the two random bytes is read in base 16, so "00ff" would
                    // give message id 255.
                    request.setMID(Integer.valueOf(messageIdHex, 16).intValue());
                } catch (NumberFormatException e) {
                    Log.error(true, TAG, "Number Format Exception");
                }
            }
        }
        // Option 2056 holds the uuid string and is skipped when the model or its uuid is null.
        if (!(this.mEntityModel == null || this.mEntityModel.getUuid() == null)) {
            Option option = new Option();
            option.setNumber(2056);
            option.setStringValue(this.mEntityModel.getUuid());
            request.getOptions().addOption(option);
        }
        return request;
    }

    @Override
    public byte[] makeRequestByte() {
        // With no model the body is the empty string, and the empty-bytes helper result is
        // returned as the payload.
        String jsonStream = makeRequestStream();
        try {
            this.mPayload = jsonStream.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.error(true, TAG, "UnsupportedEncodingException");
        }
        this.mMessageId = CommonLibUtil.generateRandomNumber(2);
        this.mToken = CommonLibUtil.generateRandomNumber(3);
        byte[] payload = this.mPayload;
        if (payload == null || payload.length <= 0) {
            return ListUtil2.emptyBytes();
        }
        byte[] payloadCopy = new byte[payload.length];
        System.arraycopy(payload, 0, payloadCopy, 0, payload.length);
        return payloadCopy;
    }

    @Override
    public boolean checkOptSeq(String optSeqNo) {
        return true;
    }

    @Override
    public String makeRequestStream() {
        // Unlike the Hichain body, this body has no securityData or salt. sn1 goes through
        // String.valueOf, so a null sn1 becomes "null", while a null type, modeSupport or seq
        // drops its key under org.json's put.
        JSONObject json = new JSONObject();
        if (this.mEntityModel == null) {
            return "";
        }
        try {
            json.put("type", this.mEntityModel.getType());
            json.put(MODE_SUPPORT, this.mEntityModel.getModeSupport());
            json.put(KEY_SN, String.valueOf(this.mEntityModel.getSn1()));
            json.put("seq", this.mEntityModel.getSequence());
        } catch (JSONException e) {
            // A failed put is logged at debug level, and the partly filled object is still
            // returned.
            Log.debug(true, TAG, "makeRequestStream exception");
        }
        return json.toString();
    }

    @Override
    public BaseEntityModel makeResponseEntity(String strstream) {
        if (TextUtils.isEmpty(strstream)) {
            return null;
        }
        String streamReplace = CoapBaseBuilder.replaceBlank(strstream);
        Log.debug(true, TAG, "streamReplace is ", streamReplace);
        return (BaseEntityModel) JsonUtil.parseObject(streamReplace, CoapSessionResponseModel.class);
    }

    @Override
    public BaseEntityModel makeResponseEntityEx(CoapResponseWrapper coapResponse) {
        if (coapResponse == null) {
            return null;
        }
        return makeResponseEntity(coapResponse.getPayloadString());
    }
}
