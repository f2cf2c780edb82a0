// Stand-in for AndroidX LifecycleRegistry (lifecycle-runtime, not served as a jar): keeps an owner's
// state and brings every observer to it, one event at a time.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final Map<LifecycleObserver, ObserverWithState> mObservers = new LinkedHashMap<>();
    private final LifecycleOwner mOwner;
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
        mOwner = provider;
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    /**
     * AndroidX's LifecycleRegistry throws when this is called off the main thread. This stub has
     * no thread check.
     */
    public void handleLifecycleEvent(Event event) {
        moveToState(targetState(event));
    }

    private void moveToState(State next) {
        if (mState == next) {
            return;
        }
        mState = next;
        sync();
    }

    /**
     * Observers are walked in the order they were added, whether the state goes up or down.
     * AndroidX walks them in reverse order when the state goes down, so the newest observer hears
     * of it first.
     */
    private void sync() {
        List<ObserverWithState> observers = new ArrayList<>(mObservers.values());
        for (ObserverWithState observer : observers) {
            if (mObservers.containsValue(observer)) {
                observer.moveTo(mState, mOwner);
            }
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        ObserverWithState wrapped = new ObserverWithState(observer, mState == State.DESTROYED ? State.DESTROYED
            : State.INITIALIZED);
        mObservers.put(observer, wrapped);
        wrapped.moveTo(mState, mOwner);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    static State targetState(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return State.STARTED;
            case ON_RESUME:
                return State.RESUMED;
            case ON_DESTROY:
                return State.DESTROYED;
            default:
                throw new IllegalArgumentException(event + " has no target state");
        }
    }

    private static Event upFrom(State state) {
        switch (state) {
            case INITIALIZED:
                return Event.ON_CREATE;
            case CREATED:
                return Event.ON_START;
            case STARTED:
                return Event.ON_RESUME;
            default:
                return null;
        }
    }

    private static Event downFrom(State state) {
        switch (state) {
            case CREATED:
                return Event.ON_DESTROY;
            case STARTED:
                return Event.ON_STOP;
            case RESUMED:
                return Event.ON_PAUSE;
            default:
                return null;
        }
    }

    private static final class ObserverWithState {
        private final LifecycleEventObserver mObserver;
        private State mState;

        ObserverWithState(LifecycleObserver observer, State initialState) {
            mObserver = Lifecycling.lifecycleEventObserver(observer);
            mState = initialState;
        }

        void moveTo(State target, LifecycleOwner owner) {
            while (mState != target) {
                Event event;
                if (mState.compareTo(target) < 0) {
                    event = upFrom(mState);
                } else if (mState == State.INITIALIZED) {
                    mState = target;
                    return;
                } else {
                    event = downFrom(mState);
                }
                if (event == null) {
                    mState = target;
                    return;
                }
                mState = targetState(event);
                mObserver.onStateChanged(owner, event);
            }
        }
    }
}
