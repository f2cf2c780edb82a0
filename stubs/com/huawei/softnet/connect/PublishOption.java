// Stand-in for the softnet PublishOption (not served as a jar): only what this app calls.
package com.huawei.softnet.connect;

import java.util.ArrayList;
import java.util.List;

/**
 * How a service is published: its filters, the link strategy and the publish mode.
 */
public class PublishOption {
    private final List<ServiceFilter> mServiceFilters;

    private final Strategy mStrategy;

    private final int mPublishMode;

    private PublishOption(Builder builder) {
        mServiceFilters = new ArrayList<>(builder.mServiceFilters);
        mStrategy = builder.mStrategy;
        mPublishMode = builder.mPublishMode;
    }

    public List<ServiceFilter> getServiceFilters() {
        return mServiceFilters;
    }

    public Strategy getStrategy() {
        return mStrategy;
    }

    public int getPublishMode() {
        return mPublishMode;
    }

    public static class Builder {
        private final List<ServiceFilter> mServiceFilters = new ArrayList<>();

        private Strategy mStrategy = Strategy.NAN;

        private int mPublishMode;

        public Builder serviceFilters(List<ServiceFilter> serviceFilters) {
            mServiceFilters.clear();
            if (serviceFilters != null) {
                mServiceFilters.addAll(serviceFilters);
            }
            return this;
        }

        public Builder strategy(Strategy strategy) {
            mStrategy = strategy;
            return this;
        }

        public Builder publishMode(int publishMode) {
            mPublishMode = publishMode;
            return this;
        }

        public PublishOption build() {
            return new PublishOption(this);
        }
    }
}
