package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.ailife.service.kit.model.HiLinkDevice;

/**
 * Builds the JSON commands that the security page sends to a camera's stream plugin.
 */
public class JsonCommandBuilder {
    private JsonCommandBuilder() {
    }

    /**
     * A command for one device: its name and the device id that status replies carry back.
     *
     * @param command command name, e.g. "stopPlay"
     * @param device  target device
     * @return the command object
     */
    public static JSON build(String command, HiLinkDevice device) {
        JSONObject json = new JSONObject();
        json.put("command", command);
        json.put("deviceId", device == null ? "" : device.getDeviceId());
        return json;
    }
}
