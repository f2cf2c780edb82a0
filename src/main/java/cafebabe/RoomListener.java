package cafebabe;

/**
 * A listener registered with the background worker for the rooms of a home (type "ROOM"); the
 * worker keeps it with its home id until it is unregistered.
 */
public interface RoomListener {
}
