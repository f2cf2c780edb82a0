package cafebabe;

import com.huawei.smarthome.hilink.entity.entity.model.VmallAdShareInfo;

import java.util.List;

/**
 * Answer of the share configuration download of a mall page: the entries (a JSON list) are kept
 * by the share config manager, then the page's callback gets the entry of its address (0), or the
 * failure code.
 */
public class ShareConfigRequest implements NetworkRequestCallback {
    public final ShareConfigManager manager;

    public final String pageUrl;

    public final BaseResultCallback callback;

    public ShareConfigRequest(ShareConfigManager manager, String pageUrl, BaseResultCallback callback) {
        this.manager = manager;
        this.pageUrl = pageUrl;
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        List<VmallAdShareInfo> infos = statusCode == 200 && response instanceof String
            ? JsonUtil3.parseArray((String) response, VmallAdShareInfo.class) : null;
        if (infos == null) {
            callback.onResult(-1, "share config invalid", null);
            return;
        }
        manager.setShareInfos(infos);
        callback.onResult(0, "OK", manager.getShareInfo(pageUrl));
    }

    @Override
    public void onRequestFailure(int errorCode, Object response) {
        callback.onResult(errorCode, "share config failed", null);
    }
}
