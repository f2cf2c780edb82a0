/*
 * Holds the scene bridge, scene id, scene type and home id for one scene status change. On failure
 * it logs the error code and reports the scene as "inactive", with that code and the home id,
 * through SceneStatusHandler.notifySceneStatus.
 */
package cafebabe;

public final class SceneStatusCallback implements SceneStatusListener {
    public final DeviceWebBridge scene;
    public final String sceneId;
    public final String sceneType;
    public final String homeId;

    public SceneStatusCallback(DeviceWebBridge scene, String sceneId, String sceneType, String homeId) {
        this.scene = scene;
        this.sceneId = sceneId;
        this.sceneType = sceneType;
        this.homeId = homeId;
    }

    @Override
    public void onSceneStatusFailed(int errorCode, String msg, Object data) {
        Logger2.warn(true, "wa0", "changeSceneStatus : onFailed : errorCode = ", errorCode);
        SceneStatusHandler.notifySceneStatus(scene, errorCode, sceneId, "inactive", homeId);
    }
}
