package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of storing the factory router's card info after its configuration: whatever the result,
 * the home page is told to add the router card ("DataBaseApi_ADD_HOME_MBB"), as the other callers
 * of setHomeMbbDeviceInfo (MbbSetCallback, LauncherDeepLinkHandler) do.
 */
public class HomeMbbDeviceInfoCallback implements BaseResultCallback {
    @Override
    public void onResult(int errorCode, String message, @Nullable Object result) {
        AppLogger.info(true, "AddDeviceHelper", "Home&&Mbb setHomeMbbDeviceInfo result: ",
            Integer.valueOf(errorCode));
        StringUtils2.postNewEvent("DataBaseApi_ADD_HOME_MBB");
    }
}
