package cafebabe;

import android.os.Message;

import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.backend.OnGoingService;
import com.huawei.hiscenario.backend.bean.ScenarioLogReq;
import com.huawei.hiscenario.common.network.NetworkManager;
import com.huawei.hms.framework.network.restclient.RestClient;

/**
 * Upload strategy of the hosts that run the scene backend service themselves: logs go to the scene
 * cloud through the service while the network is up; without a network they are kept by the
 * service's offline log queue (message 2) for its retry.
 */
public class ServiceUploadStrategy implements UploadStrategy {
    public final OnGoingService service;

    public ServiceUploadStrategy(OnGoingService service) {
        this.service = service;
    }

    @Override
    public void initialize() {
        NetworkManager.INSTANCE.init(service);
    }

    @Override
    public void upload(String scenarioId, ScenarioLogReq scenarioLogReq) {
        if (NetworkUtils.isNetworkConnected(service)) {
            service.uploadScenarioLog(scenarioId, scenarioLogReq);
            return;
        }
        if (service.offlineLogHandler != null) {
            Message.obtain(service.offlineLogHandler, 2, scenarioLogReq).sendToTarget();
        }
    }

    @Override
    public RestClient getRestClient() {
        return NetworkManager.INSTANCE.getRestClient();
    }
}
