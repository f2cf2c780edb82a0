/*
 * Mutable width and height pair with a scale factor that starts at 0.75; the constructor does not
 * set the scale.
 */
package cafebabe;

public class ScaledSize {
    private static final float DEFAULT_SCALE = 0.75f;
    public float height;
    public float scale = DEFAULT_SCALE;
    public float width;

    public ScaledSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
