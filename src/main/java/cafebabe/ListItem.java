package cafebabe;

/**
 * A row of a list whose adapter picks the row layout by the row's item type.
 */
public interface ListItem {
    int getItemType();
}
