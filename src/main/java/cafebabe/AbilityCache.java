package cafebabe;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.smarthome.hag.bean.AbilityBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The abilities of the service gallery by type: each type maps its sub-types (and "all_service")
 * to their ability lists. Requests of the gallery run on the cache's own handler thread.
 */
public class AbilityCache {
    /**
     * The user's own ("common") services: first row of the gallery.
     */
    public static final String TYPE_COMMON = "common";

    public static final String TYPE_ALL = "all";

    public static final String TYPE_AUTOMATION = "automation";

    public static final String TYPE_MY_ABILITY = TYPE_COMMON;

    public static final String MY_SERVICE_TYPE_NAME = TYPE_COMMON;

    public static final String CACHE_TYPE_MY_SERVICE = TYPE_COMMON;

    public static final String FIRST_TYPE = TYPE_COMMON;

    public static final String TYPE_ALL_ABILITY = TYPE_ALL;

    public static final String SECOND_TYPE = TYPE_ALL;

    public static final String REFRESH_ALL = TYPE_ALL;

    public static final String TYPE_HOUSE_ABILITY = "house";

    public static final String CACHE_TYPE_RECENT = "recent";

    private static final String TAG = "AbilityCache";

    private static final int MSG_GET_SERVICES = 1001;

    private static final int MSG_GET_PRIVACY_VERSION = 1002;

    private static final int REQUEST_RETRY_COUNT = 2;

    private static volatile AbilityCache sInstance;

    public static LinkedHashMap<String, LinkedHashMap<String, List<AbilityBean>>> abilityMap = new LinkedHashMap<>();

    /**
     * The same map as abilityMap once init has run.
     */
    public static LinkedHashMap<String, LinkedHashMap<String, List<AbilityBean>>> serviceTypes = abilityMap;

    /**
     * The type whose list the drag grid edits.
     */
    public static String currentKey = TYPE_MY_ABILITY;

    /**
     * Message 1001 (obj: the BaseResultCallback, data "requestType") asks for the services, 1002 for
     * the privacy version.
     */
    public Handler handler;

    /**
     * Set when the user's abilities changed or their last report failed, so that they are reported
     * on leaving the gallery.
     */
    public volatile boolean isRetryReport;

    private AbilityCache() {
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_GET_SERVICES && msg.obj instanceof BaseResultCallback) {
                    String requestType = msg.getData().getString("requestType");
                    AppLogger.info(true, TAG, "request services: ", requestType);
                    AbilityManager.getServicesList("", "", (BaseResultCallback) msg.obj, REQUEST_RETRY_COUNT);
                } else if (msg.what == MSG_GET_PRIVACY_VERSION) {
                    AbilityManager.getPrivacyVersion();
                }
            }
        };
    }

    public static AbilityCache getInstance() {
        if (sInstance == null) {
            synchronized (AbilityCache.class) {
                if (sInstance == null) {
                    sInstance = new AbilityCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Loads the stored abilities into the cache.
     */
    public static void init() {
        getInstance();
        AbilityListUtils.refreshAbilityMap();
        serviceTypes = abilityMap;
    }

    /**
     * The sub-types of a type; an empty map (not stored) when the type is unknown.
     */
    public LinkedHashMap<String, List<AbilityBean>> getSubTypes(String typeName) {
        LinkedHashMap<String, List<AbilityBean>> subTypes = abilityMap.get(typeName);
        return subTypes == null ? new LinkedHashMap<>() : subTypes;
    }

    public void putSubTypes(String typeName, LinkedHashMap<String, List<AbilityBean>> subTypes) {
        abilityMap.put(typeName, subTypes);
    }

    public LinkedHashMap<String, List<AbilityBean>> getServiceMap(String typeName) {
        return getSubTypes(typeName);
    }

    public LinkedHashMap<String, List<AbilityBean>> getTypeMap(String typeName) {
        return getSubTypes(typeName);
    }

    public LinkedHashMap<String, List<AbilityBean>> getAbilityMap(String typeName) {
        return getSubTypes(typeName);
    }

    public LinkedHashMap<String, List<AbilityBean>> getHashMap(String typeName) {
        return getSubTypes(typeName);
    }

    public void setHashMap(String typeName, LinkedHashMap<String, List<AbilityBean>> subTypes) {
        putSubTypes(typeName, subTypes);
    }

    public void setAbilityChanged(boolean isChanged) {
        isRetryReport = isChanged;
    }

    /**
     * Keeps the list as all services and stores it.
     */
    public void saveAbilities(List<AbilityBean> abilities) {
        LinkedHashMap<String, List<AbilityBean>> allMap = getTypeMap(TYPE_ALL);
        allMap.put("all_service", abilities);
        putSubTypes(TYPE_ALL, allMap);
        AbilityListUtils.saveAllService();
    }

    /**
     * Reports the user's abilities again.
     */
    public void retryReport(List<AbilityBean> abilities) {
        isRetryReport = false;
        AbilityManager.reportAbilityList(new ArrayList<>(abilities));
    }

    /**
     * The cached abilities whose name contains the keyword (ignoring case), each once.
     */
    public static List<AbilityBean> searchAbilities(String keyword) {
        List<AbilityBean> matches = new ArrayList<>(10);
        if (TextUtils.isEmpty(keyword)) {
            return matches;
        }
        String lowerKeyword = keyword.toLowerCase(java.util.Locale.ROOT);
        List<String> abilityIds = new ArrayList<>(10);
        for (LinkedHashMap<String, List<AbilityBean>> subTypes : abilityMap.values()) {
            if (subTypes == null) {
                continue;
            }
            for (Map.Entry<String, List<AbilityBean>> entry : subTypes.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                for (AbilityBean bean : entry.getValue()) {
                    if (bean == null || bean.getName() == null || abilityIds.contains(bean.getAbilityId())
                        || !bean.getName().toLowerCase(java.util.Locale.ROOT).contains(lowerKeyword)) {
                        continue;
                    }
                    abilityIds.add(bean.getAbilityId());
                    matches.add(bean);
                }
            }
        }
        return matches;
    }
}
