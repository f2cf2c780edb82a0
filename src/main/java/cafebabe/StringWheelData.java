/*
 * Gives a wheel picker a private copy of a string array, with no item selected (-1) at the start;
 * null items count as an empty list.
 */
package cafebabe;

/**
 * 字符串滚轮选择数据
 *
 * 
 */
public class StringWheelData implements ItemListProvider {
    public String[] items;

    public int selectedIndex;

    public StringWheelData(String[] stringItems) {
        if (stringItems != null) {
            items = stringItems.clone();
        }
        selectedIndex = -1;
    }

    @Override
    public int getSelectedPosition() {
        return selectedIndex;
    }

    @Override
    public String getItem(int position) {
        if (items == null) {
            return null;
        }
        // Positions out of range, such as -1 or 3 when there are three items, give null instead of
        // throwing.
        if (position < 0 || position >= items.length) {
            return null;
        }
        return items[position];
    }

    @Override
    public int getItemsCount() {
        if (items == null) {
            return 0;
        }
        return items.length;
    }
}
