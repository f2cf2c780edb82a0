// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.mipush.sdk;

public enum e {
    ASSEMBLE_PUSH_HUAWEI, ASSEMBLE_PUSH_FCM, ASSEMBLE_PUSH_COS, ASSEMBLE_PUSH_FTOS
}
