/*
 * Describes a peer in key agreement: an auth id, its IdentityType, an optional phone uuid and a
 * shared-device flag, all held in public mutable fields. isValid is the check StsProcessor runs
 * before any adapter work, and it needs only a non-empty auth id and a type. getAuthIdBytes turns
 * the auth id into the byte form chosen by the type.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.HashUtils;
import com.huawei.iotplatform.security.common.util.LogUtil;

import java.nio.charset.StandardCharsets;

/**
 * IdentityInfo.
 */
public class IdentityInfo {
    public static final String TAG = "IdentityInfo";

    /**
     * 64 hex characters decode to 32 bytes, the size of a SHA-256 digest, and 128 hex characters
     * decode to 64 bytes.
     */
    public static final int AUTH_ID_HEX_LENGTH = 64;

    public static final int TEMP_AUTH_ID_HEX_LENGTH = 128;

    /**
     * phoneUuid
     */
    public String mPhoneUuid;

    /**
     * authId
     */
    public String mAuthId;

    /**
     * identityType
     */
    public IdentityType mIdentityType;

    /**
     * isSharedDeviceInfo
     */
    public boolean mIsSharedDeviceInfo = false;

    /**
     * Arguments are stored unchecked, so callers rely on isValid before use.
     */
    public IdentityInfo(@NonNull String authId, @NonNull IdentityType identityType) {
        mAuthId = authId;
        mIdentityType = identityType;
    }

    /**
     * Is identityInfo valid.
     *
     * @return result.
     */
    public static boolean isValid(IdentityInfo identityInfo) {
        // A null or empty auth id and a null type each fail; the phone uuid and the shared flag
        // are not checked.
        if (identityInfo == null) {
            return false;
        }

        if (TextUtils.isEmpty(identityInfo.mAuthId)) {
            return false;
        }

        if (identityInfo.mIdentityType == null) {
            return false;
        }

        return true;
    }

    public String getAuthId() {
        return mAuthId;
    }

    /**
     * get authId bytes.
     */
    public byte[] getAuthIdBytes() {
        // Missing data yields an empty array, never null.
        if (TextUtils.isEmpty(mAuthId) || mIdentityType == null) {
            return new byte[0];
        }

        switch (mIdentityType) {
            case DEVICE:
                // use plain text, not hash
                return mAuthId.getBytes(StandardCharsets.UTF_8);
            case USER:
                // A 64- or 128-character id is decoded as hex to 32 or 64 bytes; any other length,
                // such as a 10-character id, is hashed with HashUtils.sha256 instead.
                if (mAuthId.length() == AUTH_ID_HEX_LENGTH
                        || mAuthId.length() == TEMP_AUTH_ID_HEX_LENGTH) {
                    return CommonUtil.toBytesFromHex(mAuthId);
                } else {
                    return HashUtils.sha256(mAuthId);
                }
            // Reached only for UNKNOWN.
            default:
                LogUtil.warn(TAG, "IdentityType UNKNOWN");
                return mAuthId.getBytes(StandardCharsets.UTF_8);
        }
    }

    public IdentityType getIdentityType() {
        return mIdentityType;
    }

    /**
     * Get identity type value.
     */
    public int getIdentityTypeValue() {
        // A null type reports -1, the UNKNOWN value.
        if (mIdentityType == null) {
            return IdentityType.UNKNOWN.getValue();
        } else {
            return mIdentityType.getValue();
        }
    }

    public String getPhoneUuid() {
        return mPhoneUuid;
    }

    public boolean isSharedDeviceInfo() {
        return mIsSharedDeviceInfo;
    }

    public void setAuthId(@NonNull String authId) {
        mAuthId = authId;
    }

    public void setIdentityType(@NonNull IdentityType identityType) {
        mIdentityType = identityType;
    }

    public void setPhoneUuid(String phoneUuid) {
        mPhoneUuid = phoneUuid;
    }

    public void setIsSharedDeviceInfo(boolean isSharedDeviceInfo) {
        mIsSharedDeviceInfo = isSharedDeviceInfo;
    }
}
