package cafebabe;

/**
 * The requester of the health kit configuration file; AiLifeDeviceApi.getHealthKitConfig sends
 * the request.
 */
public class HealthKitConfigRequester {
    private static final HealthKitConfigRequester INSTANCE = new HealthKitConfigRequester();

    public static HealthKitConfigRequester getInstance() {
        return INSTANCE;
    }
}
