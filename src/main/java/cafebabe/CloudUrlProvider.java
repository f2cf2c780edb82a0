/*
 * ApiHandler that ignores its action and arguments and reports the current cloud host
 * configuration from IotHostManager. The configuration is sent as a JSON string through the remote
 * callback's success path.
 */
package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.lib.constants.IotHostManager;

public class CloudUrlProvider implements ApiHandler {
    @Override
    public void handle(String action, String arguments, RemoteCallback remoteCallback) {
        String cloudUrl = IotHostManager.getInstance().getCloudUrl();
        String cloudUrlRootPath = IotHostManager.getInstance().getCloudUrlRootPath();
        String environmentList = IotHostManager.getInstance().getEnvironmentList();
        int hostIndex = IotHostManager.getInstance().getHostIndex();
        // Result shape: cloudUrl, then cloudUrlCdn filled from the root path, then directory
        // holding the environment list and index holding the host index as a number.
        JSONObject newJsonFourKeys = StringUtils2.newJsonFourKeys("cloudUrl", cloudUrl, "cloudUrlCdn", cloudUrlRootPath);
        newJsonFourKeys.put("directory", environmentList);
        newJsonFourKeys.put("index", Integer.valueOf(hostIndex));
        HmsAuthHelper.notifyOperationSuccess(remoteCallback, JSON.toJSONString(newJsonFourKeys));
    }
}
