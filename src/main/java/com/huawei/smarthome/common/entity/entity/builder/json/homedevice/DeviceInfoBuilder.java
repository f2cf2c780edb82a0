/*
 * Queries "/api/system/deviceinfo" with an empty request body and a custom timeout value of 3000,
 * then turns the reply into a DeviceInfoResponseEntityModel. Replies are sorted three ways. Text
 * starting with "<" goes to XML error-code parsing. Text containing "errcode" has only that
 * integer read from JSON. Anything else is bound whole to the model.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import android.text.TextUtils;

import cafebabe.EntityFiller;
import cafebabe.JsonUtils;
import cafebabe.XmlUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.DeviceInfoResponseEntityModel;

import java.util.Map;
import cafebabe.StringUtils2;

/**
 * 查询设备信息的builder
 *
 */
public class DeviceInfoBuilder extends BaseBuilder {
    /**
     * 唯一串号，必须存在
     */
    public static final long serialVersionUID = 8247856256407039758L;

    public static final String TAG = DeviceInfoBuilder.class.getSimpleName();

    // 截取字符串的开始索引
    public static final int START_INDEX = 0;

    // 无效索引值
    public static final int INVALID_INDEX = -1;

    // 解析字符串的第二个元素
    public static final int STRING_SECOND_ELEMENT = 1;

    // <符号
    public static final String LESS_THAN = "<";

    public DeviceInfoBuilder() {
        mUri = "/api/system/deviceinfo";

        // 表示使用自定义的超时时间
        mDefaultHttpTimeout = 3000;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    /**
     * This is a plain substring test, so "errcode" anywhere in the text, not only as a key,
     * selects the error branch.
     */
    private boolean isResponseContainsErrorCode(String response) {
        return response != null && response.indexOf("errcode") > INVALID_INDEX;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        BaseEntityModel baseEntityModel;
        // The XML check runs first, so a reply like "<error>…" never reaches the JSON branches.
        // Null and empty input fall through to the empty model at the bottom.
        if (isXmlErrorCodeFormate(response)) { // 如果查询到的返回结果是XML格式的错误码， 解析XML格式响应错误码
            baseEntityModel = handleXmlErrorCode(new DeviceInfoResponseEntityModel(), response);
            return baseEntityModel;
        }
        if (!TextUtils.isEmpty(response)) {
            if (isResponseContainsErrorCode(response)) {
                baseEntityModel = new DeviceInfoResponseEntityModel();
                JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                // When the text holds "errcode" but does not parse to a JSON object, the model is
                // returned with its default errorCode.
                if (jsonObject == null) {
                    return baseEntityModel;
                }
                baseEntityModel.errorCode =
                        JsonUtils.getInt(jsonObject, "errcode", baseEntityModel.errorCode);
            } else {
                baseEntityModel = JsonUtils.parseObject(response, DeviceInfoResponseEntityModel.class);
            }
        } else {
            baseEntityModel = new DeviceInfoResponseEntityModel();
        }
        return baseEntityModel;
    }

    /**
     * 判断是否是XML错误码格式
     *
     * @param errorCodeString 参数
     * @return 返回判断结果
     */
    public boolean isXmlErrorCodeFormate(String errorCodeString) {
        // Null and "" (length below 1) are rejected before the first character is cut out. For
        // example, "<x>" gives "<" and returns true, while "{…}" gives "{" and returns false.
        if (errorCodeString == null || errorCodeString.length() < STRING_SECOND_ELEMENT) {
            return false;
        }
        String temp = StringUtils2.safeSubstring(errorCodeString, START_INDEX, STRING_SECOND_ELEMENT);

        // XML 格式的第一个字符为 <
        return TextUtils.equals(temp, LESS_THAN);
    }

    /**
     * 获取XML格式的错误码
     *
     * @param baseEntityModel 参数
     * @param response 参数
     * @return 返回解析后的对象
     */
    public BaseEntityModel handleXmlErrorCode(BaseEntityModel baseEntityModel, String response) {
        // Turns the XML into a map and lets EntityFiller fill the passed model from it. The same
        // instance is then returned.
        Map<String, Object> headers = XmlUtils.parseResponse(response);
        EntityFiller.fillEntityWithErrorCode(headers, baseEntityModel);
        return baseEntityModel;
    }
}
