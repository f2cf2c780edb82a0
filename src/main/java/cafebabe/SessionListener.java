package cafebabe;

/**
 * The item listener of the scene address selector; the selector only holds it.
 */
public interface SessionListener {
}
