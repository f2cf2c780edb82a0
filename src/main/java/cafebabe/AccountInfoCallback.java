package cafebabe;

import androidx.annotation.Nullable;

/**
 * Answer to the home account-info query of HomeDataManager's full refresh (message 1): the tree
 * keeps and reads no account info from it, so the result is only logged.
 */
public class AccountInfoCallback implements BaseResultCallback {
    private static final String TAG = "AccountInfoCallback";

    public AccountInfoCallback(HomeDataManager.DataHandler handler) {
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, TAG, "query account info errorCode ", errorCode);
    }
}
