package cafebabe;

/**
 * The BI reports under the name some callers use; they are those of AnalyticsReporter.
 */
public class BiReporter extends AnalyticsReporter {
}
