// Stand-in for React Native UnexpectedNativeTypeException (not served as a jar): only what this app calls.
package com.facebook.react.bridge;

public class UnexpectedNativeTypeException extends RuntimeException {
    public UnexpectedNativeTypeException(String msg) {
        super(msg);
    }
}
