package com.huawei.hiscenario;

/**
 * blur algorithm.
 */
public interface BlurAlgorithm {
}
