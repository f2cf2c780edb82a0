// Stand-in for React Native UIImplementation (not served as a jar): shadow nodes by tag and the queued view operations.
package com.facebook.react.uimanager;

import android.util.SparseArray;

import java.util.ArrayDeque;

public class UIImplementation {
    private final SparseArray<ReactShadowNode> shadowNodes = new SparseArray<>();

    private final ArrayDeque<Runnable> operations = new ArrayDeque<>();

    boolean isOperationQueueEmpty() {
        return operations.isEmpty();
    }
}
