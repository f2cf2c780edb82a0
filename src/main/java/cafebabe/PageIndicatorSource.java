package cafebabe;

/**
 * A pager adapter that feeds a page indicator. It adds nothing to the adapter it is declared on.
 */
public interface PageIndicatorSource {
}
