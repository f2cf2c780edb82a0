package com.huawei.smarthome.deviceadd.entity;

/**
 * 请求类
 */
public class WalletRequestEntity {
    /**
     * 字符串缓冲区长度
     */
    public static final int STRING_BUFFER_LEN = 1024;

    /**
     * 查询类型
     */
    public String mQueryType;

    /**
     * 产品标识符
     */
    public String mPassTypeIdentifier;

    /**
     * 序列号
     */
    public String mSerialNumber;

    /**
     * 获取查询类型
     *
     * @return 获取查询类型
     */
    public String getQueryType() {
        // This class has no JSONField names, so fastjson derives the JSON keys from the getter
        // names.
        return mQueryType;
    }

    /**
     * 获取产品标识符
     *
     * @return 获取产品标识符
     */
    public String getPassTypeIdentifier() {
        return mPassTypeIdentifier;
    }

    /**
     * 获取序列号
     *
     * @return 获取序列号
     */
    public String getSerialNumber() {
        return mSerialNumber;
    }

    /**
     * 设置查询类型
     *
     * @param queryType 查询类型
     */
    public void setQueryType(String queryType) {
        mQueryType = queryType;
    }

    /**
     * 设置产品标识符
     *
     * @param passTypeIdentifier 产品标识符
     */
    public void setPassTypeIdentifier(String passTypeIdentifier) {
        mPassTypeIdentifier = passTypeIdentifier;
    }

    /**
     * 设置序列号
     *
     * @param serialNumber 序列号
     */
    public void setSerialNumber(String serialNumber) {
        mSerialNumber = serialNumber;
    }
}
