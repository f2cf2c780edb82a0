package cafebabe;

/**
 * A view's place inside a parent group: its left and top corner, and its width and height.
 */
public class ViewRect {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public ViewRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
