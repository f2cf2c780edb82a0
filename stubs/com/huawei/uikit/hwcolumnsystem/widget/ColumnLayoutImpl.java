// Stand-in for the uikit column-system ColumnLayoutImpl (not served as a jar): only what this app calls.
package com.huawei.uikit.hwcolumnsystem.widget;

/**
 * The screen width less two margins is cut into totalColumnCount columns with a gutter between
 * neighbours; n columns span n widths and n - 1 gutters.
 */
public class ColumnLayoutImpl implements ColumnLayout {
    private int mColumnType;

    private int mScreenWidth;

    private int mMargin;

    private int mGutter;

    private int mColumnCount;

    private int mMaxColumnCount;

    private int mTotalColumnCount = 1;

    private float mSingleColumnWidth;

    @Override
    public void setColumnType(int columnType) {
        mColumnType = columnType;
    }

    @Override
    public void setScreenInfo(int screenWidth, int screenHeight, float density) {
        mScreenWidth = screenWidth;
        recalculate();
    }

    @Override
    public void setColumnConfig(int margin, int gutter, int columnCount, int maxColumnCount, int totalColumnCount) {
        mMargin = margin;
        mGutter = gutter;
        mColumnCount = columnCount;
        mMaxColumnCount = maxColumnCount;
        mTotalColumnCount = Math.max(1, totalColumnCount);
        recalculate();
    }

    @Override
    public void setColumnCount(int columnCount) {
        mColumnCount = columnCount;
    }

    @Override
    public void recalculate() {
        float usable = mScreenWidth - 2f * mMargin - (mTotalColumnCount - 1) * (float) mGutter;
        mSingleColumnWidth = Math.max(0f, usable / mTotalColumnCount);
    }

    @Override
    public float getColumnWidth(int columns) {
        int count = Math.min(columns, mTotalColumnCount);
        return count <= 0 ? 0f : count * mSingleColumnWidth + (count - 1) * mGutter;
    }

    @Override
    public int getMaxColumnWidth() {
        return (int) (getColumnWidth(mMaxColumnCount) + 0.5f);
    }

    @Override
    public int getMinColumnWidth() {
        return (int) (getColumnWidth(1) + 0.5f);
    }

    @Override
    public int getSuggestWidth() {
        return (int) (getColumnWidth(mColumnCount) + 0.5f);
    }
}
