// Stand-in for the wallet pass SDK's WalletPassApi (not served as a jar): no wallet service is
// reached, so every query answers that it failed.
package com.hw.passsdk;

import android.content.Context;

import com.huawei.wallet.hmspass.service.WalletPassApiResponse;

public class WalletPassApi {
    private static final String RETURN_CODE_FAILED = "-1";

    private final Context context;

    public WalletPassApi(Context context) {
        this.context = context;
    }

    public WalletPassApiResponse queryPass(String request) {
        WalletPassApiResponse response = new WalletPassApiResponse();
        response.returnCode = RETURN_CODE_FAILED;
        return response;
    }
}
