package cafebabe;

/**
 * The numbered event reports of {@link EventReporter2}, under the name part of the code uses.
 */
public class EventReporter extends EventReporter2 {
}
