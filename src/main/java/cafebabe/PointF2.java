package cafebabe;

/**
 * A point of a chart in pixels, such as the offset of a marker from the value it marks.
 */
public class PointF2 {
    /**
     * Hands out points for short drawing work.
     */
    public static final Pool POOL = new Pool();

    public float x;
    public float y;

    public PointF2() {
    }

    public PointF2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Gives points at (0, 0); none are given back, so each is a new one.
     */
    public static final class Pool {
        public PointF2 obtain() {
            return new PointF2();
        }
    }
}
