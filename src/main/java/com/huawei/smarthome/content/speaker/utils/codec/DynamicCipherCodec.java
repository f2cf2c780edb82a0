package com.huawei.smarthome.content.speaker.utils.codec;

/**
 * DynamicCipherCodec
 *
 */
public interface DynamicCipherCodec extends MultiLayerCodec {
}
