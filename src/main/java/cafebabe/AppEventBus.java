package cafebabe;

/**
 * The app's {@link EventBus} under the name part of the code uses: same channels, events and
 * dispatch.
 */
public class AppEventBus extends EventBus {
}
