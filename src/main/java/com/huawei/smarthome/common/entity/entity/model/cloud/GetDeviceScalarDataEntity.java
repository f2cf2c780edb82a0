/*
 * Carries a service id and a character string that fastjson reads and writes under the JSON keys
 * "sid" and "character". The field, getter and setter for each value all name the same key, so the
 * JSON name stays the same whichever member fastjson binds.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

public class GetDeviceScalarDataEntity {
    @JSONField(name = "sid")
    public String mServiceId;

    @JSONField(name = "character")
    public String mCharacter;

    /**
     * get character
     *
     * @return character
     */
    @JSONField(name = "character")
    public String getCharacter() {
        return mCharacter;
    }

    /**
     * get service id
     *
     * @return service id
     */
    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    /**
     * set character
     *
     * @param character character
     */
    @JSONField(name = "character")
    public void setCharacter(String character) {
        this.mCharacter = character;
    }

    /**
     * set service id
     *
     * @param serviceId service id
     */
    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetDeviceScalarDataEntity{");
        // A null field prints as the text null, because StringBuilder.append writes that for a
        // null String.
        sb.append("sid='").append(mServiceId).append('\'');
        sb.append("character='").append(mCharacter).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
