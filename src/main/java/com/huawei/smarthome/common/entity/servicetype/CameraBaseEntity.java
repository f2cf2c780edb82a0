package com.huawei.smarthome.common.entity.servicetype;

/**
 * Holds the enable and id values common to camera entities; subclasses fill them in parseJsonData.
 */
public abstract class CameraBaseEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -8747496180922942732L;

    /**
     * 智能识别开关
     */
    public String mEnable;

    /**
     * id
     */
    public String mId;

    /**
     * 获取enable
     *
     * @return enable
     */
    public String getEnable() {
        return mEnable;
    }

    /**
     * setEnable
     *
     * @param enable enable
     */
    public void setEnable(String enable) {
        mEnable = enable;
    }

    /**
     * 获取id
     *
     * @return id
     */
    public String getId() {
        return mId;
    }

    /**
     * setId
     *
     * @param id id
     */
    public void setId(String id) {
        mId = id;
    }

}
