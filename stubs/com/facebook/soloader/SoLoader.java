// Stand-in for SoLoader (not served as a jar): the stand-ins load no native libraries.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
