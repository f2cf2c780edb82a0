package cafebabe;

/**
 * Marks a list adapter of the scenes' card lists.
 */
public interface AdapterModule {
}
