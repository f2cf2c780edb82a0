package com.huawei.smarthome.updatable.beans;

/**
 * Result of a firmware update check.
 */
public class CheckResultBeans {
    /**
     * One firmware package offered by the check: its version and where to download it.
     */
    public static class Component {
        private String mUrl;
        private String mVersion;

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public String getVersion() {
            return mVersion;
        }

        public void setVersion(String version) {
            mVersion = version;
        }
    }
}
