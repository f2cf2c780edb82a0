/*
 * Lazily created singleton fronting a static map. Double-checked locking on the volatile field
 * creates one instance. get returns null for an empty id or an unknown key.
 */
package cafebabe;

import android.text.TextUtils;

import java.util.HashMap;

public class SingletonCache {

    public static final Object LOCK = new Object();

    public static volatile SingletonCache INSTANCE;

    public static HashMap<String, Object> cache = new HashMap<>();

    public static SingletonCache getInstance() {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = new SingletonCache();
                }
            }
        }
        return INSTANCE;
    }

    public Object get(String presentationId) {
        if (TextUtils.isEmpty(presentationId)) {
            return null;
        }
        return cache.get(presentationId);
    }

}
