package cafebabe;

import com.huawei.smarthome.login.LauncherActivity;

/**
 * Run in the background each time the launch page resumes: refreshes the device configuration the
 * next pages read, so a return to the launch page picks up a changed server configuration.
 */
public class ResumeTask implements Runnable {
    /**
     * The launch page argument is accepted but not kept.
     */
    public ResumeTask(LauncherActivity activity) {
    }

    @Override
    public void run() {
        GrsDomainManager.refreshServerConfig();
    }
}
