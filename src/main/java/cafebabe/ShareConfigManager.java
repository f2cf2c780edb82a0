package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.hilink.entity.entity.model.VmallAdShareInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The mall pages' share configuration (the cloud's shareConfig.json): the share title, text and
 * picture of the pages whose address contains an entry's appUrl.
 */
public final class ShareConfigManager {
    private static final ShareConfigManager INSTANCE = new ShareConfigManager();

    private volatile List<VmallAdShareInfo> shareInfos = new ArrayList<>(0);

    private ShareConfigManager() {
    }

    public static ShareConfigManager getInstance() {
        return INSTANCE;
    }

    public void setShareInfos(List<VmallAdShareInfo> infos) {
        shareInfos = infos == null ? new ArrayList<>(0) : new ArrayList<>(infos);
    }

    /**
     * The first entry whose appUrl the page address contains, or null.
     */
    public VmallAdShareInfo getShareInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (VmallAdShareInfo info : shareInfos) {
            if (info != null && !TextUtils.isEmpty(info.getAppUrl()) && url.contains(info.getAppUrl())) {
                return info;
            }
        }
        return null;
    }
}
