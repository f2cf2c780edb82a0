// Stand-in for the BI collector SDK's MobileInfo (not served as a jar): only what this app calls.
package com.huawei.bi.collector.bean;

/**
 * What the collector reports of the phone.
 */
public class MobileInfo {
    /**
     * The screen resolution, "widthxheight".
     */
    public String e;
}
