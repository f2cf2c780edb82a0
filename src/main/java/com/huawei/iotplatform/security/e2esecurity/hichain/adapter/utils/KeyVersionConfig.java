/*
 * Negotiates the key version between peers within the supported range 0 to 1. The result is either
 * an agreed code or one of two negative sentinels that name which side is too old.
 * agreeClientVersion judges a requested version: -1 gives PEER_EXPIRED and 2 gives LOCAL_EXPIRED.
 * agreeServerVersion judges the server's reply.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils;

public final class KeyVersionConfig {
    public static final KeyVersion CURRENT_VERSION = KeyVersion.VERSION_FIRST;

    public static final KeyVersion MIN_VERSION = KeyVersion.VERSION_DEFAULT;

    public static final int KEY_VERSION_LEN = 1;

    public static final int LOCAL_EXPIRED = -2;

    public static final int PEER_EXPIRED = -1;

    public static int agreeClientVersion(int clientVersion) {
        if (clientVersion < MIN_VERSION.getVersionCode()) {
            return PEER_EXPIRED;
        }

        if (clientVersion > CURRENT_VERSION.getVersionCode()) {
            return LOCAL_EXPIRED;
        }

        return clientVersion;
    }

    public static int agreeServerVersion(int serverVersion) {
        // The sentinels are checked before the range tests and swapped to this side's perspective.
        // If the server reports LOCAL_EXPIRED, the peer is the outdated one. Without this order,
        // -1 would be taken as merely below minimum and turned into PEER_EXPIRED.
        if (serverVersion == LOCAL_EXPIRED) {
            return PEER_EXPIRED;
        }

        if (serverVersion == PEER_EXPIRED) {
            return LOCAL_EXPIRED;
        }

        if (serverVersion < MIN_VERSION.getVersionCode()) {
            return PEER_EXPIRED;
        }

        if (serverVersion > CURRENT_VERSION.getVersionCode()) {
            return LOCAL_EXPIRED;
        }

        return serverVersion;
    }

    public static boolean isValidVersion(int version) {
        return version >= MIN_VERSION.getVersionCode() && version <= CURRENT_VERSION.getVersionCode();
    }
}
