// Stand-in for the uikit column-system BreakpointComparator (not served as a jar): only what this app calls.
package com.huawei.uikit.hwcolumnsystem.widget;

import java.util.Comparator;

/**
 * Orders breakpoints {widthPx, columns} by width, narrowest first.
 */
public class BreakpointComparator implements Comparator<Integer[]> {
    public final HwColumnSystem columnSystem;

    public BreakpointComparator(HwColumnSystem columnSystem) {
        this.columnSystem = columnSystem;
    }

    @Override
    public int compare(Integer[] first, Integer[] second) {
        return Integer.compare(first[0], second[0]);
    }
}
