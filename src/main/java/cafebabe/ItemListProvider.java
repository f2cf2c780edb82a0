/*
 * Supplies string items by position, along with the item count and the index of the selected item.
 */
package cafebabe;

public interface ItemListProvider {
    String getItem(int position);

    int getItemsCount();

    int getSelectedPosition();
}
