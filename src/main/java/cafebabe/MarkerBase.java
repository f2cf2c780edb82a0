package cafebabe;

/**
 * Base of the markers (DefaultMarker); the callers use no member of it.
 */
public class MarkerBase {
}
