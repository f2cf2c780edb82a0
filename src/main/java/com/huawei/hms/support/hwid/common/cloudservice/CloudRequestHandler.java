/*
 * Callback contract for a cloud request, with one method that takes an ErrorStatus and one that
 * takes a result Bundle.
 */
package com.huawei.hms.support.hwid.common.cloudservice;

import android.os.Bundle;

import com.huawei.hms.support.hwid.common.constants.ErrorStatus;

public interface CloudRequestHandler {
    void onError(ErrorStatus errorStatus);

    void onFinish(Bundle bundle);
}
