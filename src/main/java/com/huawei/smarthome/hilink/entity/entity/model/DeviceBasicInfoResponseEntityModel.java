/*
 * Carries the basic-settings response as three strings that start empty and five ints. multimode,
 * sim_save_pin_enable and restore_default_status start at 0, while the two autoupdate fields start
 * at -1. So -1 in the autoupdate fields shows nothing has assigned them, but 0 in the others
 * cannot be told apart from a received 0. Three setters return this for chaining; the other five
 * return void.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 *  <获取基本设置信息响应>
 *
 */
public class DeviceBasicInfoResponseEntityModel extends BaseEntityModel {
    /**
     * Version
     */
    public static final long serialVersionUID = -3668874584979056441L;

    /**
     * Product Family
     */
    public String productfamily = "";

    /**
     * Classify
     */
    public String classify = "";

    /**
     * Device Name
     */
    public String devicename = "";

    /**
     * Multi Mode
     */
    public int multimode = 0;

    /**
     * sim save pin enable
     */
    public int sim_save_pin_enable = 0;
    /**
     * Default state
     */
    public int restore_default_status = 0;
    /**
     * Automatic upgrade flag
     */
    public int autoupdate_guide_status = -1;
    /**
     * automatic upgrade default configuration
     */
    public int autoupdate_restore_default_status = -1;

    public String getProductfamily() {
        return productfamily;
    }

    public void setProductfamily(String productfamily) {
        this.productfamily = productfamily;
    }

    public String getClassify() {
        return classify;
    }

    /**
     * 设置classify
     *
     * @param classify classify
     */
    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getDevicename() {
        return devicename;
    }

    /**
     * 设置设备名称
     *
     * @param devicename 设备名称
     */
    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    /**
     * Returns 0 both when nothing assigned the field and when 0 was set.
     */
    public int getMultimode() {
        return multimode;
    }

    public void setMultimode(int multimode) {
        this.multimode = multimode;
    }

    public int getSim_save_pin_enable() {
        return sim_save_pin_enable;
    }

    public void setSim_save_pin_enable(int sim_save_pin_enable) {
        this.sim_save_pin_enable = sim_save_pin_enable;
    }

    public int getRestore_default_status() {
        return restore_default_status;
    }

    /**
     * Returns this so calls can be chained, for example
     * model.setRestore_default_status(1).setAutoupdate_guide_status(0). A void setter can only end
     * such a chain.
     */
    public DeviceBasicInfoResponseEntityModel setRestore_default_status(int restore_default_status) {
        this.restore_default_status = restore_default_status;
        return this;
    }

    public DeviceBasicInfoResponseEntityModel setAutoupdate_restore_default_status(int autoupdate_restore_default_status) {
        this.autoupdate_restore_default_status = autoupdate_restore_default_status;
        return this;
    }

    public int getAutoupdate_guide_status() {
        return autoupdate_guide_status;
    }

    public DeviceBasicInfoResponseEntityModel setAutoupdate_guide_status(int autoupdate_guide_status) {
        this.autoupdate_guide_status = autoupdate_guide_status;
        return this;
    }

    /**
     * Returns -1 until something assigns this field, since -1 is its initializer.
     */
    public int getAutoupdate_restore_default_status() {
        return autoupdate_restore_default_status;
    }
}
