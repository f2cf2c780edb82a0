package cafebabe;

/**
 * Acts on the account notices the remote service passes on as a scene id: 3 (the account was
 * unsubscribed) and 4 (the agreement was denied) end the local account session; any other id
 * (the password was changed) refreshes the access token.
 */
public class HostNotifier {
    public static void setSceneId(int sceneId) {
        if (sceneId == 3) {
            AccountLoginHelper.clearLocalAccountSession("unsubscribe");
        } else if (sceneId == 4) {
            AccountLoginHelper.clearLocalAccountSession("denial");
        } else {
            HomeAppUtils.refreshAccessToken();
        }
    }
}
