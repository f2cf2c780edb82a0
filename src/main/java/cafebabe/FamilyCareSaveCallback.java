/*
 * Handles the reply to the asset write started by FamilyCareEnableCallback, and reads the retry
 * count, isOpen flag, manager and caller callback from that parent. A failure or non-200 status
 * calls setFamilyCare again with one fewer retry, so each retry repeats both the delete and the
 * write.
 */
package cafebabe;

import java.util.LinkedHashMap;

public class FamilyCareSaveCallback implements NetworkRequestCallback {
    public final FamilyCareEnableCallback parent;

    public FamilyCareSaveCallback(FamilyCareEnableCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRequestFailure(int status, Object o) {
        AppLogger.info(true, FamilyCareManager.getTag(), "setFamilyCare status failure status ", status
                , " isOpen ", this.parent.isOpen);
        this.parent.manager.setFamilyCare(
                this.parent.retryCount - 1, this.parent.isOpen, this.parent.callback);
    }

    @Override
    public void onRequestSuccess(int status, Object o) {
        AppLogger.info(true, FamilyCareManager.getTag(), "setFamilyCare status ", status
                , " isOpen : ", this.parent.isOpen);
        if (status != 200) {
            this.parent.manager.setFamilyCare(
                    this.parent.retryCount - 1, this.parent.isOpen, this.parent.callback);
        } else {
            // Only after a 200 is the switch_family_care event reported with the requested state,
            // "1" or "0", and the caller told of success.
            int isOpenValue = this.parent.isOpen ? 1 : 0;
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("is_open", String.valueOf(isOpenValue));
            BiReporter.reportEvent("switch_family_care", 1, params);
            this.parent.callback.onRequestSuccess(status, o);
        }
    }
}
