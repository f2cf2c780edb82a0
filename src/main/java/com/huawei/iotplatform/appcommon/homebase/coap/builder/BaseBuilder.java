package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.io.Serializable;

/**
 * 构造器
 */
public abstract class BaseBuilder implements Serializable
{

    /**
     * 序列号
     */
    public static final long serialVersionUID = -2536229911637793283L;

    /**
     * 默认超时时间
     */
    public static final long DEFAULT_TIMEOUT_LONG_NUMBER = 5L;

    /**
     * 最大超时时间
     */
    public static final long TIMEOUT_LONG_MAX_NUMBER = 30L;

    /**
     * 开始位置
     */
    public static final int START_INDEX = 0;

    /**
     * 结束位置
     */
    public static final int END_INDEX = 0;

    /**
     * 毫秒
     */
    public static final int MILLISECOND = 1000;

    /**
     * 错误的标记
     */
    public static final String ERROR_CODE = "errcode";

    /**
     * 返回数据的前缀
     */
    public static final String JSON_PREFIX = "while(1); /*";

    /**
     * 返回数据的后缀
     */
    public static final String JSON_SUBFIX = "*/";

    /**
     * 请求路径
     */
    public String uri;

    /**
     * 超时时间（毫秒）
     */
    public long defaultTimeout;

    /**
     * tag
     */
    public static final String TAG = BaseBuilder.class.getSimpleName();

    /**
     * 构造函数
     */
    public BaseBuilder()
    {
        // Subclass constructors call this first and then overwrite uri and defaultTimeout with
        // their own values; 5 × 1000 gives the 5000 ms default.
        uri = "";

        // 默认超时时间
        defaultTimeout = DEFAULT_TIMEOUT_LONG_NUMBER * MILLISECOND;
    }

    /**
     * 构造函数
     *
     * @param entityModel 消息实体
     */
    public BaseBuilder(BaseEntityModel entityModel)
    {
        // Sets the same defaults as the no-argument constructor; the given model is not kept in
        // any field.
        this();
    }

    /**
     * 构造返回消息体实体
     *
     * @param data 返回json
     * @return 消息实体
     */
    public abstract BaseEntityModel makeResponseEntity(String data);

    /**
     * 构造返回消息体实体
     *
     * @param data 返回json
     * @param extra 附加数据
     * @return 消息实体
     */
    public BaseEntityModel makeResponseEntity(String data, String extra)
    {
        // The base returns null here, so a caller using this overload gets a model only from a
        // subclass that overrides it.
        return null;
    }

    /**
     * 构造返回消息体实体
     *
     * @param data         返回json
     * @param recvIp       发送端IP
     * @param recvPort     发送端端口
     * @return BaseEntityModel
     */
    public BaseEntityModel makeResponseEntity(String data, String recvIp, int recvPort)
    {
        // Also returns null in the base; CoapDeviceInfoBuilder overrides it to use the sender's
        // address and port.
        return null;
    }

    /**
     * 构造返回消息体实体
     *
     * @param responseWrapper 返回数据
     * @return 消息实体
     */
    public BaseEntityModel makeResponseEntity(byte[] responseWrapper)
    {
        // Unlike the string overloads, the byte-array default returns an empty model rather than
        // null.
        return new BaseEntityModel();
    }

    /**
     * 构造url
     *
     * @return 路径
     */
    public String getUri()
    {
        return uri;
    }

    /**
     * 构造请求报文
     *
     * @return 请求报文
     */
    public abstract String makeRequestStream();

    /**
     * 构造请求报文
     *
     * @return 请求报文
     */
    public byte[] makeRequestByte()
    {
        // Builders that send text through makeRequestStream leave this empty array as the byte
        // payload.
        return new byte[0];
    }

    /**
     * 实体类包含基本信息，如错误码等
     *
     * @param data 接口返回数据
     * @return BaseEntityModel  实体信息
     */
    @NonNull
    public BaseEntityModel getBaseEntityModel(String data)
    {
        BaseEntityModel entity = new BaseEntityModel();

        // Null or empty input gives a model that still has its default error code, so callers
        // never receive null.
        if (TextUtils.isEmpty(data))
        {
            return entity;
        }

        JSONObject jsonObj = null;
        try
        {
            jsonObj = JsonUtil.parseObject(data);

            if (jsonObj == null)
            {
                return entity;
            }

            // getInteger yields null when errcode is absent, so errorCode is overwritten only when
            // the reply actually carries the field.
            Integer errCode = jsonObj.getInteger(ERROR_CODE);
            if (errCode != null)
            {
                entity.errorCode = errCode;
            }
        }
        catch (JSONException e)
        {
            // A malformed reply is logged, and the untouched entity is still returned below.
            Log.error(true, TAG, "getBaseEntityModel exception");
        }

        return entity;
    }

    /**
     * 去掉返回数据的前缀和后缀
     *
     * @param data 转换数据
     * @return 转换完数据
     */
    public String parseResponseData(String data)
    {
        if (data == null)
        {
            return "";
        }

        // indexOf and lastIndexOf return -1 for a missing marker, and that value fails the >=
        // START_INDEX checks below.
        int start = data.indexOf(JSON_PREFIX);
        int end = data.lastIndexOf(JSON_SUBFIX);

        if (start >= START_INDEX && end >= START_INDEX && start < end && start + JSON_PREFIX.length() <= end)
        {
            return data.substring(start + JSON_PREFIX.length(), end);
        }
        else
        {
            // Text without the complete wrapper is returned unchanged.
            return data;
        }
    }

    /**
     * 检测opt_seq
     *
     * @param seq 校验参数
     * @return 是否校验通过
     */
    public boolean checkOptSeq(String seq)
    {
        // The base rule accepts any non-null sequence string.
        return seq != null;
    }

    /**
     * 更新数据
     *
     * @param entityModel 消息实体
     */
    public void updateMbbData(BaseEntityModel entityModel)
    {
    }
}
