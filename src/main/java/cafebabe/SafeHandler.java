package cafebabe;

import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * The same weak-target handler as WeakHandler, under the name these callers use.
 */
public abstract class SafeHandler<T> extends WeakHandler<T> {
    public SafeHandler(T t) {
        super(t);
    }

    public SafeHandler(T t, @NonNull Looper looper) {
        super(t, looper);
    }
}
