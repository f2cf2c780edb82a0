/*
 * Runnable that starts a HiLink id sync whose result SyncHiLinkIdListener passes to the stored,
 * possibly null, callback.
 */
package cafebabe;

import com.huawei.iotplatform.security.e2esecurity.openapi.HiLinkAssetSync;

public class SyncHiLinkIdTask
        implements Runnable
{
    public final OperationCallback2 callback;

    public SyncHiLinkIdTask(SecurityGuardManager manager, OperationCallback2 callback)
    {
        this.callback = callback;
    }

    public void run()
    {
        HiLinkAssetSync.syncHiLinkId(new SyncHiLinkIdListener(this));
    }
}
