package cafebabe;

/**
 * The request info of a SPEKE negotiation that a client of the core service starts: no target
 * device and no PIN of its own until the caller fills them in, protocol type 0.
 */
public class DefaultDevicePinConfig extends DevicePinConfig {
}
