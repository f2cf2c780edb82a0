package cafebabe;

/**
 * Formatter a LineDataStyle hands out for its values.
 */
public interface DataValueFormatter {
}
