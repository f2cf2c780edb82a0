package cafebabe;

/**
 * Callback held by the address selector dialog; the click listener reads it back and casts it to
 * the implementing address item.
 */
public interface DialogCallback {
}
