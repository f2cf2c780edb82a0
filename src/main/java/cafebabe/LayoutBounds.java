/*
 * Plain mutable holder for four integer edges and a scale factor.
 */
package cafebabe;

public class LayoutBounds {

    public int left;

    public int top;

    public int right;

    public int bottom;

    public double scale;
}
