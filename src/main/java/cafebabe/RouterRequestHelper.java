package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;

/**
 * A HiLink request to the home router, as HiLinkRequestSender sends it.
 */
public final class RouterRequestHelper {
    private RouterRequestHelper() {
    }

    public static void send(int method, BaseBuilder builder, ResponseCallback2 callback) {
        HiLinkRequestSender.send(method, builder, callback);
    }
}
