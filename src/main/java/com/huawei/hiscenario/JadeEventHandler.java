package com.huawei.hiscenario;

/**
 * Event handling of the call and light scenes opened from a jade device: like the sleep device,
 * the scene follows the status of its device.
 */
public class JadeEventHandler extends SleepEventHandler {
}
