package cafebabe;

/**
 * Marks a list adapter whose items can be reordered by dragging.
 */
public interface DragSupport {
}
