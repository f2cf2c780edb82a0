package com.huawei.zhixuan.vmalldata.network.response;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 首页顶部返回数据基类
 */
public class BaseTagPhoto {
    /**
     * 名称
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * 所属主体
     */
    @JSONField(name = "ownerId")
    public String mOwnerId;

    /**
     * 路径
     */
    @JSONField(name = "path")
    public String mPath;

    /**
     * 获取名称
     *
     * @return 名称
     */
    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    /**
     * 获取所属主体
     *
     * @return 所属主体
     */
    @JSONField(name = "ownerId")
    public String getOwnerId() {
        return mOwnerId;
    }

    /**
     * 获取路径
     *
     * @return 路径
     */
    @JSONField(name = "path")
    public String getPath() {
        return mPath;
    }

    /**
     * 获取完整的图片URL
     *
     * @param prefix URL前缀
     * @return 完整的URL，如果路径或名称为空则返回前缀
     */
    public String getPic(String prefix) {
        // With either part missing the prefix alone is returned, so no text "null" ends up in the
        // URL.
        if (mPath == null || mName == null) {
            return prefix;
        }
        return SharedHelpers.newBuilderFrom(prefix).append(mPath).append(mName).toString();
    }

    /**
     * 赋值名称
     *
     * @param name 名称
     */
    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    /**
     * 赋值所属主体
     *
     * @param ownerId 所属主体
     */
    @JSONField(name = "ownerId")
    public void setOwnerId(String ownerId) {
        mOwnerId = ownerId;
    }

    /**
     * 赋值路径
     *
     * @param path 路径
     */
    @JSONField(name = "path")
    public void setPath(String path) {
        mPath = path;
    }
}
