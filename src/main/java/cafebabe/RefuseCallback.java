package cafebabe;

/**
 * Answer of the refuse dialog, step 2: sent back to the core service under the step, as RequestTipCallback2 does.
 */
public class RefuseCallback extends RequestTipCallback2 {
    public RefuseCallback(DialogPresenter presenter, int step) {
        super(presenter, step);
    }
}
