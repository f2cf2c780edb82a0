/*
 * Groups string constants for file names and the keys stored in those files, with one nested
 * holder class for each file.
 */
package com.huawei.hms.support.hwid.common.constants;

public class FileConstants {

    public static class AccountSecureItems {
        /**
         * The two entries equal SettingsProp.KEY_CURRENTLOGINUSERNAME and
         * HwAccountConstants.FingerPrint.EXTRA_BIND_FINGER_USERID, so renaming either key means
         * changing this list too.
         */
        public static final String[] PROPERTY_ITEMS = new String[]{"curName", "bindFingetUserId"};

        /**
         * Returns a new array copied from PROPERTY_ITEMS, so a caller that overwrites entries in
         * the result leaves PROPERTY_ITEMS unchanged.
         */
        public static final String[] getPropertiesItems() {
            String[] result = new String[PROPERTY_ITEMS.length];
            System.arraycopy(PROPERTY_ITEMS, 0, result, 0, PROPERTY_ITEMS.length);
            return result;
        }
    }

    public static class DeaultProp {
        public static final String CONFIG_FILE_NAME = "default.properities";
        public static final String KEY_ENCRYPTVERSION_KEY = "encryptversion";
    }

    public static class HwAccountXML {
        public static final String PREFERENCES_KEY_RANDOMKEY = "rkey";
        public static final String PREFERENCE_FILE_NAME = "HwAccount";
        /**
         * SiteDomainStore opens its store under the same name as this value, but writes it there
         * as a literal.
         */
        public static final String SITE_DOMAIN_FILE_NAME = "SiteDomain";
    }

    public static class SettingsProp {
        public static final String KEY_CURRENTLOGINUSERNAME = "curName";
        public static final String KEY_ISSDKACCOUNTDATAENCRYPTED = "isSDKAccountDataEncrypted";
        public static final String SETTINGS_FILE_NAME = "settings.properties";
    }
}
