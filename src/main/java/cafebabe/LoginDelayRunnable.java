package cafebabe;

/**
 * Posted two seconds after a local HiLink login attempt starts: the attempt no longer blocks the
 * next one (loginHilinkRouter returns early while isLoggingIn is set), even when no result came.
 */
public class LoginDelayRunnable implements Runnable {
    private final HilinkLoginManager manager;

    public LoginDelayRunnable(HilinkLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager != null && HilinkLoginManager.isLoggingIn) {
            AppLogger.info(true, "LoginDelayRunnable", "login attempt still open, allow the next one");
            HilinkLoginManager.isLoggingIn = false;
        }
    }
}
