package cafebabe;

/**
 * Hands one event to one subscriber's listener; EventBus runs it on the subscriber's handler or
 * on its executor.
 */
public class EventDeliveryTask implements Runnable {
    public final EventBus.Subscriber subscriber;
    public final EventBus.Event2 event;

    public EventDeliveryTask(EventBus.Subscriber subscriber, EventBus.Event2 event) {
        this.subscriber = subscriber;
        this.event = event;
    }

    @Override
    public void run() {
        EventBus.EventListener2 listener = subscriber.listener;
        if (listener != null) {
            listener.onEvent(event);
        }
    }
}
