package cafebabe;

import com.huawei.smarthome.common.domain.DomainConfig;

/**
 * Start-up work run at high priority: loads the domain configuration before the first request
 * reads a domain from it.
 */
public class ConfigInitTask implements Runnable {
    /**
     * The initializer argument is accepted but not kept.
     */
    public ConfigInitTask(HiScenarioInitializer initializer) {
    }

    @Override
    public void run() {
        DomainConfig.getInstance().loadProperties();
    }
}
