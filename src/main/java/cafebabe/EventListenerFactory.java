/*
 * Supplies OkHttp with one fixed EventListener, so the events of all calls made through this
 * factory reach the same object.
 */
package cafebabe;

import okhttp3.Call;
import okhttp3.EventListener;

public final class EventListenerFactory implements EventListener.Factory {
    private final EventListener listener;

    public EventListenerFactory(EventListener eventListener) {
        this.listener = eventListener;
    }

    @Override
    public final EventListener create(Call call) {
        // Every call shares the same listener
        EventListener eventListener = this.listener;
        return eventListener;
    }
}
