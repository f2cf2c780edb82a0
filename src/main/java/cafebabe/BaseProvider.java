package cafebabe;

/**
 * Base of the provider interfaces (NameProvider); nothing calls a member of it directly.
 */
public interface BaseProvider {
}
