package cafebabe;

/**
 * Listener of the NAN service's events, handed to the NAN manager's init; the device-add flows
 * react to none of them, so it declares no event of its own.
 */
public interface NanEventCallback {
}
