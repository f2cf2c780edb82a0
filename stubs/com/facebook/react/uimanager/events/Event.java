// Stand-in for React Native Event (not served as a jar): only what this app calls.
package com.facebook.react.uimanager.events;

public abstract class Event<T extends Event> {
    private final int viewTag;

    protected Event(int viewTag) {
        this.viewTag = viewTag;
    }

    public abstract String getEventName();
}
