// Stand-in for the uikit column-system ColumnLayout (not served as a jar): only what this app calls.
package com.huawei.uikit.hwcolumnsystem.widget;

/**
 * Works out column widths from the screen and the margin, gutter and column counts.
 */
public interface ColumnLayout {
    void setColumnType(int columnType);

    void setScreenInfo(int screenWidth, int screenHeight, float density);

    void setColumnConfig(int margin, int gutter, int columnCount, int maxColumnCount, int totalColumnCount);

    void setColumnCount(int columnCount);

    void recalculate();

    float getColumnWidth(int columns);

    int getMaxColumnWidth();

    int getMinColumnWidth();

    int getSuggestWidth();
}
