package com.huawei.hms.support.hwid.request;

/**
 * API request using the default API level and minimum version.
 *
 */
public class ServiceRequest extends ApiRequest<String> {
    /**
     * Constructor API Request.
     *
     * @param materialCode Material Code.
     * @param scope Scope.
     * @param limit Limit size.
     */
    public ServiceRequest(String materialCode, String scope, int limit) {
        super(materialCode, scope, limit);
    }
}
