package cafebabe;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;

/**
 * Builds the small nested JSON bodies sent to speakers, e.g. {"smartspeaker":{"btSwitch":1}}: one
 * service (or host) object holding one key and its value.
 */
public class SpeakerControlUtil {
    public static String buildServiceJson(String service, String key, Object value) {
        JSONObject inner = new JSONObject();
        inner.put(key, value);
        JSONObject outer = new JSONObject();
        outer.put(service, inner);
        return outer.toJSONString();
    }

    public static String buildJson(String service, String key, Object value) {
        return buildServiceJson(service, key, value);
    }

    public static String buildKey(String service, String key, Object value) {
        return buildServiceJson(service, key, value);
    }

    /**
     * Tip for control result -3: the cloud login failed, or the network is still being set up.
     */
    public static void showErrorTip() {
        if (DataBaseApi.getNetworkInitState()) {
            ToastUtil.showShortToast(AppContext2.getAppContext(), R.string.msg_cloud_login_fail);
        } else {
            ToastUtil.showShortToast(AppContext2.getAppContext(), R.string.device_control_initial_network);
        }
    }

    /**
     * Shows the product picture of the device in the view.
     */
    public static void loadDeviceImage(AiLifeDeviceEntity device, ImageView imageView) {
        if (device != null && imageView != null) {
            DeviceUtils3.loadDeviceImage(imageView, device.getProdId());
        }
    }

    /**
     * Where a popup opens at the anchor, in screen coordinates {x, y}: at the anchor's top left,
     * moved left so the popup ends with the anchor when it would leave the screen; below the
     * anchor when below is true. {0, 0} without an anchor or a content view.
     */
    public static int[] calculatePopupLocation(View anchor, View content, boolean below) {
        int[] location = new int[2];
        if (anchor == null || content == null) {
            return location;
        }
        anchor.getLocationOnScreen(location);
        content.measure(0, 0);
        int contentWidth = content.getMeasuredWidth();
        if (location[0] + contentWidth > WindowUtils.getScreenWidth(anchor.getContext())) {
            location[0] = location[0] + anchor.getWidth() - contentWidth;
        }
        if (below) {
            location[1] += anchor.getHeight();
        }
        return location;
    }

    /**
     * Moves a showing menu popup to its place under the title again, as the page first placed it:
     * 58 dp below the title's top, 18 dp further left on a tablet in landscape.
     */
    public static void updatePopupPosition(Activity activity, PopupWindow popup, View titleView) {
        if (activity == null || popup == null || titleView == null || !popup.isShowing()) {
            return;
        }
        int[] location = calculatePopupLocation(titleView, popup.getContentView(), false);
        int positionX = location[0];
        int positionY = DeviceLayoutUtils.dipToPx(activity, 58.0F) + location[1];
        if (DeviceLayoutUtils.isPad() && DeviceLayoutUtils.isLandscape(activity)) {
            positionX = DeviceLayoutUtils.dipToPx(activity, -18.0F) + positionX;
        }
        popup.update(positionX, positionY, -1, -1, true);
    }
}
