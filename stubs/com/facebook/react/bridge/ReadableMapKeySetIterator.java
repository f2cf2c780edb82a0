// Stand-in for React Native ReadableMapKeySetIterator (not served as a jar): only what this app calls.
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
