/*
 * Asset exception that always wraps the underlying cause.
 */
package com.huawei.iotplatform.security.e2esecurity.local.assetexception;

public class AssetUnknownException extends AssetException {

    public static final long serialVersionUID = 6459666630353958944L;

    public AssetUnknownException(Throwable throwable) {
        super(throwable);
    }
}
