package cafebabe;

/**
 * Answer of the device to the beta feedback diagnose tag the feedback page sets on it
 * ("setBetaFeedBack"): the outcome is only logged, as the router log upload's is.
 */
public class BetaFeedbackCallback implements BaseResultCallback<Object> {
    public BetaFeedbackCallback(RemoteLogManager control) { }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0) {
            AppLogger.warn(true, "k74", "set beta feedback fail ", errorCode);
        } else {
            AppLogger.warn(true, "k74", "set beta feedback success");
        }
    }
}
