// Stand-in for React Native DisabledDevSupportManager (not served as a jar): the stand-in host has no
// developer support, so there is no JavaScript to reload.
package com.facebook.react.devsupport;

public class DisabledDevSupportManager {
    public void showDevOptionsDialog() {
    }

    public void handleReloadJS() {
    }
}
