/*
 * Builds WalletPassApiResponse objects that carry only a return code and a message. The check
 * response is "0" when the wallet package is installed, or "9" with an install prompt otherwise;
 * the error response carries "90099" with the caller's text.
 */
package com.huawei.wallet.hmspass.util;

import android.content.Context;

import com.huawei.wallet.hmspass.service.WalletPassApiResponse;

public class WalletPassResponses {
    public static WalletPassApiResponse buildWalletCheckResponse(Context context) {
        WalletPassApiResponse walletPassApiResponse = new WalletPassApiResponse();
        // A null context also counts as not installed, so it yields code "9".
        if (!AppInstallChecker.isAppInstalled(context, "com.huawei.wallet")) {
            walletPassApiResponse.setReturnCode("9");
            walletPassApiResponse.setReturnRes("Please install wallet app");
            return walletPassApiResponse;
        }
        // The success path leaves the message null.
        walletPassApiResponse.setReturnCode("0");
        return walletPassApiResponse;
    }

    public static WalletPassApiResponse buildErrorResponse(String str) {
        WalletPassApiResponse walletPassApiResponse = new WalletPassApiResponse();
        walletPassApiResponse.setReturnCode("90099");
        walletPassApiResponse.setReturnRes(str);
        return walletPassApiResponse;
    }
}
