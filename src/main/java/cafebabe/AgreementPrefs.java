package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user's answers to the user agreement and privacy statement, kept in the app's internal
 * storage: whether the agreement is accepted, whether the privacy statement is declined, the
 * personal recommendation choice and whether the cloud holds the signed record. Also the throttles
 * of the agreement version queries.
 */
public class AgreementPrefs {
    private static final String KEY_AGREED = "user_agreement_agreed";
    private static final String KEY_PRIVACY_DISAGREED = "privacy_statement_disagreed";
    private static final String KEY_RECOMMENDATION = "personal_recommendation_enabled";
    private static final String KEY_AUTHORIZED = "user_agreement_authorized";
    private static final String KEY_PHONE_PERMISSION_CHECKED = "permission_phone_has_checked";
    private static final String TRUE = "true";
    private static final long QUERY_INTERVAL_MS = 10 * 60 * 1000L;

    private static final Map<String, Long> LAST_QUERY_TIMES = new ConcurrentHashMap<>();
    private static volatile boolean sIsRunning;
    private static volatile boolean sIsNeedShowAgreement = true;

    private AgreementPrefs() {
    }

    private static void putFlag(String key, boolean value) {
        DataBaseApi.setInternalStorage(key, value ? TRUE : "");
    }

    private static boolean getFlag(String key) {
        return TRUE.equals(DataBaseApi.getInternalStorage(key));
    }

    public static void setAgreed(boolean isAgreed) {
        putFlag(KEY_AGREED, isAgreed);
    }

    public static boolean isAgreed() {
        return getFlag(KEY_AGREED);
    }

    public static boolean isUserAgree() {
        return isAgreed();
    }

    public static void setUserAgreed(boolean isAgreed) {
        setAgreed(isAgreed);
    }

    public static void saveAgreeState(boolean isAgreed) {
        setAgreed(isAgreed);
    }

    public static void setAgreementAccepted(boolean isAgreed) {
        setAgreed(isAgreed);
    }

    public static void setIsAgreement(boolean isAgreed) {
        setAgreed(isAgreed);
    }

    public static boolean isAllAgreementsSigned() {
        return isAgreed();
    }

    /**
     * The accepted agreement as stored ("true"), or "" when it is not accepted.
     */
    public static String getSignedAgreement() {
        return isAgreed() ? TRUE : "";
    }

    /**
     * Whether usage reports may be sent: only after the agreement is accepted.
     */
    public static boolean isReportEnabled() {
        return isAgreed();
    }

    /**
     * Stores whether the privacy statement is accepted (false records it as declined).
     */
    public static void setPrivacyAccepted(boolean isAccepted) {
        putFlag(KEY_PRIVACY_DISAGREED, !isAccepted);
    }

    public static void setPrivacyAgreed(boolean isAccepted) {
        setPrivacyAccepted(isAccepted);
    }

    public static void setPersonalRecommendation(boolean isEnabled) {
        putFlag(KEY_RECOMMENDATION, isEnabled);
    }

    /**
     * Whether the cloud holds the user's signed agreement record.
     */
    public static void setAuthorized(boolean isAuthorized) {
        putFlag(KEY_AUTHORIZED, isAuthorized);
    }

    public static boolean isAuthorized() {
        return getFlag(KEY_AUTHORIZED);
    }

    public static boolean isPhonePermissionChecked() {
        return getFlag(KEY_PHONE_PERMISSION_CHECKED);
    }

    /**
     * Forgets the answers, so the agreement is asked again.
     */
    public static void resetAgreeState() {
        setAgreed(false);
        setAuthorized(false);
    }

    public static void resetAgreementState() {
        resetAgreeState();
    }

    public static void clear() {
        resetAgreeState();
        DataBaseApi.setInternalStorage(KEY_PRIVACY_DISAGREED, "");
        DataBaseApi.setInternalStorage(KEY_RECOMMENDATION, "");
        LAST_QUERY_TIMES.clear();
    }

    public static void clearRecords() {
        clear();
    }

    public static void setRunning(boolean isRunning) {
        sIsRunning = isRunning;
    }

    public static void setNeedShowAgreement(boolean isNeedShow) {
        sIsNeedShowAgreement = isNeedShow;
    }

    /**
     * True when the same query ran less than ten minutes ago (it is skipped then); otherwise the
     * query time is recorded and false is returned.
     */
    private static boolean isRecentQuery(String key) {
        long now = System.currentTimeMillis();
        Long last = LAST_QUERY_TIMES.get(key);
        if (last != null && now - last < QUERY_INTERVAL_MS) {
            return true;
        }
        LAST_QUERY_TIMES.put(key, now);
        return false;
    }

    public static boolean isQueryVersionTimeValid() {
        return isRecentQuery("query_version");
    }

    public static boolean isSignTimeValid(String termsType) {
        return isRecentQuery("sign_" + termsType);
    }

    public static boolean checkNetwork() {
        return NetworkUtils.isNetworkAvailable(AppContextHelper.getAppContext());
    }
}
