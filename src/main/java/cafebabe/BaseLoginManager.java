package cafebabe;

import android.os.Handler;

/**
 * Base of the local (HiLink) login managers: the handler that runs the login stages, shared by all
 * of them, the bound remote service, and the calls that start and end a login.
 */
public abstract class BaseLoginManager {
    /**
     * Runs the login stages; set once by the first manager.
     */
    public static Handler loginHandler;

    /**
     * The remote service of the websocket link; null until one is bound.
     */
    public static RemoteServiceProxy remoteService;

    protected BaseLoginManager(RemoteServiceProxy remoteServiceProxy) {
        if (remoteServiceProxy != null) {
            remoteService = remoteServiceProxy;
        }
    }

    /**
     * Makes sure the login stages have a handler to run on (a manager that did not create one
     * gets a handler thread of its own).
     */
    public void init() {
        if (loginHandler == null) {
            loginHandler = new Handler(SharedHelpers.startHandlerThread("login").getLooper());
        }
    }

    /**
     * Called on logout: no pending stage may start the login again.
     */
    public void onHilinkLogout() {
        if (loginHandler != null) {
            loginHandler.removeCallbacksAndMessages(null);
        }
    }

    public abstract void logoutHilink();

    public abstract void startHilinkLogin();

    public abstract void startHilinkLoginDelayed();

    public abstract void startHilinkLoginShortDelay();
}
