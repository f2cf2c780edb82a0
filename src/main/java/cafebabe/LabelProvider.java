package cafebabe;

/**
 * Supplies a title and a subtitle for display.
 */
public interface LabelProvider {
    String getTitle();
    String getSubtitle();
}
