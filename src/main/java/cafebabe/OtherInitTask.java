package cafebabe;

import com.huawei.smarthome.SmartHomeApp;

/**
 * The short start-up work queued last by the Application: sets up the security SDK for the signed-in
 * user (it stops by itself when no user, token or phone id is stored yet).
 */
public class OtherInitTask implements Runnable {
    /**
     * The app argument is accepted but not kept.
     */
    public OtherInitTask(SmartHomeApp app) {
    }

    @Override
    public void run() {
        TrustCircleHelper.initSecuritySdk();
    }
}
