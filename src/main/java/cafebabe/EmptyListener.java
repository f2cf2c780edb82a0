package cafebabe;

/**
 * Callback type of AudioPlacementDialog; the page's own callback implements it.
 */
public interface EmptyListener {
}
