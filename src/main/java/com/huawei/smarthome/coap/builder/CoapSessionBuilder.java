/*
 * Builds and parses the CoAP request that negotiates a session key at "/.sys/sessMngr".
 * makeRequestStream turns the session entity into a JSON string. makeRequestByte encodes that JSON
 * as UTF-8 and draws a fresh 2-byte message ID and 3-byte token. makeCoapRequest then writes the
 * payload, token, message ID and a client UUID option onto a Californium Request. Replies come
 * back through makeResponseEntityExpand or makeResponseEntity and are parsed into a
 * CoapSessionResponseEntityModel. The ID and token are held in fields shared between calls, so
 * makeRequestByte must run before getToken and getMessageId are read, which makeCoapRequest does
 * in that order.
 */
package com.huawei.smarthome.coap.builder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.JsonHelper;
import cafebabe.SecurityHelper;
import cafebabe.ListUtils;
import cafebabe.CoapPayloadResponse;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.coap.model.CoapSessionInterfaceEntityModel;
import com.huawei.smarthome.coap.model.CoapSessionResponseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.Request;
import cafebabe.AppLogger;

/**
 * 协商会话密钥Coap通信组包
 *
 */
public class CoapSessionBuilder extends CoapBaseBuilder {
    /**
     * 默认消息ID
     */
    public static final int MESSAGE_ID_DEFAULT = 16;

    /**
     * 随机出的消息id
     */
    public static final int RANDOM_MESSAGE_ID_SIZE = 2;

    /**
     * 随机出的token
     */
    public static final int RANDOM_TOKEN_SIZE = 3;

    public static final long serialVersionUID = -7090714098572124615L;

    public static final String TAG = CoapSessionBuilder.class.getSimpleName();

    /**
     * 会话密钥协商标志
     */
    public static final String KEY_TYPE = "type";

    /**
     * 支持的协商模式
     */
    public static final String KEY_MODE_SUPPORT = "modeSupport";

    /**
     * 序列号随机数
     */
    public static final String KEY_SN = "sn1";

    /**
     * 请求序号
     */
    public static final String KEY_SEQ = "seq";

    /**
     * Source of the JSON fields and the UUID option; when null, the payload is empty and no UUID
     * option is added.
     */
    public CoapSessionInterfaceEntityModel mEntityModel = null;

    /**
     * Randomly generated in makeRequestByte; stays null until a non-empty payload has been built.
     */
    public byte[] mMessageId = null;

    public byte[] mToken = null;

    public byte[] mPayload;

    /**
     * CoAP会话结构组包构造函数
     *
     * @param sessionEntity 会话结构体
     */
    public CoapSessionBuilder(CoapSessionInterfaceEntityModel sessionEntity) {
        mUri = "/.sys/sessMngr";
        mDefaultTimeout = 30000L;
        mEntityModel = sessionEntity;
    }

    /**
     * Every reply is accepted here, with no sequence check.
     */
    @Override
    public boolean checkOptSeq(String jsonStr) {
        return true;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String jsonResponse) {
        // Returns null for a null or empty reply instead of attempting to parse it.
        if (TextUtils.isEmpty(jsonResponse)) {
            return null;
        }
        // Parses the output of replaceBlank rather than the raw reply.
        String str = replaceBlank(jsonResponse);
        SecurityHelper.maskSensitive(str);
        return JsonHelper.parseObject(str, CoapSessionResponseEntityModel.class);
    }

    /**
     * 将响应内容转换为对象
     *
     * @param result CoapPayloadResponse
     * @return 返回对象
     */
    @Override
    public BaseEntityModel makeResponseEntityExpand(CoapPayloadResponse result) {
        if (result == null) {
            return null;
        }
        // Unwraps the Californium response's payload as a string and reuses the string path.
        return makeResponseEntity(result.response.getPayloadString());
    }

    public byte[] getMessageId() {
        // Returns a copy, so callers cannot change the stored ID, and an empty array rather than
        // null before any ID exists.
        return mMessageId == null ? ListUtils.emptyBytes() : mMessageId.clone();
    }

    public byte[] getToken() {
        return mToken == null ? ListUtils.emptyBytes() : mToken.clone();
    }

    /**
     * 对请求组包
     *
     * @param request coap请求
     * @param format  格式
     * @return coap请求
     */
    @Override
    public Request makeCoapRequest(@NonNull Request request, int format) {
        // Passes a null request straight back despite the @NonNull annotation.
        if (request == null) {
            return request;
        }
        // This call regenerates mMessageId and mToken, so the getToken and getMessageId reads
        // below see the values made for this payload.
        byte[] payload = this.makeRequestByte();
        request.setPayload(payload);
        request.getOptions().setContentFormat(format);
        // 将消息请求对象的Token字段设置为自定义的按照协议要求生成的Token串
        request.setToken(this.getToken());
        byte[] bytesMessageId = this.getMessageId();
        // 将消息请求对象的messageId设置为自定义的消息id
        if (bytesMessageId != null && bytesMessageId.length > 0) {
            // The bytes become an uppercase hex string and are parsed with radix 16 (the
            // constant's value). For example, bytes 0x1A 0x2B give "1A2B", which is 6699. Two
            // bytes give 0 to 65535, the range of a CoAP message ID.
            String strMessageId = SecurityHelper.toUpperHex(bytesMessageId);
            if (!TextUtils.isEmpty(strMessageId)) {
                try {
                    request.setMID(Integer.valueOf(strMessageId, MESSAGE_ID_DEFAULT));
                } catch (NumberFormatException exp) {
                    // On a parse failure only a log entry is written and the request keeps
                    // whatever MID it had.
                    AppLogger.error(true, TAG, new Object[] {"Number Format Exception"});
                }
            }
        }

        // 将消息的option中加入Client UUID
        if (mEntityModel != null && mEntityModel.getUuid() != null) {
            Option uuidOption = new Option();
            // Fixed custom option number that carries the UUID as a string value.
            uuidOption.setNumber(0x808);
            uuidOption.setStringValue(mEntityModel.getUuid());
            request.getOptions().addOption(uuidOption);
        }
        return request;
    }

    /**
     * 生成coap请求消息内容
     *
     * @return 返回消息内容
     */
    @Override
    public byte[] makeRequestByte() {
        String payload = makeRequestStream();
        // An empty payload returns before new IDs are drawn, leaving any earlier message ID and
        // token in place.
        if (TextUtils.isEmpty(payload)) {
            return ListUtils.emptyBytes();
        }
        try {
            mPayload = payload.getBytes("UTF-8");
        } catch (UnsupportedEncodingException exp) {
            AppLogger.error(true, TAG, new Object[] {"UnsupportedEncodingException"});
        }
        // 根据协议，先随机生成2个字节作为消息Messageid
        mMessageId = SecurityHelper.randomBytes(RANDOM_MESSAGE_ID_SIZE);
        // 根据协议，token取3个字节
        mToken = SecurityHelper.randomBytes(RANDOM_TOKEN_SIZE);
        if (mPayload == null || mPayload.length <= 0) {
            return ListUtils.emptyBytes();
        }
        // Returns a copy so callers cannot alter mPayload.
        byte[] returnBytes = new byte[mPayload.length];
        System.arraycopy(mPayload, 0, returnBytes, 0, mPayload.length);
        return returnBytes;
    }

    /**
     * Coap会话结构组包
     *
     * @return jsonObject string
     */
    @Override
    public String makeRequestStream() {
        // Without a session entity the request body is empty, which makes makeRequestByte return
        // an empty array.
        if (mEntityModel == null) {
            return "";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(KEY_TYPE, mEntityModel.getType());
        map.put(KEY_MODE_SUPPORT, mEntityModel.getModeSupport());
        // The serial number is sent as its string form, while type, modeSupport and seq keep their
        // own types. HashMap gives no fixed key order in the JSON.
        map.put(KEY_SN, String.valueOf(mEntityModel.getSerialNumber1()));
        map.put(KEY_SEQ, mEntityModel.getSeq());
        return JsonParser.toJsonObject(map).toString();
    }
}
