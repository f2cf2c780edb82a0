package cafebabe;

/**
 * Where a grid would place its next item: the item cell and the grid area, in the parent's
 * coordinates.
 */
public class PrimitiveSimplePresenter {
    public int itemLeft;
    public int itemTop;
    public int itemWidth;
    public int height;
    public int gridLeft;
    public int gridTop;
    public int gridWidth;
}
