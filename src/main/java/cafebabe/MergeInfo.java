package cafebabe;

/**
 * Where and how large a dragged card ends up when it merges into a target card: the scale on
 * each axis and the offset of its final top-left corner inside the main region.
 */
public class MergeInfo {
    public float scaleX;

    public float scaleY;

    public float offsetX;

    public float offsetY;
}
