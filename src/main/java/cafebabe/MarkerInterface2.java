package cafebabe;

/**
 * Marker interface without members.
 */
public interface MarkerInterface2 {
}
