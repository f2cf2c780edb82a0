package cafebabe;

/**
 * Holds the answer of one asynchronous request for the page that started it: the lamp data page
 * hands one, with its statistics callback, to the statistics request's wrapper, which keeps the
 * answer here.
 */
public class DataHolder {
    public Object data;
}
