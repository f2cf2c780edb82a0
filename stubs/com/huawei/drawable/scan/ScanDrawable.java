// Stand-in for the scan animation drawable (not served as a jar): only what this app calls.
package com.huawei.drawable.scan;

public class ScanDrawable {
    public boolean isReversed;
}
