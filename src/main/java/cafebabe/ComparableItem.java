package cafebabe;

/**
 * An item of a list sorted by StringInterleaver's comparator; that comparator keeps the order of
 * any two items.
 */
public class ComparableItem {
}
