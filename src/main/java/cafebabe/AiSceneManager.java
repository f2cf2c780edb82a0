package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * AI scene state kept for the signed-in user: the flag that the user has confirmed the AI scene
 * notice (set by AiSceneNoticeClickListener).
 */
public final class AiSceneManager {
    private static final String NOTICE_FLAG_KEY = "ai_scene_notice_flag";

    private static final AiSceneManager INSTANCE = new AiSceneManager();

    private AiSceneManager() {
    }

    public static AiSceneManager getInstance() {
        return INSTANCE;
    }

    /**
     * Forgets the confirmed notice (on sign-out), so the next user sees it again.
     */
    public void resetNoticeFlag() {
        DataBaseApi.setInternalStorage(NOTICE_FLAG_KEY, "");
    }
}
