package cafebabe;

/**
 * A chart data set whose entries can be read by index.
 */
public interface DataSetContainer {
    IChartData getEntry(int index);
}
