/*
 * Declares a DataSetBase that also returns its ScatterData.
 */
package cafebabe;

public interface ScatterDataProvider extends DataSetBase {
    ScatterData getScatterData();
}
