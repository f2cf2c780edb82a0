package cafebabe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resumes the signed-in session when the app comes back after a long time in the background: it
 * asks for the sign-in result again, records when it did so, and tells the listeners that waited
 * for it (each once).
 */
public class BackgroundResumeManager {
    private static final String TAG = "BackgroundResumeManager";

    public static final BackgroundResumeManager INSTANCE = new BackgroundResumeManager();

    /**
     * When the last resume ran; 0 when none ran since the last reset or AiLife proxy bind.
     */
    public final ResumeRecord record = new ResumeRecord();

    private final Map<String, ResumeListener> listeners = new ConcurrentHashMap<>();

    public static BackgroundResumeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers a listener told on the next resume; a listener under the same key replaces it.
     */
    public void register(String key, ResumeListener listener) {
        if (key == null || listener == null) {
            return;
        }
        listeners.put(key, listener);
    }

    public void resume() {
        AppLogger.info(true, TAG, "resume");
        record.time = System.currentTimeMillis();
        StringUtils2.postNewEvent("hms_get_sign_in_result");
        List<String> keys = new ArrayList<>(listeners.keySet());
        for (String key : keys) {
            ResumeListener listener = listeners.remove(key);
            if (listener != null) {
                listener.onResume();
            }
        }
    }

    /**
     * Logs in to HiLink again, as the IoT cloud link came back.
     */
    public void resumeLogin() {
        AppLogger.info(true, TAG, "resumeLogin");
        HilinkLoginManager2.getInstance(null);
        HilinkLoginManager2.loginService.relogin();
    }

    public void reset() {
        record.time = 0L;
        listeners.clear();
    }

    /**
     * Told once when the session is resumed.
     */
    public interface ResumeListener {
        void onResume();
    }

    public static class ResumeRecord {
        public volatile long time;
    }
}
