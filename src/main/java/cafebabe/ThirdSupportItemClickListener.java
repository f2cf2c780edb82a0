/*
 * Callback for an item click that receives the view, an int i and the item.
 */
package cafebabe;

import android.view.View;

public interface ThirdSupportItemClickListener<T> {
    void onItemClick(View view, int i, T t);
}
