package cafebabe;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * A WeakReferenceHandler whose subclasses take each message in handleMessage together with the
 * target it holds.
 */
public abstract class WeakHandler<T> extends WeakReferenceHandler<T> {
    public WeakHandler(T t) {
        super(t);
    }

    public WeakHandler(T t, @NonNull Looper looper) {
        super(t, looper);
    }

    public abstract void handleMessage(T t, Message message);

    @Override
    public void onMessage(T t, Message message) {
        handleMessage(t, message);
    }
}
