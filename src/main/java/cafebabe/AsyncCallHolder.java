/*
 * Immutable wrapper around one AsyncCall; the constructor throws NullPointerException on null, so
 * call is never null once built.
 */
package cafebabe;

import androidx.annotation.NonNull;

import com.huawei.smarthome.host.AsyncCall;

import java.util.Objects;

public class AsyncCallHolder {

    @NonNull
    public final AsyncCall call;

    public AsyncCallHolder(@NonNull AsyncCall call) {
        this.call = Objects.requireNonNull(call);
    }

}
