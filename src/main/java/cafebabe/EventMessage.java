package cafebabe;

/**
 * An event of {@link EventBus} named at creation; its data is set afterwards, e.g. a "devicechange"
 * event carrying the changed device settings.
 */
public class EventMessage extends EventBus.Event2 {
    public EventMessage(String name) {
        super(name);
    }
}
