package cafebabe;

/**
 * Start-up work of a customised build: brings the app's login state in line with the account
 * app, so an account signed out there is signed out here too.
 */
public class LogoutTask implements Runnable {
    /**
     * The initializer argument is accepted but not kept.
     */
    public LogoutTask(HiScenarioInitializer initializer) {
    }

    @Override
    public void run() {
        AccountLoginHelper.syncHmsLogoutState();
    }
}
