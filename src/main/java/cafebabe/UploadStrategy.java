package cafebabe;

import com.huawei.hiscenario.backend.bean.ScenarioLogReq;
import com.huawei.hms.framework.network.restclient.RestClient;

/**
 * How the scene backend service uploads scene execution logs: the REST client it uses and what
 * happens to one log.
 */
public interface UploadStrategy {
    void initialize();

    void upload(String scenarioId, ScenarioLogReq scenarioLogReq);

    RestClient getRestClient();
}
