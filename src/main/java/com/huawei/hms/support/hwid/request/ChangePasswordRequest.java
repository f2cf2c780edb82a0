package com.huawei.hms.support.hwid.request;

/**
 * Change Password API of request content.
 *
 */
public class ChangePasswordRequest extends ApiRequest<String> {
    /**
     * Constructor API Request.
     *
     * @param materialCode Material Code.
     * @param authInfo Authentic information.
     * @param apiLevel API level.
     */
    public ChangePasswordRequest(String materialCode, String authInfo, int apiLevel) {
        super(materialCode, authInfo, apiLevel);
    }

    /**
     * Get API Level.
     *
     * @return API Level
     */
    @Override
    public int getApiLevel() {
        return 12;
    }

    /**
     * Get information about the minimum version of Huawei mobile phone services.
     *
     * @return Minimum version.
     */
    @Override
    public int getMinApkVersion() {
        return 50200300;
    }
}
