/*
 * Groups the result types returned by key management operations: OperationResult pairs an integer
 * result with extra bytes, and PubKeyInfo pairs a result with info bytes and a public key
 * signature. Both start with result 1 and empty arrays, copy arrays on set and get, and ignore
 * null in their array setters.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

/**
 * The interface structure of the key management interface.
 */
public class KeyStruct {
    /**
     * The SDK return value of each operation.
     */
    public static class OperationResult {
        /**
         * Stays 1 unless setResult is called, so a result that is never set reads back as 1.
         */
        public int mResult = 1;

        /**
         * Starts as an empty array, so getAdditionalInfo returns an empty array rather than null
         * when nothing was set.
         */
        public byte[] mAdditionalInfo = new byte[0];

        public byte[] getAdditionalInfo() {
            if (null == mAdditionalInfo) {
                return new byte[0];
            } else {
                return mAdditionalInfo.clone();
            }
        }

        public int getResult() {
            return mResult;
        }

        /**
         * A null value is ignored, keeping the previous array.
         */
        public void setAdditionalInfo(@NonNull byte[] value) {
            if (null != value) {
                this.mAdditionalInfo = value.clone();
            }
        }

        public void setResult(int value) {
            this.mResult = value;
        }
    }

    /**
     * Follows the same pattern as OperationResult and is what KeyManager.getLocalPubKeyInfo
     * returns.
     */
    public static class PubKeyInfo {
        public int mResult = 1;

        public byte[] mInfo = new byte[0];

        public byte[] mPublicKeySignature = new byte[0];

        public byte[] getInfo() {
            if (null == mInfo) {
                return new byte[0];
            } else {
                return mInfo.clone();
            }
        }

        public byte[] getPublicKeySignature() {
            if (null == mPublicKeySignature) {
                return new byte[0];
            } else {
                return mPublicKeySignature.clone();
            }
        }

        public int getResult() {
            return mResult;
        }

        public void setInfo(@NonNull byte[] value) {
            if (null != value) {
                this.mInfo = value.clone();
            }
        }

        public void setPublicKeySignature(@NonNull byte[] value) {
            if (null != value) {
                this.mPublicKeySignature = value.clone();
            }
        }

        public void setResult(int value) {
            this.mResult = value;
        }
    }
}
