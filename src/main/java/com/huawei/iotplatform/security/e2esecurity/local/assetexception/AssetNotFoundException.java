/*
 * Asset exception without a cause, for a missing asset.
 */
package com.huawei.iotplatform.security.e2esecurity.local.assetexception;

public class AssetNotFoundException extends AssetException {

    public static final long serialVersionUID = 8544240390795780980L;

    public AssetNotFoundException() {
    }
}
