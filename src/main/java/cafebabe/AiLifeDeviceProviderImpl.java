package cafebabe;

/**
 * The AiLife device provider that the Mine page registers in AiLifeServiceManager.deviceProvider;
 * no caller uses a member of it.
 */
public class AiLifeDeviceProviderImpl {
}
