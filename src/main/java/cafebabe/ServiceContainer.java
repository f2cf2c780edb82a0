package cafebabe;

public class ServiceContainer
{
    public ServiceRegistry manager;

    private ServiceContainer()
    {
    }

    /**
     * Holder pattern: the instance is created when InstanceHolder is first used.
     */
    public static class InstanceHolder
    {
        public static final ServiceContainer INSTANCE = new ServiceContainer();
    }
}
