package cafebabe;

import androidx.annotation.Nullable;

/**
 * 空的ResultCallback实现类
 *
 */
public class EmptyResultCallback implements ResultCallback2 {
    /**
     * Used where a callback is required but its result is not needed; the manager argument is not
     * kept.
     */
    public EmptyResultCallback(HomeDataManager homeDataManager) {
    }

    @Override // cafebabe.ResultCallback2
    public void onResult(int code, String message, @Nullable Object result) {
    }
}
