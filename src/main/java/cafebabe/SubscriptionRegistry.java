/*
 * Holds one shared instance with fixed lists of topic names grouped by kind of device event, plus
 * a concurrent map from binder to a topic string. The lists come from Arrays.asList, so they
 * cannot grow or shrink, and "deviceDataChanged" sits in two of them.
 */
package cafebabe;

import android.os.IBinder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubscriptionRegistry {
    public static final SubscriptionRegistry INSTANCE = new SubscriptionRegistry();
    public Map<IBinder, String> binderTopics = new ConcurrentHashMap();
    public List<String> dataChangedTopics = Arrays.asList("deviceDataChanged");
    public List<String> infoSyncTopics = Arrays.asList("deviceInfoSync", "deviceDataChanged", "deviceStatus");
    public List<String> addedTopics = Arrays.asList("deviceAdded", "bindDevice");
    public List<String> deletedTopics = Arrays.asList("deviceDeleted");
    public List<String> thirdPartyTopics = Arrays.asList("thirdPartySubscribe", "thirdPartyUnSubscribe");
}
