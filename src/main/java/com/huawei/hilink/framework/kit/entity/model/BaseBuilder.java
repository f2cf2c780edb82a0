package com.huawei.hilink.framework.kit.entity.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

import java.io.Serializable;

/**
 * 基础构造类，所有Request/Response构造器的父类
 *
 */
public abstract class BaseBuilder implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -2536229911637793283L;

    /** START_INDEX */
    public static final int START_INDEX = 0;

    /** END_INDEX */
    public static final int END_INDEX = 0;

    /** LESS_THAN */
    public static final String LESS_THAN = "<";

    /** NOT_CONTAIN */
    public static final int NOT_CONTAIN = -1;

    /** KEY_ERROR_CODE */
    public static final String KEY_ERROR_CODE = "errcode";

    /** DEFAULT_HTTP_TIMEOUT */
    public static final int DEFAULT_HTTP_TIMEOUT = 10;

    /** DEFAULT_TIMEOUT_LONG_NUMBER */
    public static final long DEFAULT_TIMEOUT_LONG_NUMBER = 20;

    /** TIMEOUT_LONG_MAX_NUMBER */
    public static final long TIMEOUT_LONG_MAX_NUMBER = 30;

    /** STRING_SECOND_ELEMENT */
    public static final int STRING_SECOND_ELEMENT = 1;

    /** SHORT_HTTP_TIMEOUT */
    public static final int SHORT_HTTP_TIMEOUT = 5;

    /** TIMEOUT_HTTP_NUMBER */
    public static final int TIMEOUT_HTTP_NUMBER = 15;

    /** TIMEOUT_MIN_NUMBER */
    public static final int TIMEOUT_MIN_NUMBER = 3;

    /** MILLISECOND */
    public static final int MILLISECOND = 1000;

    /** Security JSON prefix */
    public static final String JSON_PREFIX = "while(1); /*";

    /** Security JSON suffix */
    public static final String JSON_SUBFIX = "*/";

    /** ERROR_CODE */
    public static final String ERROR_CODE = "errcode";

    /**
     * 请求URI
     */
    public String mUri = "";

    /**
     * 默认超时时间
     */
    public long mDefaultTimeout = 20000;

    /**
     * 默认http超时时间
     */
    public int mDefaultHttpTimeout = DEFAULT_HTTP_TIMEOUT * MILLISECOND;

    /**
     * 较短http请求超时时间
     */
    public int mShortHttpTimeout = SHORT_HTTP_TIMEOUT * MILLISECOND;

    /**
     * post参数加密类型
     */
    public int mPostEncryptType = 0;

    /**
     * 网络请求是否需要设置LocalIp
     */
    public boolean mIsNeedLocalIp = false;

    /**
     * Delegates with null; the entity constructor has an empty body, so every instance starts from
     * the declared field defaults.
     */
    public BaseBuilder() {
        this(null);
    }

    /**
     * 构造方法
     *
     * @param entity 基础请求实体
     */
    public BaseBuilder(BaseEntityModel entity) {}

    /**
     * Json请求数据
     *
     * @return String Json请求数据
     */
    public abstract String makeRequestStream();

    /**
     * 文件请求数据
     *
     * @return 二进制数据
     */
    public byte[] makeRequestByte() {
        // Default for builders with no binary body: an empty array, not null.
        return new byte[0];
    }

    /**
     * 返回Response实体，子类需要实现
     *
     * @param streamData stream data
     * @return BaseEntityModel
     */
    public abstract BaseEntityModel makeResponseEntity(String streamData);

    /**
     * 返回Response实体，子类需要实现
     *
     * @param streamData stream data
     * @param start String
     * @param end int
     * @return BaseEntityModel
     */
    public BaseEntityModel makeResponseEntity(String streamData, String start, int end) {
        // Returns null unless a subclass overrides it, so callers of this overload must handle
        // null.
        return null;
    }

    /**
     * 返回Response实体，子类需要实现
     *
     * @param streamData stream data
     * @param upData String
     * @return BaseEntityModel
     */
    public BaseEntityModel makeResponseEntity(String streamData, String upData) {
        // Also null by default; only the single-string overload is required of subclasses.
        return null;
    }

    /**
     * 返回Response实体，子类需要实现
     *
     * @param data 返回流数据
     * @return BaseEntityModel
     */
    public BaseEntityModel makeResponseEntity(byte[] data) {
        // Returns a fresh model whose errorCode stays at its default of -1.
        return new BaseEntityModel();
    }

    /**
     * 判断optSeq是否非空
     *
     * @param optSeq optSeq
     * @return boolean
     */
    public boolean checkOptSeq(String optSeq) {
        // Only null is rejected; an empty string counts as present.
        return optSeq != null;
    }

    /**
     * 解析responseData通用函数,解析安全前缀与后缀之间的数据
     *
     * @param originalData 原数据
     * @return 解析后的数据
     */
    public String parseResponseData(String originalData) {
        if (originalData == null) {
            // Null input gives an empty string, not null, so callers can use the result directly.
            return "";
        }
        int startIndex = originalData.indexOf(JSON_PREFIX);
        int endIndex = originalData.lastIndexOf(JSON_SUBFIX);
        int firstSubIndex = startIndex + JSON_PREFIX.length();
        if (endIndex >= 0 && startIndex >= 0 && startIndex < endIndex && firstSubIndex <= endIndex) {
            return originalData.substring(firstSubIndex, endIndex);
        } else {
            // Text without a complete wrapper passes through as it is.
            return originalData;
        }
    }

    /**
     * 更新MBB Data
     *
     * @param entityModel entityModel
     */
    public void updateMBBData(BaseEntityModel entityModel) {}

    /**
     * 获取基础model
     *
     * @param result 返回数据
     * @return BaseEntityModel
     */
    public BaseEntityModel getBaseEntityModel(String result) {
        // On empty text, unparsable JSON or a missing "errcode", the caller gets this model with
        // errorCode still -1.
        BaseEntityModel baseEntityModel = new BaseEntityModel();
        if (TextUtils.isEmpty(result)) {
            return baseEntityModel;
        }
        try {
            JSONObject responseValues = JsonUtil.parseObject(result);
            if (responseValues == null) {
                return baseEntityModel;
            }
            // getInteger gives null when the key is absent, which leaves the default -1 in place.
            Integer errorCode = responseValues.getInteger(KEY_ERROR_CODE);
            if (errorCode != null) {
                baseEntityModel.setErrorCode(errorCode);
            }
        } catch (JSONException exception) {
            // Parse and conversion failures are only logged; the method still returns the model
            // rather than throwing.
            Log.error("BaseBuilder", "getBaseEntityModel exception");
        } catch (NumberFormatException exception) {
            Log.error("BaseBuilder", "getBaseEntityModel NumberFormatException");
        }
        return baseEntityModel;
    }

    /**
     * 获取builder的uri
     *
     * @return uri
     */
    public String getUri() {
        return mUri;
    }
}
