package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.login.LauncherActivity;

/**
 * Run by the launch page after it reset the agreement for a changed notice: records that the
 * change was handled, so a later launch resets it again only on an old notice version.
 */
public class AgreementTask implements Runnable {
    /**
     * The launch page argument is accepted but not kept.
     */
    public AgreementTask(LauncherActivity activity) {
    }

    @Override
    public void run() {
        DataBaseApi.setInternalStorage(DataBaseApi.KEY_HAS_HANDLE_AGREEMENT_CHANGED, "true");
    }
}
