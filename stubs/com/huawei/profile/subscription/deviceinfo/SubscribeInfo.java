// Stand-in for the device profile SDK's SubscribeInfo (not served as a jar): only what this app calls.
package com.huawei.profile.subscription.deviceinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a subscription to device profile changes: of which kind, for which device or
 * device type, service and characteristic. Entries are made through a builder that keeps them.
 */
public class SubscribeInfo {
    /**
     * The kind of the entry.
     */
    public final int a;

    /**
     * The device or device type the entry is about.
     */
    public String b;

    /**
     * The service id.
     */
    public String d;

    /**
     * The characteristic id.
     */
    public String e;

    /**
     * The builder that holds this entry.
     */
    public final b i;

    public SubscribeInfo(int type, b builder) {
        a = type;
        i = builder;
    }

    public static b a() {
        return new b();
    }

    /**
     * Collects the entries of one subscription.
     */
    public static class b {
        public final List<SubscribeInfo> a = new ArrayList<>();

        /**
         * Adds a new entry of the given kind and returns it to be filled in.
         */
        public SubscribeInfo a(int type) {
            SubscribeInfo info = new SubscribeInfo(type, this);
            a.add(info);
            return info;
        }

        public List<SubscribeInfo> a() {
            return new ArrayList<>(a);
        }
    }
}
