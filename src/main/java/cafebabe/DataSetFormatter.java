package cafebabe;

/**
 * Formatter an EntryDataSet2 hands out for its values.
 */
public interface DataSetFormatter {
}
