package com.huawei.hilink.framework.kit.callback;

/**
 * 操作结果回调
 */
public interface RequestCallback {
    /**
     * 回调结果
     *
     * @param resultCode 结果码
     * @param responseData 结果数据
     */
    void onResult(int resultCode, String responseData);
}
