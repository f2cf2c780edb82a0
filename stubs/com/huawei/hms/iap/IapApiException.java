// Stand-in for the HMS IapApiException (not served as a jar): only what this app calls.
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

/**
 * An in-app payment call that failed, with its status.
 */
public class IapApiException extends ApiException {
    public IapApiException(Status status) {
        super(status);
    }
}
