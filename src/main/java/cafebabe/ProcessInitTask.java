package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;

/**
 * Start-up work of a plugin process: the device SDK there has its own statics, so it is given the
 * phone's account id that local control sends with each request.
 */
public class ProcessInitTask implements Runnable {
    /**
     * The initializer argument is accepted but not kept.
     */
    public ProcessInitTask(HiScenarioInitializer initializer) {
    }

    @Override
    public void run() {
        HwIotSdk.setPhoneAccountId(NetworkStatusManager.getPhoneAccountId());
    }
}
