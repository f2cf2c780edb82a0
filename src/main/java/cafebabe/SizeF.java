package cafebabe;

/**
 * A width and height of a chart element in pixels, such as the bounds of a label.
 */
public class SizeF {
    public float width;
    public float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Gives a size for short drawing work; none are given back, so each is a new one.
     */
    public static SizeF of(float width, float height) {
        return new SizeF(width, height);
    }
}
