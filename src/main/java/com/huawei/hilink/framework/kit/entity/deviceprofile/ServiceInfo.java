package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The service collection for device control
 */
public class ServiceInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 1124155409574101201L;

    /**
     * 服务编码
     */
    @JSONField(name = "serviceId")
    public String mServiceId;

    /**
     * 服务类型
     */
    @JSONField(name = "serviceType")
    public String mServiceType;

    /**
     * 属性集合
     */
    @JSONField(name = "characteristics")
    public List<CharacteristicInfo> mCharacteristics;

    /**
     * get Service ID
     *
     * @return serviceId Service ID
     */
    @JSONField(name = "serviceId")
    public String getServiceId() {
        // Set from the JSON key "serviceId"; RelatedField uses "sid" for the same kind of id.
        return mServiceId;
    }

    /**
     * get the service type
     *
     * @return service type
     */
    @JSONField(name = "serviceType")
    public String getServiceType() {
        return mServiceType;
    }

    /**
     * get the property collection
     *
     * @return the property collection
     */
    @JSONField(name = "characteristics")
    public List<CharacteristicInfo> getCharacteristics() {
        // Returned as held with no copy; null when "characteristics" is absent.
        return mCharacteristics;
    }

    /**
     * set Service ID
     *
     * @param serviceId serviceId
     */
    @JSONField(name = "serviceId")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    /**
     * set the service type
     *
     * @param serviceType serviceType
     */
    @JSONField(name = "serviceType")
    public void setServiceType(String serviceType) {
        this.mServiceType = serviceType;
    }

    /**
     * set the property collection
     *
     * @param characteristics the property collection
     */
    @JSONField(name = "characteristics")
    public void setCharacteristics(List<CharacteristicInfo> characteristics) {
        this.mCharacteristics = characteristics;
    }

    @Override
    public String toString() {
        // The labels use the JSON key names; null fields print as "null".
        return "ServiceInfo{" + "serviceId='" + mServiceId + '\'' + ", serviceType='" + mServiceType + '\''
            + ", characteristics=" + mCharacteristics + '}';
    }
}
