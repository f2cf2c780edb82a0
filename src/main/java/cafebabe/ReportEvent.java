package cafebabe;

/**
 * A report of the push client that {@link PushEventReporter} hands to the report manager: a message
 * event ({@link MessageEvent}) or a performance record ({@link EnvKey}).
 */
public abstract class ReportEvent {
}
