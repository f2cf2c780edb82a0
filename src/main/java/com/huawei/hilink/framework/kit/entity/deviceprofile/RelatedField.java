/*
 * Models one linked-field entry that fastjson maps from a JSON object with keys "sid" and
 * "attributes". EnumInfo keeps a list of these under "relatedFields", tying an enum value to
 * attributes of one service. The accessors repeat the fields' JSON names, so reading and writing
 * use the same keys.
 */
package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 枚举类型属性的联动字段定义包含对应的服务和属性编码信息
 */
public class RelatedField implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 3601877869008626901L;

    /**
     * 关联字段所属serviceId
     */
    @JSONField(name = "sid")
    public String mServiceId;

    /**
     * 关联字段
     */
    @JSONField(name = "attributes")
    public List<Attribute> mAttributes;

    /**
     * 获取关联字段所属serviceId
     *
     * @return 关联字段所属serviceId
     */
    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    /**
     * 设置关联字段所属serviceId
     *
     * @param serviceId 关联字段所属serviceId
     */
    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    /**
     * get linked field
     *
     * @return linked field
     */
    @JSONField(name = "attributes")
    public List<Attribute> getAttributes() {
        return mAttributes;
    }

    /**
     * set linked field
     *
     * @param attributes linked field
     */
    @JSONField(name = "attributes")
    public void setAttributes(List<Attribute> attributes) {
        // The list is kept by reference, so later changes the caller makes to it show through
        // getAttributes.
        mAttributes = attributes;
    }

    @Override
    public String toString() {
        // A null service id prints as 'null' inside the quotes, and the attributes print through
        // the list's own toString.
        return "RelatedField{" + "mServiceId='" + mServiceId + '\'' + ", mAttributes=" + mAttributes + '}';
    }
}
