// Stand-in for React Native NoSuchKeyException (not served as a jar): only what this app calls.
package com.facebook.react.bridge;

public class NoSuchKeyException extends RuntimeException {
    public NoSuchKeyException(String msg) {
        super(msg);
    }
}
