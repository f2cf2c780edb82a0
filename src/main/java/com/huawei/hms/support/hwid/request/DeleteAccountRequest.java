package com.huawei.hms.support.hwid.request;

/**
 * Delete Account API Request.
 *
 */
public class DeleteAccountRequest extends ApiRequest<Void> {
    /**
     * Delete Account API Request.
     *
     * @param materialCode Material Code
     * @param authInfo Authentic information
     * @param requestBody Request body
     */
    public DeleteAccountRequest(String materialCode, String authInfo, String requestBody) {
        super(materialCode, authInfo, requestBody);
    }

    /**
     * Get API Level.
     *
     * @return API Level
     */
    @Override
    public int getApiLevel() {
        return 7;
    }

    /**
     * Get information about the minimum version of Huawei mobile phone services.
     *
     * @return Minimum version
     */
    @Override
    public int getMinApkVersion() {
        return 50002300;
    }
}
