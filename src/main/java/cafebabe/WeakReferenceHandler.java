/*
 * Handler base that holds its target only through a weak reference, so pending messages do not
 * keep the target alive. handleMessage passes each message, together with the target, to onMessage
 * while the target still exists. Once the target has been collected, messages are silently
 * dropped.
 */
package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class WeakReferenceHandler<T> extends Handler {
    public WeakReference<T> ref;

    public abstract void onMessage(T t, Message message);

    public WeakReferenceHandler(T t) {
        this.ref = new WeakReference<>(t);
    }

    public WeakReferenceHandler(T t, @NonNull Looper looper) {
        super(looper);
        this.ref = new WeakReference<>(t);
    }

    @Override
    public final void handleMessage(Message message) {
        if (this.ref != null && this.ref.get() != null) {
            onMessage(this.ref.get(), message);
        }
    }
}
