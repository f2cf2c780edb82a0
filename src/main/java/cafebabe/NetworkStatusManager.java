package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;

import java.util.UUID;

/**
 * Keeps the phone's local-network state: the connection status the app last set, the local scan
 * mode asked for, and the phone's id for local control.
 */
public class NetworkStatusManager {
    private static final String TAG = "NetworkStatusManager";

    /**
     * The same key the local-control storage clears on logout.
     */
    private static final String PHONE_ACCOUNT_ID = "phoneAccountID";

    private static final NetworkStatusManager INSTANCE = new NetworkStatusManager();

    public volatile int status;

    public volatile int scanMode;

    public static NetworkStatusManager getInstance() {
        return INSTANCE;
    }

    public void setStatus(int status) {
        AppLogger.info(true, TAG, "setStatus ", status);
        this.status = status;
    }

    public void startScan(int mode) {
        AppLogger.info(true, TAG, "startScan ", mode);
        scanMode = mode;
    }

    /**
     * The phone's id for local control, made once and kept until the local data is cleared.
     */
    public static synchronized String getPhoneAccountId() {
        String phoneAccountId = SharedPreferencesUtil.getString(PHONE_ACCOUNT_ID, "");
        if (TextUtils.isEmpty(phoneAccountId)) {
            phoneAccountId = UUID.randomUUID().toString();
            SharedPreferencesUtil.setString(PHONE_ACCOUNT_ID, phoneAccountId);
        }
        return phoneAccountId;
    }

    /**
     * The phone's own id in a device binding: its local-control id.
     */
    public static String getLocalId() {
        return getPhoneAccountId();
    }
}
