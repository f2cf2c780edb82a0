package cafebabe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters a page is started with, read once from the intent or bundle into a map, so
 * reading them can neither fail on values another app put in nor change the original. toBundle
 * gives the parameters back as a bundle to start the next page with.
 */
public class ActivityContext {
    private static final String TAG = ActivityContext.class.getSimpleName();

    public final Map<String, Object> params = new HashMap<>();

    public ActivityContext(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        try {
            for (String key : bundle.keySet()) {
                params.put(key, bundle.get(key));
            }
        } catch (RuntimeException e) {
            // A value of a class this app does not know can't be read; the rest stays empty.
            AppLogger.warn(true, TAG, "bundle can't be read");
            params.clear();
        }
    }

    public ActivityContext(Intent intent) {
        this(intent == null ? null : getExtras(intent));
    }

    private static Bundle getExtras(Intent intent) {
        try {
            return intent.getExtras();
        } catch (RuntimeException e) {
            AppLogger.warn(true, TAG, "intent extras can't be read");
            return null;
        }
    }

    public boolean isEmpty() {
        return params.isEmpty();
    }

    /**
     * The value of the key if it is of the default's type (any type when the default is null),
     * else the default.
     */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.get(key);
        if (value == null || (defaultValue != null && !defaultValue.getClass().isInstance(value))) {
            return defaultValue;
        }
        return (T) value;
    }

    public Object getString(String key, String defaultValue) {
        Object value = params.get(key);
        return value instanceof String ? value : defaultValue;
    }

    public Object getObject(String key) {
        return params.get(key);
    }

    /**
     * The value as an int, 0 when missing or not a number.
     */
    public int getInt(String key) {
        Object value = params.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public void putAll(Map<String, ?> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        return bundle;
    }
}
