package cafebabe;

/**
 * Answer of the refuse dialog shown by MqttEventReceiver: sent back to the core service under the step, as RequestTipCallback2 does.
 */
public class RefuseDialogCallback extends RequestTipCallback2 {
    public RefuseDialogCallback(DialogPresenter presenter, int step) {
        super(presenter, step);
    }
}
