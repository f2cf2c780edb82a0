package cafebabe;

import com.huawei.ailife.service.kit.model.HiLinkDevice;

/**
 * One camera card of the security skill page: the device, the player bound to its surface, the
 * last play status code (9000 ready, 9001/9002 failures, 400/401 not active) and the text shown
 * on the card's button; isInstalled once the device's plugin has been installed.
 */
public class SecurityCameraCard {
    public HiLinkDevice device;

    public DevicePlayerManager playerManager;

    public int status;

    public String description;

    public boolean isInstalled;
}
