package cafebabe;

/**
 * Verify-code request dialog answer of MqttEventReceiver: sent back to the core service as
 * VerifyRequestCallback does.
 */
public class VerifyRequestDialogCallback extends VerifyRequestCallback {
    public VerifyRequestDialogCallback(DialogPresenter presenter, int step) {
        super(presenter, step);
    }
}
