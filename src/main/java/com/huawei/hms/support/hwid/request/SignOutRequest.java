package com.huawei.hms.support.hwid.request;

/**
 * SignOut API Request.
 *
 */
public class SignOutRequest extends ApiRequest<String> {
    /**
     * Constructor API Request.
     *
     * @param materialCode Material Code.
     * @param authInfo Authentic information.
     * @param requestBody Request body.
     */
    public SignOutRequest(String materialCode, String authInfo, String requestBody) {
        super(materialCode, authInfo, requestBody);
    }

    /**
     * Get API Level.
     *
     * @return API Level
     */
    @Override
    public int getApiLevel() {
        return 6;
    }

    /**
     * Get information about the minimum version of Huawei mobile phone services.
     *
     * @return Minimum version.
     */
    @Override
    public int getMinApkVersion() {
        return 50001300;
    }
}
