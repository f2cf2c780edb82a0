package cafebabe;

/**
 * The layout kind a home card view carries as its tag in the insertable grid: 0 fills the grid's
 * whole inner area, 1 takes a grid cell.
 */
public class CardProperty {
    public int type;
}
