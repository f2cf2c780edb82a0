package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homepage.fragment.HomeLoginFragment;

/**
 * Background step of "log in later": after the account data is cleared, the devices of the local
 * home are loaded again from the database so the home page that opens next shows them.
 */
public class LoginLaterTask implements Runnable {
    private static final String TAG = "LoginLaterTask";

    public final HomeLoginFragment fragment;

    public LoginLaterTask(HomeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        DeviceCacheApiImpl.INSTANCE.loadFromDb(DataBaseApi.getCurrentHomeId(), new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object data) {
                AppLogger.info(true, TAG, "login later load local devices ", errorCode);
            }
        });
    }
}
