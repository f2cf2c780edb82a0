/*
 * Builds the CoAP request sent to the "/.sys/sessMngr" path, whose JSON body wraps caller-supplied
 * securityData, and parses the reply into a CoapSessionResponseModel. makeCoapRequest drives the
 * flow. It first calls makeRequestByte, which serializes makeRequestStream's JSON and draws a new
 * random message id and token. It then reads those fresh values back through getToken and
 * getMessageId. The id and token are replaced on every makeRequestByte call, so they only match
 * the sent request when read after it. The process count given to the constructor decides whether
 * the salt is sent.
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
import java.nio.charset.Charset;

import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.Request;
import org.json.JSONException;
import org.json.JSONObject;

public class CoapHichainSessionBuilder extends CoapBaseBuilder {
    public static final int DEFAULT_DEST_POSITION = 0;

    public static final int DEFAULT_MESSAGE_ID = 16;

    public static final int DEFAULT_SRC_POSITION = 0;

    public static final int DEFAULT_TIMEOUT = 3500;

    public static final String KEY_HICHAIN_DATA = "securityData";

    public static final String KEY_SALT = "salt";

    public static final String KEY_SEQ = "seq";

    public static final String KEY_TYPE = "type";

    public static final String MODE_SUPPORT = "modeSupport";

    public static final int RANDOM_MESSAGE_ID_SIZE = 2;

    public static final int RANDOM_TOKEN_SIZE = 3;

    public static final long serialVersionUID = -7090714098572124615L;

    public static final String TAG = "LocalControl-CoapSessionBuilder";

    /**
     * Private copy of the constructor's data, decoded as UTF-8 JSON in makeRequestStream; it stays
     * null when null was passed, which gives an empty securityData object.
     */
    public byte[] mData;

    public CoapSessionRequestModel mEntityModel = null;

    public byte[] mMessageId = null;

    /**
     * Only the value 2 makes makeRequestStream add the salt key.
     */
    public int mProcessCount = 0;

    public byte[] mToken = null;

    /**
     * Copying data keeps later changes to the caller's array out of the body built here.
     */
    public CoapHichainSessionBuilder(CoapSessionRequestModel entityModel, byte[] data, int processCount) {
        this.uri = "/.sys/sessMngr";
        this.defaultTimeout = 3500;
        this.mEntityModel = entityModel;
        this.mProcessCount = processCount;
        if (data == null) {
            return;
        }
        int len = data.length;
        this.mData = new byte[len];
        System.arraycopy(data, 0, this.mData, 0, len);
    }

    /**
     * Returns a clone so callers cannot change the stored id; before any makeRequestByte call the
     * field is null and the empty-bytes helper result comes back instead.
     */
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
            // The two random bytes become hex text that is parsed in base 16, so if the helper
            // returns "12ab" the message id is 0x12AB = 4779; two bytes keep it within 0 to 65535,
            // and a parse failure is only logged.
            String strHex = CommonLibUtil.parseByte2HexStr(messageId);
            if (!TextUtils.isEmpty(strHex)) {
                try {
                    request.setMID(Integer.valueOf(strHex, 16).intValue());
                } catch (NumberFormatException e) {
                    Log.error(true, TAG, "Number Format Exception");
                }
            }
        }
        // Option number 2056 carries the uuid string and is added only when the model and its uuid
        // are both non-null.
        if (!(this.mEntityModel == null || this.mEntityModel.getUuid() == null)) {
            Option option56 = new Option();
            option56.setNumber(2056);
            option56.setStringValue(this.mEntityModel.getUuid());
            request.getOptions().addOption(option56);
        }
        return request;
    }

    @Override
    public byte[] makeRequestByte() {
        String jsonStream = makeRequestStream();
        byte[] resultBytes = null;
        try {
            resultBytes = jsonStream.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.error(true, TAG, "UnsupportedEncodingException");
        }
        // A new id and token are drawn on every call, even when the body ends up empty.
        this.mMessageId = CommonLibUtil.generateRandomNumber(2);
        this.mToken = CommonLibUtil.generateRandomNumber(3);
        if (resultBytes == null || resultBytes.length <= 0) {
            return ListUtil2.emptyBytes();
        }
        byte[] resultCopy = new byte[resultBytes.length];
        System.arraycopy(resultBytes, 0, resultCopy, 0, resultBytes.length);
        return resultCopy;
    }

    @Override
    public boolean checkOptSeq(String optSeqNo) {
        return true;
    }

    @Override
    public String makeRequestStream() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            // A null mData yields {"securityData":{}}; if the bytes are not a JSON object, the
            // exception is logged and the key is simply absent, because json was created before
            // the parse.
            if (this.mData == null) {
                json.put("securityData", new JSONObject());
            } else {
                json.put("securityData", new JSONObject(new String(this.mData, Charset.forName("UTF-8"))));
            }
        } catch (JSONException e) {
            Log.error(true, TAG, "makeRequestStream json exception");
        }
        if (json == null) {
            Log.warn(true, TAG, "makeRequestStream json is null");
            return "";
        } else if (this.mEntityModel == null) {
            return "";
        } else {
            try {
                // org.json's put removes the key for a null value, so an unset type, mode support
                // or sequence is left out of the body.
                json.put("type", this.mEntityModel.getType());
                json.put(MODE_SUPPORT, this.mEntityModel.getModeSupport());
                if (this.mProcessCount == 2) {
                    // String.valueOf turns a null salt into the text "null".
                    json.put(KEY_SALT, String.valueOf(this.mEntityModel.getSlat()));
                }
                json.put("seq", this.mEntityModel.getSequence());
            } catch (JSONException e2) {
                Log.error(true, TAG, "makeRequestStream exception");
            }
            return json.toString();
        }
    }

    @Override
    public BaseEntityModel makeResponseEntity(String strstream) {
        if (TextUtils.isEmpty(strstream)) {
            return null;
        }
        // Blanks are stripped before JsonUtil maps the keys onto CoapSessionResponseModel's
        // JSONField names.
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
