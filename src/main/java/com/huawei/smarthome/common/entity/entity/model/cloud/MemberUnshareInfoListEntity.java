/*
 * Wraps one list of RefuseShareEntity entries under the JSON key memberUnshareInfoList, with the
 * field and both accessors annotated alike so they share that key.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.RefuseShareEntity;

import java.util.List;

/**
 * 用户拒绝设备的序列列表
 */
public class MemberUnshareInfoListEntity {
    /**
     * Null until set or filled in; the getter returns this same list, so edits through it change
     * the entity.
     */
    @JSONField(name = "memberUnshareInfoList")
    public List<RefuseShareEntity> mMemberUnshareInfoList;

    /**
     * 获取用户拒绝的设备列表
     *
     * @return 用户拒绝的设备列表
     */
    @JSONField(name = "memberUnshareInfoList")
    public List<RefuseShareEntity> getMemberUnshareInfoList() {
        return mMemberUnshareInfoList;
    }

    /**
     * 设置设备列表
     *
     * @param memberUnshareInfoList 设备拒绝列表
     */
    @JSONField(name = "memberUnshareInfoList")
    public void setMemberUnshareInfoList(List<RefuseShareEntity> memberUnshareInfoList) {
        this.mMemberUnshareInfoList = memberUnshareInfoList;
    }
}
