/*
 * Contract for a task step that can be cancelled and is told when an HmsTask completes.
 */
package cafebabe;

public interface CancellableTask<TResult> {
    void cancel();

    void onComplete(HmsTask<TResult> hmsTask);
}
