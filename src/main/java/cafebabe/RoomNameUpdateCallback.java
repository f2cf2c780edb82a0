package cafebabe;

import com.huawei.smarthome.activity.CategoryDetailActivity;

/**
 * RoomUpdateCallback under the name the room detail page uses.
 */
public class RoomNameUpdateCallback extends RoomUpdateCallback {
    public RoomNameUpdateCallback(CategoryDetailActivity activity, String newName) {
        super(activity, newName);
    }
}
