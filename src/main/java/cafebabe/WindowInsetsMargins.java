package cafebabe;

/**
 * The window insets that overlap a view, in pixels: top, right, bottom and left.
 */
public class WindowInsetsMargins {
    public float top;
    public float right;
    public float bottom;
    public float left;

    public WindowInsetsMargins(float top, float right, float bottom, float left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }
}
