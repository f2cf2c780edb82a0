package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of saving the Home&&Mbb device info found on the router: whatever the result, listeners
 * are told to refresh the Home&&Mbb card.
 */
public class MbbSetCallback implements BaseResultCallback {
    public final MbbDeviceConfigHelper owner;

    public MbbSetCallback(MbbDeviceConfigHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object result) {
        AppLogger.info(true, "vi2", "setHomeMbbDeviceInfo result: ", Integer.valueOf(errorCode));
        SharedHelpers.postNewEvent("DataBaseApi_ADD_HOME_MBB");
    }
}
