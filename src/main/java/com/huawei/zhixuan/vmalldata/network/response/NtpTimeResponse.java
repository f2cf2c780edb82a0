package com.huawei.zhixuan.vmalldata.network.response;

/**
 * Answer of the store's server time request.
 */
public class NtpTimeResponse extends BaseResponse {
}
