/*
 * A member entity that adds a device count to the inherited member fields, serialized by fastjson
 * under the key devicenum.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;

import java.io.Serializable;

/**
 * 智慧生活成员实体
 *
 */
public class AiLifeMemberEntity extends MemberInfoEntity implements Serializable
{
    public static final long serialVersionUID = 7840926567699488799L;

    /**
     * 当前成员拥有的设备数
     */
    @JSONField(name = "devicenum")
    public int mDevicenum;

    /**
     * 获取DeviceNum
     *
     * @return 设备数
     */
    @JSONField(name = "devicenum")
    public int getDeviceNum()
    {
        // The annotation keeps the key devicenum, where the getter name alone would give
        // deviceNum; the count is 0 until set.
        return mDevicenum;
    }

    /**
     * 设置DeviceNum
     *
     * @param devicenum devicenum
     */
    @JSONField(name = "devicenum")
    public void setDevicenum(int devicenum)
    {
        this.mDevicenum = devicenum;
    }
}
