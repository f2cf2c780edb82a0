package cafebabe;

import com.huawei.hiscenario.ServiceFactory;
import com.huawei.hiscenario.network.service.NetworkService;

/**
 * Hands out the scenario cloud's REST service, built by the scenario ServiceFactory.
 */
public class NetworkServiceProvider {
    public static NetworkService createNetworkService() {
        return ServiceFactory.createService(NetworkService.class);
    }

    public static NetworkService getService() {
        return createNetworkService();
    }
}
