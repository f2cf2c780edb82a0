package cafebabe;

/**
 * Answer of the refuse dialog shown by MqttEventReceiver: sent back to the core service under the step, as SecondaryAuthDialogCallback does.
 */
public class RefuseDialogCallback extends SecondaryAuthDialogCallback {
    public RefuseDialogCallback(DialogPresenter presenter, int step) {
        super(presenter, step);
    }
}
