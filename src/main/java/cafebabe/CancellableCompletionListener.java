/*
 * Completion listener that posts a call to an OnCanceledListener on the given executor when a
 * finished task turns out to be canceled. cancel() clears the listener under the shared lock, and
 * the posted runnable checks it under the same lock. A cancel that happens before the runnable
 * runs therefore suppresses the callback.
 */
package cafebabe;

import java.util.concurrent.Executor;

public final class CancellableCompletionListener<TResult> implements CancellableTask<TResult> {
    public Executor executor;
    public final Object lock = new Object();
    public OnCanceledListener listener;

    public CancellableCompletionListener(Executor executor2, OnCanceledListener onCanceledListener) {
        this.listener = onCanceledListener;
        this.executor = executor2;
    }

    @Override // cafebabe.CancellableTask
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override // cafebabe.CancellableTask
    public final void onComplete(HmsTask<TResult> hmsTask) {
        // Only canceled tasks are passed on; successful or failed completions do nothing here.
        if (((HmsTaskImpl) hmsTask).canceled) {
            this.executor.execute(new Runnable() {

                @Override // java.lang.Runnable
                public final void run() {
                    synchronized (CancellableCompletionListener.this.lock) {
                        if (CancellableCompletionListener.this.listener != null) {
                            CancellableCompletionListener.this.listener.onCanceled();
                        }
                    }
                }
            });
        }
    }
}
