/*
 * Base checked exception for asset errors, optionally wrapping a cause.
 */
package com.huawei.iotplatform.security.e2esecurity.local.assetexception;

public class AssetException extends Exception {

    public static final long serialVersionUID = -5147921398517399615L;

    public AssetException() {
    }

    public AssetException(Throwable throwable) {
        super(throwable);
    }
}
