package com.huawei.hiscenario;

/**
 * Passes the events of a device scene detail page (1001 rows ready, 1002 rows drawn, 1003 scene
 * saved) with the page's state to the event handler chosen for the page's device type.
 */
public class EventStateDispatcher {
    public final DeviceSceneState model;

    public final DeviceSceneState.EventCallback callback;

    public final EventHandler eventHandler;

    public EventStateDispatcher(Builder builder) {
        this.model = builder.model;
        this.callback = builder.callback;
        this.eventHandler = builder.eventHandler;
    }

    public void dispatch(int event) {
        eventHandler.handleEvent(event, model, callback);
    }

    /**
     * Handling of the page's events for one device type.
     */
    public interface EventHandler {
        void handleEvent(int event, DeviceSceneState model, DeviceSceneState.EventCallback callback);
    }

    /**
     * Parts of a dispatcher, set as fields.
     */
    public static class Builder {
        public DeviceSceneState model;

        public DeviceSceneState.EventCallback callback;

        public EventHandler eventHandler;
    }
}
