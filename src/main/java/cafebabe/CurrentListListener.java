/*
 * Listener given both the previous and the current list, both declared non-null.
 */
package cafebabe;

import androidx.annotation.NonNull;

import java.util.List;

public interface CurrentListListener<T> {
    void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
}
