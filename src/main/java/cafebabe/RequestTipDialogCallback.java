package cafebabe;

/**
 * Answer of the request tip dialog shown by MqttEventReceiver: sent back to the core service under the step, as RequestTipCallback2 does.
 */
public class RequestTipDialogCallback extends RequestTipCallback2 {
    public RequestTipDialogCallback(DialogPresenter presenter, int step) {
        super(presenter, step);
    }
}
