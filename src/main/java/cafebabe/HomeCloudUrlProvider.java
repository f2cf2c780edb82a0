/*
 * Builds the home cloud URL once and caches it in CloudConfigHolder.cloudUrl. It reads a domain
 * property from DomainConfig through reflection and joins it with a fixed path.
 */
package cafebabe;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HomeCloudUrlProvider {

    public static String getHomeCloudUrl() {
        // The lookup runs only while the cache is empty. A failed lookup caches nothing, so the
        // next call tries again.
        if (TextUtils.isEmpty(CloudConfigHolder.cloudUrl)) {
            String domain = "";
            // DomainConfig is reached by reflection.
            try {
                Class<?> cls = Class.forName("com.huawei.smarthome.common.domain.DomainConfig");
                Method getInstanceMethod = cls.getDeclaredMethod("getInstance", new Class[0]);
                Object instance = getInstanceMethod.invoke(null, new Object[0]);
                Method getPropertyMethod = cls.getDeclaredMethod("getProperty", String.class);
                Object property = getPropertyMethod.invoke(instance, "domain_ailife_home_hicloud");
                // A null or non-String property leaves domain empty.
                if (property instanceof String) {
                    domain = (String) property;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                domain = "";
            }
            if (!TextUtils.isEmpty(domain)) {
                CloudConfigHolder.cloudUrl = SharedHelpers.concat(domain, "/HomeCloud/ForApp");
            }
        }
        // When the domain could not be read, this returns whatever cloudUrl already held.
        return CloudConfigHolder.cloudUrl;
    }
}
