/*
 * Executor task that requests the domains file with the user's access token and the phone token;
 * the callback gets the answer, and the manager argument isn't kept.
 */
package cafebabe;

/**
 * Fetches the grey-release domains file for the user and phone on the executor thread.
 */
public class DownloadDomainsTask extends BaseTask2 {
    public final String accessToken;

    public final String phoneToken;

    public final BaseResultCallback callback;

    public final String identify;

    public DownloadDomainsTask(ConnectionModeManager manager, String accessToken, String phoneToken,
        BaseResultCallback callback, String identify) {
        this.accessToken = accessToken;
        this.phoneToken = phoneToken;
        this.callback = callback;
        this.identify = identify;
    }

    /**
     * Both tokens are passed on exactly as given; this task doesn't check them for null or empty
     * values.
     */
    @Override
    public void doRun() {
        AiLifeDeviceApi.getDomainsFile(accessToken, phoneToken, callback);
    }

    @Override
    public String getIdentify() {
        return identify;
    }
}
