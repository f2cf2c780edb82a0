package cafebabe;

/**
 * Answer of the earphone to the wear detection query (command 1/17, used when the system can't
 * tell): the reply's mode 1 means wear detection is on. The state is handed to the page's
 * listener as state 0, and its handler gets message 0 once the wear state is known, as for the
 * system query.
 */
public class WearStateCallback implements RequestCallback2 {
    public final ActionStateGetUtils stateUtils;

    public WearStateCallback(ActionStateGetUtils stateUtils) {
        this.stateUtils = stateUtils;
    }

    @Override
    public void onSuccess(Object data) {
        boolean isOn = data instanceof Integer && (Integer) data == 1;
        ShortNameLogger.info("ActionStateGetUtils", "wear state from device is " + data);
        notifyState(isOn);
    }

    @Override
    public void onFailed(int reason) {
        ShortNameLogger.error("ActionStateGetUtils", "get wear state failed: " + reason);
        notifyState(false);
    }

    private void notifyState(boolean isOn) {
        if (stateUtils == null || stateUtils.listener == null) {
            return;
        }
        stateUtils.listener.onStateChanged(0, isOn);
        if (stateUtils.handler != null) {
            stateUtils.handler.sendEmptyMessage(0);
        }
    }
}
