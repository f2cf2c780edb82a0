/*
 * Fixes the JumpIntent source type to a Bundle; subclasses read the intent type and params from
 * it.
 */
package com.huawei.hiscenario;

import android.os.Bundle;

public abstract class BundleJumpIntent<V> extends JumpIntent<Bundle, V> {
    public BundleJumpIntent(Bundle bundle) {
        super(bundle);
    }
}
