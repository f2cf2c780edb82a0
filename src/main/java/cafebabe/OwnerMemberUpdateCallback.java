package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of giving the owner's member record of the current home the owner's login names; the
 * home data is not waited on, so the result is only logged.
 */
public class OwnerMemberUpdateCallback implements BaseResultCallback {
    public final HomeDataManager dataManager;

    public OwnerMemberUpdateCallback(HomeDataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        LogUtil.info(true, HomeDataManager.getLogTag(), "update owner member info result: ", errorCode);
    }
}
