package cafebabe;

import androidx.annotation.Nullable;

/**
 * Answer of saving the new router's info from the oversea main page's new router check: whatever
 * the result, the main page switches to the home fragment (as MainHandleProcess's
 * RouterDialogResultHandler does).
 */
public class NewRouterDeviceInfoCallback implements BaseResultCallback {
    public NewRouterDeviceInfoCallback(AddDeviceHandler.ProcessHandler processHandler) {
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object obj) {
        StringUtils2.logAndPostEventStrict(true, "si2",
            new Object[]{"HOME&&MBB handleShowNewRouterDialog add home&&mbb info: show unbind"}, "change_to_home_fragment");
    }
}
