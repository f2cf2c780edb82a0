package cafebabe;

/**
 * The change an image load passes to its target with the loaded resource (how the new image
 * replaces the old one); the targets only receive it.
 *
 * @param <R> the type of the loaded resource
 */
public interface Transition<R> {
}
