package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * The user agreement state and the user experience plan ("log collection") value kept on the
 * phone. A value set while it cannot reach the cloud stays pending until CloudLogCollection
 * uploads it.
 */
public class AgreementConfig {
    private static final String KEY_LOG_COLLECTION = "log_collection";

    private static final String KEY_LOG_COLLECTION_PENDING = "log_collection_pending";

    private static final String KEY_AGREEMENT_SHOWN = "is_agreement_shown";

    private AgreementConfig() {
    }

    /**
     * "true" / "false", or "" when the user has not chosen.
     */
    public static String getLogCollection() {
        String value = DataBaseApi.getInternalStorage(KEY_LOG_COLLECTION);
        return value == null ? "" : value;
    }

    public static void setLogCollection(String value) {
        DataBaseApi.setInternalStorage(KEY_LOG_COLLECTION, value);
    }

    public static boolean isLogCollectionPending() {
        return Boolean.parseBoolean(DataBaseApi.getInternalStorage(KEY_LOG_COLLECTION_PENDING));
    }

    public static void setLogCollectionPending(boolean isPending) {
        DataBaseApi.setInternalStorage(KEY_LOG_COLLECTION_PENDING, String.valueOf(isPending));
    }

    /**
     * The user's choice made while signed out: kept and uploaded once signed in.
     */
    public static void setAgreementValue(String value) {
        setLogCollection(value);
        setLogCollectionPending(true);
    }

    /**
     * Whether the user agreed to the user experience plan ("true" / "false" / "").
     */
    public static String getAgreementStatus() {
        return getLogCollection();
    }

    /**
     * The default value of the user experience plan shown with the agreement.
     */
    public static void setConfigValue(String value) {
        setLogCollection(value);
    }

    public static void setConfigFlag(boolean isPending) {
        setLogCollectionPending(isPending);
    }

    public static void setAgreementState(String state) {
        DataBaseApi.setInternalStorage(DataBaseApi.KEY_IS_AGREEMENT, state);
    }

    public static void setAgreementShown(boolean isShown) {
        DataBaseApi.setInternalStorage(KEY_AGREEMENT_SHOWN, String.valueOf(isShown));
    }
}
