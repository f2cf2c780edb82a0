/*
 * Data provider that also exposes the chart's line data.
 */
package cafebabe;

public interface LineDataProvider extends DataSetBase {
    /**
     * 获取线段数据信息
     *
     * @return 线段数据信息
     */
    CloudEntityBase getLineData();
}
