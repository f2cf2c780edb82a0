package cafebabe;

/**
 * Told when the task it listens to was canceled (CancellableCompletionListener runs it on the
 * listener's executor).
 */
public interface OnCanceledListener {
    void onCanceled();
}
