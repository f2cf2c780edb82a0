/*
 * Finds service registrar classes listed in the meta-data of the ServiceDiscovery service entry,
 * creates them, and collects the RouteEntry items they supply. Each meta-data key whose value
 * equals the registrar marker is read as "className" or "className:priority", with 1000 as the
 * default priority. Classes are created in ascending priority order, initialized with the context,
 * and asked for their items. A missing service entry, a bad priority, an unknown or wrongly typed
 * class, or a failed instantiation skips that entry silently. When nothing is found an empty list
 * is returned.
 */
package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.huawei.agconnect.core.ServiceDiscovery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceRegistryLoader {
    private static final String AG_SERVICE_REGISTRY =
            "com.huawei.agconnect.core.ServiceRegistrar";

    public final Context context;

    public ServiceRegistryLoader(Context context) {
        this.context = context;
    }

    public List<RouteEntry> getServices() {
        List<String> services = new ArrayList<>();
        Bundle metadata = null;
        PackageManager packageManager = this.context.getPackageManager();
        if (packageManager != null) {
            try {
                ServiceInfo serviceInfo = packageManager.getServiceInfo(
                        new ComponentName(this.context, ServiceDiscovery.class),
                        PackageManager.GET_META_DATA);
                if (serviceInfo != null) {
                    metadata = serviceInfo.metaData;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.getLocalizedMessage();
            }
        }
        if (metadata != null) {
            // Keyed by class name, so a class listed twice keeps whichever priority is put last.
            HashMap<String, Integer> registeredServices = new HashMap<>(10);
            for (String key : metadata.keySet()) {
                if (AG_SERVICE_REGISTRY.equals(metadata.getString(key))) {
                    // For example, "com.x.Reg:50" gives priority 50 and "com.x.Reg" gives 1000.
                    // "a:b:c" has three parts and is ignored, and "com.x.Reg:abc" throws
                    // NumberFormatException and is dropped.
                    String[] arrays = key.split(":");
                    if (arrays.length == 2) {
                        try {
                            registeredServices.put(arrays[0], Integer.valueOf(arrays[1]));
                        } catch (NumberFormatException e) {
                            e.getMessage();
                        }
                    } else if (arrays.length == 1) {
                        registeredServices.put(arrays[0], Integer.valueOf(1000));
                    }
                }
            }
            List<Map.Entry<String, Integer>> sortedList = new ArrayList<>(registeredServices.entrySet());
            // A lower number comes first, so priority 50 loads before 1000; equal priorities keep
            // the unspecified HashMap iteration order.
            Collections.sort(sortedList, new PriorityComparator());
            for (Map.Entry<String, Integer> entry : sortedList) {
                services.add(entry.getKey());
            }
        }
        List<RouteEntry> allItemList = new ArrayList<>();
        for (String service : services) {
            ShortcutProvider serviceRegistrar = null;
            try {
                // The class must be a ShortcutProvider with an accessible no-argument constructor;
                // any other class is skipped and the message built for it is discarded.
                if (ShortcutProvider.class.isAssignableFrom(Class.forName(service))) {
                    serviceRegistrar = (ShortcutProvider) Class.forName(service).newInstance();
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(Class.forName(service));
                    sb.append(" must extends from ServiceRegistrar.");
                    sb.toString();
                }
            } catch (ClassNotFoundException e) {
                e.getMessage();
            } catch (InstantiationException e) {
                e.getLocalizedMessage();
            } catch (IllegalAccessException e) {
                e.getLocalizedMessage();
            }
            if (serviceRegistrar != null) {
                // init always runs before getItems on the same registrar, and a null item list
                // adds nothing.
                serviceRegistrar.init(this.context);
                List<RouteEntry> itemList = serviceRegistrar.getItems(this.context);
                if (itemList != null) {
                    allItemList.addAll(itemList);
                }
            }
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("services:");
        sb2.append(allItemList.size());
        sb2.toString();
        return allItemList;
    }

    public static class PriorityComparator implements Serializable, Comparator<Map.Entry<String, Integer>> {
        public PriorityComparator() {
        }

        @Override
        public int compare(Map.Entry<String, Integer> entry, Map.Entry<String, Integer> entry2) {
            // Ordered by priority value, lower first.
            return entry.getValue().intValue() - entry2.getValue().intValue();
        }
    }
}
