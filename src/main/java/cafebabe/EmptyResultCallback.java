/*
 * BaseResultCallback that ignores every result; the HomeDataManager passed to the constructor is
 * not kept.
 */
package cafebabe;

import androidx.annotation.Nullable;

/**
 * 空的ResultCallback实现类
 *
 */
public class EmptyResultCallback implements BaseResultCallback {
    public EmptyResultCallback(HomeDataManager homeDataManager) {
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int code, String message, @Nullable Object result) {
    }
}
