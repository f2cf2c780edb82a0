/*
 * Mutable value holder with public fields and no behavior of its own.
 */
package cafebabe;

/**
 * 记录视图的宽度，距离左侧的位置、距离顶部的位置、当前是否可见
 */
public class PositionState {
    public int left;
    public int top;
    public int width;
    public boolean visible;
}
