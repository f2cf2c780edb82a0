package cafebabe;

/**
 * The AiLife service provider that the Mine page registers in AiLifeServiceManager.serviceProvider;
 * no caller uses a member of it.
 */
public class AiLifeServiceProviderImpl {
}
