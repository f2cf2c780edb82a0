package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * The channel the app reaches its devices through, as the connection manager settles and stores it
 * with each connection change: -1 none, 0 the cloud, 1 the local home gateway, 2 the local gateway
 * without internet.
 */
public final class CommChannelManager {
    private CommChannelManager() {
    }

    public static int getChannel() {
        return DataBaseApi.getNetworkType();
    }

    public static int getChannelId() {
        return getChannel();
    }

    public static int getNetType() {
        return getChannel();
    }
}
