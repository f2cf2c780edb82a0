/*
 * A mutable holder with no logic; callers set each field directly.
 */
package cafebabe;

/**
 * 视图移动动画的起止位置与边界（像素）
 */
public class ViewRectSimple {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int right;
}
