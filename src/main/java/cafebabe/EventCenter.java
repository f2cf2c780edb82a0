package cafebabe;

/**
 * The event hub under the name some callers use: the same bus, events and listeners as EventBus.
 */
public class EventCenter extends EventBus {
}
