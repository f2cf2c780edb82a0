package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.room.RoomInfo;

/**
 * The room helpers of RoomUtil, under the name these callers use.
 */
public class RoomInfoMapper extends RoomUtil {
    /**
     * The room of the given name in the current home.
     */
    public static RoomInfo toRoomInfo(String roomName) {
        return createRoomInfo(DataBaseApi.getCurrentHomeId(), roomName);
    }
}
