// Stand-in for React Native PermissionListener (not served as a jar): only what this app calls.
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
