package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;

/**
 * A HiLink post to the home router, as HiLinkRequestSender posts it.
 */
public final class RouterRequestApi {
    private RouterRequestApi() {
    }

    public static void post(BaseBuilder builder, int timeoutSeconds, ResponseCallback2 callback) {
        HiLinkRequestSender.post(builder, timeoutSeconds, callback);
    }
}
