package cafebabe;

import java.util.function.BiConsumer;

/**
 * An action on a value with one argument, such as a view setter taking a flag; it is a
 * {@link BiConsumer}, so ListOps.call runs it on the held value.
 *
 * @param <T> the value's type
 * @param <A> the argument's type
 */
public interface BiAction<T, A> extends BiConsumer<T, A> {
}
