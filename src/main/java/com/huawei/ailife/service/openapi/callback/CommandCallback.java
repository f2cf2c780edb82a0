package com.huawei.ailife.service.openapi.callback;

/**
 * 设备命令回复回调；服务端的 HiLinkDevice.sendCommand 不发送命令，因此不回调任何方法
 */
public interface CommandCallback {
}
