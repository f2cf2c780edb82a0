package cafebabe;

/**
 * Holds the scenario service once the scenario part has started; null before.
 */
public class ServiceContainer
{
    public ScenarioManager manager;

    /**
     * Handler of the scenario part's "duola_jump" routes; null until one is registered.
     */
    public RouteHandler routeHandler;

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
