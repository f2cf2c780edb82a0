/*
 * Keeps one ServiceInstance per options identifier in a static map guarded by lock. init resolves
 * the application context and loads the route list once into the static routes field. It then
 * registers the URL and back-URL route handlers with Router, and finally replaces the instance for
 * the given options. initDefault runs init only when no DEFAULT_INSTANCE entry exists.
 * initWithConfig builds DefaultOptions under that identifier from an InitConfig and passes them to
 * init.
 */
package cafebabe;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceRegistry extends ServiceInstance {
    public static List<RouteEntry> routes;

    public static final Object lock = new Object();

    public static final Map<String, ServiceInstance> instances = new HashMap<String, ServiceInstance>();

    public final InstanceOptions options;
    public final HandlerRegistry processor;

    public ServiceRegistry(InstanceOptions options) {
        this.options = options;
        // result not kept
        new HandlerRegistry(routes);
        this.processor = new HandlerRegistry(null);
        // Only DefaultOptions supplies custom handlers, which are registered on this instance's
        // processor.
        if (options instanceof DefaultOptions) {
            this.processor.registerHandlers(((DefaultOptions)options).customHandlers);
        }
    }

    public static synchronized void init(Context context, InstanceOptions options) {
        // The application context is preferred so that static state does not hold a shorter-lived
        // context; if it is null, the given context is kept.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        ContextInitializer.init(context);
        // Routes are loaded only while the static field is null, so later init calls reuse the
        // first list.
        if (routes == null) {
            ServiceRegistryLoader loader = new ServiceRegistryLoader(context);
            routes = loader.getServices();
        }
        UrlRouteHandler urlRouteHandler = new UrlRouteHandler();
        Router.handlers.put("/agcgw/url", urlRouteHandler);
        BackUrlRouteHandler backUrlRouteHandler = new BackUrlRouteHandler();
        Router.handlers.put("/agcgw/backurl", backUrlRouteHandler);
        ServiceRegistry.getOrCreate(options, true);
    }

    public static synchronized void initWithConfig(Context context, InitConfig initConfig) {
        DefaultOptions options = new DefaultOptions(context, null, initConfig.first, initConfig.second, initConfig.third, initConfig.fourth, "DEFAULT_INSTANCE");
        init(context, options);
    }

    public static ServiceInstance getOrCreate(InstanceOptions options, boolean z) {
        ServiceInstance instance;
        synchronized (lock) {
            instance = instances.get(options.getIdentifier());
            // With z true, an existing entry is replaced by a new instance; with z false, it is
            // reused and a new one is created only when none exists.
            if (instance == null || z) {
                instance = new ServiceRegistry(options);
                instances.put(options.getIdentifier(), instance);
            }
        }
        return instance;
    }

    public static ServiceInstance findInstance(String str) {
        synchronized (lock) {
            ServiceInstance orDefault = instances.get(str);
            if (orDefault == null && "DEFAULT_INSTANCE".equals(str)) {
                return null;
            }
            return orDefault;
        }
    }

    public static synchronized void initDefault(Context context) {
        // initDefault and init both lock on the class, so two concurrent default initializations
        // through these methods create the instance only once.
        if (instances.get("DEFAULT_INSTANCE") != null) {
            return;
        }
        init(context, OptionsFactory.fromContext(context));
    }
}
