package cafebabe;

/**
 * 空条目
 */
public class EmptyListItem extends BaseListItem {
}
