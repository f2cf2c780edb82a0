// Stand-in for the HMS HuaweiIdAdvancedService (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.service;

import cafebabe.HmsTask;

/**
 * Account calls beyond sign-in and sign-out: signs another device's QR code in to this account.
 */
public interface HuaweiIdAdvancedService {
    HmsTask<Void> signInByQrCode(String qrCode, String siteId);
}
