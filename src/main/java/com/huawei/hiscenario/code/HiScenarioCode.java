package com.huawei.hiscenario.code;

import com.huawei.hiscenario.bean.scene.ErrorBody;

/**
 * Error codes and messages reported to the host through the result callbacks; the codes are the
 * cloud's, from ErrorBody.
 */
public enum HiScenarioCode {
    INVALID_PARAMS(ErrorBody.INVALID_PARAMS, "invalid params"),
    CLOUD_SIDE_ERROR(ErrorBody.INTERNAL_SERVER_ERROR, "cloud side error");

    private final int code;

    private final String msg;

    HiScenarioCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
