/*
 * Shared, mutable static map from AppActivity keys to activity classes, starting empty.
 */
package cafebabe;

import com.huawei.smarthome.compproxy.gotoapp.AppActivity;

import java.util.HashMap;
import java.util.Map;

public class ActivityClassRegistry {
    public static Map<AppActivity, Class<?>> ACTIVITY_CLASS_MAP = new HashMap();
}
