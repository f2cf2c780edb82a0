package cafebabe;

import com.huawei.smarthome.common.domain.DomainConfig;

/**
 * End of the AiLife domains download of the global region: the domains count as downloaded (1005)
 * and are announced as refreshed when it worked, or as failed (1004) so that a later load tries again.
 */
public class AilifeDownloadCallback implements GrsResultCallback {
    private static final int STATE_DOWNLOADED = 1005;

    private static final int STATE_FAILED = 1004;

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger.logInfo(true, "gu4", new Object[] {"downloadDomains result: ", Integer.valueOf(errorCode)});
        DomainConfig.getInstance().setDownloadState(errorCode == 0 ? STATE_DOWNLOADED : STATE_FAILED);
        if (errorCode == 0) {
            // the pages that set up their clouds from the domains (the main page's scene cloud) do it again
            SharedHelpers.postNewEvent("domain_refreshded");
        }
    }
}
