package cafebabe;

/**
 * Told when changing a scene's status fails.
 */
public interface SceneStatusListener {
    void onSceneStatusFailed(int errorCode, String msg, Object data);
}
