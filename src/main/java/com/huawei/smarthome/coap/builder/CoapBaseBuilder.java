package com.huawei.smarthome.coap.builder;

import android.text.TextUtils;

import cafebabe.CoapPayloadResponse;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.californium.core.coap.Request;

/**
 * Base for CoAP request builders. The hooks do nothing by default and the integrity checks only
 * reject a null response. Subclasses override them as needed.
 */
public abstract class CoapBaseBuilder extends BaseBuilder {
    /**
     * 空格正则
     */
    private static final String SPACE_PATTERN = "\\s*|\t|\r|\n";

    /**
     * coap no error
     */
    public static final int COAP_SUCCESS = 0;

    /**
     * coap request no error
     */
    public static final int COAP_ERROR_CHECK_REQUEST_NO = 1;

    /**
     * coap hmac error
     */
    public static final int COAP_ERROR_CHECK_HMAC = 2;

    /**
     * coap body formt error
     */
    public static final int COAP_ERROR_PRASER_BODY = 3;

    /**
     * coap TIMEOUT
     */
    public static final int COAP_ERROR_TIMEOUT = 4;

    public static final long serialVersionUID = 208636061776253481L;

    /**
     * 去除空白字符
     *
     * @param str 需要去除空白字符的字符串
     * @return 去除空白字符后的字符串
     */
    public static String replaceBlank(String str) {
        // Null or empty input returns "" rather than null.
        if (!TextUtils.isEmpty(str)) {
            Pattern pattern = Pattern.compile(SPACE_PATTERN);
            Matcher matcher = pattern.matcher(str);
            return matcher.replaceAll("");
        } else {
            return "";
        }
    }

    /**
     * 开始打包
     *
     * @param request 打包的请求
     * @param size 整型参数
     * @return 打包成功的请求
     */
    public Request makeCoapRequest(Request request, int size) {
        // Default hook that returns the request unchanged and ignores size.
        return request;
    }

    /**
     * 包扩展数据保护
     */
    public void setMaintanceData() {
    }

    /**
     * 扩展解析CoAP响应
     *
     * @param response 需要被解析的Coap响应
     * @return 解析完成的Coap响应
     */
    public BaseEntityModel makeResponseEntityExpand(CoapPayloadResponse response) {
        return null;
    }

    /**
     * 检查response的消息体
     *
     * @param coapResponseWrapper response
     * @return 是否可用
     */
    public boolean isValidDataIntegrity(CoapPayloadResponse coapResponseWrapper) {
        // Only null is rejected, so any non-null body passes unless a subclass checks more.
        if (coapResponseWrapper == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 校验包序列
     *
     * @param responseWrapper 需要校验的数据
     * @return 是否有效
     */
    public boolean isValidOptionSequence(CoapPayloadResponse responseWrapper) {
        if (responseWrapper == null) {
            return false;
        } else {
            return true;
        }
    }
}
