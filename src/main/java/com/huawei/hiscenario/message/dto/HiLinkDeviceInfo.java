/*
 * Describes one HiLink device for serialization, and Lombok adds the remaining accessors, builder
 * and constructors. The name, ID, type and product ID getters read the attached entity first, then
 * fall back to the local field and finally to an empty string, so these four getters never return
 * null. Setters and the builder write only the local fields. While the entity holds a non-empty
 * value, a setter's change is therefore not visible through the getter.
 */
package com.huawei.hiscenario.message.dto;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * HiLink device information
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@SuppressWarnings("PMD.ImmutableField")
@Builder
public class HiLinkDeviceInfo implements Serializable {
    public static final long serialVersionUID = 3321090557492424759L;
    public String deviceId;

    public String deviceType;

    public String productId;

    public String keyWord;

    public String iconUrl;

    public String deviceName;

    public String memberRole;

    /**
     * Optional; when it is non-null, its non-empty values override the matching local fields in
     * the four getters below.
     */
    public HiLinkDeviceEntity entity;

    /**
     * Example: an entity with an empty name and deviceName "Lamp" returns "Lamp"; a null entity
     * with a null deviceName returns "".
     */
    public String getDeviceName() {
        if (entity != null && !TextUtils.isEmpty(entity.getDeviceName())) {
            return entity.getDeviceName();
        }

        if (TextUtils.isEmpty(deviceName)) {
            return "";
        } else {
            return deviceName;
        }
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Obtain the device ID.
     *
     * @return Device ID.
     */
    public String getDeviceId() {
        if (entity != null && !TextUtils.isEmpty(entity.getDeviceId())) {
            return entity.getDeviceId();
        }

        if (TextUtils.isEmpty(deviceId)) {
            return "";
        } else {
            return deviceId;
        }
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Obtain the device type.
     *
     * @return Device type.
     */
    public String getDeviceType() {
        if (entity != null && !TextUtils.isEmpty(entity.getDeviceType())) {
            return entity.getDeviceType();
        }

        if (TextUtils.isEmpty(deviceType)) {
            return "";
        } else {
            return deviceType;
        }
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Obtain the product ID.
     *
     * @return Product ID.
     */
    public String getProductId() {
        // The entity's value comes from getProdId, whose name differs from this field's.
        if (entity != null && !TextUtils.isEmpty(entity.getProdId())) {
            return entity.getProdId();
        }

        if (TextUtils.isEmpty(productId)) {
            return "";
        } else {
            return productId;
        }
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Sets the same field as setIconUrl below.
     */
    @Deprecated
    public void setIConUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    // Written out because Lombok skips it when setIConUrl exists
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
