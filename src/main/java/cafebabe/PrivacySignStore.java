/*
 * Keeps the user-agreement signing state in a private SharedPreferences file: whether the
 * agreement was signed, whether signing was rejected, and the sign type. Each public method first
 * calls initSharedPreferenceIfNeed, which opens the file only once AppContextHolder.context is
 * set. A store created before the context exists therefore still works on a later call. While
 * there is no context, writes are dropped and getSignType returns -1.
 */
package cafebabe;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * 用户协议签署保存数据工具类，存储一些签署信息，包括是否已经签约等
 */
public class PrivacySignStore {
    private static final String SIGN_PRIVACY_DATA = "privacySignInfo";
    private static final String KEY_IS_CLAIM = "is_claim";
    private static final String KEY_IS_REJECT_CLAIM = "is_reject_claim";
    private static final String SIGN_TYPE = "sign_type";
    private static final String TAG = "sn1";

    public SharedPreferences sharedPreferences;

    /**
     * constructor
     */
    public PrivacySignStore() {
        initSharedPreferenceIfNeed();
    }

    /**
     * 设置是否已经签约用户协议
     *
     * @param isClaim 是否已经签约
     */
    public void setClaimed(boolean isClaim) {
        initSharedPreferenceIfNeed();
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(KEY_IS_CLAIM, isClaim);
            // commit writes synchronously and blocks the calling thread until the value is stored;
            // its boolean result is not checked.
            editor.commit();
        }
    }

    public final void initSharedPreferenceIfNeed() {
        Context context = AppContextHolder.context;
        if (context == null) {
            Log.error(true,
                TAG,
                "initSharedPreferenceIfNeed context is null");
            return;
        }
        // The preferences object is opened once and cached, and later calls reuse it.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(SIGN_PRIVACY_DATA,
                Context.MODE_PRIVATE);
        }
    }

    /**
     * 设置是否在用户协议中已经点击了取消签署按钮
     *
     * @param isRejectClaim boolean 是否拒绝签署
     */
    public void setRejectClaim(boolean isRejectClaim) {
        initSharedPreferenceIfNeed();
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(KEY_IS_REJECT_CLAIM, isRejectClaim);
            editor.commit();
        }
    }

    /**
     * 获取用户协议签署的类型
     *
     * @return 签署类型，无法读取时返回-1
     */
    public int getSignType() {
        initSharedPreferenceIfNeed();
        if (sharedPreferences != null) {
            // -1 is returned when no sign type has been stored yet.
            return sharedPreferences.getInt(SIGN_TYPE,
                -1);
        }
        return -1;
    }
}
