package cafebabe;

/**
 * Part of the main page's start (message 210): when the user agreed to the services and
 * agreements but the cloud does not hold the signed record yet (an earlier signing failed or ran
 * out of retries), the agreement is signed again.
 */
public class AgreementSyncTask implements Runnable {
    private static final String TAG = "AgreementSyncTask";

    @Override
    public void run() {
        GdprManager manager = GdprManager.getInstance();
        if (!manager.isGdprAgreed() || AgreementPrefs.isAuthorized()) {
            return;
        }
        AppLogger.info(true, TAG, "agreement record not in the cloud, sign again");
        manager.sign2();
    }
}
