package com.huawei.smarthome.activity;

/**
 * Printer deeplink entry
 *
 */
public class PrinterLauncherActivity extends DeepLinkActivity {
}
