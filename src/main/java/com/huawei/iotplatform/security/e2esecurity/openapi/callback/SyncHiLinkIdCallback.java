package com.huawei.iotplatform.security.e2esecurity.openapi.callback;

import java.util.Set;

/**
 * 同步 HiLink 身份的回调
 */
public interface SyncHiLinkIdCallback {
    /**
     * 重建身份前删除本地与云端的设备，集合不为空
     *
     * @param deviceIds 要删除的设备ID
     * @return 删除成功返回true，否则不再重建
     */
    boolean deleteDevices(Set<String> deviceIds);

    /**
     * 同步结束
     *
     * @param result 结果码，0 表示成功
     */
    void onFinished(int result);
}
