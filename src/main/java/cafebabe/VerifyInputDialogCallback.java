package cafebabe;

/**
 * Verify-code input dialog answer of MqttEventReceiver: sent back to the core service as
 * VerifyInputCallback does.
 */
public class VerifyInputDialogCallback extends VerifyInputCallback {
    public VerifyInputDialogCallback(DialogPresenter presenter, int step) {
        super(presenter, step);
    }
}
