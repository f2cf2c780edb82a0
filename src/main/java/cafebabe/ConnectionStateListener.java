package cafebabe;

/**
 * Told of the network connection's state (1: a network became available, 2: the home manager
 * started) so the security channel can reconnect.
 */
public interface ConnectionStateListener {
    void onStateChanged(int state);
}
