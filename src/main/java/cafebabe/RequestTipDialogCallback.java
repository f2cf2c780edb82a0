package cafebabe;

/**
 * Answer of the request tip dialog shown by MqttEventReceiver: sent back to the core service under the step, as SecondaryAuthDialogCallback does.
 */
public class RequestTipDialogCallback extends SecondaryAuthDialogCallback {
    public RequestTipDialogCallback(DialogPresenter presenter, int step) {
        super(presenter, step);
    }
}
