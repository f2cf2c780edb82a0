/*
 * Runs a Callable and reports the outcome to a TaskCallback. The returned value goes to onSuccess,
 * a CancellationException goes to onCancel, and any other exception goes to onFailure.
 */
package cafebabe;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class FutureTaskRunner implements Runnable {
    public final TaskCallback callback;
    public final Callable callable;
    public final TaskListener listener = null;

    /**
     * 构造函数
     *
     * @param callback 请求回调
     * @param callable 子线程执行对象
     */
    public FutureTaskRunner(TaskCallback callback, Callable callable) {
        this.callback = callback;
        this.callable = callable;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // An Exception thrown by onSuccess itself is also caught below and reported through
            // onFailure.
            this.callback.onSuccess(this.callable.call());
        } catch (CancellationException e) {
            this.callback.onCancel();
        } catch (Exception e) {
            this.callback.onFailure(e);
        }
    }
}
