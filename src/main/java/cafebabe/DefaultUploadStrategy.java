package cafebabe;

import com.huawei.hiscenario.backend.bean.ScenarioLogReq;
import com.huawei.hiscenario.backend.network.CommonService;
import com.huawei.hiscenario.common.network.NetworkManager;
import com.huawei.hiscenario.log.Logger;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.RestClient;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Upload strategy of the hosts other than hilink and fastapp: there the scene SDK runs in the host
 * and has set up the scene cloud client itself, so the service initializes nothing and each log goes
 * straight to the scene cloud on that client; a failed upload is only logged.
 */
public class DefaultUploadStrategy implements UploadStrategy {
    private static final String TAG = "Hiscenario_Backend";

    @Override
    public void initialize() {
        Logger.getInstance().info(TAG, "default upload strategy uses the host's scene cloud client");
    }

    @Override
    public void upload(String scenarioId, ScenarioLogReq scenarioLogReq) {
        RestClient restClient = getRestClient();
        if (restClient == null) {
            Logger.getInstance().error(TAG, "resclient is null");
            return;
        }
        restClient.create(CommonService.class).updateLogDate(scenarioId, scenarioLogReq)
            .enqueue(new ResultCallback<String>() {
                @Override
                public void onResponse(Response<String> response) {
                    if (response.isOK()) {
                        Logger.getInstance().info(TAG, "Upload log scenario Successfully", response.getCode());
                    } else {
                        Logger.getInstance().error(TAG, "Upload log scenario to cloud failed", response.getCode());
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Logger.getInstance().error(TAG, "abnormal network connection，log report failed.");
                }
            });
    }

    @Override
    public RestClient getRestClient() {
        return NetworkManager.INSTANCE.getRestClient();
    }
}
