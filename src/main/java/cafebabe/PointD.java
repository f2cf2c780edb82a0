package cafebabe;

/**
 * A point with double coordinates, e.g. the pixel position of a chart value.
 */
public class PointD {
    public double x;
    public double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "PointD, x: " + x + ", y: " + y;
    }
}
