/*
 * Result callback for the mine page that ignores every outcome; the constructor keeps nothing and
 * onResult only reads MineFragment.TAG.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.mine.MineFragment;

public class MineResultCallback implements BaseResultCallback {
    public MineResultCallback(MineFragment mineFragment) {
    }

    @Override
    public void onResult(int errorCode, String errorStr, @Nullable Object obj) {
        String unused = MineFragment.TAG;
    }
}
