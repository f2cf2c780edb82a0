// Stand-in for the HMS REST client DomainResult (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.dns.dnresolver.dnkeeper;

import java.util.ArrayList;
import java.util.List;

/**
 * The addresses a host resolved to, where from (the source), and when.
 */
public class DomainResult {
    private final List<Address> mAddressList = new ArrayList<>();

    private final long mCreateTime = System.currentTimeMillis();

    private int mSource;

    public void addAddress(Address address) {
        mAddressList.add(address);
    }

    public List<Address> getAddressList() {
        return mAddressList;
    }

    public boolean isEmpty() {
        return mAddressList.isEmpty();
    }

    /**
     * Whether the shortest-lived address is past its time to live.
     */
    public boolean isTimeOut() {
        long age = System.currentTimeMillis() - mCreateTime;
        for (Address address : mAddressList) {
            if (age > address.getTtl()) {
                return true;
            }
        }
        return false;
    }

    public int getSource() {
        return mSource;
    }

    public void setSource(int source) {
        mSource = source;
    }

    /**
     * One resolved address: its record type (A or AAAA), value and time to live (milliseconds).
     */
    public static class Address {
        private final String mType;

        private final String mValue;

        private final long mTtl;

        private Address(Builder builder) {
            mType = builder.mType;
            mValue = builder.mValue;
            mTtl = builder.mTtl;
        }

        public String getType() {
            return mType;
        }

        public String getValue() {
            return mValue;
        }

        public long getTtl() {
            return mTtl;
        }

        public static class Builder {
            private String mType;

            private String mValue;

            private long mTtl;

            public Builder type(String type) {
                mType = type;
                return this;
            }

            public Builder value(String value) {
                mValue = value;
                return this;
            }

            public Builder ttl(long ttl) {
                mTtl = ttl;
                return this;
            }

            public Address build() {
                return new Address(this);
            }
        }
    }
}
