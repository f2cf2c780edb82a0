/*
 * Holds a list of device entities for a home as one model. The accessors store and return the same
 * list reference, and toString prints the list using each device's own toString.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

public class HilinkDeviceListEntityModel extends BaseEntityModel {

    public static final long serialVersionUID = -1141870406153142011L;

    /**
     * Starts as null, and no empty list is created here. The accessor names say Entitys while the
     * field says Entities.
     */
    public List<AiLifeDeviceEntity> mHilinkDeviceEntities;

    public List<AiLifeDeviceEntity> getHilinkDeviceEntitys() {
        return mHilinkDeviceEntities;
    }

    public void setHilinkDeviceEntitys(List<AiLifeDeviceEntity> hilinkDeviceEntities) {
        mHilinkDeviceEntities = hilinkDeviceEntities;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("HilinkDeviceListEntityModel{");
        // A null list prints as hilinkDeviceEntitys=null.
        stringBuffer.append("hilinkDeviceEntitys=").append(mHilinkDeviceEntities);
        stringBuffer.append('}');
        return stringBuffer.toString();
    }

}
