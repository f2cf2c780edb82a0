package cafebabe;

/**
 * Answer of the refuse dialog, step 2: sent back to the core service under the step, as SecondaryAuthDialogCallback does.
 */
public class RefuseCallback extends SecondaryAuthDialogCallback {
    public RefuseCallback(DialogPresenter presenter, int step) {
        super(presenter, step);
    }
}
