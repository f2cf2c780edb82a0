// Stand-in for the uikit floating-bubble item (named ApiRequest in this library; not served as a
// jar): only what this app calls.
package com.huawei.uikit.hwrecyclerview.layoutmanager;

/**
 * One bubble of a floating-bubble layout: its center (x, y) and radius, in pixels.
 */
public class ApiRequest {
    private final int mX;

    private int mY;

    private final int mRadius;

    public ApiRequest(int x, int y, int radius) {
        mX = x;
        mY = y;
        mRadius = radius;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public void setY(int y) {
        mY = y;
    }

    public int getRadius() {
        return mRadius;
    }
}
