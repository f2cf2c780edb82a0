package cafebabe;

import android.view.View;

/**
 * Told when an item of a list is clicked, with the clicked view, its position and its data.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, Object item);
}
