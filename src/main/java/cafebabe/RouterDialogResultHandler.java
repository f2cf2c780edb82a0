/*
 * Ignores the process handler and every result it receives. Each callback only logs and posts the
 * "change_to_home_fragment" event, whatever the error code.
 */
package cafebabe;

import androidx.annotation.Nullable;

public class RouterDialogResultHandler implements BaseResultCallback {
    public RouterDialogResultHandler(MainHandleProcess.ProcessHandler processHandler) {
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int errorCode, String message, @Nullable Object result) {
        StringUtils2.logAndPostEventStrict(true, MainHandleProcess.getTag(), new Object[]{"HOME&&MBB handleHowNewRouterDialog add home&&mbb info: show unbind"}, "change_to_home_fragment");
    }
}
