package com.huawei.hiscenario.message.dto;

/**
 * Records where a jump came from, so the target can read its parameters correctly.
 */
public enum JumpSource {
    /**
     * from deeplink
     */
    DEEP_LINK,
    /**
     * from h5
     */
    H5_JUMP,
    /**
     * normal jump
     */
    COMMON
}
