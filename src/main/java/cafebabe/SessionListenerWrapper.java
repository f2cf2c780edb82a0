/*
 * SessionListener that only stores the scene address host it was built with.
 */
package cafebabe;

public class SessionListenerWrapper implements SessionListener {
    public final SceneAddressHost owner;

    public SessionListenerWrapper(SceneAddressHost sceneAddressHost) {
        this.owner = sceneAddressHost;
    }
}
