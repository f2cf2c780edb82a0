// Stand-in for React Native GuardedRunnable (not served as a jar): only what this app calls.
package com.facebook.react.bridge;

public abstract class GuardedRunnable implements Runnable {
    public GuardedRunnable(ReactContext reactContext) {
    }

    @Override
    public final void run() {
        runGuarded();
    }

    public abstract void runGuarded();
}
