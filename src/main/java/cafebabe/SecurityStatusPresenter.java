/*
 * Tracks the security camera cards of a skill screen and reacts to play results by updating a
 * card's status or subscribing again to its device status. handleFailure and onPlaySuccess take
 * deviceId from the JSON payload and find the matching card in itemList by device id, stopping at
 * the first match. Under the class-wide lock they then either store an error code as the card's
 * status and refresh its videoStatus item, or send a subscribeDeviceStatus command through the
 * card's DevicePlayerManager. itemList is not set here, so it must be assigned before these
 * methods run.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.ailife.service.kit.model.HiLinkDevice;
import com.huawei.smarthome.homeskill.security.activity.SecuritySkillActivity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class SecurityStatusPresenter {
    /**
     * Static, so a single lock is shared by every presenter instance.
     */
    public static final Object lock = new Object();
    public SecuritySkillActivity activity;
    public HashSet<String> deviceIds = new HashSet<>();
    /**
     * getDevicePosition, updateDeviceStatus and updateItemText iterate this without a null check;
     * only findItemBean guards against null or empty.
     */
    public List<SecurityCameraCard> itemList;
    public PluginEventListener callback = new PluginEventListener(this);

    /**
     * The event-bus listener of the plugin download and install events; PluginEventRunnable
     * handles them for its presenter.
     */
    public static class PluginEventListener implements PluginEventBus.EventListener2 {
        public final SecurityStatusPresenter presenter;

        public PluginEventListener(SecurityStatusPresenter presenter) {
            this.presenter = presenter;
        }
    }

    public static class SecurityCallback extends SecurityPlayListener {
        public SecurityCallback(SecurityStatusPresenter securityStatusPresenter) {
            super(securityStatusPresenter);
        }
    }

    public interface SecurityEventListener {
    }

    public SecurityStatusPresenter(SecuritySkillActivity securitySkillActivity) {
        this.activity = securitySkillActivity;
    }

    public PluginEventListener getCallback() {
        return callback;
    }

    public void handleFailure(int errorCode, String data) {
        String deviceId = JsonUtil3.getString(data, "deviceId");
        // The position is looked up before taking the lock and is -1 when no card matches; that -1
        // still reaches refreshDeviceInnerItem in the 9001/9002 branch.
        int devicePosition = getDevicePosition(deviceId);
        Object[] failureArgs = {"onFailure with errcode = ", Integer.valueOf(errorCode), ", position = ", Integer.valueOf(devicePosition)};
        Logger2.info(true, "mj4", failureArgs);
        synchronized (lock) {
            // Code 203 subscribes the card again, codes 9001 and 9002 become the card's status and
            // refresh its videoStatus item, and any other code is only logged.
            if (errorCode != 203) {
                if (!(errorCode == 9001 || errorCode == 9002)) {
                    Logger2.warn(true, "mj4", "other failure");
                } else {
                    updateDeviceStatus(errorCode, deviceId);
                    this.activity.refreshDeviceInnerItem(devicePosition, "videoStatus", null);
                }
            } else {
                SecurityCameraCard itemBean = findItemBean(deviceId);
                if (itemBean != null) {
                    subscribeStatus(itemBean);
                }
            }
        }
    }

    public void onPlaySuccess(int status, String data) {
        String deviceId = JsonUtil3.getString(data, "deviceId");
        Object[] statusArgs = {"onSecurityStatusUpdate with status = ", Integer.valueOf(status)};
        Logger2.info(true, "mj4", statusArgs);
        synchronized (lock) {
            // Status 102 subscribes again; 100 to 106 otherwise do nothing; anything outside that
            // range logs a warning. For example, 104 is silently accepted and 107 logs "other
            // success".
            if (status != 102) {
                if (status < 100 || status > 106) {
                    Logger2.warn(true, "mj4", "other success");
                }
            } else {
                SecurityCameraCard itemBean = findItemBean(deviceId);
                if (itemBean == null) {
                    Logger2.warn(true, "mj4", "can not find correspond device");
                } else {
                    subscribeStatus(itemBean);
                }
            }
        }
    }

    public final void updateDeviceStatus(int status, String deviceId) {
        // Only the first card with this id is changed; with no match every card stays as it was.
        for (SecurityCameraCard deviceCardItem2 : this.itemList) {
            if (TextUtils.equals(deviceCardItem2.device.getDeviceId(), deviceId)) {
                Object[] statusArgs = {"getDevicePosition device status = ", Integer.valueOf(status)};
                Logger2.info(true, "mj4", statusArgs);
                deviceCardItem2.status = status;
                return;
            }
        }
    }

    public final SecurityCameraCard findItemBean(String deviceId) {
        Logger2.info(true, "mj4", "getItemBean in");
        // A null or empty id, or a null or empty list, returns null before any search.
        if (TextUtils.isEmpty(deviceId) || CollectionUtils2.isEmpty(this.itemList)) {
            Logger2.warn(true, "mj4", "deviceId is null or mSurfaceViewItemBeanList is null");
            return null;
        }
        Iterator<SecurityCameraCard> it = this.itemList.iterator();
        while (it.hasNext()) {
            SecurityCameraCard next = it.next();
            if (TextUtils.equals(next.device.getDeviceId(), deviceId)) {
                Logger2.info(true, "mj4", "found device");
                return next;
            }
        }
        return null;
    }

    public int getDevicePosition(String deviceId) {
        boolean found = false;
        // The position starts at -1 and is incremented before each compare, so the first card is
        // 0; a match on the third card returns 2. If nothing matches, -1 is returned rather than
        // the last position reached.
        int position = -1;
        Iterator<SecurityCameraCard> it = this.itemList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SecurityCameraCard next = it.next();
            position++;
            if (TextUtils.equals(next.device.getDeviceId(), deviceId)) {
                Object[] positionArgs = {"getDevicePosition device position = ", Integer.valueOf(position)};
                Logger2.info(true, "mj4", positionArgs);
                found = true;
                break;
            }
        }
        return found ? position : -1;
    }

    /**
     * Sets the description text of the first item whose device id matches deviceId.
     */
    public final void updateItemText(String text, String deviceId) {
        for (SecurityCameraCard deviceCardItem2 : this.itemList) {
            if (TextUtils.equals(deviceCardItem2.device.getDeviceId(), deviceId)) {
                deviceCardItem2.description = text;
                return;
            }
        }
    }

    /**
     * Sends the subscribe command through the player manager's stream connector, with its play
     * callback.
     */
    public final void subscribeStatus(SecurityCameraCard deviceCardItem2) {
        Logger2.info(true, "mj4", "subscribeStatus in");
        DevicePlayerManager devicePlayerManager = deviceCardItem2.playerManager;
        HiLinkDevice hiLinkDevice = devicePlayerManager.device;
        Object[] subscribeArgs = {"subscribeDeviceStatus in"};
        Logger2.info(true, "ai4", subscribeArgs);
        DeviceStreamManager deviceStreamManager = devicePlayerManager.streamManager;
        JSON command = JsonCommandBuilder.build("subscribeDeviceStatus", hiLinkDevice);
        // The target plugin package is chosen from the device's product id, and the command goes
        // as a JSON string with the player manager's playCallback.
        deviceStreamManager.sendCommand(deviceStreamManager.getPluginPackage(hiLinkDevice.getProductId()), null, command.toJSONString(), devicePlayerManager.playCallback);
    }
}
