package cafebabe;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Empties a list before it goes back to its pool.
 *
 * @param <T> item type
 */
public class ListResetter<T> implements PoolFactory.Resetter<List<T>> {
    @Override
    public void reset(@NonNull List<T> object) {
        object.clear();
    }
}
