package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Local record of the terms signing: the signed flag of a terms type for a user, stored under the
 * terms type followed by the hash of the user id ("true" once signed, "false" after a reset).
 */
public final class TermsLocalStore {
    private TermsLocalStore() {
    }

    public static String getFlag(String termsType, String userId) {
        return DataBaseApi.getInternalStorage(StringUtils2.appendTransformed(userId, StringUtils2.newBuilderFrom(termsType)));
    }
}
