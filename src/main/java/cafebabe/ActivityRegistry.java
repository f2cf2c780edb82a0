package cafebabe;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Open pages registered under their class name, held weakly so that the registry does not keep a
 * closed page alive. One map, under each name the code uses for it.
 */
public class ActivityRegistry {
    public static final Map<String, WeakReference> activityRefs = new ConcurrentHashMap<>();
    public static final Map<String, WeakReference> activities = activityRefs;
    public static final Map<String, WeakReference> activityMap = activityRefs;
    public static final Map<String, WeakReference> activityCache = activityRefs;
    public static final Map<String, WeakReference> deviceActivityRefs = activityRefs;

    private static final ActivityRegistry INSTANCE = new ActivityRegistry();

    private ActivityRegistry() {
    }

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * The open page registered under a class name, or null when there is none or it was collected.
     */
    public BaseActivity getActivity(String className) {
        WeakReference ref = className == null ? null : activityRefs.get(className);
        Object activity = ref == null ? null : ref.get();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }
}
