package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignData;
import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignInfo;

import java.util.List;

/**
 * The user's authorization of the user agreement and privacy statement: the local flags are
 * AgreementPrefs'; the cloud record is signed or withdrawn through PrivacySignHelper.
 */
public class PrivacyAuthHelper {
    /**
     * The signed user-agreement and privacy records of the last version query, kept for
     * GdprManager; null until a query has stored them.
     */
    public static List<PrivacySignInfo.PrivacySignInfoItem> agreementList;

    public static List<PrivacySignInfo.PrivacySignInfoItem> privacyList;

    /**
     * True when the agreement notice is to be shown again rather than for the first time.
     */
    public static boolean isReshow;

    /**
     * Signs (true) or withdraws (false) every term of the account in the cloud.
     */
    public static void authorize(boolean isAgree, BaseResultCallback callback) {
        PrivacySignHelper.signAllTerms(createSignData(isAgree), callback);
    }

    /**
     * Withdraws the cloud record of one kind of terms (for example "terms_speaker").
     */
    public static void clearCloudSignRecord(String termsFlagType, BaseResultCallback callback) {
        PrivacySignHelper.signTerms(termsFlagType, createSignData(false), callback);
    }

    private static PrivacySignData createSignData(boolean isAgree) {
        PrivacySignData signData = new PrivacySignData();
        signData.setAccessToken(DataBaseApi.getAccessToken());
        signData.setIsAgree(String.valueOf(isAgree));
        return signData;
    }

    /**
     * The local sign flag ("true" once signed) of a kind of terms, stored under the terms type
     * followed by the masked user id (the terms type alone without a user).
     */
    public static String getSignFlag(String termsType, String userId) {
        String masked = SecurityHelper.maskSensitive(userId);
        return DataBaseApi.getInternalStorage(TextUtils.isEmpty(masked) ? termsType : termsType + masked);
    }
}
