package cafebabe;

import android.view.View;

public interface ItemClickListener5<T> {
    /**
     * Called with the clicked view, an int and the item of type T.
     */
    void onItemClick(View view, int i, T t);
}
