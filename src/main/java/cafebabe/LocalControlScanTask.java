/*
 * Startup task that starts a local-control scan with argument 2 through NetworkStatusManager.
 */
package cafebabe;

/**
 * 局控扫描服务
 */
public final class LocalControlScanTask extends BaseTask2
{
    @Override
    public void doRun()
    {
        NetworkStatusManager.getInstance().startScan(2);
    }

    @Override
    public String getIdentify()
    {
        return "AppStart LocalControlScanService";
    }
}
