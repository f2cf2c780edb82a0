/*
 * Extends the base builder with hooks for CoAP exchanges. makeCoapRequest lets a builder adjust an
 * outgoing Californium Request. makeResponseEntityEx, checkOptSeq and checkDataIntegrity receive
 * the wrapped reply, and in this base they only check for null. getDeviceSeq reads the device's
 * sequence number from the custom option 2053. The integer constants give the result codes for
 * success, sequence, HMAC, body, timeout and session failures.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import android.text.TextUtils;

import cafebabe.CoapResponseWrapper;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.Request;

/**
 * coap模式支持接口的标识
 */
public abstract class CoapBaseBuilder extends BaseBuilder
{
    /**
     * 成功
     */
    public static final int COAP_SUCCESS = 0;

    /**
     * 校验报文号错误
     */
    public static final int COAP_ERROR_CHECK_REQNO = 1;

    /**
     * 校验计算hmac错误
     */
    public static final int COAP_ERROR_CHECK_HMAC = 2;

    /**
     * 解析body的错误
     */
    public static final int COAP_ERROR_PRASER_BODY = 3;

    /**
     * 请求超时
     */
    public static final int COAP_ERROR_TIMEOUT = 4;

    /**
     * session校验错误
     */
    public static final int COAP_ERROR_CHECK_SESSION = 5;

    /**
     * 序列号
     */
    public static final long serialVersionUID = 208636061776253481L;

    /**
     * COAP option ID
     */
    public static final int COAP_OPTION_SEQUENCE_NUM_ID = 2053;

    /**
     * Strips all whitespace; for example, "a b\n c" becomes "abc". The \s* alternative also
     * produces empty matches, which are replaced with nothing. Null or empty input returns "".
     */
    public static String replaceBlank(String src)
    {
        String str = "";
        if (!TextUtils.isEmpty(src))
        {
            Pattern exp = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = exp.matcher(src);
            str = matcher.replaceAll("");
        }
        return str;
    }

    /**
     * 构造coap修改消息
     *
     * @param request 请求消息
     * @param seq 报文号
     * @return 返回coap请求消息
     */
    public Request makeCoapRequest(Request request, int seq)
    {
        // The default returns the request unchanged and ignores seq; a subclass that needs
        // per-request options overrides this.
        return request;
    }

    /**
     * 解析返回数据
     *
     * @param responseWrapper 返回数据
     * @return BaseEntityModel 返回实体
     */
    public BaseEntityModel makeResponseEntityEx(CoapResponseWrapper responseWrapper)
    {
        // Returns null in the base, so only subclasses that override it produce an entity from the
        // wrapper.
        return null;
    }

    /**
     * 获取返回option中的报文号
     *
     * @param responseWrapper 返回数据
     * @return 报文号，不存在时返回-1
     */
    public int getDeviceSeq(CoapResponseWrapper responseWrapper)
    {
        // A null wrapper or a null option set falls through to the -1 result at the end.
        if (responseWrapper != null && responseWrapper.getOptions() != null)
        {
            List<Option> options = responseWrapper.getOptions().asSortedList();
            // The binary search needs the sorted list. The probe Option is built from the option
            // number alone, so matching works by number.
            int index = Collections.binarySearch(options, new Option(COAP_OPTION_SEQUENCE_NUM_ID));
            if (index < 0)
            {
                // A negative search result means the reply has no sequence option, which is
                // reported as -1.
                return -1;
            }
            return options.get(index).getIntegerValue();
        }
        return -1;
    }

    /**
     * 检测报文号是否有效
     *
     * @param resopnseWrapper 需要检测的对象
     * @return 检测结果
     */
    public boolean checkOptSeq(CoapResponseWrapper resopnseWrapper)
    {
        // The base accepts any non-null wrapper; the sequence value itself is not compared here.
        return resopnseWrapper != null;
    }

    /**
     * 检测数据内容是否有效
     *
     * @param responseWrapper 需要检测的内容
     * @return 返回检测值
     */
    public boolean checkDataIntegrity(CoapResponseWrapper responseWrapper)
    {
        // The base treats any non-null wrapper as complete.
        return responseWrapper != null;
    }

    /**
     * 设置维护模式数据
     */
    public void setMaintanceData()
    {

    }

    /**
     * 设置超时时间
     *
     * @param timeout_s 超时时间
     */
    public void setTimeout(long timeout_s)
    {
        // The value is stored exactly as passed, with no unit conversion.
        defaultTimeout = timeout_s;
    }
}
