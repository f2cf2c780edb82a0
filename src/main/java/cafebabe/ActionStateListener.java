package cafebabe;

/**
 * Told the state of one earphone action switch: type 0 wear detection, 1 HD recording, 2 phone
 * call volume, 3 smart greeting; isSupport is whether it is on.
 */
public interface ActionStateListener {
    void onStateChanged(int type, boolean isSupport);
}
