/*
 * Maps library file extensions to their directory names: jar to jars, so to libs.
 */
package com.huawei.hiscenario;

import java.util.HashMap;

public final class ExtensionDirMap extends HashMap<String, String> {
    public ExtensionDirMap() {
        super();
        this.put("jar", "jars");
        this.put("so", "libs");
    }
}
