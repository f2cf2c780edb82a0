/*
 * Wraps a DataCallback so that deliver, get and onError pass straight through to it. tag returns
 * the value read once from the delegate at construction, so later changes to the delegate's tag
 * are not seen.
 */
package cafebabe;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Forwards every call to a delegate and keeps the delegate's tag taken at construction.
 */
public class TaggedCallback<T> implements DataCallback<T> {
    public final DataCallback<T> delegate;
    public final String tag;

    public TaggedCallback(@NonNull DataCallback<T> callback) {
        // A null callback fails here with a NullPointerException, before its tag is read.
        this.delegate = Objects.requireNonNull(callback);
        this.tag = callback.tag();
    }

    @Override
    public void deliver(T t) {
        this.delegate.deliver(t);
    }

    @Override
    public T get() {
        return this.delegate.get();
    }

    @Override
    public void onError(Throwable th) {
        this.delegate.onError(th);
    }

    @Override
    public String tag() {
        return this.tag;
    }
}
