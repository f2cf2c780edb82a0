/*
 * Base component that always reports itself enabled; its init does nothing, so subclasses override
 * either one when they need to.
 */
package cafebabe;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseResultHandler extends BaseComponent implements Initializer {
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void init(@NonNull Context context, @NonNull InitConfig initConfig) {
    }
}
