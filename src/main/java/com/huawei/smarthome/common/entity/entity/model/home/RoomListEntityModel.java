/*
 * Wraps a list of RoomCloudEntity objects in a BaseEntityModel with plain accessors and a toString
 * for logging.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.room.RoomCloudEntity;

import java.util.List;

public class RoomListEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -5701088358135431389L;

    /**
     * Has no initial value and no JSONField, so the getter returns null until setRoomEntityList is
     * called; toString then prints null for it, as StringBuilder.append(Object) does.
     */
    public List<RoomCloudEntity> mRoomEntityList;

    public List<RoomCloudEntity> getRoomEntityList() {
        return mRoomEntityList;
    }

    public void setRoomEntityList(List<RoomCloudEntity> roomEntityList) {
        mRoomEntityList = roomEntityList;
    }

    @Override
    public @NonNull
    String toString() {
        return SharedHelpers.startBuilder("RoomListEntityModel{", "roomEntityList=").append(mRoomEntityList)
                .append('}').toString();
    }
}
