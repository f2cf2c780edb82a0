package com.huawei.zhixuan.vmalldata.network.response;

/**
 * Answer of the store's rolling menu request.
 */
public class RollingMenuResponse extends BaseResponse {
}
