package cafebabe;

import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * The weak-reference handler of {@link WeakHandler}, under the name most screens extend: it holds
 * its owner weakly and passes each message to handleMessage together with the owner.
 */
public abstract class ObjectHandler<T> extends WeakHandler<T> {
    public ObjectHandler(T t) {
        super(t);
    }

    public ObjectHandler(T t, @NonNull Looper looper) {
        super(t, looper);
    }
}
