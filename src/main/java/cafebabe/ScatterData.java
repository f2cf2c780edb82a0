package cafebabe;

/**
 * The data of a scatter chart: entry data sets whose bounds are worked out like any entry chart.
 */
public class ScatterData extends EntryChartData {
}
