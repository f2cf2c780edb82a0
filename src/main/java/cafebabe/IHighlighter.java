package cafebabe;

/**
 * Finds the highlight (the selected data point) of a chart for a touch point.
 */
public interface IHighlighter {
    /**
     * The highlight nearest to the touch point in pixels, or null when there is none.
     */
    Highlight getHighlight(float x, float y);
}
