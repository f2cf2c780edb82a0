package cafebabe;

import java.util.ArrayList;
import java.util.List;

/**
 * An HmsTask ended once by setResult or setException. Listeners added before the end are called
 * when it ends, on the thread that ends it; listeners added after are called at once.
 */
public class HmsTaskImpl<TResult> implements HmsTask<TResult> {
    private final Object lock = new Object();

    private final List<CompleteListener<TResult>> listeners = new ArrayList<>();

    private boolean complete;

    private TResult result;

    private Exception exception;

    /**
     * True when the task was ended by {@link #cancel()} rather than by a result or exception.
     */
    public volatile boolean canceled;

    public final void setResult(TResult value) {
        finish(value, null);
    }

    public final void setException(Exception e) {
        finish(null, e);
    }

    /**
     * Ends the task as cancelled: no result and no exception; listeners are called as on any end.
     */
    public final void cancel() {
        List<CompleteListener<TResult>> waiting;
        synchronized (lock) {
            if (complete) {
                return;
            }
            canceled = true;
            complete = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteListener<TResult> listener : waiting) {
            listener.onComplete(this);
        }
    }

    private void finish(TResult value, Exception e) {
        List<CompleteListener<TResult>> waiting;
        synchronized (lock) {
            // A task ends only once; a later result or exception is dropped.
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = e;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteListener<TResult> listener : waiting) {
            listener.onComplete(this);
        }
    }

    @Override // cafebabe.AuthResultTask
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null && !canceled;
        }
    }

    @Override // cafebabe.AuthResultTask
    public final TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override // cafebabe.HmsTask
    public final HmsTask<TResult> addOnCompleteListener(CompleteListener<TResult> listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    @Override // cafebabe.HmsTask
    public final HmsTask<TResult> addOnSuccessListener(SuccessListener<? super TResult> listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    @Override // cafebabe.HmsTask
    public final HmsTask<TResult> addOnFailureListener(FailureListener listener) {
        return addOnCompleteListener(task -> {
            if (!task.isSuccessful() && !canceled) {
                listener.onFailure(exception);
            }
        });
    }
}
