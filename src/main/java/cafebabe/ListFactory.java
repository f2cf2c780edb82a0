package cafebabe;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the empty lists a list pool hands out when it has no idle one.
 *
 * @param <T> item type
 */
public class ListFactory<T> implements PoolFactory.Factory<List<T>> {
    @Override
    public List<T> create() {
        return new ArrayList<>();
    }
}
