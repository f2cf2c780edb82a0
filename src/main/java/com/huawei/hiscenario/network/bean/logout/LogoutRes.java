/*
 * Response body of NetworkService.logout, holding a result code and message.
 */
package com.huawei.hiscenario.network.bean.logout;

import lombok.Data;

@Data
public class LogoutRes {
    public int code;

    public String message;

    @Override
    public String toString() {
        return "LogoutRes{" + "code=" + code + ", message='" + message + '\'' + '}';
    }
}
