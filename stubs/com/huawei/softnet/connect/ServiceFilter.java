// Stand-in for the softnet ServiceFilter (not served as a jar): only what this app calls.
package com.huawei.softnet.connect;

/**
 * Which service id a published service answers to.
 */
public class ServiceFilter {
    private final String mServiceId;

    private ServiceFilter(Builder builder) {
        mServiceId = builder.mServiceId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public static class Builder {
        private String mServiceId;

        public Builder serviceId(String serviceId) {
            mServiceId = serviceId;
            return this;
        }

        public ServiceFilter build() {
            return new ServiceFilter(this);
        }
    }
}
