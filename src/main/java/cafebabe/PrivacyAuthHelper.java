package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignData;

/**
 * The user's authorization of the user agreement and privacy statement: the local flags are
 * AgreementPrefs'; the cloud record is signed or withdrawn through PrivacySignHelper.
 */
public class PrivacyAuthHelper {
    public static void setPrivacyAuthorized(boolean isAuthorized) {
        AgreementPrefs.setAuthorized(isAuthorized);
    }

    public static void setAuthorized(boolean isAuthorized) {
        AgreementPrefs.setAuthorized(isAuthorized);
    }

    public static boolean isAgreed() {
        return AgreementPrefs.isAgreed();
    }

    /**
     * Signs (true) or withdraws (false) every term of the account in the cloud.
     */
    public static void authorize(boolean isAgree, ResultCallback2 callback) {
        PrivacySignHelper.signAllTerms(createSignData(isAgree), callback);
    }

    /**
     * Withdraws the cloud record of one kind of terms (for example "terms_speaker").
     */
    public static void clearCloudSignRecord(String termsFlagType, ResultCallback2 callback) {
        PrivacySignHelper.signTerms(termsFlagType, createSignData(false), callback);
    }

    private static PrivacySignData createSignData(boolean isAgree) {
        PrivacySignData signData = new PrivacySignData();
        signData.setAccessToken(DataBaseApi.getAccessToken());
        signData.setIsAgree(String.valueOf(isAgree));
        return signData;
    }
}
