package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.smarthome.common.domain.DomainConfig;

/**
 * Where the app's analytics are collected: the China BI collector of the domain config (its
 * collector port), as the speaker pages' analytics use it; empty while the domain is not known.
 */
public final class CollectUrlProvider {
    private static final CollectUrlProvider INSTANCE = new CollectUrlProvider();

    private CollectUrlProvider() {
    }

    public static CollectUrlProvider getInstance() {
        return INSTANCE;
    }

    public String getCollectUrl(Context context) {
        String biUrl = DomainConfig.getInstance().getProperty("domain_ailife_bi_cn");
        return TextUtils.isEmpty(biUrl) ? "" : SharedHelpers.concatPair(biUrl, ":6447/");
    }
}
