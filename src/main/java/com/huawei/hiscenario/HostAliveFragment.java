package com.huawei.hiscenario;

/**
 * 可設置宿主存活狀態的基類碎片 - {@link BaseHostFragment}
 */
public abstract class HostAliveFragment extends BaseHostFragment {
    /**
     * 設置宿主存活狀態
     *
     * @param mIsHostAlive 是否存活
     */
    public void setHostAlive(boolean mIsHostAlive) {
        // Parameter shadows the inherited field, so this. is required.
        this.mIsHostAlive = mIsHostAlive;
    }
}
