package cafebabe;

/**
 * Holds the scenario service once the scenario part has started; null before.
 */
public class ServiceContainer
{
    public ScenarioManager manager;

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
