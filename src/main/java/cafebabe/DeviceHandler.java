package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;
import com.huawei.smarthome.homepage.shortcut.ShortCutCreateManager;
import com.huawei.smarthome.host.AsyncCall;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The device calls of the app host provider: the speakers, a device's home screen shortcut, its
 * sharing, a refresh of the home's devices and the move of a device to a room. The arguments come
 * in the call's extras under the names of the values (for example "deviceId", "roomId"); the
 * answer is an {@link ApiResponse} bundle whose "data" holds the result as text.
 */
public class DeviceHandler {
    private static final String TAG = "DeviceHandler";

    /**
     * The speakers of the app's speaker pages, as a JSON array.
     */
    public Bundle getAllSpeakers(Uri uri, String method, Bundle extras) {
        return PluginHandler.answer(0, "success", JsonUtils.toJsonString(DeviceListSingleton.getInstance().getSpeakerList()));
    }

    /**
     * Puts a shortcut to the device ("deviceId", "productId", "title") or scene ("type") on the home
     * screen, as the plugins' shortcut request does.
     */
    public Bundle createShortcut(Uri uri, String method, Bundle extras) {
        Context context = AppContext2.getAppContext();
        String deviceId = PluginHandler.getString(extras, "deviceId");
        if (context == null || TextUtils.isEmpty(deviceId)) {
            return PluginHandler.failure("empty deviceId");
        }
        ShortCutCreateManager.addDeviceShortcutFromPlugin(context, PluginHandler.getString(extras, "title"),
            PluginHandler.getString(extras, "productId"), deviceId, PluginHandler.getString(extras, "type"));
        return PluginHandler.answer(0, "success", "");
    }

    /**
     * Opens the choice of the members to share the device ("deviceId") with, as a long press on
     * its card does.
     */
    public Bundle startDeviceShare(Uri uri, String method, Bundle extras) {
        Context context = AppContext2.getAppContext();
        AiLifeDeviceEntity device = DeviceGroupChecker.getDeviceEntity(PluginHandler.getString(extras, "deviceId"));
        if (context == null || device == null) {
            return PluginHandler.failure("device not found");
        }
        ArrayList<AiLifeDeviceEntity> devices = new ArrayList<>(Collections.singletonList(device));
        Intent intent = StringUtils2.createIntent("key_share_entrance", "longPressShare", "share_type", "personal_share");
        intent.putExtra("key_group_entrance", "mine_family");
        intent.putExtra("selecteddevices", devices);
        intent.putExtra("from", "share");
        intent.setClass(context, ChoiceSharedMemberActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return PluginHandler.answer(0, "success", "");
    }

    /**
     * Reads the current home's devices again from the cloud.
     */
    public Bundle requestUpdateDeviceList(Uri uri, String method, Bundle extras) {
        DeviceCacheApiImpl.INSTANCE.loadHomeDevices(DataBaseApi.getCurrentHomeId(),
            (errorCode, msg, data) -> Logger2.info(true, TAG, "requestUpdateDeviceList result = ", errorCode), false);
        return PluginHandler.answer(0, "success", "");
    }

    /**
     * Moves the device ("deviceId") to the room ("roomId") of the home ("homeId", the current one
     * when not given); answered through the call's reply.
     */
    public void moveDeviceToRoom(Uri uri, Bundle extras) {
        AsyncCall call = new AsyncCall(extras) {
            @Override
            public void accept(JSONObject params) {
                String deviceId = params == null ? null : params.getString("deviceId");
                String roomId = params == null ? null : params.getString("roomId");
                String homeId = params == null ? null : params.getString("homeId");
                if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(roomId)) {
                    setResult(PluginHandler.failure("empty deviceId or roomId"));
                    return;
                }
                CloudServiceControl.getInstance().addDevicesToRoom(
                    TextUtils.isEmpty(homeId) ? DataBaseApi.getCurrentHomeId() : homeId, roomId,
                    Collections.singletonList(deviceId), (errorCode, msg, data) -> setResult(PluginHandler.answer(errorCode, msg, "")));
            }
        };
        call.accept(call.params);
    }
}
