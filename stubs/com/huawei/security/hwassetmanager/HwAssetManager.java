// Stand-in for the secure asset store HwAssetManager (not served as a jar): only what this app calls.
// The system asset store is not part of this build: every operation answers NOT_SUPPORTED.
package com.huawei.security.hwassetmanager;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class HwAssetManager {
    public static final String BUNDLE_KEY_PURPOSE = "KeyPurpose";

    public static final String BUNDLE_SRC_DATA = "SrcData";

    public static final String BUNDLE_ALIAS = "Alias";

    public static final String BUNDLE_KEY_ALGO_TYPE = "KeyAlgoType";

    public static final String BUNDLE_KEY_LENGTH = "KeyLength";

    public static final String BUNDLE_KEY_DIGEST_ALGO = "KeyDigestAlgo";

    public static final String BUNDLE_KEY_BLOCKMODE = "KeyBlockMode";

    public static final String BUNDLE_KEY_PADDING = "KeyPadding";

    public static final String BUNDLE_ASSETTYPE = "AssetType";

    public static final String BUNDLE_DATA_CREATOR = "DataCreator";

    /**
     * The result of an operation the device cannot carry out.
     */
    public static final int NOT_SUPPORTED = -1;

    private static final HwAssetManager INSTANCE = new HwAssetManager();

    private HwAssetManager() {
    }

    public static HwAssetManager getInstance() {
        return INSTANCE;
    }

    /**
     * Encrypts, decrypts or stores an asset as the bundle asks.
     */
    public AssetResult assetOperate(Context context, Bundle params) {
        return new AssetResult(NOT_SUPPORTED, Collections.emptyList());
    }

    /**
     * The result code of an asset operation (0 is success) and its output.
     */
    public static class AssetResult {
        public final int resultCode;

        public final List<Object> resultInfo;

        public AssetResult(int resultCode, List<Object> resultInfo) {
            this.resultCode = resultCode;
            this.resultInfo = resultInfo;
        }
    }
}
