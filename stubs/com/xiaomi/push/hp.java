// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

public enum hp {
    UploadTinyData, ClientInfoUpdate;

    public final String a_6 = name();
}
