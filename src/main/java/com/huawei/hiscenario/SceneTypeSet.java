/*
 * Mutable string set prefilled with the two scene type names.
 */
package com.huawei.hiscenario;

import java.util.HashSet;

public final class SceneTypeSet extends HashSet<String> {
    public SceneTypeSet() {
        add("autoScene");
        add("manualScene");
    }
}
